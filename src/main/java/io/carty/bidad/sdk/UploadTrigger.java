package io.carty.bidad.sdk;

/**
 * The event timer's periodic task: uploads stored events, then schedules itself again.
 */
public final class UploadTrigger implements Runnable {
    public final EventTimer timer;

    public UploadTrigger(EventTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        try {
            EventUploader.getInstance().upload();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        timer.handler.removeCallbacks(this);
        timer.handler.postDelayed(this, timer.getUploadInterval());
    }
}
