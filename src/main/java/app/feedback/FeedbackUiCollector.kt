/*
 * Applies each value from a flow to FeedbackActivity, and kind decides how the value is read. Kind
 * 0 treats it as an image list for the adapter, 1 as a loading flag for the submit controls, and
 * any other kind as a UiMessage shown through d_2.K.
 */
package app.feedback

import app.viewmodel.Message
import app.viewmodel.UiMessage
import app.viewmodel.Success
import app.feedback2.FeedbackImage
import com.bumptech.glide.d_2
import com.zenritro.drama.app.module_setting.FeedbackActivity
import kotlinx.coroutines.flow.FlowCollector

class FeedbackUiCollector(binding: FeedbackActivity, kind: Int) : FlowCollector<Any?> {
    val binding: FeedbackActivity = binding

    val kind: Int = kind

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val images = value as List<*>
                binding.imageAdapter.items.clear()
                binding.imageAdapter.items.addAll(images.filterIsInstance<FeedbackImage>())
                binding.imageAdapter.notifyDataSetChanged()
                // The count passed on is the size of the whole list, including any elements
                // dropped by the FeedbackImage filter.
                binding.updateImageCount(images.size)
            }
            1 -> {
                val loading = value as Boolean
                binding.submitButton.setEnabled(!loading)
                // While loading, the button is disabled and dimmed to 0.7 alpha.
                binding.submitButton.setAlpha(if (loading) 0.7f else 1.0f)
                // The values 0 and 8 are View.VISIBLE and View.GONE.
                binding.submitLoadingView.setVisibility(if (loading) 0 else 8)
            }
            else -> {
                // A null message or an unlisted subtype throws NoWhenBranchMatchedException.
                when (val event = value as UiMessage?) {
                    is Message -> { d_2.K(binding, event.value)
                    }
                    is Success -> {
                        d_2.K(binding, event.value)
                        // Success shows its text and then closes the activity; Message only shows
                        // its text.
                        binding.finish()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
