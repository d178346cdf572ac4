/*
 * Finds a camera with a flash and switches its torch, tracking the on/off state itself in isOn.
 * The camera id is looked up once, then reused.
 */
package flashlight;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Turns the camera's torch on and off. The camera is looked up on first use.
 */
public final class FlashlightController {
    public CameraManager cameraManager;
    public String cameraId;
    public boolean isOn;

    /** Whether the device has a camera with a flash unit. */
    public boolean isAvailable() {
        return findCameraId() != null;
    }

    public void toggle() {
        // Nothing happens when no flash camera can be found.
        String id = findCameraId();
        if (id == null) {
            return;
        }
        try {
            // The requested state is the opposite of the locally tracked one, and isOn flips only
            // after the call succeeds.
            cameraManager.setTorchMode(id, !isOn);
            isOn = !isOn;
        } catch (CameraAccessException | IllegalArgumentException e) {
            // A failure records the torch as off.
            isOn = false;
        }
    }

    private String findCameraId() {
        // Returns the cached id, or null when no camera manager is set, without querying the
        // cameras again.
        if (cameraId != null || cameraManager == null) {
            return cameraId;
        }
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // FLASH_INFO_AVAILABLE can be null, so Boolean.TRUE.equals treats a missing value
                // as no flash.
                Boolean hasFlash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    cameraId = id;
                    break;
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            // An error during lookup leaves no camera selected, so a later call searches again.
            cameraId = null;
        }
        return cameraId;
    }
}
