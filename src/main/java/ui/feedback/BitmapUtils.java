/*
 * Copies ten generated view ids from the app's R class into public static int fields with the same
 * names. The values are set once, when the class is initialised, and nothing here changes them
 * afterwards.
 */
package ui.feedback;

import com.zenritro.drama.app.R;

/**
 * View ids of the dislike and privacy dialog layouts.
 */
public abstract class BitmapUtils {
    public static int selected_content_layout = R.id.selected_content_layout;
    public static int dialog_cancle_btn = R.id.dialog_cancle_btn;
    public static int dialog_submit_btn = R.id.dialog_submit_btn;
    public static int input_et = R.id.input_et;
    public static int char_tv = R.id.char_tv;
    public static int advertiser_info = R.id.advertiser_info;
    public static int copy_token = R.id.copy_token;
    public static int privacy_policy = R.id.privacy_policy;
    public static int text_disclaimer = R.id.text_disclaimer;
    public static int close = R.id.close;
}
