/*
 * Lists, as enums, the camera choices a profile can name: which camera API to use, front or back
 * lens, one of three capture resolutions, a focus mode, and what starts a refocus.
 */
package com.quasavex.profiles;

// Contains properties to apply to camera sdk.

public class CameraProfile {
    public enum CameraAPIEnum {Camera1Api, Camera2Api, AutoDetect};
    public enum CameraTypeEnum {BackFacing, FrontFacing};
    public enum CameraResolutionEnum {Resolution_1920x1080, Resolution_1280x720, Resolution_640x480};
    public enum CameraFocusEnum {Focus_Normal, Focus_Fix_Normal, Focus_Far, Focus_Fix_Far, Focus_Manual_AutoFocus};
    /**
     * A refocus is started by elapsed time, by a count of video frames, or by detected motion.
     */
    public enum CameraFocusTriggerEnum {TriggerTimeInterval, TriggerVideoFrameCnt, TriggerMotionDetection};

    public CameraProfile() {
        CameraTypeEnum cameraType = CameraTypeEnum.BackFacing;
        CameraAPIEnum cameraAPI = CameraAPIEnum.AutoDetect;

        CameraResolutionEnum resolution = CameraResolutionEnum.Resolution_1280x720;
        CameraFocusEnum focus = CameraFocusEnum.Focus_Normal;

        CameraFocusTriggerEnum triggerFocus = CameraFocusTriggerEnum.TriggerTimeInterval;
    }

    public void applyProfile() {
    }
}
