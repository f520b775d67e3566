/*
 * Hosts a three-page home screen (template, creation, personal center) in a pager driven by a
 * custom bottom tab bar, and overlays the draft editing UI that DraftViewModel drives. Router
 * injection fills tabId and targetSubPage, and selectTabById turns them into a tab click on
 * create, on each new intent and whenever the window gains focus. Tab clicks pass through onClick
 * and handleTabClick, which may stop for the policy prompt or the login page. After that,
 * resetTabAnimations and switchTab update the pager, the animated tab icons, the status bar and
 * the view model scene. LiveData observers set up in registerObservers show and hide the edit
 * mask, popup menu, delete bar, rename fragment and template draft panel.
 */
package com.tencent.videocut.home

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.draft.binding.DraftThreeButtonMenuBinding
import app.page.PageSource
import app.policy.PolicyManager
import app.device.service.AuthService
import app.device.service.LoginManager
import app.ui.binding3.HomeBinding
import app.callback2.TabDoubleTapListener
import app.base.feature.common.login.LoginService
import app.res4.PickerStateStore
import com.tencent.videocut.report.helper.ReportHelper
import app.video.editor.report.core.reportView
import app.startup2.AppInitializer
import app.util.ClickThrottleListener
import app.util.StatusBarUtil
import app.gesture.DoubleTapListener
import app.gesture.bindDoubleTapListener
import app.gesture.setAllSelected
import app.pager.FragmentPageAdapter
import app.report7.ElementReporter
import video.report.api.ClickTracker
import app.ui.dialog.BaseDialog
import app.ui.ToastUtils
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.badge.RedBadgeManager
import com.tencent.videocut.base.draft.data.DraftDeleteViewState
import com.tencent.videocut.base.draft.data.EditDraftAction
import com.tencent.videocut.base.draft.fragment.DraftViewModel
import com.tencent.videocut.base.draft.fragment.RenameDraftFragment
import com.tencent.videocut.base.draft.fragment.TemplateDraftFragment
import com.tencent.videocut.home.fragment.HomeCreationFragment
import com.tencent.videocut.module.community.fragment.CommunityTemplateFragment
import com.tencent.videocut.module.personal.PersonalCenterFragment
import com.tencent.videocut.render.sticker.animation.StickerAnimationParseHelper
import com.tencent.vcut.R
import kotlin.math.max

@Page(hostAndPath = "home")
class HomeActivity : AppCompatActivity(), View.OnClickListener, DoubleTapListener, PageSource {
    /**
     * Resolved lazily from the router on first use; only the rapid-tap toggle reads it.
     */
    private val feedbackService by lazy { Router.getService(LoginService::class.java) }
    /**
     * Elapsed-realtime stamps of creation-tab taps, oldest first. toggleShakeOnRapidClick keeps
     * them to a sliding window of ten, and clicks on the other two tabs clear them.
     */
    private val clickTimestamps = mutableListOf<Long>()
    private lateinit var binding: HomeBinding
    private val draftViewModel: DraftViewModel by viewModels()
    private val pageAdapter by lazy { FragmentPageAdapter(supportFragmentManager) }
    /**
     * Maps each tab background view to its page key. It is lazy because it reads binding, so it
     * must not be touched before onCreate inflates the layout.
     */
    private val tabToPageMap by lazy {
        mapOf(
            binding.homeVideoBg to TAB_TEMPLATE,
            binding.homeCreationBg to TAB_CREATION,
            binding.homeMyBg to TAB_MINE
        )
    }

    /**
     * Inverse of tabToPageMap, used to turn a page key such as TAB_MINE back into the tab view to
     * click.
     */
    private val pageToTabMap by lazy {
        tabToPageMap.entries.associate { (view, pageName) -> pageName to view }
    }

    /**
     * Animated PAG icon for each page key; switchTab plays or finishes them and resetTabAnimations
     * rewinds them.
     */
    private val pageToPagView by lazy {
        mapOf(
            TAB_TEMPLATE to binding.homeVideoIcon,
            TAB_CREATION to binding.homeCreationIcon,
            TAB_MINE to binding.homeMyIcon
        )
    }

    /**
     * Page key of the selected tab. Router injection sets it from "tab_id" and switchTab updates
     * it; selectTabById and onDoubleTap read it. A value other than the three keys selects
     * nothing.
     */
    @JvmField
    @RouterParam(key = "tab_id")
    var tabId: String = TAB_TEMPLATE

    /**
     * Sub-page for the personal center, applied once by selectTabById and then cleared.
     */
    @JvmField
    @RouterParam(key = "home_target_sub_page")
    var targetSubPage: String? = null

    /**
     * Binding of the most recently inflated draft popup menu, or null before the first one is
     * shown.
     */
    private var menuHolder: DraftThreeButtonMenuBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failing injection is only logged, so the activity still starts with tabId as it stands
        // (TAB_TEMPLATE by default).
        try {
            Router.inject(this)
        } catch (e: Exception) {
            Logger.e("HomeActivity", "Router.inject throws exception $e")
        }
        StatusBarUtil.setDarkStatusBar(this, false)
        StatusBarUtil.setLightStatusBarMode(this)
        // binding must be set before initView, because the lazy tab maps and pageToPagView read
        // it.
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fragments are added and listeners bound before selectTabById, which needs the adapter
        // pages and tab views.
        initView()
        Router.getService(LoginManager::class.java).registerAnonymous()
        selectTabById()
        // Deferred initialization runs here only while the policy is still unconfirmed.
        if (!PolicyManager.isPolicyConfirmed()) {
            AppInitializer.initDeferred(this.application)
        }
        initTabExposure()

        // 初始化红点管理器的数据
        RedBadgeManager.prepareData()

        placeholder()
    }

    private fun initView() {
        // The order of addition fixes each page's pager index and must stay in step with
        // tabIndexes (template 0, creation 1, mine 2).
        pageAdapter.addFragment(CommunityTemplateFragment())
        pageAdapter.addFragment(HomeCreationFragment())
        pageAdapter.addFragment(PersonalCenterFragment())

        // Each tab sends clicks to onClick and double taps to onDoubleTap on this activity.
        binding.homeVideoBg.setOnClickListener(ClickThrottleListener { onClick(it!!) })
        binding.homeVideoBg.bindDoubleTapListener(this)
        // In enter-by-online-browse mode the creation tab gets the same ClickThrottleListener
        // wrapper as the others; otherwise its clicks reach onClick directly, without the wrapper.
        if (PolicyManager.isEnterByOnlBrowse()) {
            binding.homeCreationBg.setOnClickListener(ClickThrottleListener { onClick(it!!) })
        } else {
            binding.homeCreationBg.setOnClickListener(this)
        }

        binding.homeCreationBg.bindDoubleTapListener(this)
        binding.homeMyBg.setOnClickListener(ClickThrottleListener { onClick(it!!) })
        binding.homeMyBg.bindDoubleTapListener(this)
        binding.homeContent.adapter = pageAdapter
        binding.homeContent.pageEnable = false
        // With three pages this is max(2, 1) = 2, so both pages besides the current one fall
        // within the offscreen limit.
        binding.homeContent.offscreenPageLimit = max(pageAdapter.count - 1, 1)

        // Tapping the dim mask dismisses the popup, fades the mask out and fades out the menu.
        binding.mvEditMask.setOnClickListener(ClickThrottleListener {
            draftViewModel.dismissPopup()
            binding.mvEditMask.fadeOut()
            showMenu(false)
        })

        binding.clDeleteContainer.setOnClickListener(ClickThrottleListener {
            showDeleteDraftsDialog()
        })

        // Every page key has a path in tabPagPaths; the empty-string fallback applies only to a
        // key missing there.
        pageToPagView.forEach { (pageName, pagView) -> pagView.setAssetsPath(tabPagPaths[pageName] ?: "") }

        registerObservers()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so that Router.inject reads the new intent's extras rather than
        // the launching one's.
        setIntent(intent)
        try {
            Router.inject(this)
        } catch (e: Exception) {
            Logger.e("HomeActivity", "Router.inject throws exception $e")
        }
        // The template page receives the new intent so it can pick its own inner tab; the outer
        // tab is then reselected from the refreshed tabId.
        val templateFragment = pageAdapter.fragments.getOrNull(tabIndexes[TAB_TEMPLATE] ?: 0)
        (templateFragment as? CommunityTemplateFragment)?.selectTabFromIntent(intent)
        selectTabById()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies tabId each time the window regains focus. targetSubPage is not reapplied,
        // because selectTabById cleared it on the first pass.
        if (hasFocus) {
            selectTabById()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears draft edit state, picker state and the cached draft JSON entry when the screen is
        // destroyed.
        draftViewModel.resetState()
        PickerStateStore.clearState()
        StickerAnimationParseHelper.evictCache("draft_json_cache_key")
    }

    // Ten taps within 12 seconds toggle the shake state.
    private fun toggleShakeOnRapidClick() {
        // Worked case: taps at 0 s through 9 s fill the list to ten with a 9000 ms span, under
        // 12000, so the state flips and the list is cleared. With a 13000 ms span only the oldest
        // stamp is dropped, and the window slides on with the next tap.
        if (clickTimestamps.size >= 10) {
            if (clickTimestamps.last() - clickTimestamps.first() < 12 * 1000) {
                Logger.i("HomeActivity", "快速点击10次，修改摇一摇状态")
                // Passes the negation of isLoggedIn to setEnabled, then reads isLoggedIn again to
                // choose the toast wording.
                feedbackService.setEnabled(!feedbackService.isLoggedIn())
                ToastUtils.showCenterToast(this, "已${if (feedbackService.isLoggedIn()) "开启" else "关闭"}摇一摇")
                clearClickTimes()
            } else {
                clickTimestamps.removeAt(0)
            }
        }
    }

    private fun registerObservers() {
        // All observers are bound to this activity's lifecycle.
        draftViewModel.getDeleteViewState().observe(this) { newState ->
            updateDeleteButton(newState)
        }
        // A null list is ignored; otherwise the mask shows the highlighted items with the appear
        // animation.
        draftViewModel.getItemsLiveData().observe(this) {
            if (it != null) {
                val animation = AnimationUtils.loadAnimation(this, R.anim.home_mask_appear_animation)
                binding.mvEditMask.setHighlights(it, animation)
            }
        }
        draftViewModel.getRenameDraftLiveData().observe(this) {
            // A false value hides the mask and menu before removing the rename fragment; true
            // shows the fragment.
            if (!it) {
                hideEditMask()
            }
            showRenameFragment(it)
        }
        draftViewModel.getPopupPosition().observe(this) { popupInfo ->
            if (popupInfo == null && draftViewModel.getEditState().editAction != EditDraftAction.DRAFT_RENAME) {
                hideEditMask()
                return@observe
            }
            showMenu(true, popupInfo)
        }
        // Tapping outside the template draft panel resets the view model state.
        binding.fragmentMask.setOnClickListener(ClickThrottleListener { draftViewModel.resetState() })
        // A false value hides the mask and pops the back-stack entry that
        // showTemplateDraftFragment pushed.
        draftViewModel.getEditPanelShowing().observe(this) { showing ->
            if (showing) {
                showTemplateDraftFragment()
            } else {
                hideFragmentMask()
            }
        }
    }

    private fun updateDeleteButton(newState: DraftDeleteViewState) {
        val container = binding.clDeleteContainer
        // Gone restores the bottom tab bar. Init-visible slides the delete bar in disabled and
        // hides the tab bar. The two visible states only switch the bar's colors and enabled flag.
        when (newState) {
            DraftDeleteViewState.STATE_GONE -> {
                binding.bottomTabContainer.visibility = View.VISIBLE
                // Clearing the animation drops any entrance animation left from
                // STATE_INIT_VISIBLE.
                container.animation = null
                container.visibility = View.GONE
            }

            DraftDeleteViewState.STATE_INIT_VISIBLE -> {
                container.startAnimation(
                    AnimationUtils.loadAnimation(
                        binding.root.context,
                        R.anim.bot_in_then_alpha_animation
                    )
                )
                disableDeleteButton()
                container.visibility = View.VISIBLE
                binding.bottomTabContainer.visibility = View.GONE
            }

            DraftDeleteViewState.STATE_VISIBLE_AND_CLICKABLE -> {
                binding.tvDeleteText.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.ivDeleteIcon.setImageResource(R.drawable.icon_creation_btn_delete_pre)
                binding.clDeleteContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.common_warm_c4))
                container.isEnabled = true
            }

            DraftDeleteViewState.STATE_VISIBLE_AND_UNCLICKABLE -> {
                disableDeleteButton()
            }
        }
    }

    private fun disableDeleteButton() {
        binding.tvDeleteText.setTextColor(ContextCompat.getColor(this, R.color.light_gray_text_color_a6))
        binding.ivDeleteIcon.setImageResource(R.drawable.icon_creation_btn_delete)
        binding.clDeleteContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.common_disable_btn_bg_color_b8))
        binding.clDeleteContainer.isEnabled = false
    }

    private fun showRenameFragment(show: Boolean) {
        if (show) {
            // Before the first layout the root has zero size, and Bitmap.createBitmap in
            // captureView rejects that. The call is therefore retried after layout, rereading the
            // LiveData in case the flag changed meanwhile.
            if (binding.root.width == 0 || binding.root.height == 0) {
                binding.root.post { showRenameFragment(draftViewModel.getRenameDraftLiveData().value == true) }
                return
            }
            // An attached fragment with the same tag is reused instead of creating a new one.
            val fragment =
                supportFragmentManager.findFragmentByTag(RenameDraftFragment::class.java.name) as? RenameDraftFragment
                    ?: RenameDraftFragment()
            binding.flRenameFragmentContainer.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_rename_fragment_container, fragment, RenameDraftFragment::class.java.name)
                .commit()

            // The background is a full-size ARGB_8888 snapshot of the whole root view, passed
            // under the key "bg_bitmap".
            val bundle = Bundle().apply {
                putParcelable("bg_bitmap", binding.root.captureView())
            }
            fragment.arguments = bundle
        } else {
            // Removal does nothing if no rename fragment is attached.
            supportFragmentManager.findFragmentByTag(RenameDraftFragment::class.java.name)
                ?.let {
                    supportFragmentManager.beginTransaction().remove(it).commit()
                }
            binding.flRenameFragmentContainer.visibility = View.GONE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setMenuListeners() {
        // Listeners go on the menu inflated by showMenu, and each action ends with dismissPopup,
        // which drives the popup observer.
        menuHolder?.llCopyDraft?.setOnClickListener(ClickThrottleListener {
            // Copy acts only when the edit state holds a single draft.
            draftViewModel.getEditState().singleDraft?.let { draft ->
                draftViewModel.copyDraft(draft)
            }
            draftViewModel.dismissPopup()
        })

        menuHolder?.llDeleteDraft?.setOnClickListener(ClickThrottleListener {
            showDeleteDraftsDialog()
            draftViewModel.startSingleDelete()
            draftViewModel.dismissPopup()
        })

        menuHolder?.renameDraft?.setOnClickListener(ClickThrottleListener {
            // Rename removes the menu at once, skipping the fade-out, before toggling the rename
            // state.
            removeMenuLayout()
            draftViewModel.toggleRenameState()
            draftViewModel.dismissPopup()
        })
    }

    private fun showDeleteDraftsDialog() {
        // The dialog is not cancelable. Only the positive button calls confirmDelete; the negative
        // callback does nothing here.
        TwoButtonDialog(this).apply {
            createDialog()
            setListener(object : TwoButtonDialog.ButtonClickListener {
                override fun onNegativeClick(dialog: BaseDialog<*>?) {
                }

                override fun onPositiveClick(dialog: BaseDialog<*>?) {
                    draftViewModel.confirmDelete()
                }
            })
            setCancelable(false)
            setTitleResId(R.string.creation_quest_delete_drafts)
            setPositiveTextResId(R.string.tavcut_confirm)
            setNegativeTextResId(R.string.cancel)
            applyRedStyle()
            show()
        }
    }

    private fun initTabExposure() {
        // Attaches reporting to this activity, then registers an exposure element for each of the
        // three tabs.
        ReportHelper.attach(this)
        ElementReporter.reportElement(binding.homeVideoBg, "modetab")
        ElementReporter.reportElement(binding.homeCreationBg, "createtab")
        ElementReporter.reportElement(binding.homeMyBg, "minetab")
    }

    private fun showMenu(show: Boolean, popupInfo: Pair<Int, ConstraintLayout.LayoutParams>? = null) {
        // popupInfo pairs a background drawable resource with the menu's layout params. A null
        // popupInfo destructures to two nulls and takes the hide path.
        val (menuRes, layoutParams) = popupInfo ?: Pair(null, null)
        if (show && layoutParams != null) {
            // A fresh menu binding is inflated on every show and replaces menuHolder; it is
            // anchored to the top of the pager.
            menuHolder = DraftThreeButtonMenuBinding.inflate(LayoutInflater.from(this))
            menuHolder?.root?.apply {
                layoutParams.topToTop = R.id.home_content
                this.layoutParams = layoutParams
                binding.root.addView(this)
                menuRes?.let {
                    this.setBackgroundResource(it)
                }
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.top_in_and_alpha_animation))
            }
            setMenuListeners()
        } else {
            // Hiding fades the menu out and detaches it only when the animation ends; nothing
            // happens if no menu was ever inflated.
            menuHolder?.root?.run {
                startAnimation(
                    AnimationUtils.loadAnimation(this@HomeActivity, R.anim.fade_out_animation).apply {
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                removeMenuLayout()
                            }

                            override fun onAnimationRepeat(animation: Animation?) {
                            }
                        })
                    }
                )
            }
        }
    }

    private fun removeMenuLayout() {
        // Hides and detaches the current menu view without animation.
        menuHolder?.root?.let {
            it.visibility = View.GONE
            binding.root.removeView(it)
        }
    }

    private fun selectTabById() {
        try {
            // Only TAB_MINE needs extra work; any unknown tabId matches no branch and selects
            // nothing.
            when (tabId) {
                TAB_MINE -> {
                    val fragment = pageAdapter.fragments.getOrNull(tabIndexes[TAB_MINE] ?: 0)
                    (fragment as? PersonalCenterFragment)?.let {
                        // targetSubPage is passed once and cleared, so later calls, such as on a
                        // focus change, do not reopen that sub-page.
                        targetSubPage?.let(it::selectPage)
                        targetSubPage = null
                    }
                    handleTabClick(pageToTabMap.getValue(TAB_MINE))
                }

                TAB_TEMPLATE, TAB_CREATION -> {
                    handleTabClick(pageToTabMap.getValue(tabId))
                }
            }
        } catch (e: Throwable) {
            Logger.e("HomeActivity", e)
        }
    }

    fun hideEditMask() {
        // Hides the highlight mask and detaches the popup menu at once.
        binding.mvEditMask.visibility = View.GONE
        removeMenuLayout()
    }

    override fun onClick(v: View) {
        // Tab switches and tab-click reports happen only when canShowDeleteMode allows them;
        // tracking runs for every click.
        if (draftViewModel.canShowDeleteMode()) {
            handleTabClick(v)
            reportTabClick(v)
        }
        ClickTracker.getInstance().track(v)
    }

    private fun reportTabClick(v: View) {
        // Compares against the three tab views; any other view is not reported.
        if (v == binding.homeVideoBg) {
            binding.homeVideoBg.reportView("modetab", mapOf("action_id" to "1000002"))
        } else if (v == binding.homeCreationBg) {
            binding.homeCreationBg.reportView("createtab", mapOf("action_id" to "1000002"))
        } else if (v == binding.homeMyBg) {
            binding.homeMyBg.reportView("minetab", mapOf("action_id" to "1000002"))
        }
    }

    private fun handleTabClick(v: View) {
        // The template tab switches at once and resets the rapid-tap count.
        if (v == binding.homeVideoBg) {
            clearClickTimes()
            resetTabAnimations()
            switchTab(v)
        } else if (v == binding.homeCreationBg) {
            // When showPolicy returns true, the click is dropped and no tab change happens.
            if (PolicyManager.showPolicy(this)) {
                return
            }
            // Only creation-tab taps are recorded, so the rapid-tap toggle counts consecutive taps
            // on this tab.
            recordClickTime()
            toggleShakeOnRapidClick()
            resetTabAnimations()
            switchTab(v)
        } else if (v == binding.homeMyBg) {
            if (PolicyManager.showPolicy(this)) {
                return
            }
            clearClickTimes()
            val authService = Router.getService(AuthService::class.java)
            // When isRefreshing is false, the login page opens with request code 10001 and the
            // switch is left to onActivityResult.
            if (authService.isRefreshing()) {
                resetTabAnimations()
                switchTab(binding.homeMyBg)
            } else {
                Router.build(
                    UriBuilder
                        .scheme("tvc")
                        .host("login")
                        .query("login_source", "2")
                        .buildStr()
                ).navigate(this, 10001)
            }
        }
    }

    fun placeholder() {
    }

    override fun onDoubleTap(view: View): Boolean {
        // Only a double tap on the tab already shown is consumed. It calls onTabDoubleTap on that
        // page's fragment if it implements TabDoubleTapListener.
        val matchTab = tabToPageMap[view] == tabId
        if (matchTab) {
            val fragment = pageAdapter.fragments.getOrNull(tabIndexes[tabId] ?: 0)
            (fragment as? TabDoubleTapListener)?.onTabDoubleTap()
            return true
        }
        return false
    }

    /**
     * Deselects all three tabs and rewinds every icon to progress 0, so switchTab can then select
     * and play only the chosen one.
     */
    private fun resetTabAnimations() {
        binding.homeVideoBg.updateTabState()
        binding.homeCreationBg.updateTabState()
        binding.homeMyBg.updateTabState()
        pageToPagView.forEach {
            it.value.refresh()
            it.value.stop()
            it.value.progress = 0.0
        }
    }

    private fun switchTab(tab: View, smoothScroll: Boolean = false) {
        // A view missing from the map falls back to the template page.
        val pageName = tabToPageMap[tab] ?: TAB_TEMPLATE
        val targetIndex = tabIndexes[pageName]

        when (targetIndex) {
            // Reselecting the current page does not move the pager. Instead it sets the current
            // icon's progress to its duration, so the icon shows fully played after
            // resetTabAnimations rewound it.
            binding.homeContent.currentItem -> {
                pageToPagView[tabId]?.apply {
                    progress = duration().toDouble()
                }
            }

            else -> {
                // tabId is updated before the icon lookup so that the newly selected page's icon
                // is the one played.
                tabId = pageName
                val currentPagView = pageToPagView[tabId]
                currentPagView?.play()
                // Only the template page uses the "template" scene; creation and mine both use
                // "video_edit".
                if (pageName == TAB_TEMPLATE) {
                    draftViewModel.setScene("template")
                } else {
                    draftViewModel.setScene("video_edit")
                }

                binding.homeContent.setCurrentItem(targetIndex ?: 0, smoothScroll)
                // The creation page gets a gray status bar; the other two get white.
                if (pageName == TAB_CREATION) setStatusBar(R.color.gray_color_f7)
                else setStatusBar(R.color.white)
            }
        }

        // The clicked tab is marked selected last, in both branches.
        tab.setAllSelected(true)
    }

    private fun clearClickTimes() {
        clickTimestamps.clear()
    }

    override fun getPageId(): String = "10100001"

    private fun recordClickTime() {
        clickTimestamps.add(SystemClock.elapsedRealtime())
    }

    private fun View.updateTabState() {
        setAllSelected(false)
    }

    private fun setStatusBar(@ColorRes color: Int) {
        // Resolves the color resource against the current theme before applying it.
        val nativeColor = ResourcesCompat.getColor(resources, color, theme)
        window.statusBarColor = nativeColor
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On return from the login page opened with request code 10001, the mine tab is shown if
        // isRefreshing now holds. Otherwise tabId is realigned with the visible page; for example,
        // currentItem 1 gives "editor".
        if (requestCode == 10001 && Router.getService(AuthService::class.java).isRefreshing()) {
            resetTabAnimations()
            switchTab(binding.homeMyBg)
        } else if (requestCode == 10001) {
            tabId = tabIndexes.entries.firstOrNull { it.value == binding.homeContent.currentItem }?.key ?: tabId
        }
        // Every result, whatever its request code, is forwarded to all pager fragments.
        pageAdapter.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun showTemplateDraftFragment() {
        binding.fragmentMask.visibility = View.VISIBLE
        binding.templateDraftContainer.visibility = View.VISIBLE
        // Pushes the panel onto the back stack, using the same enter and exit animations for push
        // and pop; hideFragmentMask pops it.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.template_draft_fragment_in, R.anim.template_draft_fragment_out,
                R.anim.template_draft_fragment_in, R.anim.template_draft_fragment_out
            )
            .setReorderingAllowed(true)
            .replace(R.id.template_draft_container, TemplateDraftFragment::class.java, null, "TemplateDraftFragment")
            .addToBackStack(null)
            .commit()
    }

    private fun hideFragmentMask() {
        binding.fragmentMask.visibility = View.GONE
        // Pops the top back-stack entry at once, which removes the panel pushed by
        // showTemplateDraftFragment when that entry is on top.
        supportFragmentManager.popBackStackImmediate()
    }

    override fun onBackPressed() {
        // The view model gets the first chance to consume the back press; only if it declines does
        // the activity handle it.
        if (draftViewModel.handleBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Tracks the event twice: once before dispatch, and once after with whether it was
        // consumed.
        ClickTracker.getInstance().track(this, ev, false, true)
        val isConsume = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().track(this, ev, isConsume, false)
        return isConsume
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().track(this, newConfig)
    }

    private fun View.captureView(): Bitmap {
        // Allocates width × height × 4 bytes; a 1080 × 2340 root needs 10,108,800 bytes. Both
        // sizes must be positive, which showRenameFragment checks first.
        val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        this.draw(Canvas(bitmap))
        return bitmap
    }

    companion object {
        private const val TAB_TEMPLATE = "tvc_user_template"
        private const val TAB_CREATION = "editor"
        private const val TAB_MINE = "mine"

        /**
         * Pager positions, which must match the order in which initView adds the fragments.
         */
        private val tabIndexes = mapOf(
            TAB_TEMPLATE to 0,
            TAB_CREATION to 1,
            TAB_MINE to 2
        )

        private val tabPagPaths = mapOf(
            TAB_TEMPLATE to "ui_res/tab_template.pag",
            TAB_CREATION to "ui_res/tab_creation.pag",
            TAB_MINE to "ui_res/tab_my.pag"
        )
    }
}
