/*
 * Two plain constants; nothing here holds state or maps them to camera ids.
 */
package com.quasavex.camera;

/** Which camera a CameraWrapper drives. */
public enum CameraType {
    BackFacing,
    FrontFacing
}
