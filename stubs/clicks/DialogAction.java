/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its IAB/MRAID renderer), not served here. Shows the privacy sheet for params in the dialog context it is given. */
package clicks;

import android.content.Context;

import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.rendering.view.PrivacySheetDialog;
import io.bidmachine.util.Executable;

public class DialogAction implements Executable<Context> {
    private final PrivacySheetParams params;
    public final int kind;

    public DialogAction(PrivacySheetParams params, int kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void execute(Context context) {
        new PrivacySheetDialog(context).show();
    }
}
