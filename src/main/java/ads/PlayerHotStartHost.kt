package ads

/** A screen that pauses its video while the hot-start (app return) ad is up. */
interface PlayerHotStartHost {
    fun onHotStartAdWillShow()

    fun onHotStartAdClosed()
}
