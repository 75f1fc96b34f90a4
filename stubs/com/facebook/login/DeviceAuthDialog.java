/*
 * Stand-in for Facebook Login's DeviceAuthDialog (com.facebook.android:facebook-login, not served
 * here). Sign-in by device code is not offered in this build: the dialog fragment shows nothing of
 * its own; the app only wraps it in a plain Dialog (app.ui.VersionUpdateDialog kind 1).
 */
package com.facebook.login;

import androidx.fragment.app.DialogFragment;

public class DeviceAuthDialog extends DialogFragment {
}
