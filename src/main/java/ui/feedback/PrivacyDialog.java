/*
 * Shows a bottom-docked privacy dialog whose rows are filled from public string fields that the
 * caller sets before showing it. onCreate works out a country code. It shows the advertiser-info
 * and copy-token rows only when that code is RU and the matching value is non-empty, and shows the
 * policy and disclaimer rows whenever their value is non-empty. onClick opens the advertiser or
 * policy URL, copies the token to the clipboard, or closes the dialog. Show and dismiss are
 * forwarded to an optional PrivacyDialogListener.
 */
package ui.feedback;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;

public final class PrivacyDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener,
        DialogInterface.OnShowListener {
    /**
     * The texts are read once in onCreate; the token and the URLs are read again on each click.
     */
    public String token;
    public String copyTokenText;
    public String advertiserUrl;
    public String advertiserText;
    public String policyUrl;
    public String policyText;
    public String disclaimerText;
    public String closeText;
    public PrivacyDialogListener listener;


    /**
     * Does nothing for an empty URL or a null context. Otherwise it starts an ACTION_VIEW intent
     * with FLAG_ACTIVITY_NEW_TASK (268435456), which lets a context that is not an Activity start
     * it. Any exception, such as no app able to handle the URL, is logged and swallowed.
     */
    public static void openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url) && context != null) {
            try {
                Uri parse = Uri.parse(url);
                Intent intentVar = new Intent("android.intent.action.VIEW", parse);
                intentVar.setFlags(268435456);
                context.startActivity(intentVar);
            } catch (Exception e) {
                Log.e("PrivacyDialog", (new StringBuilder("PrivacyTokenView jump exception：")).append(e.getMessage()).toString());
            }
        }
    }

    public PrivacyDialog(Context context, int style) {
        super(context, style);

    }

        @Override
        public final void onClick(View view) {
        if (view != null) {
            if (view.getId() == BitmapUtils.advertiser_info) {
                PrivacyDialog.openUrl(this.getContext(), this.advertiserUrl);
            } else if (view.getId() == BitmapUtils.copy_token) {
                Context context = this.getContext();
                String token = this.token;
                // An empty token or a null context skips the copy; the clip is labelled
                // privacy_token.
                if (context != null && !TextUtils.isEmpty(token)) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("privacy_token", token);
                    clipboard.setPrimaryClip(clip);
                }

                }
            else if (view.getId() == BitmapUtils.privacy_policy) {
                PrivacyDialog.openUrl(this.getContext(), this.policyUrl);
            } else if (view.getId() == BitmapUtils.close) {
                this.dismiss();
                }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(BottomSheet.dialog_privacy_layout);
        Window window = this.getWindow();
        float offset;
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            offset = 16.0F;
            // Pads the window by 16 dp on the left and right, converted to pixels for the current
            // display, so the full-width sheet stays off the screen edges.
            window.getDecorView()
                    .setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset, this.getContext().getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset, this.getContext().getResources().getDisplayMetrics()), 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Gravity 80 docks the sheet at the bottom of the screen.
            attributes.gravity = 80;
            window.setAttributes(attributes);
        }

        Context context = this.getContext();
            // countryCode is looked up through d_2.k with three keys in turn: ro.miui.region, then
            // ro.product.locale.region, then persist.sys.country. Each key is tried only while the
            // previous answer is empty.
            String countryCode = "";
        String systemRegion = "ro.miui.region";
        if (!TextUtils.isEmpty(systemRegion)) {
            countryCode = com.bumptech.glide.d_2.k(systemRegion);

        if (TextUtils.isEmpty(countryCode)) {
            countryCode = com.bumptech.glide.d_2.k("ro.product.locale.region");
        }

        if (TextUtils.isEmpty(countryCode)) {
            countryCode = com.bumptech.glide.d_2.k("persist.sys.country");
        }

    } else if (context != null) {
        try {
            TelephonyManager telephonyService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = telephonyService.getSimCountryIso();
        } catch (Exception e) {
            // fall back to the locale country below
        }
    }

    // If every lookup came back empty, the default Locale's country is used; for example, en_US
    // gives US.
    if (TextUtils.isEmpty(countryCode)) {
        countryCode = Locale.getDefault()
                .getCountry();
    }

        boolean isRussia;


        // The comparison ignores case, so ru and RU both match; a null context forces false.
        if (context != null && !TextUtils.isEmpty(countryCode)) {
            isRussia = "RU".equalsIgnoreCase(countryCode);
        } else {
            isRussia = false;
        }

        TextView closeButton = (TextView)this.findViewById(BitmapUtils.close);
        closeButton.setText(this.closeText);
        closeButton.setOnClickListener(this);
        String urla;
        TextView advertiserInfo = (TextView)this.findViewById(BitmapUtils.advertiser_info);
        urla = this.advertiserUrl;
        // Example: countryCode "DE" with a non-empty advertiserUrl still hides this row, because
        // both conditions must hold.
        if (isRussia && !TextUtils.isEmpty(urla)) {
            advertiserInfo.setText(this.advertiserText);
            advertiserInfo.setOnClickListener(this);
            advertiserInfo.setVisibility(View.VISIBLE);
        } else {
            advertiserInfo.setVisibility(View.GONE);
        }

        TextView copyTokenTextview = (TextView)this.findViewById(BitmapUtils.copy_token);
        urla = this.token;
        if (isRussia && !TextUtils.isEmpty(urla)) {
            copyTokenTextview.setText(copyTokenText);
            copyTokenTextview.setOnClickListener(this);
            copyTokenTextview.setVisibility(View.VISIBLE);
        } else {
            copyTokenTextview.setVisibility(View.GONE);
        }

        TextView privacyPolicyTextview = (TextView)this.findViewById(BitmapUtils.privacy_policy);
        urla = this.policyUrl;
        // Unlike the two rows above, this row depends only on policyUrl, not on the country.
        if (!TextUtils.isEmpty(urla)) {
            privacyPolicyTextview.setText(policyText);
            privacyPolicyTextview.setOnClickListener(this);
            privacyPolicyTextview.setVisibility(View.VISIBLE);
        } else {
            privacyPolicyTextview.setVisibility(View.GONE);
        }

        TextView disclaimerTextview = (TextView)this.findViewById(BitmapUtils.text_disclaimer);
        urla = this.disclaimerText;
        // Visibility depends on disclaimerText itself rather than on a URL.
        if (!TextUtils.isEmpty(urla)) {
            disclaimerTextview.setText(disclaimerText);
            disclaimerTextview.setOnClickListener(this);
            disclaimerTextview.setVisibility(View.VISIBLE);
        } else {
            disclaimerTextview.setVisibility(View.GONE);
        }

        // Touches outside the dialog do not close it, which leaves the close row or a back press.
        this.setCanceledOnTouchOutside(false);
        this.setOnDismissListener(this);
        this.setOnShowListener(this);
    }

    /**
     * Forwards every dismissal, whatever caused it, to the listener if one is set.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PrivacyDialogListener listener = this.listener;
        if (listener != null) {
            listener.onPrivacyDialogDismiss();
        }

        }

    /**
     * Registered in onCreate, so onPrivacyDialogShow fires each time the dialog becomes visible.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PrivacyDialogListener listener = this.listener;
        if (listener != null) {
            listener.onPrivacyDialogShow();
        }

    }
}
