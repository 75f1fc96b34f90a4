/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its IAB/MRAID renderer), not served here. Hands the result of opening a click target on to the renderer's click callback: handled when it
 * opened, an error when not. kind tells which click it was (3 url, 4 picture, 5 calendar). */
package clicks;

import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.util.Executable;

public class ClickCallbackWrapper implements Executable<Boolean> {
    private final IabClickCallback callback;
    public final int kind;

    public ClickCallbackWrapper(IabClickCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void execute(Boolean opened) {
        if (Boolean.TRUE.equals(opened)) {
            callback.clickHandled();
        } else {
            callback.clickHandleError();
        }
    }
}
