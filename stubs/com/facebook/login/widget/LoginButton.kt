// Stands in for the Facebook Login SDK's LoginButton (com.facebook.login.widget.LoginButton; facebook-login is
// not served): a button whose text and icon follow whether a Facebook access token is present.
package com.facebook.login.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.facebook.AccessToken

class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {

    fun setButtonText() {
        text = if (AccessToken.getCurrentAccessToken() != null) "Log out" else "Continue with Facebook"
    }

    fun setButtonIcon() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}
