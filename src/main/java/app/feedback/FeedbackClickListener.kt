/*
 * One click listener class serves several buttons of the feedback screen and picks its behaviour
 * from the id given at construction. Id 0 closes the activity, and id 1 opens a popup of feedback
 * types sized to the clicked view. Any other id validates the form and submits it. The popup wires
 * FeedbackTypeAdapter for its rows and FeedbackTypeClickListener to store the chosen type in the
 * view model. TypeArrowDismissListener turns the arrow back when the popup closes. Submission
 * reads the type from the view model and the text from the activity's inputs, then launches a
 * SubmitFeedbackJob on the view model's scope.
 */
package app.feedback

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.G0_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.res.StringResources
import app.viewmodel.FeedbackViewModel
import app.viewmodel.SubmitFeedbackJob
import com.zenritro.drama.app.module_setting.FeedbackActivity
import kotlinx.coroutines.launch

/**
 * Click listener for feedback buttons.
 */
class FeedbackClickListener(
    val activity: FeedbackActivity,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> activity.finish()
            1 -> {
                // The clicked view is required in this branch; its width is also used for the
                // popup.
                view!!
                val items = activity.viewModel.selectedOptionsFlow.value
                // If no feedback types are available, nothing opens.
                if (items.isEmpty()) return

                G0_2(activity).apply {
                    p0 = view
                    f0 = view.width
                    // Set height to show up to 5 items (5 * 56dp)
                    val popupHeight = (minOf(items.size, 5) * 56 * activity.resources.displayMetrics.density).toInt()
                    if (popupHeight < 0 &&
                        ViewGroup.LayoutParams.WRAP_CONTENT != popupHeight &&
                        ViewGroup.LayoutParams.MATCH_PARENT != popupHeight
                    ) {
                        throw IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.")
                    }
                    e0 = popupHeight
                    g0 = 0
                    // 10 dp converted to pixels, so at density 3 this passes 30.
                    b((10 * activity.resources.displayMetrics.density).toInt())
                    setBackgroundDrawable(
                        ContextCompat.getDrawable(activity, DrawableIds.bg_feedback_popup)
                    )
                    p()
                    l(FeedbackTypeAdapter(items, activity))
                    q0 = FeedbackTypeClickListener(activity, items, this)
                    // The arrow turns to 180 degrees on open, and this dismiss listener turns it
                    // back to 0 however the popup closes.
                    A0.setOnDismissListener(TypeArrowDismissListener(activity))
                    activity.typeArrowView.animate().rotation(180f).setDuration(150).start()
                    show()
                }
            }
            else -> {
                val viewModel = activity.viewModel
                // All messages are resolved here, so the job receives plain strings.
                val typeHint = activity.getString(
                    StringResources.feedback_type_hint
                )
                val contentEmpty = activity.getString(
                    StringResources.feedback_placeholder
                )
                val contactEmpty = activity.getString(
                    StringResources.feedback_contact_placeholder
                )
                val invalidEmail = activity.getString(
                    StringResources.feedback_invalid_email
                )
                val successMsg = activity.getString(
                    StringResources.feedback_send_success
                )
                val uploadFail = activity.getString(
                    StringResources.feedback_upload_failed
                )
                val sendFail = activity.getString(
                    StringResources.feedback_send_failed
                )
                // Both inputs are trimmed, so the stored text has no leading or trailing
                // whitespace.
                val content = activity.contentInput.text.toString().trim()
                val contact = activity.contactInput.text.toString().trim()
                val feedbackType = viewModel.feedbackTypeState.value
                // Checks run in order: type, content, contact, email format. The first failure
                // shows its message and stops the submission.
                if (feedbackType == null) {
                    viewModel.showMessage(typeHint)
                    return
                }
                if (content.isBlank()) {
                    viewModel.showMessage(contentEmpty)
                    return
                }
                if (contact.isBlank()) {
                    viewModel.showMessage(contactEmpty)
                    return
                }
                if (!FeedbackViewModel.EMAIL_PATTERN.matches(contact)) {
                    viewModel.showMessage(invalidEmail)
                    return
                }
                // Returns silently while submittingState is true, so no second job starts during a
                // submission.
                if (viewModel.submittingState.value) return

                viewModel.viewModelScope.launch(
                    block = SubmitFeedbackJob(
                        viewModel = viewModel,
                        feedbackType = feedbackType,
                        content = content,
                        contact = contact,
                        successMessage = successMsg,
                        uploadFailedMessage = uploadFail,
                        sendFailedMessage = sendFail
                    )
                )
            }
        }
    }
}
