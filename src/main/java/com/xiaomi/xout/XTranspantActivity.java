/*
 * Hosts one of two feedback dialogs in an otherwise empty activity: a privacy dialog when the
 * launching intent's extras carry the privacy type, and a dislike dialog otherwise. Callers
 * register the static callbacks, then call start or startPrivacy; onCreate reads the extras,
 * builds the dialog and makes this activity its listener. Each dialog event is forwarded to the
 * matching static callback, and either dismissal finishes the activity, so it lives only as long
 * as its dialog.
 */
package com.xiaomi.xout;

import feedback.DislikeCallBack;
import ui.feedback.DislikeDialog;
import ui.feedback.DislikeListener;
import ui.feedback.PrivacyDialog;
import feedback.PrivacyDialogCallBack;
import ui.feedback.PrivacyDialogListener;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class XTranspantActivity extends AppCompatActivity implements DislikeListener, PrivacyDialogListener {
    /**
     * These extras keys are written by startPrivacy and read back by onCreate, so both sides must
     * use the same names. If the type key does not match, onCreate falls back to the dislike
     * dialog.
     */
    public static final String DIALOG_TYPE_KEY = "dialog_type";
    public static final String TYPE_PRIVACY = "privacy";
    public static final String PRIVACY_TOKEN_KEY = "token";
    public static final String PRIVACY_ADVERTISER_INFO_KEY = "advertiser_info";
    public static final String PRIVACY_POLICY_KEY = "privacy_policy";
    public static final String DIALOG_TEXT_TOKEN_KEY = "text_token";
    public static final String DIALOG_TEXT_ADVERTISER_INFO_KEY = "text_advertiser_info";
    public static final String DIALOG_TEXT_PRIVACY_POLICY = "text_privacy_policy";
    public static final String DIALOG_TEXT_DISCLAIMER_KEY = "text_disclaimer";
    public static final String DIALOG_TEXT_CLOSE_KEY = "text_close";

    /**
     * Set only on the dislike path, to the most recently built dislike dialog; the privacy path
     * leaves it unchanged, and the shown code never resets it.
     */
    public static DislikeDialog currentDialog;

    /**
     * Static, so one registration serves every launch; while a callback is null, the listener
     * methods below drop the matching events.
     */
    public static DislikeCallBack dislikeCallBack;
    public static PrivacyDialogCallBack privacyDialogCallBack;

    public static void setOnDislikeCallBack(DislikeCallBack callBack) {
        dislikeCallBack = callBack;
    }

    public static void setPrivacyDialogCallBack(PrivacyDialogCallBack callBack) {
        privacyDialogCallBack = callBack;
    }

    public static DislikeDialog getDialog() {
        return currentDialog;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, XTranspantActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as an application context,
        // start this activity. No extras are added, so onCreate shows the dislike dialog.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPrivacy(
            final Context context,
            final String token,
            final String advertiserInfo,
            final String privacyPolicy,
            final String tokenText,
            final String advertiserInfoText,
            final String privacyPolicyText,
            final String disclaimerText,
            final String closeText) {

        // With a null context the call does nothing and reports no error.
        if (context != null) {
            Intent intent = new Intent(context, XTranspantActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(DIALOG_TYPE_KEY, TYPE_PRIVACY);
            bundle.putString(PRIVACY_TOKEN_KEY, token);
            bundle.putString(PRIVACY_ADVERTISER_INFO_KEY, advertiserInfo);
            bundle.putString(PRIVACY_POLICY_KEY, privacyPolicy);
            bundle.putString(DIALOG_TEXT_TOKEN_KEY, tokenText);
            bundle.putString(DIALOG_TEXT_ADVERTISER_INFO_KEY, advertiserInfoText);
            bundle.putString(DIALOG_TEXT_PRIVACY_POLICY, privacyPolicyText);
            bundle.putString(DIALOG_TEXT_CLOSE_KEY, closeText);
            bundle.putString(DIALOG_TEXT_DISCLAIMER_KEY, disclaimerText);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change delivered here closes the activity and its dialog instead of
        // rebuilding them.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }
        // Missing extras, or a type value other than TYPE_PRIVACY, lead to the dislike dialog
        // below; an intent from start, for example, has no extras and takes that path.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (TYPE_PRIVACY.equals(extras.getString(DIALOG_TYPE_KEY))) {
                String token = extras.getString(PRIVACY_TOKEN_KEY);
                String advertiserInfo = extras.getString(PRIVACY_ADVERTISER_INFO_KEY);
                String privacyPolicy = extras.getString(PRIVACY_POLICY_KEY);
                String tokenText = extras.getString(DIALOG_TEXT_TOKEN_KEY);
                String advertiserInfoText = extras.getString(DIALOG_TEXT_ADVERTISER_INFO_KEY);
                String privacyPolicyText = extras.getString(DIALOG_TEXT_PRIVACY_POLICY);
                String disclaimerText = extras.getString(DIALOG_TEXT_DISCLAIMER_KEY);
                String closeText = extras.getString(DIALOG_TEXT_CLOSE_KEY);
                // Each extra is copied into the dialog unchecked, so a key absent from the bundle
                // arrives as null.
                PrivacyDialog dialog = new PrivacyDialog(this, 0);
                dialog.token = token;
                dialog.advertiserUrl = advertiserInfo;
                dialog.policyUrl = privacyPolicy;
                dialog.copyTokenText = tokenText;
                dialog.advertiserText = advertiserInfoText;
                dialog.policyText = privacyPolicyText;
                dialog.disclaimerText = disclaimerText;
                dialog.closeText = closeText;
                dialog.listener = this;
                dialog.show();
                // Returning here keeps a privacy launch from also building the dislike dialog.
                return;
            }
        }
        // The dislike dialog starts with an empty item list, maxLength 80 and submitted false. It
        // is stored in currentDialog before show, so getDialog returns it from then on.
        DislikeDialog dialog = new DislikeDialog(this, 0);
        dialog.items = new ArrayList<>();
        dialog.maxLength = 80;
        dialog.submitted = false;
        dialog.context = this;
        currentDialog = dialog;
        dialog.listener = this;
        dialog.show();
    }

    @Override
    public void onDislikeShow() {
        if (dislikeCallBack != null) {
            dislikeCallBack.onDislikeShow();
        }
    }

    @Override
    public void onDislikeSelected(int position, String value) {
        if (dislikeCallBack != null) {
            dislikeCallBack.onDislikeSelected(position, value);
        }
    }

    /**
     * The callback is told first and the activity finishes afterwards, so the caller's handler
     * runs while the activity still exists.
     */
    @Override
    public void onDislikeDismiss() {
        if (dislikeCallBack != null) {
            dislikeCallBack.onDislikeDismiss();
        }
        finish();
    }


    @Override
    public void onPrivacyDialogShow() {
        if (privacyDialogCallBack != null) {
            privacyDialogCallBack.onPrivacyDialogShow();
        }
    }

    /**
     * Works like onDislikeDismiss for the privacy dialog: it forwards the event, then finishes.
     */
    @Override
    public void onPrivacyDialogDismiss() {
        if (privacyDialogCallBack != null) {
            privacyDialogCallBack.onPrivacyDialogDismiss();
        }
        finish();
    }


}
