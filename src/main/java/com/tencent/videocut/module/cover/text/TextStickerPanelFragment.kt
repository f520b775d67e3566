/*
 * Runs the text panel of the cover editor: an input field above a tab strip, with a ViewPager2 of
 * sub-panels for subtitle text, ornamented text, font and style. On view creation it reads its
 * arguments, builds the fixed tab list, and picks the active text sticker from the shared cover
 * store or adds a default one. It then observes the store for sticker selection and list changes.
 * Typing flows through a TextWatcher into UpdateStickerTextAction dispatches. Closing goes through
 * dismissPanel, which hides the keyboard first, while the closeRequested flag lets the
 * keyboard-hidden callback finish the close. The stickerUuid field is the key every sticker lookup
 * here uses.
 */
package com.tencent.videocut.module.cover.text

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import com.tencent.report.sdk.event.collect.ClickReporter
import com.tencent.libui.widget.MultiEditText
import com.tencent.libui.widget.tabs.BoldFontTabItemWithBadge
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.libui.widget.tabs.TavTabLayout
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.core.Router
import tav.PagDecoder as PagEffectLoader
import com.tencent.tavcut.model.PagEffectData
import app.feedback.util.ToastUtil
import com.tencent.libui.tagview.listener.OnTextInputListener as TextInputListener
import com.tencent.libui.widget.tabs.TabLayoutMediator as TavTabLayoutMediator
import com.tencent.videocut.BackPressHandler
import app.config.RedBadgeGuideConfig
import app.config.RedBadgeService as MaterialRedDotService
import app.edit.action3.SelectItem
import app.text.report.TextModeTracker as ReportHelper
import com.tencent.libui.tagview.edittext.EditTextLayout
import app.core.editor.material.category.TextCategory
import video.cut.sticker.anim.model.AnimParamKeys as StickerParamsBuilder
import app.download.stretch.generateStickerModel
import com.tencent.videocut.base.edit.stickeredit.StickerLayerIndexManager
import app.edit.effect.StickerUtils as StickerLayoutHelper
import app.edit.effect.EditPaths
import app.edit.state.UserPreferenceState
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.R
import app.ui.binding4.TextStickerBinding as StickerPanelBinding
import shared.core.app.module.cover.viewmodel.FontStyleViewModelFactory
import com.tencent.videocut.module.cover.state.action.ClosePanelAction
import com.tencent.videocut.module.cover.state.action.DeleteEmptyStickerAction
import com.tencent.videocut.module.cover.state.action.UpdateStickerTextAction
import com.tencent.videocut.module.cover.state.actioncreator.initDefaultTextStickerActionCreator as createAddTextStickerAction
import com.tencent.videocut.module.cover.state.actioncreator.selectTimelineActionCreator as createSelectStickerAction
import com.tencent.videocut.module.cover.state.helper.TextStickerStoreHelper
import com.tencent.videocut.module.cover.text.sub.TextStickerAddFragment
import com.tencent.videocut.module.cover.text.sub.TextStickerFontFragment
import com.tencent.videocut.module.cover.text.sub.TextStickerFontStyleFragment
import com.tencent.videocut.module.cover.text.viewmodel.TextStickerPanelViewModel
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerPanelFragment.TextTabData
import com.tencent.videocut.report.core.ReportParamProvider
import com.tencent.videocut.utils.KeyboardHelper
import app.util.KeyboardUtils as KeyboardUtil
import com.tencent.videocut.utils.ResourceUtil

open class TextStickerPanelFragment : BaseFragment(), BackPressHandler {
    private lateinit var binding: StickerPanelBinding
    private lateinit var tabLayout: TavTabLayout
    private lateinit var viewPagerAdapter: FragmentStateAdapter
    private lateinit var viewPager: ViewPager2
    lateinit var multiEditText: MultiEditText
    private lateinit var confirmButton: ImageView
    private var keyboardHelper: KeyboardHelper? = null
    /**
     * Set by requestClose. When it is true, a later keyboard-hidden callback collapses the panel
     * instead of only hiding the cursor.
     */
    private var closeRequested: Boolean = false
    /**
     * Last material id seen for the edited sticker, so the stickers observer re-applies the input
     * limit only when the material changes.
     */
    private var selectedMaterialId: String? = null
    /**
     * Mirrors the edit field's text, so that text written by refreshStickerData is not sent back
     * to the store as a user edit.
     */
    private var currentContent: String = ""
    /**
     * Uuid of the sticker being edited; empty means none, which makes refreshStickerData add a
     * default text sticker.
     */
    var stickerUuid: String = ""

    /**
     * Filled from the fragment arguments during Router.inject. It holds the id of the tab to open
     * on: "subtitle", "template_text", "font" or "style".
     */
    @JvmField
    @Autowired(key = "sub_panel_id")
    var subPanelId: String = ""

    /**
     * Material id from the arguments, passed on to the subtitle, ornamented and font sub-pages.
     */
    @JvmField
    @Autowired(key = "material_id")
    var materialIdArg: String = ""

    private val coverViewModel: CoverViewModel by activityViewModels<CoverViewModel>()
    /**
     * Scoped to this fragment but built on the activity's cover store, so actions dispatched here
     * change the same state the cover screen reads.
     */
    val textStickerViewModel: TextStickerPanelViewModel by viewModels<TextStickerPanelViewModel>(
            factoryProducer = ({
        FontStyleViewModelFactory(coverViewModel.store)
    }))
    private val tabs: ArrayList<TextTabData> = arrayListOf<TextTabData>()
    /**
     * When the keyboard shows, the pager is resized to the keyboard height. When it hides, a
     * pending close is finished or the cursor is hidden.
     */
    private val keyboardListener: KeyboardHelper.Listener = object : KeyboardHelper.Listener {
        override fun onKeyboardShown(height: Int) {
            this@TextStickerPanelFragment.setEditorHeight(height)
        }

        override fun onKeyboardHidden() {
            this@TextStickerPanelFragment.handleKeyboardHidden()
        }
    }
    /**
     * Reselecting or leaving a tab hides the soft keyboard. Selecting a tab reports the click and
     * consumes that tab's red badge in the material service.
     */
    private val tabSelectedListener: InternalTabLayout.OnTabSelectedListener =
            object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: InternalTabLayout.Tab?) {
            KeyboardUtil.hideSoftInput(multiEditText.editText)
        }

        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            tab?.let {
                // Tab positions index the view model's tab data, which initData fills in the same
                // order as the pager pages.
                val data: TextTabData = (this@TextStickerPanelFragment.textStickerViewModel.tabDataLiveData
                        .value as List<TextTabData>)[tab.position]
                ReportHelper.reportElementClick(tab.view, data.reportElementId)
                if (tab.customView is BoldFontTabItemWithBadge) {
                    Router.getService(MaterialRedDotService::class.java)
                            .consumeBadge("tvc_material_category", data.id)
                    val redBadgeView: View = (tab.customView as BoldFontTabItemWithBadge).redBadgeView
                    redBadgeView.setVisibility(8)
                }
            }
        }

        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
            KeyboardUtil.hideSoftInput(multiEditText.editText)
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = StickerPanelBinding.inflate(this.getLayoutInflater())
        val root: ConstraintLayout = binding.root
        FragmentViewHelper.attach(this, root)
        return root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before anything reads subPanelId or materialIdArg. If it ran later, the
        // injected argument would overwrite the value setSubPanelIdByCategory derives.
        Router.inject(this)
        super.onViewCreated(view, savedInstanceState)
        // The order matters. initEditText must come before initData, because refreshStickerData
        // writes into multiEditText. initData fills tabs before the adapter counts them. The pager
        // must exist before initTabs attaches the mediator.
        this.initKeyboardHelper()
        this.initEditText()
        this.initData()
        this.initTabLayout()
        this.initViewPager()
        this.initTabs()
        this.initConfirmButton()
        this.registerObservers()
        this.selectTabByPanelId(this.tabs)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Clears the store's selected sticker, then detaches and releases the keyboard helper so
        // its callbacks no longer reach this fragment's views.
        TextStickerStoreHelper.resetSelectedSticker(this.coverViewModel.store)
        this.unregisterKeyboardListener()
        val helper = this.keyboardHelper
        if (helper != null) {
            helper.release()
        }
        this.keyboardHelper = null
        tabLayout.removeOnTabSelectedListener(this.tabSelectedListener)
    }

    public override fun onPause() {
        super.onPause()
        KeyboardUtil.hideSoftInput(multiEditText.editText)
    }

    /**
     * Always consumes back presses, which are routed to dismissPanel.
     */
    public override fun onBackPressed(): Boolean {
        this.dismissPanel()
        return true
    }

    /**
     * Fixes the parent's layout height at the root's current measured height, then dispatches
     * ClosePanelAction naming this class.
     */
    private fun collapsePanel() {
        val params: ViewGroup.LayoutParams? =
                (binding.root.getParent() as? ViewGroup)?.layoutParams
        if (params != null) {
            params.height = binding.root.getHeight()
        }
        this.textStickerViewModel.dispatch(
            ClosePanelAction(
            TextStickerPanelFragment::class.java
        ))
    }

    /**
     * An empty field means the sticker is deleted first. If the keyboard is up, this only hides
     * it. Example: on a back press with the keyboard shown, closeRequested is false, so the
     * keyboard hides, only the cursor goes, and the panel stays open until a second press
     * collapses it.
     */
    private fun dismissPanel() {
        if (TextUtils.isEmpty(this.multiEditText.editText.getText())) {
            TextStickerStoreHelper.resetSelectedSticker(this.coverViewModel.store)
            this.textStickerViewModel.dispatch(DeleteEmptyStickerAction(this.stickerUuid))
        }
        val helper: KeyboardHelper? = this.keyboardHelper
        if (helper != null && helper.isKeyboardShown) {
            KeyboardUtil.hideSoftInput(multiEditText.editText)
        } else {
            this.collapsePanel()
        }
    }

    /**
     * The flag is set before dismissPanel. If the keyboard is shown, the collapse then happens in
     * handleKeyboardHidden once it is gone.
     */
    private fun requestClose() {
        this.closeRequested = true
        this.dismissPanel()
    }

    /**
     * Open entry point for closing; the confirm button calls it, and subclasses may override it.
     */
    open fun closePanel() {
        this.requestClose()
    }

    private fun handleKeyboardHidden() {
        if (this.closeRequested) {
            this.collapsePanel()
        } else {
            multiEditText.editText.setCursorVisible(false)
        }
    }

    /**
     * Only applies when no sub_panel_id argument was given. A sticker in the ornamented category
     * opens the panel on the "template_text" tab.
     */
    private fun setSubPanelIdByCategory() {
        if (!this.subPanelId.isBlank()) {
            return
        }
        val categoryId = this.textStickerViewModel.getState { it.mediaModel.stickers }.firstOrNull { sticker ->
            sticker.uuid == this.stickerUuid
        }?.categoryId
        if (categoryId == TextCategory.ornamentedCategoryId()) {
            this.subPanelId = "template_text"
        }
    }

    /**
     * Takes the limit from the sticker's first text item, where -1 means unlimited. Example:
     * maxLength 20 gives a 20-character cap, and -1 gives Integer.MAX_VALUE. If no sticker or item
     * is found, the previous limit stays.
     */
    private fun updateInputMaxLength() {
        val item = this.textStickerViewModel.getState { it.mediaModel }.stickers.firstOrNull { sticker ->
            sticker.uuid == this.stickerUuid
        }?.textItems?.getOrNull(0)
        if (this.stickerUuid.length > 0) {
            if (item != null) {
                val maxCount: Int
                val maxLen: Long = item.maxLength
                if (maxLen != -1L) {
                    maxCount = maxLen.toInt()
                } else {
                    maxCount = Integer.MAX_VALUE
                }
                this.multiEditText.setInputMaxCount(maxCount)
            }
        }
    }

    private fun registerObservers() {
        // If the active layer type is not TEXT, the panel closes. A new non-empty id switches
        // editing to that sticker and reloads its text. The input limit is re-applied on every
        // emission.
        this.textStickerViewModel.selectLiveData { it.textLayerState.activeStickerId }.observe(this.getViewLifecycleOwner(), object : Observer<String?> {
            override fun onChanged(value: String?) {
                if (this@TextStickerPanelFragment.textStickerViewModel.getState { it.textLayerState.type } != StickerModel.Type.TEXT) {
                    this@TextStickerPanelFragment.requestClose()
                    return
                }
                if (value == null) {
                    return
                }
                if (this@TextStickerPanelFragment.stickerUuid != value && value.length > 0) {
                    this@TextStickerPanelFragment.stickerUuid = value
                    this@TextStickerPanelFragment.refreshStickerData()
                }
                this@TextStickerPanelFragment.updateInputMaxLength()
            }
        })
        // Copies the store's text-editing flag into the cover view context.
        this.textStickerViewModel.selectLiveData { it.textLayerState.textEditing }.observe(this.getViewLifecycleOwner(), object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                this@TextStickerPanelFragment.coverViewModel.viewContext.setEditing(value)
            }
        })
        // A material change, such as picking another template whose maxLength differs, re-applies
        // the limit. If the edited sticker disappears from the list, the panel closes.
        this.textStickerViewModel.selectLiveData { it.mediaModel.stickers }
            .observe(
                this.getViewLifecycleOwner(),
                object : Observer<List<StickerModel>> {
            override fun onChanged(value: List<StickerModel>) {
                val target: StickerModel? = value.firstOrNull { sticker ->
                    sticker.uuid == this@TextStickerPanelFragment.stickerUuid
                }
                if (target?.materialId != this@TextStickerPanelFragment.selectedMaterialId) {
                    this@TextStickerPanelFragment.selectedMaterialId = target?.materialId
                    this@TextStickerPanelFragment.updateInputMaxLength()
                }
                if (target == null) {
                    this@TextStickerPanelFragment.requestClose()
                }
            }
        })
    }

    private fun initTabLayout() {
        val layout: TavTabLayout = binding.tabTextSticker
        tabLayout = layout
        layout.addOnTabSelectedListener(this.tabSelectedListener)
    }

    private fun initTabs() {
        // initData has already pushed the tab list, so this only skips when that list is empty.
        if (textStickerViewModel.tabDataLiveData.value.isNullOrEmpty()) {
            return
        }
        // Each tab becomes an icon tab with themed icon spacing, wrapped in a badge view. A badge
        // thumbnail is loaded when the red-dot service has one for the tab id. The tab is tagged
        // with its data and reported for exposure.
        val adapterBinder: TavTabLayoutMediator.TabBindListener =
                object : TavTabLayoutMediator.TabBindListener {
            override fun onBindTab(tab: InternalTabLayout.Tab, position: Int) {
                val data: TextTabData = (textStickerViewModel.tabDataLiveData
                        .value as List<TextTabData>)[position]
                val tabItem = BoldFontTabItemFollowTheme(tabLayout.context)
                tabItem.tabType = TabType.ICON_TAB
                tabItem.setCompoundDrawablePadding(tabItem.resources.getDimensionPixelSize(
                        ResourceUtil.getAttrResId(
                    R.attr.te_edit_text_sticker_icon_tab_icon_margin,
                    tabItem.context
                )))
                val tabItemView = BoldFontTabItemWithBadge(tabItem.context)
                tabItemView.bindTab(tabItem, tabLayout, tab)
                val badge: RedBadgeGuideConfig? = Router.getService(MaterialRedDotService::class.java).queryBadge("tvc_material_category",
                    data.id)
                if (badge != null) {
                    Glide.with(tabItemView.redBadgeView).load(badge.thumbURL).into(tabItemView.redBadgeView)
                }
                tab.setCustomView(tabItemView)
                tab.setTag(data)
                tab.setText(data.text)
                ReportHelper.reportElementFlush(tab.view, data.reportElementId)
            }
        }
        // Links the tab strip to the pager so that selecting a tab changes the page.
        TavTabLayoutMediator(tabLayout, viewPager, callback = adapterBinder).attach()
    }

    /**
     * Finds the tab whose id equals subPanelId and posts the jump, so it runs after the pager has
     * been laid out with its adapter.
     */
    private fun selectTabByPanelId(tabs: List<TextTabData>) {
        if (this.subPanelId.length == 0 || tabs.isEmpty()) {
            return
        }
        val index = tabs.indexOfFirst { it.id == this.subPanelId }
        viewPager.post(ScrollToPage(viewPager, index))
    }

    private fun initViewPager() {
        viewPager = binding.textStickerViewpager
        // Pages are tied to the tabs' order: 0 lists subtitle materials and 1 lists ornamented
        // ones, each allowing a null choice. Page 2 is fonts and page 3 is style.
        val adapter = object : FragmentStateAdapter(this@TextStickerPanelFragment) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(index: Int): Fragment {
                val fragment: Fragment
                when (index) {
                    0 -> {
                        fragment = TextStickerAddFragment()
                        fragment.setArguments(Bundle().apply {
                            putString("categoryId", TextCategory.subtitleCategoryId())
                            putString("material_id", this@TextStickerPanelFragment.materialIdArg)
                            putBoolean("supportNull", true)
                        })
                    }
                    1 -> {
                        fragment = TextStickerAddFragment()
                        fragment.setArguments(Bundle().apply {
                            putString("categoryId", TextCategory.ornamentedCategoryId())
                            putString("material_id", this@TextStickerPanelFragment.materialIdArg)
                            putBoolean("supportNull", true)
                        })
                    }
                    2 -> {
                        fragment = TextStickerFontFragment()
                        fragment.setArguments(Bundle().apply {
                            putString("material_id", this@TextStickerPanelFragment.materialIdArg)
                        })
                    }
                    3 -> {
                        fragment = TextStickerFontStyleFragment()
                    }
                    else -> {
                        fragment = TextStickerAddFragment()
                    }
                }
                return fragment
            }
        }
        viewPagerAdapter = adapter
        viewPager.setAdapter(viewPagerAdapter)
        // Swiping is disabled, so pages change only through the tabs.
        viewPager.setUserInputEnabled(false)
    }

    /**
     * Builds the fixed four-tab list, shares it with the view model, and resolves which sticker to
     * edit from the store's active id.
     */
    private fun initData() {
        val stickers = textStickerViewModel.getState { it.mediaModel.stickers }
        binding.tabTextSticker.getContext()
        tabs.add(TextTabData(this.getResources().getString(R.string.text_sticker_zimu),
                "subtitle", "text_add_title"))
        tabs.add(TextTabData(this.getResources().getString(R.string.text_sticker_huazi),
                "template_text", "text_add_ornamented"))
        tabs.add(TextTabData(this.getResources().getString(R.string.text_sticker_font),
                "font", "text_add_font"))
        tabs.add(TextTabData(this.getResources().getString(R.string.text_sticker_font_style),
                "style", "text_add_style"))
        textStickerViewModel.updateTabData(this.tabs)
        this.stickerUuid = textStickerViewModel.getState { it.textLayerState.activeStickerId } ?: ""
        val sticker: StickerModel? = textStickerViewModel.getState { it.mediaModel.stickers }.firstOrNull { element ->
            element.uuid == this.stickerUuid
        }
        // A selected sticker of another type is deselected, and the uuid is cleared so that
        // refreshStickerData adds a default text sticker instead.
        if (sticker != null && sticker.type != StickerModel.Type.TEXT) {
            TextStickerStoreHelper.resetSelectedSticker(textStickerViewModel.store)
            this.stickerUuid = ""
        }
        refreshStickerData()
    }

    /**
     * With no uuid, a default sticker is created. Otherwise the first text item's text is loaded
     * into the field and its length limit applied. Either way, the opening tab may be derived from
     * the category.
     */
    private fun refreshStickerData() {
        if (this.stickerUuid.isEmpty()) {
            this.addDefaultText()
        } else {
            val model: MediaModel = this.textStickerViewModel.getState { it.mediaModel }
            if (stickerUuid.length > 0) {
                val textItems = model.stickers.firstOrNull { sticker ->
                    sticker.uuid == this.stickerUuid
                }?.textItems
                if (!textItems.isNullOrEmpty()) {
                    val currentText: String? = model.stickers.firstOrNull { sticker ->
                        sticker.uuid == this.stickerUuid
                    }?.textItems?.get(0)?.text
                    // currentContent is set before setText, so the TextWatcher sees equal text and
                    // dispatches nothing.
                    this.currentContent = currentText ?: ""
                    multiEditText.editText.setText(currentText)
                }
            }
            updateInputMaxLength()
        }
        setSubPanelIdByCategory()
    }

    /**
     * Builds a sticker from the main PAG template at the next layer index and replaces each text
     * item with the hint text and an empty font id. With a render size, it is scaled 1.4, fitted
     * to that size, added for the whole timeline from 0 as a default cover text, and then
     * selected. If decoding returns null, nothing happens.
     */
    private fun addDefaultText() {
        val pagEffectData: PagEffectData? = PagEffectLoader.decode(EditPaths.mainPagPath)
        if (pagEffectData != null) {
            var model: StickerModel = pagEffectData.generateStickerModel(
                StickerLayerIndexManager.nextIndex())
            val convertedTextItems: ArrayList<TextItem> = arrayListOf<TextItem>()

            for (item in model.textItems) {
                val hintText: String = this.getResources().getString(R.string.edit_text_hint_content)
                convertedTextItems.add(item.copy(text = hintText, fontMaterialId = ""))
            }
            this.stickerUuid = model.uuid
            val time: Long = this.textStickerViewModel.getState { it.timeline.duration }
            val size: SizeF? = this.textStickerViewModel.getState { it.mediaModel.backgroundModel?.renderSize }
            if (size != null) {
                model = StickerLayoutHelper.fitStickerScale(model.copy(scaleX = 1.4f, scaleY = 1.4f), size)
                this.textStickerViewModel.dispatch(createAddTextStickerAction(model.copy(
                    startTime = 0L,
                    duration = time,
                    textItems = convertedTextItems,
                    type = StickerModel.Type.TEXT,
                    materialId = "default_material",
                    layoutMode = "text_fit",
                    categoryId = "default_category_id",
                    isDefaultText = true,
                    // A text added here belongs to the cover, not to the video.
                    isEditCover = true
                ), size, { state -> state.mediaModel }, { UserPreferenceState() }))
            }
            // Selects by model.uuid, which equals the stickerUuid set above.
            this.textStickerViewModel.dispatch(createSelectStickerAction(SelectItem(model.uuid,
                4, extra = StickerModel.Type.TEXT)))
        }
    }

    /**
     * Example: a sticker with the ornamented category and material "m1" yields "m1" for the
     * ornamented key and "" for the subtitle key.
     */
    private fun getMaterialIdForCategory(model: StickerModel?, category: String): String {
        return if (model != null && model.categoryId == category) model.materialId else ""
    }

    /**
     * Needs the fragment's root view, so it can only run from onViewCreated onward.
     */
    private fun initKeyboardHelper() {
        val rootView: View? = this.getView()
        if (rootView != null) {
            val helper = KeyboardHelper(rootView)
            this.keyboardHelper = helper
            helper.addListener(this.keyboardListener)
        }
    }

    /**
     * Giving the pager the keyboard height keeps the sub-panel area the same size as the space the
     * keyboard takes.
     */
    private fun setEditorHeight(height: Int) {
        multiEditText.editText.setCursorVisible(true)
        viewPager.getLayoutParams().height = height
        viewPager.requestLayout()
    }

    private fun initConfirmButton() {

        val imageView: ImageView = binding.ivConfirm
        this.confirmButton = imageView
        // Parameters are built when the report fires, from the current store: the first text
        // item's font id, the material id per category, and animation ids over all stickers.
        ReportHelper.reportElementProvider(imageView, "text_add_title_sure", object : ReportParamProvider {
            override fun getParam(): Map<String, Any> {
                val id: String? = textStickerViewModel.getState { it.textLayerState.activeStickerId }
                val list: List<StickerModel> = textStickerViewModel.getState { it.mediaModel.stickers }
                val firstOrNull: StickerModel? = list.firstOrNull {
                    it.uuid == id
                }
                val buildMap: MutableMap<String, Any> = LinkedHashMap()
                buildMap.put("action_id", "1000001")

                val fontMaterialId: String = firstOrNull?.textItems?.firstOrNull()?.fontMaterialId ?: ""
                buildMap.put("font_id", fontMaterialId)
                buildMap.put("text_ornamented_id", getMaterialIdForCategory(firstOrNull, TextCategory.ornamentedCategoryId()))
                buildMap.put("text_title_id", getMaterialIdForCategory(firstOrNull, TextCategory.subtitleCategoryId()))
                buildMap.putAll(StickerParamsBuilder.buildAnimationIdsMap(list, true))
                return buildMap
            }
        })
        // Closes through closePanel, which subclasses may override, and then reports the click.
        confirmButton.setOnClickListener(View.OnClickListener {
            this.closePanel()
            ClickReporter.getInstance().onViewClicked(it)
        })
    }

    private fun initEditText() {
        multiEditText = binding.metTextStickerInput
        // Starts unlimited until updateInputMaxLength applies the edited sticker's limit.
        multiEditText.setInputMaxCount(Integer.MAX_VALUE)
        multiEditText.setEditTextLayout(EditTextLayout(multiEditText.getContext()))
        multiEditText.setOnTextInputListener(object : TextInputListener {
            override fun onTextChanged(text: String) {
            }

            // Shows a toast when input goes past the limit.
            override fun onOutOfLimit() {
                val context: Context? = this@TextStickerPanelFragment.getContext()
                val message: String? = this@TextStickerPanelFragment.getContext()?.getString(R.string.words_out_of_limit)
                ToastUtil.show(context, message ?: "")
            }
        })
        multiEditText.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Dispatches only real changes. An emptied field sends the hint text, so the
                // sticker still shows text. Example: deleting the last character sends the hint
                // while the field stays empty, and dismissPanel later deletes that sticker.
                if (s != null && !(currentContent == s.toString())) {
                    currentContent = s.toString()
                    val text: String = if (currentContent.length == 0) this@TextStickerPanelFragment.getString(R.string.edit_text_hint_content) else currentContent
                    dispatchTextChange(text)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

    private fun dispatchTextChange(text: String) {
        // Emoji modifiers and variation selectors are stripped before the text reaches the sticker
        val cleanText: String = Regex("[\ud83c\udffb-\ud83c\udfff]").replace(text, "").replace("\ufe0f", "")
        // Writes the text into text item 0 of the edited sticker.
        this.textStickerViewModel.dispatch(UpdateStickerTextAction(this.stickerUuid, 0, cleanText, StickerModel.Type.TEXT))
    }

    private fun unregisterKeyboardListener() {
        this.keyboardHelper?.removeListener(keyboardListener)
    }

    /**
     * Jumps to the page without animation. It is posted from selectTabByPanelId.
     */
    class ScrollToPage(internal val pager: ViewPager2, internal val position: Int) : Runnable {
        public override fun run() {
            pager.setCurrentItem(position, false)
        }
    }

    companion object
}
