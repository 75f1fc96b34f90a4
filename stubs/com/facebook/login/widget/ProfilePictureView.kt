// Stands in for the Facebook Login SDK's ProfilePictureView (com.facebook.login.widget.ProfilePictureView;
// facebook-login is not served): holds the profile id it shows; f(force) refreshes it, which here clears the
// picture when there is no id.
package com.facebook.login.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class ProfilePictureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    private var shownId: String? = null

    fun setProfileId(id: String?) {
        shownId = id
    }

    fun f(force: Boolean) {
        if (shownId == null || force) setImageDrawable(null)
    }
}
