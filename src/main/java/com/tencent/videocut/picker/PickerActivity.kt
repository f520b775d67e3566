/*
 * Hosts the media picker screen. The scene enum read from the intent decides which picker fragment
 * fills the first view-pager page, whether a material page is added, and which page id is
 * reported. onCreate injects routed extras and applies the intent handler, then builds the pager,
 * the bottom sheet and the LiveData observers in that order, because the observers read the
 * pager's fragments and the sheet behavior. Selection changes from MediaSelectViewModel open or
 * remove a SelectedFragment in a bottom sheet and push list offsets to IndexListener fragments.
 * Results from MediaPickerViewModel go to a router callback or to setResult before finishing,
 * except in template-apply and picture-background scenes, where they are ignored.
 */
package com.tencent.videocut.picker

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Transformations
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import com.tencent.videocut.draft.ClipInfoManager
import com.tencent.videocut.picker.fragment.ExtractMusicPickerFragment
import com.tencent.videocut.picker.fragment.MediaPickerFragment
import com.tencent.videocut.picker.fragment.PicBackgroundPickerFragment
import com.tencent.videocut.picker.fragment.PickerTopFragment
import com.tencent.videocut.picker.fragment.SelectedFragment
import com.tencent.videocut.picker.fragment.SelectedMediaFragment
import com.tencent.videocut.picker.fragment.TemplateMediaPickerFragment
import com.tencent.videocut.picker.fragment.VideoToTextFragment
import com.tencent.videocut.picker.fragment.VideoToTextPickerFragment
import app.shared.editor.picker.viewmodel.text.VideoToTextViewModel
import com.tencent.videocut.picker.material.MaterialPickerFragment
import com.tencent.videocut.picker.preview.MediaPreviewFragment
import com.tencent.videocut.picker.txvideo.fragment.PickerMainFragment
import com.tencent.videocut.picker.view.TouchCoordinateLayout
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.picker.viewmodel.TemplateViewModel
import app.config2.AppConfigStore
import app.page.PageSource
import app.thread.MainThreadDispatcher
import app.res4.AnimationIds
import app.res5.ColorRes
import app.res4.IdRes
import app.res4.MediaData
import app.res4.PickersConfig
import app.res4.StringResources
import app.picker.adapter.FragmentListPagerAdapter
import app.picker.callback.PickerListener
import app.picker.binding.ActivityPickerBinding
import app.picker.fragment.MultiPickerFragment
import app.picker.fragment.MultiPickerFragmentV2
import app.picker.fragment.PermissionCheckFragment
import app.picker.fragment.SingleSelectPickerFragment
import app.picker.IndexListener
import app.preview.model.PreviewMediaData
import app.report4.TemplateReporter
import picker.convert.findFragment
import g.i.y.cache.CacheService
import video.report.api.ClickTracker
import app.ui.ToastUtils

/**
 * Implements PageSource, so its page id and report params come from the launch scene, the template
 * view model and the pageFrom extra.
 */
@Page(hostAndPath = "picker")
class PickerActivity : BaseBlackThemeActivity(), PageSource {

    /**
     * True only for the home, add-from-edit, replace-from-edit and add-from-pip scenes when the
     * app is not in SDK mode; it decides whether a MaterialPickerFragment becomes a second pager
     * page.
     */
    private var isMaterialPicker: Boolean = false

    /**
     * Stays null in the TX video scene, where the top bar is hidden, so every use goes through a
     * null-safe call.
     */
    private var topFragment: PickerTopFragment? = null

    /**
     * The panel shown in the bottom sheet while media is selected; showSelectedPanel sets it and
     * removeSelectedFragment clears it to null.
     */
    private var selectedFragment: SelectedFragment? = null

    /**
     * Source of the result, loading-tip and preview LiveData observed in observeViewModels.
     */
    val viewModel: MediaPickerViewModel by viewModels()

    private val templateViewModel: TemplateViewModel by viewModels()

    private val mediaSelectViewModel: MediaSelectViewModel by viewModels()

    private val videoToTextViewModel: VideoToTextViewModel by viewModels()

    /**
     * Created on first use in setupViewPager. Page 0 is always the scene's picker fragment; page 1
     * exists only when isMaterialPicker is true and holds the material fragment.
     */
    private val fragmentAdapter: FragmentListPagerAdapter by lazy { FragmentListPagerAdapter(supportFragmentManager) }

    /**
     * Placeholder instance that setupBottomSheet replaces with the behavior attached to the
     * selected-media container.
     */
    private var bottomSheetBehavior = BottomSheetBehavior<FrameLayout>()

    @Autowired(key = "ref_page_id")
    @JvmField
    public var refPageId: String = ""

    @Autowired(key = "page_from")
    @JvmField
    public var pageFrom: String = ""

    /**
     * Falls back to DEFAULT_FROM_HOME when the extra is missing or is not a PickersFromScence.
     * Because it is lazy, the value is fixed at the first read and later intent changes are not
     * seen.
     */
    private val pickersFromScene by lazy {
        (intent.getSerializableExtra("pickers_from_scene") as? PickersFromScence)
            ?: PickersFromScence.DEFAULT_FROM_HOME
    }

    private lateinit var binding: ActivityPickerBinding

    override fun finish() {
        super.finish()
        // Plays the bottom-out exit animation after finishing; the 0 means no enter animation for
        // the screen underneath.
        overridePendingTransition(0, AnimationIds.bottom_out)
    }

    override fun getPageId(): String {
        // Template-apply launches report one page id and every other scene reports the other.
        return when(pickersFromScene) {
            PickersFromScence.TEMPLATE_APPLY -> {
                "10100006"
            }
            else -> {
                "10200006"
            }
        }
    }

    override fun getPageParams(): Map<String, String> {
        // pageFrom stays empty unless the launch intent carried the page_from extra.
        return mapOf(
            "mode_id" to templateViewModel.templateId,
            "page_from" to pageFrom
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields and the adjusted intent are in place
        // before the base class and fragment restoration run.
        Router.inject(this)
        // A panel_id of the link (tvc_video_subtitle) sets the scene and config before they are read.
        PickerActivityIntentHandler().applyIntent(this)
        super.onCreate(savedInstanceState)
        (intent.getParcelableExtra<Parcelable>("pickers_config") as? PickersConfig).let {
            // The comparison with false keeps the screen on when the config is missing or
            // keepScreenOn is true; only an explicit false skips the flag.
            if (it?.keepScreenOn != false) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        binding = ActivityPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: setupViewPager fills the adapter that observeViewModels reads through
        // fragments, and setupBottomSheet swaps in the real behavior before any observer can
        // change its state.
        setupViewPager()
        setupBottomSheet()
        observeViewModels()
        reportBackButton()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Saves the clip id maps on every destroy, whether or not a result was delivered.
        ClipInfoManager.saveIdMaps()
    }

    private fun observeViewModels() {
        // The emitted pair destructures into whether a result should be delivered and the result
        // intent.
        viewModel.resultLiveData.observe(
            this
        ) { (deliver, intent) ->
            if (pickersFromScene != PickersFromScence.TEMPLATE_APPLY &&
                pickersFromScene != PickersFromScence.PIC_BACKGROUND
            ) {
                finishWithResult(deliver, intent)
            }
        }
        // A false emission is ignored; only true binds the top bar views and applies the initial
        // tab.
        viewModel.loadingLiveData.observe(this) { ifNeedWaitTip ->
            if (!ifNeedWaitTip) {
                return@observe
            }

            // Runs again on every true emission; nothing is bound in the TX video scene because
            // topFragment is null there.
            topFragment?.bindViews(
                isMaterialPicker,
                binding.rvAlbumList,
                binding.llAlbumList,
                binding.vpPicker
            )

            // Example: refPageId "35500374" maps to tab 1, which is selected only when the
            // material page exists and count is 2. Unknown ids map to 0, and a blank id leaves the
            // current tab as it is.
            if (refPageId.isNotBlank()) {
                val rightIndex = sceneIndexMap[refPageId] ?: 0
                if (rightIndex < fragmentAdapter.count) {
                    binding.vpPicker.currentItem = rightIndex
                }
            }
        }

        // An empty list hides the preview; a non-empty one opens it at currentIndex.
        viewModel.showDataLiveData.observe(this) { (list, currentIndex) ->
            showMediaPreview(list, currentIndex)
        }
        observeMediaSelection()
        // Only the video-to-text scene watches textChanged.
        if (pickersFromScene == PickersFromScence.VIDEO_TO_TEXT) {
            observeVideoToText()
        }
    }

    /**
     * The recognised text opens the text page over the picker; closing it flips textChanged back.
     */
    private fun observeVideoToText() {
        // The shown check stops a repeated true from adding a second copy and stops a false from
        // removing a fragment that is not there.
        videoToTextViewModel.textChanged.observe(this) { changed ->
            val shown = supportFragmentManager.findFragmentByTag(VIDEO_TO_TEXT_FRAGMENT_TAG)
            if (changed && shown == null) {
                // The fragment is added over the whole content view, so it covers the picker
                // without touching the pager or its adapter.
                supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, VideoToTextFragment(), VIDEO_TO_TEXT_FRAGMENT_TAG).commit()
            } else if (!changed && shown != null) {
                supportFragmentManager.beginTransaction().remove(shown).commit()
            }
        }
    }

    private fun setupViewPager() {
        // SDK builds never get the material page, whatever the scene.
        isMaterialPicker = when (pickersFromScene) {
            PickersFromScence.ADD_FROM_EDIT,
            PickersFromScence.REPLACE_FROM_EDIT,
            PickersFromScence.DEFAULT_FROM_HOME,
            PickersFromScence.ADD_FROM_PIP -> !AppConfigStore.isSdk
            else -> false
        }
        // Only the home scene schedules the cache cleanup.
        if (pickersFromScene == PickersFromScence.DEFAULT_FROM_HOME) {
            launchHomeService()
        }
        // Runs before the pager is filled; the top fragment lives in its own container and is not
        // a pager page.
        setupTopFragment()
        fragmentAdapter.addFragment(createPickerFragment())
        if (isMaterialPicker) {
            // Reuses the MaterialPickerFragment that findFragment returns from the fragment
            // manager and creates a new one only when it returns null.
            val materialFragment = findFragment(supportFragmentManager, MaterialPickerFragment::class.java)
                ?: MaterialPickerFragment()
            fragmentAdapter.addFragment(materialFragment)
        }
        binding.vpPicker.apply {
            adapter = fragmentAdapter
            pageEnable = false
        }
    }

    /**
     * Read again on every access, so it reflects the adapter's list at call time; the list is
     * empty before setupViewPager runs.
     */
    private val fragments: List<Fragment> get() = fragmentAdapter.getFragments()

    /**
     * 监听选择素材
     */
    private fun observeMediaSelection() {
        // Collapses the sheet for selections of 1 to 5 items outside the TX video scene. With 6 or
        // more items, a state the user chose, such as expanded, is left alone.
        mediaSelectViewModel.selectMediaLiveData.observe(this) { selectList ->
            // 用户选了第一张，就滑出选中面板
            if (selectList.isNotEmpty() && !isTxVideoScene() && selectList.size <= 5 &&
                bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED
            ) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        // Only a MediaPickerFragment on page 0 drives the selected panel; other picker fragments
        // return here and get only the collapse behavior above.
        val firstFragment = fragments.firstOrNull() as? MediaPickerFragment ?: return
        // 预览状态
        if (firstFragment.isPreviewEnabled()) {
            // With preview enabled, the panel is shown at once and kept, and the code does not
            // watch whether the selection becomes empty.
            showSelectedPanel()
            dispatchMediaState()

            return
        }

        // 多选状态
        Transformations.map(mediaSelectViewModel.selectMediaLiveData) { it.isNotEmpty() }.apply {
            observe(this@PickerActivity) { hasSelected ->
                if (hasSelected && selectedFragment?.isVisible != true) {
                    // dispatchMediaState is stored as the animation callback only when
                    // showSelectedPanel creates a new fragment; a reused fragment keeps its
                    // previous callback.
                    showSelectedPanel {
                        dispatchMediaState()
                    }
                } else if (!hasSelected && selectedFragment?.isVisible == true) {
                    removeSelectedFragment()
                }
            }
        }
    }

    /**
     * 处理对应 ActivityResult
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 6 finishes with the result code it received but without data, and request
        // code 1 forwards data only on success. Any other code, or a cancelled code 1, leaves the
        // activity open.
        if (RESULT_OK == resultCode) {
            if (6 == requestCode) {
                setResult(RESULT_OK)
                finish()
            } else if (1 == requestCode) {
                setResult(RESULT_OK, data)
                finish()
            }
        } else if (resultCode == RESULT_CANCELED && 6 == requestCode) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onBackPressed() {
        // Back is consumed in order. A visible preview is closed first; then the current page and
        // then the top fragment can keep the activity open by reporting isActive(). Only after all
        // of these does the activity finish.
        val previewFragment = supportFragmentManager.findFragmentByTag(MEDIA_PREVIEW_FRAGMENT_TAG)
        if (previewFragment != null && !previewFragment.isHidden) {
            // The empty list reaches showMediaPreview through showDataLiveData, and
            // showMediaPreview hides the preview.
            viewModel.postShowData(listOf(), null)
            return
        }

        val currentFragment = fragmentAdapter.getItem(binding.vpPicker.currentItem)
        if (currentFragment is PickerListener && currentFragment.isActive()) {
            return
        }

        (supportFragmentManager.findFragmentByTag(MAIN_FRAGMENT_TAG) as? PickerListener)?.run {
            if (isActive()) return
        }
        finish()
    }

    /**
     * 顶部导航栏
     */
    private fun setupTopFragment() {
        // The TX video scene hides the top bar and the separator and creates no top fragment, so
        // no back-button listener is set.
        if (isTxVideoScene()) {
            binding.clPickerTop.visibility = View.GONE
            binding.tvAlbumSplit.visibility = View.GONE
            return
        }

        val backBtn = binding.ivAlbumBack
        backBtn.setOnClickListener {
            finish()
            ClickTracker.getInstance().onViewClicked(it)
        }

        // A fragment already stored under MAIN_FRAGMENT_TAG is reused; a null lookup creates a new
        // PickerTopFragment.
        topFragment = (supportFragmentManager.findFragmentByTag(MAIN_FRAGMENT_TAG)
            as PickerTopFragment?) ?: PickerTopFragment()
        supportFragmentManager.beginTransaction().run {
            // Uses the same tag that onBackPressed looks up, so the top fragment can take part in
            // back handling.
            replace(
                IdRes.fl_top_fragment_container,
                topFragment!!,
                MAIN_FRAGMENT_TAG
            )
            commit()
        }
    }

    private fun setupBottomSheet() {
        binding.vpPicker.animationEnable = false

        // From here on, bottomSheetBehavior is the one attached to the selected-media container,
        // so state changes move that view.
        bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(binding.flSelectedMediaContainer)

        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Expanded switches the panel to a grid and pushes the full selection height.
                    // Collapsed pushes the peek height and switches to a linear list. Any other
                    // state pushes the peek height.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            selectedFragment?.setLayoutType(SelectedFragment.ListLayoutType.Grid)
                            dispatchMediaSelection()
                            Logger.d(TAG, "state change to expand")
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            dispatchMediaState()
                            selectedFragment?.setLayoutType(SelectedFragment.ListLayoutType.Linear)
                            Logger.d(TAG, "state change to Collapsed")
                        }
                        else -> {
                            dispatchMediaState()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Any slide switches to the grid layout, so the list changes before the sheet
                    // settles.
                    selectedFragment?.setLayoutType(SelectedFragment.ListLayoutType.Grid)
                }
            }
        )

        binding.tlMediaContainer.listener = object : TouchCoordinateLayout.TouchListener {
            override fun onTouchDown(x: Float, y: Float) {
                // Draggability is checked again on every touch-down, so the sheet can be dragged
                // only once the selected fragment's view exists and selection is enabled.
                bottomSheetBehavior.isDraggable = canDragSelected()
            }
        }
    }

    private fun isTxVideoScene(): Boolean {
        // Either the global config flag or the FROM_TX_VIDEO scene is enough to count as the TX
        // video scene.
        return AppConfigStore.isTxVideoScene || pickersFromScene == PickersFromScence.FROM_TX_VIDEO
    }

    private fun reportBackButton() {
        // The back-button view is looked up inside ivAlbumBack by IdRes.backBtn and reported
        // together with the template id.
        val currentPage = binding.ivAlbumBack.findViewById<View>(IdRes.backBtn)
        TemplateReporter.reportBack(currentPage, templateViewModel.templateId)
    }

    /**
     * Sends page 0's peek height to the adapter pages that implement IndexListener, and does
     * nothing when page 0 is not a MediaPickerFragment.
     */
    private fun dispatchMediaState() {
        // 列表变化的时候，通知列表偏移变化
        val firstFragment = fragments.firstOrNull() as? MediaPickerFragment ?: return
        for (fragment in fragments) {
            if (fragment is IndexListener) {
                fragment.onIndex(firstFragment.getSelectedPeekHeight())
            }
        }
    }
    /**
     * Unlike dispatchMediaState, it walks every fragment in the fragment manager, so IndexListener
     * fragments outside the pager also get the full selection height.
     */
    private fun dispatchMediaSelection() {
        // 列表变化的时候，通知列表偏移变化
        val firstFragment = fragments.firstOrNull() as? MediaPickerFragment ?: return
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is IndexListener) {
                fragment.onIndex(firstFragment.getSelectedAllHeight())
            }
        }
    }

    /**
     * 重置列表偏移
     */
    private fun resetFragmentIndex() {
        // Sends offset 0 to every IndexListener in the fragment manager; removeSelectedFragment
        // sets it as the removal callback.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is IndexListener) {
                fragment.onIndex(0)
            }
        }
    }

    private fun launchHomeService() {
        // The cleanup request runs on the IO pool, with this activity passed to the cache service.
        MainThreadDispatcher.executeOnIoPool {
            Router.getService(CacheService::class.java).requestCleanup(this)
        }
    }

    /**
     * 判断编辑过渡页是否应该阻塞过渡的添加
     */
    private fun isTransitionBlocked(current: Intent?, intent: Intent?): Boolean {
        // Blocks only when the launch intent's panel_id is tvc_transition and the result carries a
        // media_list of 0 or 1 items; a missing list is never blocked. Example: 1 item shows a
        // toast and returns true, while 2 items return false.
        val mediaList = intent?.getParcelableArrayListExtra<Parcelable>("media_list")
        if (current?.getStringExtra("panel_id") == "tvc_transition") {
            val selectedSize = mediaList?.size ?: 0
            if (mediaList != null && selectedSize <= 1){
                ToastUtils.showCenterToast(
                    this, StringResources.add_transition_to_edit
                )
                return true
            }
        }
        return false
    }

    private fun canDragSelected(): Boolean {
        // Both checks compare with true, so a null selectedFragment gives false.
        return selectedFragment?.isViewInit() == true && selectedFragment?.isSelectionEnabled() == true
    }

    /**
     * 根据入口场景，创建不同的Fragment
     */
    private fun createPickerFragment(): PermissionCheckFragment {
        // The TX video scene takes priority over the scene switch: the window draws the status bar
        // in the TX background color and the main fragment is used.
        if (isTxVideoScene()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this@PickerActivity, ColorRes.tx_video_fragment_bg)
            // A new PickerMainFragment gets the scene in its arguments; a fragment that
            // findFragment returns keeps the arguments it already has.
            return findFragment(supportFragmentManager, PickerMainFragment::class.java)
                ?: PickerMainFragment().apply {
                    val bundle = Bundle()
                    bundle.putSerializable("pickers_from_scene", pickersFromScene)
                    arguments = bundle
                }
        }
        // Only the template-apply branch and the default branch reuse a fragment from
        // findFragment; every other scene always creates a new instance.
        return when (pickersFromScene) {
            PickersFromScence.REPLACE_FROM_EDIT -> MultiPickerFragment()
            PickersFromScence.REPLACE_FROM_TEMPLATE -> MultiPickerFragmentV2()
            PickersFromScence.EXTRACT_AUDIO_FROM_EDIT -> ExtractMusicPickerFragment()
            PickersFromScence.ADD_FROM_PIP -> SingleSelectPickerFragment()
            PickersFromScence.PIC_BACKGROUND -> PicBackgroundPickerFragment()
            PickersFromScence.VIDEO_TO_TEXT -> VideoToTextPickerFragment()
            PickersFromScence.TEMPLATE_APPLY -> findFragment(supportFragmentManager, TemplateMediaPickerFragment::class.java)
                ?: TemplateMediaPickerFragment()
            else -> findFragment(supportFragmentManager, MediaPickerFragment::class.java)
                ?: MediaPickerFragment()
        }
    }

    /**
     * 移除选中Fragment
     */
    private fun removeSelectedFragment() {
        supportFragmentManager.findFragmentByTag(SELECTED_FRAGMENT_TAG)?.run {
            // When the removed fragment is a SelectedFragment, its animation callback is replaced
            // with resetFragmentIndex, which sends offsets back to 0.
            if (this is SelectedFragment) {
                animationCallback = Runnable {
                    resetFragmentIndex()
                }
            }
            supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                // this@run is the found fragment; a plain this inside apply would be the
                // transaction.
                remove(this@run)
                commit()
            }
        }
        // The container stops taking clicks and focus, so touches pass to the picker below.
        binding.flSelectedMediaContainer.isClickable = false
        binding.flSelectedMediaContainer.isFocusable = false
        // Cleared even when no fragment was found, so canDragSelected returns false afterwards.
        selectedFragment = null
    }

    private fun showMediaPreview(
        showList: List<MediaData>,
        index: Int
    ) {
        val isNotEmpty = showList.isNotEmpty()
        // The preview container takes touches only while a preview is showing.
        binding.flPreviewContainer.isClickable = isNotEmpty
        binding.flPreviewContainer.isFocusable = isNotEmpty

        // 列表为空时，删除预览
        if (!isNotEmpty) {
            MediaPreviewFragment.hide(supportFragmentManager)
            return
        }

        // The picker type and preview config come from page 0; when page 0 is not a
        // PermissionCheckFragment, nothing is shown.
        val lastPickerFragment = fragments.firstOrNull() as? PermissionCheckFragment ?: return

        // Each MediaData is wrapped one to one, so index is still a valid start position in
        // previewList.
        val previewList = showList.map { data ->
            PreviewMediaData(mediaData = data)
        }
        MediaPreviewFragment.show(
            IdRes.fl_preview_container,
            supportFragmentManager,
            previewList,
            lastPickerFragment.getPickerType(),
            startPosition = index,
            config = lastPickerFragment.createPreviewConfig()
        )
    }

    /**
     * 有结果请通知选择方，没有结果仅仅退出即可
     */
    private fun finishWithResult(deliver: Boolean, intent: Intent?) {
        // With deliver true and a router callback registered for the request code under "picker",
        // the callback receives RESULT_OK unless the transition check blocks it. A block returns
        // before finish, so the activity stays open. With no callback, the intent is set as the
        // RESULT_OK result.
        if (deliver) {
            // getIntent() is the launch intent that holds the request code, while the intent
            // parameter is the result being delivered.
            val requestCode = Router.getRequestCodeFromBundle(getIntent().extras)
            val iActivityResult = Router.getActivityResult(requestCode.toString(), "picker")
            iActivityResult?.let {
                if (isTransitionBlocked(getIntent(), intent)) return
                it.onActivityResult(requestCode, RESULT_OK, intent, this)
            } ?: setResult(RESULT_OK, intent)
        } else {
            setResult(RESULT_CANCELED, intent)
        }

        finish()
    }

    /**
     * 展示选中的素材列表
     */
    private fun showSelectedPanel(animationCallback: Runnable? = null) {
        // 添加选中的 Fragment
        selectedFragment = supportFragmentManager
            .findFragmentByTag(SELECTED_FRAGMENT_TAG) as SelectedFragment?
        if (selectedFragment == null) {
            // A fragment already stored under SELECTED_FRAGMENT_TAG is reused; otherwise page 0
            // creates one, with SelectedMediaFragment as the fallback.
            selectedFragment =
                (fragments.firstOrNull() as? MediaPickerFragment)
                    ?.createSelectedFragment()
                    ?: SelectedMediaFragment()
            // The callback is set only on a newly created fragment, so a reused one keeps whatever
            // callback it already had.
            selectedFragment!!.animationCallback = animationCallback
        }

        supportFragmentManager.beginTransaction().apply {
            // The replace runs even for a reused fragment, placing it in the sheet container under
            // the same tag.
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(
                IdRes.fl_selected_media_container,
                selectedFragment!!,
                SELECTED_FRAGMENT_TAG
            )
            commit()
        }
        binding.flSelectedMediaContainer.isClickable = true
        binding.flSelectedMediaContainer.isFocusable = true

        (binding.flSelectedMediaContainer.layoutParams as? CoordinatorLayout.LayoutParams)?.run {
            (behavior as? BottomSheetBehavior<*>)?.let {
                // The peekHeight on the right is the activity's property, which is page 0's
                // selected peek height or 0 without a MediaPickerFragment, and not the behavior's
                // own value.
                it.peekHeight = peekHeight
                // Assigning the layout params again applies the changed behavior to the container.
                binding.flSelectedMediaContainer.layoutParams = this
            }
        }

        // If the state actually changes, the sheet callback pushes the peek height to the pager
        // pages and switches the list to linear.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private val peekHeight: Int get() {
        val firstFragment = fragments.firstOrNull() as? MediaPickerFragment ?: return 0
        return firstFragment.getSelectedPeekHeight()
    }

    companion object {
        private const val TAG = "PickerActivity"

        private const val MAIN_FRAGMENT_TAG = "main_fragment_tag"

        private const val MEDIA_PREVIEW_FRAGMENT_TAG = "MediaPreviewFragment"

        private const val VIDEO_TO_TEXT_FRAGMENT_TAG = "VideoToTextFragment"

        private const val SELECTED_FRAGMENT_TAG =
            "SelectedFragment"

        // 来源页面 id 对应的初始 tab 下标
        val sceneIndexMap: Map<String, Int> = mapOf(
            "local_media" to 0,
            "35500374" to 1
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Tracks the event before dispatch with no result and after dispatch with the real return
        // value; the value returned is left unchanged.
        ClickTracker.getInstance().onActivityDispatchTouchEvent(this, ev, false, true)
        val ret = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().onActivityDispatchTouchEvent(this, ev, ret, false)
        return ret
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reports the new configuration to the click tracker after the base class handles it.
        ClickTracker.getInstance().onActivityConfigurationChanged(this, newConfig)
    }
}
