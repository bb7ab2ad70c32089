/*
 * Plain constants with no fields; any mode-specific behaviour lives in the code that switches on
 * them.
 */
package com.quasavex.camera;

/** Focus modes a camera may offer. */
public enum Focus {
    FOCUS_AUTO,
    FOCUS_CONTINUOUS,
    FOCUS_FIXED
}
