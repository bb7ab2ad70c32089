/*
 * The constants carry no width or height fields; sizes come from the conversion in Utilities.
 */
package com.quasavex.camera;

/** Camera resolutions the decoder works with (see Utilities.resolutionToSize). */
public enum Resolution {
    Resolution_640x480,
    Resolution_1280x720,
    Resolution_1920x1080,
    Resolution_3840x2160
}
