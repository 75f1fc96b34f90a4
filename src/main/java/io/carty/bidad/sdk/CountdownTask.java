/*
 * One tick of a splash skip countdown, run on the main handler: it decrements the view's remaining
 * seconds, updates the label and reposts itself, and on reaching zero either auto-closes or shows
 * the close button.
 */
package io.carty.bidad.sdk;

public final class CountdownTask implements Runnable {
    public final SplashSkipAction adView;

    public CountdownTask(final SplashSkipAction clickView) {
        this.adView = clickView;
    }

    @Override
    public final void run() {
        // The pre-decrement means a start of 5 displays 4, 3, 2 and 1 on the first four ticks; the
        // fifth tick reaches 0 and takes the else branch.
        if (--adView.skipTime > 0) {
            if (adView.countdownText != null) {
                adView.countdownText.setText(adView.skipTime + "s");
            }
            AdEventContext adData = adView.adData;
            if (adData != null) {
                int skipTime = adView.skipTime;
                StringBuilder builder = new StringBuilder();
                CartyLog.log(androidx.appcompat.view.menu.D_2.g(skipTime, adData.logPrefix, " onCountdown progress:", builder), adData.logTag);
            }
            ThreadManager threadManager = ThreadManager.getInstance();
            CountdownTask task = adView.countdownTask;
            // The task reposts itself through the view's own reference; a null reference ends the
            // chain without closing.
            if (task != null) {
                threadManager.mainHandler.postDelayed(task, 1000L);
            }
        } else {
            // The view's autoClose flag decides whether expiry closes the ad at once or only
            // reveals the close button for the user.
            if (adView.autoClose) {
                adView.onAutoClose();
            } else {
                adView.showCloseButton();
            }
        }
    }
}
