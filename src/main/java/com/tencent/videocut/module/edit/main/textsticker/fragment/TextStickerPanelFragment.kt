/*
 * Hosts the text sticker editing panel: an input box whose edits are written into the selected
 * text sticker through store actions, a tab strip tied to a non-swipeable ViewPager2 of sub-pages,
 * and a confirm button. onViewCreated sets things up in a fixed order: keyboard helper, input, tab
 * and sticker data (creating a default sticker when none is active), caption switch, tabs, pager,
 * mediator, confirm, observers, pausing playback, then jumping to a requested sub-panel. Confirm,
 * a switch to a non-text sticker, loss of the sticker and playback start all set dismissRequested.
 * Closing then either hides the keyboard and waits for onKeyboardHidden, or hides the panel at
 * once. When the view is destroyed, the sticker list is compared with the snapshot taken at start
 * to decide whether to commit an edit record.
 */
package com.tencent.videocut.module.edit.main.textsticker.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.tencent.libui.widget.MultiEditText
import com.tencent.libui.widget.tabs.BoldFontTabItemWithBadge
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.libui.widget.tabs.TavTabLayout
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.stickeredit.StickerLayerIndexManager
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler.isStickerAnimationEnabled
import com.tencent.videocut.module.edit.main.preview.PreviewViewModel
import com.tencent.videocut.module.edit.main.textsticker.createDefaultTextStickerAction
import com.tencent.videocut.module.edit.main.textsticker.viewmodel.TextStickerPanelViewModel
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator as createSelectItemCreator
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import tav.PagDecoder
import app.config.RedBadgeService
import app.edit.common.Checkable
import app.edit.action2.ChangeAICaptionStateAction
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAction
import app.edit.action2.ChangePlayerTimeRangeAndCommitRecordAction
import app.edit.action2.ResignCurrentStickerAction
import app.edit.action2.UpdateTextStickerAction
import app.download.stretch.generateStickerModel
import app.edit.effect.EditPaths
import app.edit.effect.StickerUtils
import app.config2.MaterialPathProvider
import app.common.studio.module.edit.R
import app.ui.binding4.TextStickerBinding as FragmentTextStickerBinding
import video.cut.sticker.anim.model.AnimParamKeys
import app.text.report.TextModeTracker
import app.caption.switchmap.TextStickerEditHolder
import app.guide.beginner.BeginnerGuideHelper
import app.edit.action3.AutoDeleteStickerAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.TimelineItem
import app.edit.viewmodel.ReducerViewModelFactory
import app.report7.ReportListener
import app.util.KeyboardHeightHelper
import app.util.KeyboardUtils
import app.util.ThemeUtil
import app.ui.ToastUtils
import com.tencent.libui.tagview.listener.OnTextInputListener
import com.tencent.libui.widget.tabs.TabLayoutMediator

class TextStickerPanelFragment : BaseFragment(), Checkable {
    /**
     * Filled by Router.inject from the "sub_panel_id" key with the id of the tab to open first. If
     * it is still blank, setSubPanelIdByCategory may fill it. scrollToSubPanel reads it once and
     * then clears it.
     */
    @JvmField
    @RouterParam(key = "sub_panel_id")
    var subPanelId: String = ""

    private lateinit var binding: FragmentTextStickerBinding
    private lateinit var multiEditText: MultiEditText
    private lateinit var tabLayout: TavTabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: FragmentStateAdapter
    private lateinit var confirm: ImageView

    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * Scoped to this fragment but built on the activity-wide EditViewModel store, so its
     * dispatches and state reads act on the shared editing state.
     */
    private val textStickerViewModel: TextStickerPanelViewModel by viewModels { ReducerViewModelFactory(editViewModel.store) }
    private val previewViewModel: PreviewViewModel by activityViewModels()
    private var keyboardHelper: KeyboardHeightHelper? = null
    /**
     * Set only by requestDismiss and never reset. It decides whether onKeyboardHidden closes the
     * panel or only hides the cursor.
     */
    private var dismissRequested = false
    /**
     * Snapshot of the sticker list taken in initData before addDefaultText can dispatch.
     * onDestroyView compares it to the current list with equals.
     */
    private var initialStickers: List<StickerModel>? = null
    /**
     * Filled once in initData. Its order must match the positions handled by the pager adapter's
     * createFragment (0 to 4).
     */
    private val tabs = mutableListOf<TextTabData>()

    /**
     * Uuid of the sticker being edited. Empty means no active sticker, which makes
     * updateStickerData create a default one.
     */
    private var selectedStickerId: String = ""
    /**
     * Last text the watcher has seen. It stops a dispatch when the text is set programmatically to
     * the value already stored in the sticker.
     */
    private var currentContent: String = ""

    private val editViewContext by lazy {
        previewViewModel.editViewContext
    }

    companion object {
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_SUPPORT_NULL = "supportNull"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTextStickerBinding.inflate(layoutInflater)
        return binding.root.also {
            FragmentViewHelper.attach(this, it)
        }
    }

    /**
     * Both branches reset the player time range with null. Only the first commits a record under
     * the text_sticker_edit_content message, and it does so when any sticker differs from the
     * opening snapshot.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeKeyboardListener()
        keyboardHelper?.release()
        keyboardHelper = null
        tabLayout.removeOnTabSelectedListener(tabSelectListener)
        if (textStickerViewModel.selectState { it.mediaModel.stickers } != initialStickers) {
            textStickerViewModel.dispatch(
                ChangePlayerTimeRangeAndCommitRecordAction(
                    null,
                    msg = getString(R.string.text_sticker_edit_content)
                )
            )
        } else {
            textStickerViewModel.dispatch(ChangePlayerTimeRangeAction(null))
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the fragment leaves the foreground, so it is not left
        // open over other screens.
        KeyboardUtils.hideKeyboard(multiEditText.editText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first so subPanelId is populated before setSubPanelIdByCategory and
        // scrollToSubPanel read it.
        Router.inject(this)
        super.onViewCreated(view, savedInstanceState)
        // Runs here because setupKeyboardHelper reads view, which is only non-null after
        // onCreateView has returned.
        setupKeyboardHelper()
        setupMultiEditText()
        // Runs before initCaptionView, which looks up selectedStickerId, and before the pager and
        // mediator, which read the tab list it fills.
        initData()
        initCaptionView()
        setupTabLayout()
        setupViewPager()
        setupTabMediator()
        initConfirm()
        registerObserver()
        dispatchDefaultAction()
        // Comes last so the adapter is already attached when the target page is selected.
        scrollToSubPanel(tabs)
    }

    private fun requestDismiss() {
        dismissRequested = true
        dismissPanel()
    }

    /**
     * The switch dispatches the apply-to-all-captions state on every toggle. The row is shown only
     * when the selected sticker has captionInfo, and the animation page reads that visibility when
     * it is created.
     */
    private fun initCaptionView() {
        binding.switchApplyAll.setOnCheckedChangeListener { view, isChecked ->
            textStickerViewModel.dispatch(ChangeAICaptionStateAction(isChecked))
            ClickTracker.getInstance().onCheckedChanged(view, isChecked)
        }

        val sticker = textStickerViewModel.selectState { it.mediaModel.stickers.find { sticker -> sticker.uuid == selectedStickerId } }
        if (sticker?.captionInfo != null) {
            binding.switchApplyAll.isChecked = textStickerViewModel.selectState { it.stickerState.isApplyToAllCaption }
            binding.layoutApplyAll.visibility = View.VISIBLE
            showApplyAllTipDelayed()
        } else {
            binding.layoutApplyAll.visibility = View.GONE
        }
    }

    private fun initConfirm() {
        confirm = binding.ivConfirm
        // Parameters are computed when the report fires, not now. The font id comes from the last
        // text item, and each material id is filled only when the sticker's category matches that
        // tab's path.
        TextModeTracker.reportElementProvider(confirm, "text_add_title_sure", object : ReportListener {
            override fun getParam(): Map<String, Any> {
                val id = textStickerViewModel.selectState { it.stickerState.activeId }
                val stickers = textStickerViewModel.selectState { it.mediaModel.stickers }
                val sticker = stickers.find { sticker -> sticker.uuid == id }
                return mutableMapOf<String, Any>().apply {
                    this["action_id"] = "1000001"
                    this["font_id"] = sticker?.textItems?.lastOrNull()?.fontMaterialId ?: ""
                    this["text_ornamented_id"] = getMaterialId(sticker, MaterialPathProvider.huaziPath)
                    this["text_title_id"] = getMaterialId(sticker, MaterialPathProvider.zimuPath)
                    putAll(AnimParamKeys.buildAnimationIdsMap(stickers, true))
                }
            }
        })

        confirm.setOnClickListener { v ->
            requestDismiss()
            ClickTracker.getInstance().onViewClicked(v)
        }
    }

    /**
     * Builds the tab list, publishes it to the view model, then loads or creates the sticker being
     * edited.
     */
    private fun initData() {
        initialStickers = textStickerViewModel.selectState { it.mediaModel.stickers }
        val context = binding.tabTextSticker.getContext()
        tabs.add(
            TextTabData(
                resources.getString(R.string.text_sticker_zimu),
                "subtitle",
                "text_add_title"
            )
        )
        tabs.add(
            TextTabData(
                resources.getString(R.string.text_sticker_huazi),
                "template_text",
                "text_add_ornamented"
            )
        )
        tabs.add(
            TextTabData(
                resources.getString(R.string.text_sticker_font),
                "font",
                "text_add_font"
            )
        )
        tabs.add(
            TextTabData(
                resources.getString(R.string.text_sticker_font_style),
                "style",
                "text_add_style"
            )
        )
        // With animation disabled the list has four entries, so the pager never creates the
        // position-4 page.
        if (isStickerAnimationEnabled()) {
            tabs.add(
                TextTabData(
                    resources.getString(R.string.text_sticker_font_anim),
                    "anim",
                    "text_add_animation"
                )
            )
        }
        textStickerViewModel.setTabData(tabs)

        // A null active id becomes empty, which sends updateStickerData down the default-sticker
        // path.
        selectedStickerId = textStickerViewModel.selectState { it.stickerState.activeId } ?: ""

        updateStickerData()
    }

    private fun setupMultiEditText() {
        multiEditText = binding.metTextStickerInput
        // Starts with no limit. setTextInputMaxLength later applies the selected sticker's own
        // limit.
        multiEditText.setInputMaxCount(Int.MAX_VALUE)

        val context = multiEditText.context
        multiEditText.setEditTextLayout(TextStickerEditHolder(context))
        multiEditText.setOnTextInputListener(object : OnTextInputListener {
            override fun onTextChanged(text: String) {
            }
            override fun onOutOfLimit() {
                ToastUtils.showCenterToast(
                    this@TextStickerPanelFragment.context,
                    this@TextStickerPanelFragment.context?.getString(R.string.words_out_of_limit) ?: ""
                )
            }
        })
        multiEditText.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Dispatches only real changes. An empty box writes the hint string into the sticker
            // so it still shows something, while currentContent stays empty; for example, clearing
            // "Hi" leaves the sticker showing the hint.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s ?: return
                if (currentContent != s.toString()) {
                    currentContent = s.toString()
                    updateStickerText(if (currentContent.isEmpty()) getString(R.string.edit_text_hint_content) else currentContent)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupTabLayout() {
        tabLayout = binding.tabTextSticker
        tabLayout.addOnTabSelectedListener(tabSelectListener)
    }

    private fun setupViewPager() {
        viewPager = binding.textStickerViewpager
        // Pages are created lazily by position and follow the tab order built in initData.
        viewPagerAdapter = object : FragmentStateAdapter(this@TextStickerPanelFragment) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> TextStickerAddFragment().apply {
                    arguments = Bundle().apply {
                        putString(KEY_CATEGORY_ID, MaterialPathProvider.zimuPath)
                        putBoolean(KEY_SUPPORT_NULL, true)
                    }
                }
                1 -> TextStickerAddFragment().apply {
                    arguments = Bundle().apply {
                        putString(KEY_CATEGORY_ID, MaterialPathProvider.huaziPath)
                        putBoolean(KEY_SUPPORT_NULL, true)
                    }
                }
                2 -> TextStickerFontFragment()
                3 -> TextStickerFontStyleFragment()
                // When the caption row is visible, the animation list gets bottom padding of half
                // the pager height minus bottom_panel_height_c1; for example, 600 px and 400 px
                // give 100 px. A result of zero or less, as when the pager has not been measured,
                // adds no padding.
                4 -> TextStickerAnimFragment().also {
                    if (binding.layoutApplyAll.visibility == View.VISIBLE) {
                        val verticalOffset = resources.getDimensionPixelOffset(R.dimen.bottom_panel_height_c1)
                        val listPaddingVertical = (viewPager.measuredHeight - verticalOffset) shr 1
                        if (listPaddingVertical > 0) {
                            it.updateBottomPadding(listPaddingVertical)
                        }
                    }
                }
                else -> TextStickerAddFragment()
            }
        }
        viewPager.adapter = viewPagerAdapter
        // Swiping is turned off, so pages change only through tab selection.
        viewPager.isUserInputEnabled = false
    }

    private fun setupKeyboardHelper() {
        // If view is null no helper is created. dismissPanel then treats the keyboard as hidden
        // and hides the panel directly.
        view?.let { hostView ->
            keyboardHelper = KeyboardHeightHelper(hostView)
            keyboardHelper?.addListener(keyboardListener)
        }
    }

    private fun removeKeyboardListener() {
        keyboardHelper?.removeListener(keyboardListener)
    }

    /**
     * A hidden keyboard closes the panel only after a dismissal has been requested. Otherwise only
     * the cursor is hidden, and applyPanelHeight shows it again.
     */
    private fun onKeyboardHidden() {
        if (dismissRequested) {
            hidePanel()
        } else {
            multiEditText.editText.isCursorVisible = false
        }
    }

    private fun registerObserver() {
        // The type check runs before the null check, so switching to a non-text sticker dismisses
        // the panel even when the id is null. A new non-empty id reloads the input, and the length
        // limit is reapplied on every emission.
        textStickerViewModel.selectLiveData { it.stickerState.activeId }.observe(viewLifecycleOwner) {
            if (textStickerViewModel.selectState { it.stickerState.type } != StickerModel.Type.TEXT) {
                requestDismiss()
                return@observe
            }
            it ?: return@observe

            if (it != selectedStickerId && it.isNotEmpty()) {
                selectedStickerId = it
                updateStickerData()
            }
            setTextInputMaxLength()
        }

        // Mirrors the store's text-fragment-opened flag onto the preview's edit context, if there
        // is one.
        textStickerViewModel.selectLiveData { it.stickerState.isTextFragmentOpened }.observe(viewLifecycleOwner) {
            if (it) {
                editViewContext?.setEditing(true)
            } else {
                editViewContext?.setEditing(false)
            }
        }

        // Closes the panel once the edited sticker is no longer in the media model.
        textStickerViewModel.selectLiveData { it.mediaModel.stickers }.observe(viewLifecycleOwner) { stickers ->
            val selectedSticker = stickers.find { it.uuid == selectedStickerId }
            if (selectedSticker == null) requestDismiss()
        }

        // Playback starting closes the panel. dispatchDefaultAction pauses it when the panel
        // opens.
        textStickerViewModel.selectLiveData { it.previewState.isPlaying }.observe(viewLifecycleOwner) {
            if (it) requestDismiss()
        }
    }

    /**
     * Only fills in a sub-panel when the router gave none. A sticker in the huaziPath category
     * opens the "template_text" tab, which is the second tab's id.
     */
    private fun setSubPanelIdByCategory() {
        if (subPanelId.isNotBlank()) {
            return
        }

        val sticker = textStickerViewModel.selectState { it.mediaModel.stickers }
            .find { it.uuid == selectedStickerId }
        if (sticker?.categoryId == MaterialPathProvider.huaziPath) {
            subPanelId = "template_text"
        }
    }

    /**
     * The limit comes from the first text item. If the sticker or that item is missing, the
     * previous limit is kept.
     */
    private fun setTextInputMaxLength() {
        val textItem = textStickerViewModel.selectState { it.mediaModel }
            .stickers.find { it.uuid == selectedStickerId }
            ?.textItems?.getOrNull(0)
            ?: return
        if (selectedStickerId.isNotEmpty()) {
            val maxLen = textItem.maxLength
            // A maxLength of -1 means no limit.
            multiEditText.setInputMaxCount(if (maxLen != -1L) maxLen.toInt() else Int.MAX_VALUE)
        }
    }

    private fun showApplyAllTipDelayed() {
        activity?.let {
            // Shows the beginner guide on the switch 300 ms later, and only if an activity is
            // attached when this runs.
            binding.switchApplyAll.postDelayed({
                BeginnerGuideHelper.showApplyTextStyleGuide(binding.switchApplyAll, it)
            }, 300)
        }
    }

    /**
     * An empty id creates and selects a default sticker. Otherwise the input is loaded from the
     * stored text and the length limit applied. Either way the default sub-panel is then derived
     * from the category.
     */
    private fun updateStickerData() {
        if (selectedStickerId.isEmpty()) {
            addDefaultText()
        } else {
            val media = textStickerViewModel.selectState { it.mediaModel }
            if (selectedStickerId.isNotEmpty()) {
                val selectedSticker = media.stickers.find { it.uuid == selectedStickerId }
                if (selectedSticker != null && selectedSticker.textItems.isNotEmpty()) {
                    val text = media.stickers.find { it.uuid == selectedStickerId }
                        ?.textItems?.get(0)?.text
                    // currentContent is set before setText so the watcher sees no change and does
                    // not write the same text back.
                    currentContent = text ?: ""
                    multiEditText.editText.setText(text)
                }
            }
            setTextInputMaxLength()
        }
        setSubPanelIdByCategory()
    }

    /**
     * If the PAG file cannot be decoded, returns with selectedStickerId still empty. Otherwise the
     * sticker takes the next layer index and every text item gets the hint text.
     */
    private fun addDefaultText() {
        val pag = PagDecoder.decode(EditPaths.mainPagPath)
        pag ?: return
        var sticker = pag.generateStickerModel(StickerLayerIndexManager.nextIndex())
        val textItems = sticker.textItems.map {
            it.copy(
                text = resources.getString(R.string.edit_text_hint_content)
            )
        }
        // Set before any dispatch so the sticker observers look for this new uuid.
        selectedStickerId = sticker.uuid
        // The sticker starts at the current player progress and lasts outPoint minus inPoint; for
        // example, points 0 and 3000 give a duration of 3000.
        val startTime = textStickerViewModel.selectState { it.previewState.currentPlayerProgress }
        val renderSize = textStickerViewModel.selectState { it.mediaModel.backgroundModel?.renderSize }
        // The sticker is only added when a render size exists, because fitStickerScale and the
        // create action both need it. The selection below is dispatched in either case.
        if (renderSize != null) {
            sticker = sticker.copy(
                alpha = 2.0f,
                beta = 2.0f
            )
            sticker = StickerUtils.fitStickerScale(sticker, renderSize)
            textStickerViewModel.dispatch(
                createDefaultTextStickerAction(
                    sticker.copy(
                        startTime = startTime,
                        duration = sticker.outPoint - sticker.inPoint,
                        textItems = textItems,
                        type = StickerModel.Type.TEXT,
                        materialId = "default_material",
                        textFlag = "text_fit",
                        categoryId = "default_category_id"
                    ),
                    renderSize
                )
            )
        }
        val item = TimelineItem(
            sticker.uuid,
            4,
            extra = StickerModel.Type.TEXT
        )
        textStickerViewModel.dispatch(
            createSelectItemCreator(item)
        )
    }

    /**
     * Returns without attaching when no tab data is published. Each tab gets a themed icon item
     * wrapped in a badge view, a badge thumbnail loaded by Glide when RedBadgeService has a config
     * for the tab id, a TextTabData tag, its label and an exposure report.
     */
    private fun setupTabMediator() {
        val tabData = textStickerViewModel.getTabData().value
        if (tabData.isNullOrEmpty()) {
            return
        }
        TabLayoutMediator(
            tabLayout,
            viewPager
        ) { tab: InternalTabLayout.Tab, i: Int ->
            val itemData = (textStickerViewModel.getTabData().value as List<TextTabData>)[i]
            val context = tabLayout.context
            val tabItem = BoldFontTabItemFollowTheme(context).apply {
                tabType = TabType.ICON_TAB
                val themeAttrResourceId = ThemeUtil.getThemeAttrResourceId(
                    R.attr.te_edit_text_sticker_icon_tab_icon_margin,
                    context
                )
                compoundDrawablePadding = resources.getDimensionPixelSize(themeAttrResourceId)
            }
            BoldFontTabItemWithBadge(tabItem.context).apply {
                bindTab(tabItem, tabLayout, tab)
                val config = Router.getService(RedBadgeService::class.java)
                    .queryBadge("tvc_material_category", itemData.id)
                if (config != null) {
                    Glide.with(this.redBadgeView).load(config.thumbURL).into(this.redBadgeView)
                }
            }.also {
                tab.customView = it
            }
                .also {
                    tab.tag = itemData
                }
                .also {
                    tab.text = itemData.text
                }
            TextModeTracker.reportElementFlush(tab.view, itemData.reportElementId)
        }.attach()
    }

    /**
     * Pauses playback when the panel opens. The isPlaying observer would otherwise close the panel
     * as soon as playback runs.
     */
    private fun dispatchDefaultAction() {
        textStickerViewModel.dispatch(
            ChangePlayerStatusAction(false)
        )
    }

    /**
     * An empty input box means the sticker is resigned and then deleted, in that order, even
     * though the store holds the hint text.
     */
    private fun dismissPanel() {
        if (TextUtils.isEmpty(multiEditText.editText.text)) {
            textStickerViewModel.dispatch(
                ResignCurrentStickerAction(selectedStickerId)
            )
            textStickerViewModel.dispatch(
                AutoDeleteStickerAction(selectedStickerId)
            )
        }
        if (keyboardHelper?.isShown == true) {
            // If keyboard is shown, hide keyboard. When keyboard is hidden, [onKeyboardHidden] will be called.
            KeyboardUtils.hideKeyboard(multiEditText.editText)
        } else {
            // If keyboard is not shown, simply hide the panel.
            hidePanel()
        }
    }

    /**
     * Sets the parent's layout height to the panel's current height before dispatching the
     * navigation action for this fragment class.
     */
    private fun hidePanel() {
        (binding.root.parent as? ViewGroup)?.run {
            layoutParams?.height = binding.root.height
        }
        textStickerViewModel.dispatch(FragmentNavAction(TextStickerPanelFragment::class.java))
    }

    /**
     * Gives the pager the keyboard's height so the pages fill the space the keyboard takes, and
     * shows the cursor again after onKeyboardHidden hid it.
     */
    private fun applyPanelHeight(height: Int) {
        multiEditText.editText.isCursorVisible = true
        viewPager.layoutParams.height = height
        viewPager.requestLayout()
    }

    /**
     * Always writes to text item 0 of the selected sticker with the TEXT type.
     */
    private fun updateStickerText(text: String) {
        // Strips code points U+1F3FB..U+1F3FF (emoji skin tone modifiers) and the U+FE0F variation selector.
        textStickerViewModel.dispatch(
            UpdateTextStickerAction(
                selectedStickerId,
                0,
                text.replace("[\uD83C\uDFFB-\uD83C\uDFFF]".toRegex(), "").replace("\uFE0F", ""),
                StickerModel.Type.TEXT
            )
        )
    }

    /**
     * Selecting a tab reports a click with its reportElementId, consumes the tab's red badge in
     * RedBadgeService and hides the badge view. Unselecting or reselecting a tab only hides the
     * keyboard.
     */
    private val tabSelectListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            tab ?: return
            val itemData = (textStickerViewModel.getTabData().value as List<TextTabData>)[tab.position]
            TextModeTracker.reportElementClick(tab.view, itemData.reportElementId)

            if (tab.customView is BoldFontTabItemWithBadge) {
                Router.getService(RedBadgeService::class.java)
                    .consumeBadge("tvc_material_category", itemData.id)
                (tab.customView as BoldFontTabItemWithBadge).redBadgeView.visibility = View.GONE
            }
        }

        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
            KeyboardUtils.hideKeyboard(multiEditText.editText)
        }

        override fun onTabReselected(tab: InternalTabLayout.Tab?) {
            KeyboardUtils.hideKeyboard(multiEditText.editText)
        }
    }

    /**
     * Forwards keyboard height changes to applyPanelHeight and keyboard hiding to the fragment's
     * onKeyboardHidden.
     */
    private val keyboardListener = object : KeyboardHeightHelper.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(height: Int) {
            applyPanelHeight(height)
        }

        override fun onKeyboardHidden() {
            this@TextStickerPanelFragment.onKeyboardHidden()
        }
    }

    /**
     * Returns the material id only when the sticker is in the given category. For example, a
     * huaziPath sticker asked about zimuPath gives an empty string, as does a null sticker.
     */
    private fun getMaterialId(stickerModel: StickerModel?, categoryId: String): String {
        return stickerModel?.takeIf { it.categoryId == categoryId }?.materialId ?: ""
    }

    /**
     * Clears subPanelId before scrolling so the jump happens once. The selection is posted to the
     * pager's queue and made without animation.
     */
    private fun scrollToSubPanel(tabData: List<TextTabData>) {
        if (subPanelId.isEmpty() || tabData.isEmpty()) {
            return
        }

        val targetPanelId = subPanelId
        subPanelId = ""
        val index = tabData.indexOfFirst { it.id == targetPanelId }

        viewPager.post {
            viewPager.setCurrentItem(index, false)
        }
    }

    /**
     * Runs dismissPanel and reports true. Unlike requestDismiss it leaves dismissRequested
     * unchanged, so when the keyboard is showing this call only hides the keyboard.
     */
    override fun isChecked(): Boolean {
        dismissPanel()
        return true
    }

    /**
     * id is matched against subPanelId and used as the badge key. reportElementId is used for tab
     * exposure and click reports.
     */
    data class TextTabData(
        val text: String,
        val id: String,
        val reportElementId: String
    )
}
