package login

import android.view.View

/** Holds the sign-in view (button or profile picture) a broadcast updates. */
class LoginViewHolder(@JvmField val view: View)
