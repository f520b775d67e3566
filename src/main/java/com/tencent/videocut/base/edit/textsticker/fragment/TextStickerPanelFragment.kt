/*
 * Hosts the text-sticker editing panel: a text field, a tab strip bound to a ViewPager2 of
 * sub-panels (subtitle, ornamented, font, style and an optional animation page), an apply-all
 * switch and a confirm button. onViewCreated runs the setup steps in a fixed order, and every edit
 * is dispatched to the shared store through the view model, so typing rewrites the selected
 * sticker's first text item. Observers on store state close the panel when the selection stops
 * being a text sticker, the sticker disappears, playback starts or cover editing ends. Closing
 * goes through commitEdit: if the keyboard is up it is hidden first, and the panel closes in the
 * keyboard-hidden callback once dismissRequested is set. On view destruction the sticker list is
 * compared with the snapshot taken at setup, which decides whether an edit record is committed or
 * cancelled.
 */
package com.tencent.videocut.base.edit.textsticker.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import app.feedback.util.ToastUtil
import com.tencent.libui.widget.MultiEditText
import com.tencent.libui.widget.edittext.TextInputListener
import com.tencent.libui.widget.tabs.BoldFontTabItemWithBadge
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.libui.widget.tabs.TabLayoutMediator
import com.tencent.libui.widget.tabs.TavTabLayout
import com.tencent.report.sdk.event.collect.ClickReporter
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.core.Router
import app.session.TavSession as EditSession
import com.tencent.tavcut.utils.PagEffectLoader
import com.tencent.videocut.BackPressHandler
import com.tencent.videocut.BadgeService
import com.tencent.videocut.app.config.settings.mode.PaywallHelper
import com.tencent.videocut.base.edit.R
import com.tencent.videocut.base.edit.action.ApplyAllCheckedAction
import com.tencent.videocut.base.edit.action.CancelEditRecordAction
import com.tencent.videocut.base.edit.action.ClearStickerTextAction
import com.tencent.videocut.base.edit.action.EditRecordAction
import com.tencent.videocut.base.edit.action.ResetTabSelectionAction
import app.edit.action2.UpdateTextStickerAction as UpdateStickerTextAction
import com.tencent.videocut.base.edit.border.EditViewContext
import app.edit.action3.SelectItem as AddStickerRequest
import com.tencent.videocut.module.cover.state.action.ClosePanelAction
import app.edit.state.PreviewState
import com.tencent.videocut.base.edit.common.RemoveEmptyStickerAction
import shared.core.app.edit.base.state.StickerIdProvider
import shared.core.app.material.helper.report.TabStyleHelper
import com.tencent.videocut.base.edit.common.TextStickerFeature
import app.edit.viewmodel.StoreViewModelFactory
import com.tencent.libui.tagview.edittext.EditTextLayout
import com.tencent.videocut.base.edit.cover.state.CoverState
import com.tencent.videocut.base.edit.databinding.FragmentTextStickerBinding
import com.tencent.videocut.base.edit.report.StickerParamsBuilder
import com.tencent.videocut.base.edit.sticker.toStickerModel
import com.tencent.videocut.base.edit.stickeredit.StickerLayerIndexManager
import app.edit.effect.StickerUtils as StickerLayoutHelper
import com.tencent.videocut.base.edit.template.TextStickerTemplateProvider
import com.tencent.videocut.base.edit.textsticker.createInitDefaultTextStickerAction
import com.tencent.videocut.base.edit.textsticker.toAddStickerAction
import com.tencent.videocut.base.edit.textsticker.viewmodel.TextStickerPanelViewModel
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import app.core.editor.material.category.TextCategory
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.report.core.ReportParamProvider
import app.edit.state.EditState
import com.tencent.videocut.utils.KeyboardHelper
import app.util.KeyboardUtils as KeyboardUtil
import com.tencent.videocut.utils.ResourceUtil

/**
 * The transform lambdas pick sub-states out of EditState for every read and observer in this
 * class. singleMode changes behaviour in four places: it hides the animation tab, closes through
 * onDismiss instead of ClosePanelAction, makes a default sticker span the whole duration from 0,
 * and always cancels the edit record on destroy.
 */
open class TextStickerPanelFragment(
    val store: Store<EditState>,
    val mediaModelTransform: (state: EditState) -> MediaModel,
    val stickerStateTransform: (state: EditState) -> StickerIdProvider,
    val previewStateTransform: (state: EditState) -> PreviewState,
    val session: EditSession,
    private val userPreferenceState: (state: EditState) -> Any,
    val timelineStateTransform: (state: EditState) -> Any,
    val editViewContext: EditViewContext?,
    private val applyAllListener: ((View) -> Unit)?,
    private val singleMode: Boolean = false,
    private val onDismiss: (() -> Unit)? = null,
    private val coverStateTransform: ((state: EditState) -> CoverState)? = null,
) : BaseFragment(), BackPressHandler {
    // text input
    lateinit var multiEditText: MultiEditText
        private set
    private lateinit var confirm: ImageView

    private var keyboardWatcher: KeyboardHelper? = null

    // close the panel once the keyboard is hidden
    private var dismissRequested = false

    // Material ID of the selected sticker seen last
    private var lastMaterialId: String? = null

    //初始化以未添加界面为准
    private var stickers: List<StickerModel>? = null

    // Represents the unique identifier of the text sticker we are editing.
    var selectedUuid = ""

    // The current text content in the EditText of the sticker which is being edited right now.
    private var currentContent = ""

    // Record in-panel input text
    var originalContent = ""
        /**
         * Set only when updateStickerData loads an existing sticker's first text item; typing
         * changes currentContent but leaves this value as loaded.
         */
        private set

    // argments
    @Autowired(key = "sub_panel_id")
    @JvmField
    var subPanelId = ""

    /**
     * Like subPanelId above, this is filled by Router.inject at the start of onViewCreated, before
     * any page is created, and is forwarded as the "material_id" argument to the subtitle,
     * ornamented and font pages.
     */
    @Autowired(key = "material_id")
    @JvmField
    var materialId = ""

    /**
     * Any tab change or reselect hides the keyboard; a selection also reports the click and clears
     * that tab's badge.
     */
    private val tabListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
            KeyboardUtil.hideKeyboard(multiEditText.editText)
        }

        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            tab?.let {
                // Position indexes both the view model's tab list and the pager pages, which holds
                // because both are built from the same tabs list in initData.
                val textTabData = (viewModel.tabDataList.value as List<TextTabData>)[it.position]
                val badgeText = textTabData.reportElementId
                TabStyleHelper.reportTabClick(it.view, badgeText)
                val customView = tab.customView
                if (customView is BoldFontTabItemWithBadge) {
                    // Clears the badge in the service, keyed by the tab id, and hides the red dot
                    // locally; setupTabItems gives every tab this badge view type.
                    Router.getService(BadgeService::class.java)
                        .clearBadge("tvc_material_category", textTabData.id)
                    customView.redBadgeView.visibility = View.GONE
                }
            }
        }

        override fun onTabReselected(tab: InternalTabLayout.Tab?) {
            KeyboardUtil.hideKeyboard(multiEditText.editText)
        }
    }

    /**
     * A shown keyboard resizes the pager to the keyboard height, so the sub-panel fills that area;
     * a hidden keyboard either finishes a requested close or just hides the cursor.
     */
    private val keyboardListener = object : KeyboardHelper.Listener {
        override fun onKeyboardHidden() {
            onKeyboardDismissed()
        }

        override fun onKeyboardShown(height: Int) {
            applyPanelHeight(height)
        }
    }

    private lateinit var binding: FragmentTextStickerBinding
    /**
     * Scoped to this fragment and built by StoreViewModelFactory from the constructor's store;
     * every dispatch, getState and select in this class goes through it.
     */
    val viewModel: TextStickerPanelViewModel by viewModels {
        StoreViewModelFactory(store)
    }

    private lateinit var tabLayout: TavTabLayout

    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: FragmentStateAdapter
    /**
     * Filled once in initData; its order must match the positions in createFragment (0 subtitle, 1
     * ornamented, 2 font, 3 style, 4 anim), and its size is the pager's item count.
     */
    private val tabs = mutableListOf<TextTabData>()

    /**
     * 初始化应用全部开关
     */
    private fun initCaptionView() {
        // Each toggle pushes the new checked state to the store and reports the change.
        binding.switchApplyAll.setOnCheckedChangeListener { button, isChecked ->
            viewModel.dispatch(ApplyAllCheckedAction(isChecked))
            ClickReporter.getInstance().onCheckedChanged(button, isChecked)
        }
        // initCaptionView runs after initData, so selectedUuid already points at the loaded
        // sticker or at a freshly added default one; only a sticker carrying captionInfo shows the
        // apply-all row.
        val stickerModel = viewModel.getState {
            mediaModelTransform(it).stickers.find { sticker -> sticker.uuid == selectedUuid }
        }
        if (stickerModel?.captionInfo != null) {
            binding.layoutApplyAll.visibility = View.VISIBLE
            binding.switchApplyAll.isChecked =
                viewModel.getState { stickerStateTransform(it).isApplyAllChecked }
            // The external listener receives the switch only when the row is visible.
            applyAllListener?.invoke(binding.switchApplyAll)
        } else {
            binding.layoutApplyAll.visibility = View.GONE
        }
    }

    private fun initConfirm() {
        confirm = binding.ivConfirm
        // The provider is queried at report time, so it reads the selection and sticker list as
        // they are then, not as they were at setup.
        TabStyleHelper.bindReportElement(confirm, "text_add_title_sure", object : ReportParamProvider {
            override fun getParam(): Map<String, Any> {
                val selectedTextStickerUuid =
                    viewModel.getState { stickerStateTransform(it).selectedUuid }
                val stickers =
                    viewModel.getState { mediaModelTransform(it).stickers }
                val stickerModel = stickers.find { it.uuid == selectedTextStickerUuid }
                val map = mutableMapOf<String, Any>()
                map["action_id"] = "1000001"
                // Font id comes from the last text item; the ornamented and title ids stay empty
                // unless the sticker's category matches that tab's category.
                map["font_id"] = stickerModel?.textItems?.lastOrNull()?.fontMaterialId ?: ""
                map["text_ornamented_id"] = findMaterialId(stickerModel, TextCategory.ornamentedCategoryId())
                map["text_title_id"] = findMaterialId(stickerModel, TextCategory.subtitleCategoryId())
                map.putAll(StickerParamsBuilder.buildStickerParams(stickers, true))
                return map
            }
        })
        confirm.setOnClickListener {
            onConfirm()
            ClickReporter.getInstance().onViewClicked(it)
        }
    }

    /**
     * Example: for a sticker in the ornamented category, the ornamented lookup returns its
     * materialId and the subtitle lookup returns "".
     */
    private fun findMaterialId(stickerModel: StickerModel?, categoryId: String): String {
        return if (stickerModel?.categoryId == categoryId) {
            stickerModel.materialId
        } else {
            ""
        }
    }

    private fun initData() {
        // Snapshot taken before updateStickerData can add a default sticker; onDestroyView
        // compares against it to choose EditRecordAction or CancelEditRecordAction.
        stickers = viewModel.getState { mediaModelTransform(it).stickers }

        val context = binding.tabTextSticker.context
        // Each entry is label, id and report element; the id is matched against subPanelId to pick
        // the opening tab and serves as the badge key.
        tabs.add(
            TextTabData(
            resources.getString(R.string.text_sticker_zimu), "subtitle", "text_add_title")
        )
        tabs.add(
            TextTabData(
            resources.getString(R.string.text_sticker_huazi), "template_text", "text_add_ornamented")
        )
        tabs.add(
            TextTabData(
                resources.getString(R.string.text_sticker_font), "font", "text_add_font")
        )
        tabs.add(
            TextTabData(
                resources.getString(R.string.text_sticker_font_style), "style", "text_add_style")
        )
        // The animation tab exists only when the feature is enabled, the paywall does not restrict
        // it and the panel is not in single mode, so the pager has 4 or 5 pages and position 4 is
        // reached only when the tab exists.
        if (TextStickerFeature.isAnimEnabled() && !PaywallHelper.isRestricted() && !singleMode) {
            tabs.add(
                TextTabData(
                    resources.getString(R.string.text_sticker_font_anim), "anim", "text_add_animation"))
        }
        viewModel.updateTabDataList(tabs)

        // update selectedUuid
        selectedUuid = viewModel.getState { stickerStateTransform(it).selectedUuid }.orEmpty()
        // With no selection this creates and selects a default sticker; otherwise it loads the
        // selected sticker's text.
        updateStickerData()
    }

    private fun initTextInput() {
        multiEditText = binding.metTextStickerInput
        // Starts unlimited; setTextInputMaxLength narrows it once the selected sticker's first
        // text item has a maxLen.
        multiEditText.setInputMaxCount(Int.MAX_VALUE)
        val context = multiEditText.context
        multiEditText.setEditTextLayout(EditTextLayout(context))
        multiEditText.setOnTextInputListener(object : TextInputListener {
            override fun onTextInput(text: String) {

            }

            override fun onExceedLimit() {
                ToastUtil.showToast(getContext(), getContext()?.getString(R.string.words_out_of_limit) ?: "")
            }
        })
        multiEditText.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // updateStickerData sets currentContent before calling setText, so loading a sticker's
            // text meets this equality check and is not sent back to the store. Only real edits
            // dispatch. An empty field sends the hint string, so the sticker stays visible while
            // the field is blank; commitEdit later clears and removes such a sticker.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (currentContent != it.toString()) {
                        currentContent = it.toString()
                        applyTextContent(currentContent.ifEmpty { getString(R.string.edit_text_hint_content) })
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun resetTabSelection() {
        // Dispatched after the observers are registered, as the second-to-last step of
        // onViewCreated.
        viewModel.dispatch(ResetTabSelectionAction(false))
    }

    private fun initTabLayout() {
        tabLayout = binding.tabTextSticker
        tabLayout.addOnTabSelectedListener(tabListener)
    }

    private fun initViewPager() {
        viewPager = binding.textStickerViewpager
        // Pages belong to this fragment's child fragment manager and are created lazily as each
        // position is first shown.
        viewPagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        // Pages 0 and 1 use the same fragment class and differ only in the
                        // categoryId argument.
                        TextStickerAddFragment(
                            store,
                            mediaModelTransform,
                            stickerStateTransform,
                            singleMode,
                        ).apply {
                            arguments = Bundle().apply {
                                putString("categoryId", TextCategory.subtitleCategoryId())
                                putString("material_id", materialId)
                                putBoolean("supportNull", true)
                            }
                        }
                    }
                    1 -> {
                        TextStickerAddFragment(
                            store,
                            mediaModelTransform,
                            stickerStateTransform,
                            singleMode,
                        ).apply {
                            arguments = Bundle().apply {
                                putString("categoryId", TextCategory.ornamentedCategoryId())
                                putString("material_id", materialId)
                                putBoolean("supportNull", true)
                            }
                        }
                    }
                    2 -> TextStickerFontFragment(
                        store,
                        mediaModelTransform,
                        stickerStateTransform
                    ).apply {
                        arguments = Bundle().apply {
                            putString("material_id", materialId)
                        }
                    }
                    3 -> TextStickerFontStyleFragment(
                        store,
                        mediaModelTransform,
                        stickerStateTransform
                    )
                    4 -> {
                        TextStickerAnimFragment(
                            store,
                            session,
                            mediaModelTransform,
                            stickerStateTransform,
                            timelineStateTransform,
                        ).apply {
                            // Padding applies only when the apply-all row takes space. Example:
                            // pager measured at 600 px with a 400 px occupied height gives (600 -
                            // 400) shr 1 = 100 px. An unmeasured pager (0) gives a negative value,
                            // and no padding is set.
                            if (binding.layoutApplyAll.visibility == View.VISIBLE) {
                                val occupiedHeight = this@TextStickerPanelFragment.resources
                                    .getDimensionPixelOffset(R.dimen.bottom_panel_height_c1)
                                val bottomPadding = (viewPager.measuredHeight - occupiedHeight) shr 1
                                if (bottomPadding > 0) {
                                    setBottomPadding(bottomPadding)
                                }
                            }
                        }
                    }
                    else -> TextStickerAddFragment(
                        store,
                        mediaModelTransform,
                        stickerStateTransform,
                        singleMode
                    )
                }
            }

            // Matches tabs, so the anim page is never requested when its tab was not added.
            override fun getItemCount(): Int {
                return tabs.size
            }
        }
        viewPager.adapter = viewPagerAdapter
        // Swiping is off, so pages change only through tab clicks or setCurrentItem.
        viewPager.isUserInputEnabled = false
    }

    /**
     * Open so a subclass can change what confirm does; the default closes through the normal
     * commit path.
     */
    open fun onConfirm() {
        requestClose()
    }

    /**
     * A close is pending only if requestClose ran; otherwise the keyboard was closed by the user
     * or a tab change, the panel stays open and the cursor is hidden until applyPanelHeight shows
     * it again.
     */
    private fun onKeyboardDismissed() {
        if (dismissRequested) {
            closePanel()
        } else {
            multiEditText.editText.isCursorVisible = false
        }
    }

    /**
     * Needs the fragment view, which exists because this runs from onViewCreated.
     */
    private fun initKeyboardListener() {
        val rootView = view
        if (rootView != null) {
            keyboardWatcher = KeyboardHelper(rootView)
            keyboardWatcher?.addListener(keyboardListener)
        }
    }

    private fun registerObserver() {
        // for textInputState
        viewModel.select { stickerStateTransform(it).selectedUuid }.observe(
            viewLifecycleOwner,
            Observer { newValue ->
                // 如果更新的uuid所指的元素不是文字素材，则压缩状态
                val stickerType = viewModel.getState { stickerStateTransform(it).selectedStickerType }
                // The type is checked before the uuid: selecting any non-text sticker closes the
                // panel, whatever the new uuid is.
                if (stickerType != StickerModel.Type.TEXT) {
                    requestClose()
                    return@Observer
                }
                newValue?.let {
                    // An empty uuid keeps the current selection; the max length is reapplied in
                    // both cases.
                    if (selectedUuid != it && it.isNotEmpty()) {
                        selectedUuid = it
                        updateStickerData()
                    }
                    setTextInputMaxLength()
                }
            })
        // Forwards the drag flag to the edit view context; a null context ignores it.
        viewModel.select { stickerStateTransform(it).isDragging }.observe(
            viewLifecycleOwner,
            Observer {
                if (it) {
                    editViewContext?.setDragging(true)
                } else {
                    editViewContext?.setDragging(false)
                }
            })
        // for 字数上限
        viewModel.select { mediaModelTransform(it).stickers }.observe(
            viewLifecycleOwner,
            Observer { list ->
                val stickerModel = list.find { sticker -> sticker.uuid == selectedUuid }
                val currentMaterialId = stickerModel?.materialId
                // 相同文字素材时，不设置 inputMaxCount
                if (currentMaterialId != lastMaterialId) {
                    lastMaterialId = currentMaterialId
                    setTextInputMaxLength()
                }
                // The selected sticker no longer exists, for example after deletion, so the panel
                // closes.
                if (stickerModel == null) {
                    requestClose()
                }
            })
        // Starting playback closes the panel; pausing does nothing here.
        val selectTime = viewModel.select { previewStateTransform(it).isPlaying }
        selectTime.observe(viewLifecycleOwner, Observer {
            if (it) {
                requestClose()
            }
        })
        // Present only when a cover transform was passed; leaving cover editing closes the panel.
        coverStateTransform?.let { coverStateTransform ->
            val isCoverEditing = viewModel.select { coverStateTransform.invoke(it).isCoverEditing }
            isCoverEditing.observe(viewLifecycleOwner, Observer {
                if (!it) {
                    requestClose()
                }
            })
        }
    }

    /**
     * 子面板ID为空时，根据文字素材分类，修改子面板ID
     */
    private fun setSubPanelIdByCategory() {
        // An injected id always wins. Only the ornamented category maps to "template_text"; any
        // other category leaves the id blank, and the first page stays selected.
        if (subPanelId.isNotBlank()) {
            return
        }
        val stickers = viewModel.getState { mediaModelTransform(it).stickers }
        val stickerModel = stickers.find {
            it.uuid == selectedUuid
        }
        stickerModel?.let {
            when (stickerModel.categoryId) {
                TextCategory.ornamentedCategoryId() -> {
                    // Runs from updateStickerData before scrollToSelectedTab, so this derived id
                    // chooses the opening tab.
                    subPanelId = "template_text"
                }
            }
        }
    }

    private fun setTextInputMaxLength() {
        // 设置选中uuid输入框最大字符数逻辑
        val mediaModel = viewModel.getState { mediaModelTransform(it) }
        val stickerModel = mediaModel.stickers.find {
            it.uuid == selectedUuid
        }
        val textInfo = stickerModel?.textItems?.getOrNull(0)
        // Only the first text item counts. A maxLen of -1 means unlimited (Int.MAX_VALUE), and a
        // maxLen of 10 allows 10 characters. With no sticker or text item the previous limit is
        // kept.
        if (selectedUuid.isNotEmpty() && textInfo != null) {
            multiEditText.setInputMaxCount(if (textInfo.maxLen != -1L) textInfo.maxLen.toInt() else Int.MAX_VALUE)
        }
    }

    private fun unregisterKeyboardListener() {
        keyboardWatcher?.removeListener(keyboardListener)
    }

    private fun updateStickerData() {
        if (selectedUuid.isEmpty()) {
            addDefaultText()
        } else {
            val mediaModel = viewModel.getState { mediaModelTransform(it) }
            if (selectedUuid.isNotEmpty()) {
                mediaModel.stickers.find {
                    it.uuid == selectedUuid
                }?.run {
                    // A sticker without text items leaves the field and currentContent unchanged.
                    if (!this.textItems.isNullOrEmpty()) {
                        val stickerModel = mediaModel.stickers.find {
                            it.uuid == selectedUuid
                        }
                        // currentContent is set before setText so the text watcher treats the load
                        // as no change.
                        currentContent = stickerModel?.textItems?.get(0)?.text.orEmpty()
                        originalContent = currentContent
                        multiEditText.editText.setText(stickerModel?.textItems?.get(0)?.text)
                    }
                }
            }
            setTextInputMaxLength()
        }
        // Always runs, including after a default sticker was added, so its category is also
        // checked.
        setSubPanelIdByCategory()
    }

    private fun addDefaultText() {
        // If the default template fails to load, nothing is added and selectedUuid stays empty.
        val templateWrapper = PagEffectLoader.loadEffectData(TextStickerTemplateProvider.getDefaultTemplatePath())
        templateWrapper?.let {
            var newSticker =
                it.toStickerModel(StickerLayerIndexManager.nextLayerIndex())
            // Every text item of the template gets the hint text and an empty font id.
            val textItems = newSticker.textItems.map { textItem ->
                textItem.copy(
                    text = resources.getString(R.string.edit_text_hint_content),
                    fontMaterialId = ""
                )
            }
            // Set before any dispatch so the text watcher and observers already target the new
            // sticker.
            selectedUuid = newSticker.uuid

            val startTime = viewModel.getState { previewStateTransform.invoke(it).currentTime }
            val endTime = viewModel.getState { previewStateTransform.invoke(it).totalDuration }
            val renderSize = viewModel.getState {
                mediaModelTransform.invoke(it).backgroundModel?.renderSize
            }

            // Without a render size the sticker-creating action is skipped, but the selection
            // request below is still dispatched.
            renderSize?.let {
                // 使用 copy 方法创建 newSticker 的副本，并更新副本的属性
                newSticker = StickerLayoutHelper.fitStickerScale(newSticker.copy(scaleX = 1.4f, scaleY = 1.4f), it)
                // The scale starts at 1.4 and is then fitted to the render size. In single mode
                // the sticker starts at 0 and lasts the total duration; otherwise it starts at the
                // playhead and lasts 4000000 time units.
                val action = newSticker.copy(
                    startTime = if (singleMode) 0L else startTime,
                    duration = if (singleMode) endTime else 4000000L,
                    textItems = textItems,
                    type = StickerModel.Type.TEXT,
                    materialId = "default_material",
                    layoutMode = "text_fit",
                    categoryId = "default_category_id",
                    isSingleMode = singleMode
                ).createInitDefaultTextStickerAction(
                    sizeF = it,
                    mediaModelTransform = mediaModelTransform,
                    userPreferenceState = userPreferenceState
                )
                viewModel.dispatch(action)
            }

            // Asks the store to select the new sticker as a text item.
            viewModel.dispatch(
                AddStickerRequest(
                    newSticker.uuid,
                    4,
                    type = StickerModel.Type.TEXT,
                ).toAddStickerAction()
            )
        }
    }

    private fun setupTabItems() {
        // No tab data means no mediator; initData always adds at least four tabs first.
        if (viewModel.tabDataList.value.isNullOrEmpty()) {
            return
        }

        // Must run after initViewPager because the mediator reads the pager's adapter. Each tab
        // gets an icon-style item wrapped in a badge view; the badge icon is loaded only if the
        // service has a badge for that tab's id.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val textTabData = (viewModel.tabDataList.value as List<TextTabData>)[position]
            val tabItem = BoldFontTabItemFollowTheme(tabLayout.context).apply {
                tabType = TabType.ICON_TAB
                compoundDrawablePadding = resources.getDimensionPixelSize(
                    ResourceUtil.getAttrResId(R.attr.te_edit_text_sticker_icon_tab_icon_margin, context)
                )
            }

            val badgeTabView = BoldFontTabItemWithBadge(tabItem.context).apply {
                bindTab(tabItem, tabLayout, tab)
                Router.getService(BadgeService::class.java)
                    .getBadge("tvc_material_category", textTabData.id)?.run {
                        Glide.with(redBadgeView)
                            .load(this.iconUrl)
                            .into(redBadgeView)
                    }
            }
            tab.setCustomView(badgeTabView)
            tab.setTag(textTabData)
            tab.setText(textTabData.text)
            val tabChange = tab.view
            TabStyleHelper.bindTabReportElement(
                tabChange,
                textTabData.reportElementId
            )
        }.attach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTextStickerBinding.inflate(layoutInflater)
        val view = binding.root
        FragmentViewHelper.attach(this, view)
        return view
    }

    /**
     * The keyboard watcher is detached and released, so a later commitEdit sees no watcher and
     * closes directly.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterKeyboardListener()
        keyboardWatcher?.release()
        keyboardWatcher = null
        tabLayout.removeOnTabSelectedListener(tabListener)
        val curStickers = viewModel.getState { mediaModelTransform(it).stickers }
        // The lists are compared with equals. Any difference from the snapshot records an undoable
        // edit with a description, unless in single mode; otherwise the pending record is
        // cancelled.
        if (curStickers != this.stickers && !singleMode) {
            viewModel.dispatch(
                EditRecordAction(null, description = getString(R.string.text_sticker_edit_content))
            )
        } else {
            viewModel.dispatch(CancelEditRecordAction(null))
        }
    }

    /**
     * The keyboard is hidden whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        // 键盘收起来
        KeyboardUtil.hideKeyboard(multiEditText.editText)
    }

    /**
     * Order matters. Injection fills subPanelId and materialId before pages and the tab scroll use
     * them. initTextInput must precede initData because updateStickerData writes to multiEditText.
     * initData sets tabs and selectedUuid before the caption view and pager read them. The pager
     * must exist before the mediator attaches. The observers start once selectedUuid is current.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Router.inject(this)
        super.onViewCreated(view, savedInstanceState)

        initKeyboardListener()
        initTextInput()
        initData()
        initCaptionView()
        initTabLayout()
        initViewPager()
        setupTabItems()
        initConfirm()
        registerObserver()
        resetTabSelection()
        scrollToSelectedTab(tabs)
    }

    private fun closePanel() {
        // Pins the parent container's height to the panel's current height before the close is
        // dispatched.
        val rootParent = binding.root.parent
        if (rootParent is ViewGroup) {
            rootParent.layoutParams?.apply {
                height = binding.root.height
            }
        }

        // Single mode closes through the caller's callback; otherwise the store closes the panel
        // identified by this class.
        if (singleMode) {
            onDismiss?.invoke()
        } else {
            viewModel.dispatch(ClosePanelAction(TextStickerPanelFragment::class.java))
        }
    }

    // 退出时要走编辑流程
    fun requestClose() {
        // The flag makes the keyboard-hidden callback finish the close once commitEdit has hidden
        // the keyboard.
        dismissRequested = true
        commitEdit()
    }

    /**
     * dismissRequested is not set here: with the keyboard up, back only hides it and the panel
     * stays; otherwise the panel closes. The press is always consumed.
     */
    override fun onBackPressed(): Boolean {
        commitEdit()
        return true
    }

    /**
     * Always targets text item 0 of the selected sticker. It first strips code points U+1F3FB to
     * U+1F3FF (emoji skin-tone modifiers) and U+FE0F (variation selector-16).
     */
    private fun applyTextContent(content: String) {
        viewModel.dispatch(
            UpdateStickerTextAction(
                selectedUuid,
                0,
                content.replace("[\ud83c\udffb-\ud83c\udfff]".toRegex(), "")
                    .replace("\ufe0f", ""),
                StickerModel.Type.TEXT
            )
        )
    }

    /**
     * Makes the pager as tall as the keyboard and shows the cursor again after onKeyboardDismissed
     * hid it.
     */
    private fun applyPanelHeight(height: Int) {
        multiEditText.editText.isCursorVisible = true
        viewPager.layoutParams.height = height
        viewPager.requestLayout()
    }

    /**
     * text is the tab label, id is matched against subPanelId and used as the badge key, and
     * reportElementId tags tab reports.
     */
    data class TextTabData(val text: String, val id: String, val reportElementId: String)

    private fun scrollToSelectedTab(tabs: List<TextTabData>) {
        /**
         * Example: subPanelId "font" gives index 2. The jump is posted so it runs after the pager
         * and mediator are laid out, and it skips the animation.
         */
        if (subPanelId.isNotEmpty() && tabs.isNotEmpty()) {
            val index = tabs.indexOfFirst { it.id == subPanelId }
            viewPager.post {
                viewPager.setCurrentItem(index, false)
            }
        }
    }

    /**
     * An empty field means the sticker only shows the hint, so its text is cleared and the empty
     * sticker is removed before closing.
     */
    private fun commitEdit() {
        if (TextUtils.isEmpty(multiEditText.editText.text)) {
            viewModel.dispatch(ClearStickerTextAction(selectedUuid))
            viewModel.dispatch(RemoveEmptyStickerAction(selectedUuid))
        }
        val watcher = keyboardWatcher
        // With the keyboard up, closing is left to the keyboard-hidden callback; with no watcher
        // or no keyboard the panel closes immediately.
        if (watcher?.isKeyboardShowing() == true) {
            KeyboardUtil.hideKeyboard(multiEditText.editText)
        } else {
            closePanel()
        }
    }
}
