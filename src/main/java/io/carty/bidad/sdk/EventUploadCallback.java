package io.carty.bidad.sdk;

/**
 * 事件上传
 */
public final class EventUploadCallback extends TrackingCallback {
    public final EventUploader eventUploader;

    public EventUploadCallback(EventUploader eventUploader) {
        this.eventUploader = eventUploader;
    }

    /**
     * Either outcome clears the uploading flag so that the next upload can start; success drops
     * the sent rows, failure backs the timer off.
     */
    @Override
    public final void onFailed(int errorCode, String errorMsg) {
        eventUploader.uploading.set(false);
        EventTimer.getInstance().uploadFailCount++;
    }

    @Override
    public final void onSuccess(int errorCode, String errorMsg) {
        eventUploader.deleteUploaded();
        EventTimer.getInstance().uploadFailCount = 0;
        eventUploader.uploading.set(false);
    }
}
