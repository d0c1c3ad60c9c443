/*
 * Drives the torch of camera "0" through the camera2 API in a chain of asynchronous steps.
 * ensureCameraManager fetches the CameraManager and asks to open the camera if it reports a flash.
 * DeviceCallback then builds an off-screen preview surface and a capture session. SessionCallback
 * starts a repeating preview request with the flash off. turnOn and turnOff only switch FLASH_MODE
 * on that request and resend it, so they do nothing until the chain has finished. release closes
 * everything and clears the manager, so the next call starts the chain again.
 */
package com.ixreren.touch;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class FlashCamera2Controller extends CameraController {

    private CameraDevice cameraDevice;
    private CameraManager cameraManager;
    private SurfaceTexture surfaceTexture;
    private Surface previewSurface;
    /**
     * Both are set only in SessionCallback.onConfigured; while either is null, turnOn and turnOff
     * return without changing anything.
     */
    private CaptureRequest.Builder requestBuilder;
    private CameraCaptureSession captureSession;

    public FlashCamera2Controller(Context context) throws Exception {
        super(context);
    }

    @SuppressLint("MissingPermission")
    private void openCamera(Context context) throws Exception {

        // The manager is kept until release, so later calls reuse it instead of asking the context
        // again.
        if (cameraManager == null) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }

        if (hasFlash()) {
            // Opening is asynchronous: the device is delivered later to DeviceCallback.onOpened,
            // which continues the setup.
            cameraManager.openCamera("0", new DeviceCallback(), null);
        }

    }

    private boolean hasFlash() throws Exception {
        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics("0");
        // The Boolean is unboxed, so an absent entry throws here; ensureCameraManager logs it and
        // still returns the manager set just above.
        return characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
    }

    @Override
    public void turnOn() {

        // The first call after construction or release only starts opening the camera, so it then
        // returns at the check below until SessionCallback has run.
        ensureCameraManager();

        try {
            if (requestBuilder == null || captureSession == null) {
                return;
            }

            // Only FLASH_MODE changes; the AE mode and preview target set in onConfigured stay in
            // the builder, and the new repeating request replaces the running one.
            requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            captureSession.setRepeatingRequest(requestBuilder.build(), null, null);

            // Reached only if the request was accepted; any exception above skips the state change
            // and is only logged.
            setState(FlashState.SWITCHED_ON);

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void turnOff() {

        ensureCameraManager();

        try {
            if (requestBuilder == null || captureSession == null) {
                return;
            }

            requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            captureSession.setRepeatingRequest(requestBuilder.build(), null, null);

            setState(FlashState.SWITCHED_OFF);

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Picks the size that is no larger in both dimensions than the current pick. From 1920x1080,
     * 640x480 and 320x240 it returns 320x240. A size smaller in only one dimension, such as
     * 800x240 against 640x480, is skipped.
     */
    private Size getPreviewSize(String cameraId) throws Exception {

        final CameraCharacteristics cameraCharacteristics = ensureCameraManager().getCameraCharacteristics(cameraId);
        final StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

        Size[] sizes = map.getOutputSizes(SurfaceTexture.class);

        if (sizes == null || sizes.length == 0) {
            throw new IllegalStateException("Camera " + cameraId + "doesn't support any outputSize.");
        }

        Size smallestSize = sizes[0];

        for (Size s : sizes) {
            if (smallestSize.getWidth() >= s.getWidth() && smallestSize.getHeight() >= s.getHeight()) {
                smallestSize = s;
            }
        }
        return smallestSize;
    }

    @Override
    public void release() {

        // Clearing the manager makes the next turnOn or turnOff reopen the camera through
        // ensureCameraManager.
        if (cameraManager != null) {
            cameraManager = null;
        }

        // The session is closed before its device, and the Surface before the SurfaceTexture that
        // backs it. Each close is wrapped so that one failure does not stop the rest.
        if (captureSession != null) {
            try {
                captureSession.close();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            captureSession = null;
        }

        if (cameraDevice != null) {
            try {
                cameraDevice.close();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            cameraDevice = null;
        }

        if (requestBuilder != null) {
            requestBuilder = null;
        }

        if (previewSurface != null) {
            try {
                previewSurface.release();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            previewSurface = null;
        }

        if (surfaceTexture != null) {
            try {
                surfaceTexture.release();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            surfaceTexture = null;
        }
    }

    /**
     * Exceptions from openCamera are logged, not thrown. The result can be null if the manager
     * could not be obtained, and callers of getPreviewSize rely on it being set.
     */
    private CameraManager ensureCameraManager() {
        if (cameraManager == null) {

            try {
                openCamera(context);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return cameraManager;
    }

    /**
     * Final step of the setup chain, run once the session built in onOpened is ready.
     */
    class SessionCallback extends CameraCaptureSession.StateCallback {

        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            captureSession = session;
            try {
                // The preview template targets the single preview surface with the flash off, so
                // the torch starts dark until turnOn.
                requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                requestBuilder.addTarget(previewSurface);

                captureSession.setRepeatingRequest(requestBuilder.build(), null, null);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            // The session is kept even on failure, but requestBuilder stays null, so turnOn and
            // turnOff still return early.
            captureSession = session;
        }
    }

    /**
     * Receives the opened device and builds the only output surface the capture session needs.
     */
    class DeviceCallback extends CameraDevice.StateCallback {

        @Override
        public void onOpened(@NonNull CameraDevice camera) {

            cameraDevice = camera;
            try {
                List<Surface> surfaces = new ArrayList<>();

                surfaceTexture = new SurfaceTexture(0, false);
                // The SurfaceTexture is sized to the smallest supported output, since its frames
                // are never shown.
                Size size = getPreviewSize(cameraDevice.getId());
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());

                previewSurface = new Surface(surfaceTexture);
                surfaces.add(previewSurface);

                // Setup continues in SessionCallback once the session is configured.
                camera.createCaptureSession(surfaces, new SessionCallback(), null);

            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }

        /**
         * Disconnects and errors are ignored; the device and session fields keep their values
         * until release.
         */
        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {

        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {

        }
    }

}
