/* Stand-in for an obfuscated BidMachine rendering internal (io.bidmachine.rendering.internal.adform.html.a_2; not served here): the HTML (MRAID) ad form. G is the step that prepares its MRAID ad: the placement type, the creative and its base URL are kept for the page it loads. */
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.iab.mraid.MraidPlacementType;

public class a_2 {
    public MraidPlacementType placementType;
    public String creative;
    public String baseUrl;

    public static void G(a_2 form, MraidPlacementType placementType, String creative, String baseUrl) {
        form.placementType = placementType;
        form.creative = creative;
        form.baseUrl = baseUrl;
    }

    /** The error of the last failed load, from the repository callback. */
    public io.bidmachine.rendering.model.Error lastError;
    /** The string the last successful load gave back. */
    public String result;

    public void a(io.bidmachine.rendering.model.Error error) {
        lastError = error;
    }

    public static void a(a_2 form, String result) {
        form.result = result;
    }
}
