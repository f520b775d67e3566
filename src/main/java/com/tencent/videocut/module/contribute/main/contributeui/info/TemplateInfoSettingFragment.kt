/*
 * Lets the user enter a template title and description and see or change the cover before
 * publishing. Views are bound in onViewCreated and filled from store state, and each edit is
 * trimmed to an emoji-aware limit and dispatched as an action. The fragment's own view model is
 * built over the activity-scoped ContributeViewModel's store, so both read and write the same
 * state. A keyboard listener slides the page up while typing. If no cover path exists, a frame is
 * rendered on an IO coroutine, saved to cache, and its path dispatched back so the observer shows
 * it.
 */
package com.tencent.videocut.module.contribute.main.contributeui.info

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.contribute.main.ContributeViewModel
import com.tencent.videocut.module.contribute.model.CoverType
import com.tencent.videocut.module.contribute.quaverio.TemplatePageType
import text.emoji.lengthWithEmoji
import text.emoji.subSequenceWithEmoji
import app.ui.ToastUtils
import g.i.y.cache.CacheService
import app.image.ImageLoader2 as ImageLoader
import app.lib.editor.module.contribute.R
import videocut.contribute.binding.PublishEditBinding as FragmentTemplateInfoSettingBinding
import app.contribute.model.CoverSelectModel
import quaverio.action.GenerateCoverPathAction
import quaverio.action.SetTemplateDescriptionAction
import quaverio.action.SetTitleAction
import quaverio.action.TemplatePageChangeAction
import quaverio.action.TemplatePublishClickAction
import video.export.cover.CoverUtils
import contribute.report.switchmap.ExportReporter
import app.viewmodel.StoreFactory
import app.page.PageSource
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.KeyboardHeightHelper
import app.util.KeyboardUtils
import app.util.TimeUtil2 as TimeUtils
import video.report.api.ui.base.BaseFragment
import app.core.render.RenderHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TemplateInfoSettingFragment :
    BaseFragment(R.layout.fragment_template_info_setting),
    PageSource {

    private lateinit var viewBinding: FragmentTemplateInfoSettingBinding

    private val contributeViewModel: ContributeViewModel by activityViewModels()
    /**
     * Built through StoreFactory over contributeViewModel.store, so selectValue, selectLiveData
     * and dispatch here all work on the activity-scoped store.
     */
    private val viewModel by viewModels<TemplateInfoSettingViewModel> {
        StoreFactory(contributeViewModel.store)
    }

    /**
     * Lazy, so the Router lookup happens only when loadCover first needs a cache directory.
     */
    private val cacheService by lazy { Router.getService(CacheService::class.java) }
    /**
     * Null until initKeyboardHelper runs; the safe call in unregisterKeyboard makes it a no-op if
     * the helper was never created.
     */
    private var keyboardHelper: KeyboardHeightHelper? = null

    // Slides the page up and hides the cover while the soft keyboard is shown
    private val keyboardListener = object : KeyboardHeightHelper.KeyboardHeightListener {
        override fun onKeyboardHidden() {
            clearFocus()
            animateContentOffset(0f)
            viewBinding.ivCover.visibility = View.VISIBLE
            viewBinding.llEditCover.visibility = View.VISIBLE
        }

        override fun onKeyboardHeightChanged(height: Int) {
            // The offset comes from the title's position, not from the keyboard height. For
            // example, tvTitle.top of 600px with 104dp at density 3 (312px) gives 288, so the root
            // moves to -288. ivCover is made INVISIBLE rather than GONE, so it keeps its layout
            // space.
            val titleTop = viewBinding.tvTitle.top - DensityUtils.toPx(104f)
            animateContentOffset((-titleTop).toFloat())
            viewBinding.ivCover.visibility = View.INVISIBLE
            viewBinding.llEditCover.visibility = View.GONE
        }
    }

    override fun getPageId() = "10200010"

    /**
     * mode_cover_from is "2" only when the cover's isPreviewing is true; a null cover or false
     * gives "1".
     */
    override fun getPageParams(): Map<String, String> {
        val coverQuote = contributeViewModel.selectValue {
            it.templateContributeState.coverSelectState.cover?.isPreviewing
        }
        return mapOf(
            "mode_cover_from" to if (coverQuote == true) "2" else "1",
            "action_id" to "1000002"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener so it stops touching viewBinding after this view is destroyed.
        unregisterKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentTemplateInfoSettingBinding.bind(view)
        // Order matters: the text watchers are registered in initListeners before setDataToView
        // calls setText. The prefilled text therefore updates the counters and clear icons and is
        // dispatched again. initViews' "0/12" and "0/500" are overwritten as a result.
        initViews()
        initListeners()
        setDataToView()
        initObservers()
        initKeyboardHelper()
        initPublishButton()
    }

    private fun setDataToView() {
        viewBinding.edInputTitle.setText(viewModel.selectValue { it.templateContributeState.templatePublishState.title })
        viewBinding.edInputDesc.setText(viewModel.selectValue { it.templateContributeState.templatePublishState.description })
        // Loads the cover at once; resizeCoverArea loads it again after the view has been resized.
        ImageLoader.load(
            this,
            viewModel.selectValue { it.templateContributeState.templatePublishState.finalCoverPath }
        ).into(viewBinding.ivCover)
    }

    private fun showNoTitleOrDesc() {
        showToast(context?.getString(R.string.no_title_or_desc).orEmpty())
    }

    private fun showWordsLimit() {
        showToast(context?.getString(R.string.words_out_of_limit).orEmpty())
    }

    private fun unregisterKeyboard() {
        keyboardHelper?.removeListener(keyboardListener)
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(viewBinding.root)
    }

    private fun initCover() {
        // A default cover is generated only when the store has no final cover path. It comes from
        // the extraTag path as a VIDEO cover.
        if (viewModel.selectValue { it.templateContributeState.templatePublishState.finalCoverPath }.isEmpty()) {
            loadCover(
                CoverSelectModel(
                    originalCoverPath = contributeViewModel.extraTag,
                    type = CoverType.VIDEO
                )
            )
        }
    }

    private fun initDescInput() {
        viewBinding.edInputDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                var desc = s?.toString().orEmpty()
                viewBinding.ivClearDesc.visibility = if (desc.isNotEmpty()) View.VISIBLE else View.GONE
                val word = desc.lengthWithEmoji()
                // Text over 500 emoji-aware characters is cut to 500. The setText call re-enters
                // afterTextChanged with the cut text, which then dispatches and sets the counter,
                // and this outer call dispatches the same value again. For example, pasting 503
                // characters leaves "500/500".
                if (word > 500) {
                    showWordsLimit()
                    desc = desc.subSequenceWithEmoji(500)
                    viewBinding.edInputDesc.setText(desc)
                    // desc.length is the UTF-16 length, not the emoji count, so the cursor lands
                    // at the true end of the text.
                    viewBinding.edInputDesc.setSelection(desc.length)
                }
                viewBinding.tvDescCnt.text = "${desc.lengthWithEmoji()}/500"
                viewModel.dispatch(SetTemplateDescriptionAction(desc))
            }
        })
        viewBinding.ivClearDesc.setOnClickListener(ClickThrottleListener {
            // Setting null empties the field, so the watcher hides the clear icon and dispatches
            // an empty description.
            viewBinding.edInputDesc.setText(null)
        })
    }

    private fun initTitleInput() {
        viewBinding.edInputTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                var title = s?.toString().orEmpty()
                viewBinding.ivClearTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
                val word = title.lengthWithEmoji()
                // Same trimming as the description, with a limit of 12. For example, 15 characters
                // are cut to 12 and the counter shows "12/12".
                if (word > 12) {
                    showWordsLimit()
                    title = title.subSequenceWithEmoji(12)
                    viewBinding.edInputTitle.setText(title)
                    viewBinding.edInputTitle.setSelection(title.length)
                }
                viewBinding.tvTitleCnt.text = "${title.lengthWithEmoji()}/12"
                viewModel.dispatch(SetTitleAction(title))
            }
        })
        viewBinding.ivClearTitle.setOnClickListener(ClickThrottleListener {
            viewBinding.edInputTitle.setText(null)
        })
    }

    private fun initListeners() {
        viewBinding.btnStartPublish.setOnClickListener(ClickThrottleListener {
            // Publishing requires both fields to be non-empty. The check reads the EditText
            // contents, not the store.
            if (viewBinding.edInputTitle.text.isNullOrEmpty() || viewBinding.edInputDesc.text.isNullOrEmpty()) {
                showNoTitleOrDesc()
                return@ClickThrottleListener
            }
            viewModel.dispatch(TemplatePublishClickAction(0f))
            contributeViewModel.updateCurrentMediaModel()
        })
        viewBinding.llEditCover.setOnClickListener(
            ClickThrottleListener {
                // Switches the shared page state to COVER_SELECT; the page observer below then
                // makes this root INVISIBLE.
                viewModel.dispatch(TemplatePageChangeAction(TemplatePageType.COVER_SELECT))
            }
        )
        viewBinding.root.setOnClickListener(ClickThrottleListener {
            hideKeyboard()
        })
        initTitleInput()
        initDescInput()
    }

    private fun initObservers() {
        // LiveData delivers its current value on observe, so the cover is also loaded once here
        // when the view is created.
        viewModel.selectLiveData {
            it.templateContributeState.templatePublishState.finalCoverPath
        }.observe(viewLifecycleOwner, Observer { path ->
            ImageLoader.load(this, path).into(viewBinding.ivCover)
        })
        viewModel.selectLiveData {
            it.templateContributeState.page
        }.observe(viewLifecycleOwner, Observer { pageType ->
            viewBinding.root.visibility =
                if (pageType == TemplatePageType.TEMPLATE_INFO_SETTING) View.VISIBLE else View.INVISIBLE
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        viewBinding.tvTitleCnt.text = "0/12"
        viewBinding.tvDescCnt.text = "0/500"
        // resizeCoverArea posts its work, so the resize runs after layout while initCover's check
        // runs now.
        resizeCoverArea()
        initCover()
    }

    private fun clearFocus() {
        viewBinding.edInputTitle.clearFocus()
        viewBinding.edInputDesc.clearFocus()
    }

    private fun initKeyboardHelper() {
        keyboardHelper = KeyboardHeightHelper(viewBinding.edInputTitle).also {
            it.addListener(keyboardListener)
        }
    }

    private fun initPublishButton() {
        ExportReporter.reportPublishMode(viewBinding.btnStartPublish)
    }

    private fun showToast(message: String) {
        ToastUtils.showToast(context, message)
    }

    private fun resizeCoverArea() {
        val coverView = viewBinding.ivCover
        // Posting waits for a layout pass so measuredWidth and measuredHeight are set. The crop
        // size for the render aspect ratio within that box then replaces the view's layout size.
        coverView.post {
            val coverViewWidth = viewBinding.ivCover.measuredWidth.toFloat()
            val coverViewHeight = viewBinding.ivCover.measuredHeight.toFloat()
            val size = CoverUtils.calculateCropSize(
                SizeF(contributeViewModel.getRenderAspectRatio(), 1f),
                SizeF(coverViewWidth, coverViewHeight)
            )
            val layoutParams = coverView.layoutParams
            layoutParams.width = size.width.toInt()
            layoutParams.height = size.height.toInt()
            coverView.layoutParams = layoutParams
            coverView.visibility = View.VISIBLE
            // Clears and reloads so the image is fitted to the new bounds.
            ImageLoader.clear(viewBinding.ivCover)
            ImageLoader.load(
                this,
                viewModel.selectValue { it.templateContributeState.templatePublishState.finalCoverPath }
            ).into(viewBinding.ivCover)
        }
    }

    private fun animateContentOffset(offset: Float) {
        val currentOffset = viewBinding.root.translationY
        // Starts from the current translationY, so a new keyboard event arriving mid-animation
        // continues from where the view is.
        val animator = ValueAnimator.ofFloat(currentOffset, offset).apply {
            duration = 200
            addUpdateListener {
                val v = (it.animatedValue as? Float) ?: 0f
                viewBinding.root.translationY = v
                // The button gets the opposite offset so it stays visually in place while the
                // content moves; root at -288 puts the button at +288.
                viewBinding.btnStartPublish.translationY = -v
            }
        }
        animator.start()
    }

    private fun loadCover(coverModel: CoverSelectModel) {
        viewBinding.ivCover.post {
            val targetCoverSize = contributeViewModel.renderSize
            val width = targetCoverSize.width
            val height = targetCoverSize.height
            // Without a positive render size there is nothing to render. The cover path stays
            // empty and nothing is dispatched.
            if (!(width > 0 && height > 0)) {
                return@post
            }
            // Runs in the view model's scope on IO, so rendering can finish after this view is
            // gone. context is checked below for that case.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val model = contributeViewModel.tavSession.renderModel
                val renderData = RenderHelper.render(model, Size(width.toInt(), height.toInt()))
                // Shift the frame time when the cover is taken at the session start
                val startTime = if (coverModel.startTimeInVideo == contributeViewModel.tavSession.startTime) {
                    33000
                } else {
                    0
                }
                // The frame time is startTimeInVideo plus the offset, converted from nanoseconds
                // to microseconds. A start equal to the session start gives 0 + 33000 ns, which is
                // 33 µs.
                val picture = renderData.getBitmap(
                    TimeUtils.nanosToMicros(coverModel.startTimeInVideo + startTime)
                )
                // If the fragment is detached, context is null, so coverPath is null and an empty
                // path is dispatched.
                val coverPath = context?.let {
                    CoverUtils.saveCover(
                        cacheService.getCacheDir(it, "templatecover").orEmpty(),
                        coverModel.uuid,
                        picture
                    )
                }
                // The dispatched path reaches the finalCoverPath observer, which loads it into
                // ivCover. renderData is released only after the bitmap is saved.
                viewModel.dispatch(GenerateCoverPathAction(coverPath.orEmpty()))
                renderData.release()
            }
        }
    }

    companion object
}
