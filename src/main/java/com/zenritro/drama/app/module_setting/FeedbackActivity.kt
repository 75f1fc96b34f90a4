/*
 * Collects a feedback report made of a type picked from a dialog, free text, contact details and
 * up to three images, and hands the submit tap to FeedbackClickListener. The view model owns the
 * available types, the selected type and the image list. The activity reads them in observeUi and
 * writes back through selectType, updateImages and removeImage. The lateinit view fields are only
 * set in initView, so the rendering done in observeUi relies on initView having run first.
 */
package com.zenritro.drama.app.module_setting

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.PageRegistry
import analytics2.TrackPage
import app.feedback.FeedbackClickListener
import app.feedback.LayoutIds
import app.feedback.collectFeedbackLabels
import app.feedback.collectFeedbackTypes
import app.feedback.ViewIds
import app.resources.ColorIds
import app.res.StringResources
import app.viewmodel.FeedbackViewModel
import com.airbnb.lottie.LottieAnimationView
import com.zenritro.drama.app.lib_common.model.FeedbackType
import dagger.hilt.android.AndroidEntryPoint
import feedback.FeedbackImageAdapter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity(LayoutIds.activity_feedback) {

    val viewModel: FeedbackViewModel by viewModels()

    private lateinit var typeValueView: TextView
    internal lateinit var typeArrowView: ImageView
    internal lateinit var contentInput: EditText
    private lateinit var contentCountView: TextView
    internal lateinit var contactInput: EditText
    private lateinit var imageCountView: TextView
    internal lateinit var submitButton: TextView
    internal lateinit var submitLoadingView: LottieAnimationView
    internal lateinit var imageAdapter: FeedbackImageAdapter

    /**
     * Both launchers are registered as field initializers, during construction, because
     * registerForActivityResult must be called before the activity is started. Either result,
     * including an empty list when the user cancels, goes to appendImages.
     */
    private val mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            appendImages(uris)
        }

    private val imagePickerLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            appendImages(uris)
        }

    override fun currentTrackPage(): TrackPage = PageRegistry.feedback

    override fun initView(savedInstanceState: Bundle?) {
        typeValueView = findViewById(ViewIds.typeValueView)
        typeArrowView = findViewById(ViewIds.typeArrowView)
        contentInput = findViewById(ViewIds.contentInput)
        contentCountView = findViewById(ViewIds.contentCountView)
        contactInput = findViewById(ViewIds.contactInput)
        imageCountView = findViewById(ViewIds.imageCountView)
        submitButton = findViewById(ViewIds.submitButton)
        submitLoadingView = findViewById(ViewIds.submitLoadingView)
        // The first callback opens a picker and the second removes an image through the view
        // model. The list on screen is refreshed only from the images flow collected in observeUi.
        imageAdapter = FeedbackImageAdapter(
            { pickImages() },
            viewModel::removeImage,
        )

        findViewById<ImageView>(ViewIds.backButton).setOnClickListener {
            finish()
        }
        findViewById<View>(ViewIds.typeSelector).setOnClickListener {
            // The type list is read at tap time, and an empty list means no dialog. The index
            // chosen in the dialog maps back into this same captured list.
            val types = viewModel.types.value
            if (types.isNotEmpty()) {
                AlertDialog.Builder(this)
                    .setItems(types.map { displayLabel(it) }.toTypedArray()) { _, which ->
                        viewModel.selectType(types[which])
                    }
                    .show()
            }
        }
        findViewById<RecyclerView>(ViewIds.imageRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@FeedbackActivity, RecyclerView.HORIZONTAL, false)
            adapter = imageAdapter
        }
        contentInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateContentCount(s?.length ?: 0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        submitButton.setOnClickListener {
            FeedbackClickListener(this, 2).onClick(it)
        }

        // Both counters show zero until the first text change and the first images emission
        // replace them.
        contentCountView.text = 0.toString()
        imageCountView.text = 0.toString()
    }

    override fun loadData() { viewModel.fetchResult() }

    override fun observeUi() {
        lifecycleScope.launch {
            launch { viewModel.selectedType.collect { renderSelectedType(it) } }
            // The submit state (button and loading view) and the result messages.
            launch { collectFeedbackTypes(this@FeedbackActivity) }
            launch { collectFeedbackLabels(this@FeedbackActivity) }
            // This collect runs in the outer coroutine after the child launches because it
            // suspends while the flow keeps emitting. Code written after it would not run during
            // collection.
            viewModel.images.collect { images ->
                imageAdapter.submitList(images)
                updateImageCount(images.size)
            }
        }
    }

    override fun statusBarInsetTarget(): View = findViewById(ViewIds.feedbackRoot)

    internal fun displayLabel(type: FeedbackType): String {
        val label = type.englishName
        // A blank English name, for example one made only of spaces, falls back to the type's
        // name.
        return if (label.isBlank()) type.name else label
    }

    internal fun pickImages() {
        // At most three images can be attached
        if (3 - viewModel.images.value.size > 0) {
            if (Build.VERSION.SDK_INT >= 33) {
                mediaPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } else {
                imagePickerLauncher.launch(arrayOf("image/*"))
            }
        }
    }

    private fun renderSelectedType(type: FeedbackType?) {
        if (type == null) {
            typeValueView.text = getString(StringResources.feedback_type_hint)
            // Semi-transparent grey for the hint
            typeValueView.setTextColor(0x7F928694)
        } else {
            typeValueView.text = displayLabel(type)
            typeValueView.setTextColor(ContextCompat.getColor(this, ColorIds.app_text_primary))
        }
    }

    private fun updateContentCount(count: Int) {
        contentCountView.text = count.toString()
    }

    internal fun updateImageCount(count: Int) {
        imageCountView.text = count.toString()
    }

    /**
     * Existing paths come first, then the new URIs as strings. Blanks are dropped, distinct keeps
     * the first copy of a repeat, and take(3) caps the list. For example, two attached images plus
     * three picked, one a repeat, give four unique entries, of which the first three are kept.
     */
    fun appendImages(uris: List<*>) {
        if (uris.isEmpty()) return
        viewModel.updateImages((viewModel.images.value.map { it.path } + uris.map { it.toString() })
            .filter { !it.isBlank() }
            .distinct()
            .take(3))
    }

    companion object {
        /** InputTextWatcher's way in (kind 1): shows the typed length of the feedback content. */
        @JvmStatic
        fun `_access$updateContentCount`(activity: FeedbackActivity, count: Int) = activity.updateContentCount(count)
    }
}

/** The view model under its Java getter name, as the collectors and dispatchers call it. */
internal fun FeedbackActivity.getViewModel(): FeedbackViewModel = viewModel
