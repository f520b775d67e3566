/*
 * Runs the editing screen. It fills its router-injected fields from the launch intent, builds the
 * draft in a store-backed view model, and from then on lets store state drive the UI. Observers
 * set up in initObserver turn top, bottom and dialog panel state into fragment transactions. They
 * turn full-screen state into swapped layout params for the preview container, and clip or
 * picture-in-picture resource changes into a rebuilt thumbnail list. Back presses are handled in a
 * fixed order: leave full screen, let a checked panel fragment consume the press, close the top
 * panel, close the bottom panel, pop the menu stack, then ask the tracked editor whether the
 * activity may close. The media model is saved to the instance bundle and read back in onCreate
 * before the draft is initialised, so a restored screen prefers the saved model over the intent's.
 */
package com.tencent.videocut.module.edit.main

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import com.tencent.libui.widget.CommonTitleBar
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import app.edit.common.Checkable
import app.edit.action2.RequestRenderAction
import app.draft.media.ResourceProvider
import app.download.stretch.toThumbnailAssetModel
import app.page.PageSource
import app.clip.convert.getCurRes as selectRangeRes
import com.tencent.videocut.data.DraftType
import app.res4.MediaData
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.edit.R
import app.export.mapping.ExportTextViewModel
import app.edit.viewmodel.PlayerViewModelFactory
import app.edit.viewmodel.StoreManagerViewModelFactory
import com.tencent.videocut.module.edit.main.cover.EditCoverViewModel
import com.tencent.videocut.module.edit.main.menubar.menu.createMenuBackActionCreator
import com.tencent.videocut.module.edit.main.performance.VideoInfoPrinter
import com.tencent.videocut.module.edit.main.timeline.unSelectTimeline as createUnSelectTimelineCreator
import com.tencent.videocut.module.edit.main.uimanager.FragmentAnimationHelper
import com.tencent.videocut.module.edit.main.uimanager.FragmentClickableHelper
import app.edit.state.Arguments
import app.edit.state.BottomFragmentState
import app.edit.state.DialogFragmentState
import app.edit.action3.CloseTopDetailAction
import app.edit.action3.FlagAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.MessageAction
import app.edit.mapping.ActivityTracker
import app.edit.mapping.EditFragmentFactory
import com.tencent.videocut.module.edit.support.FunctionObserver
import app.edit.perf.PerformanceLogger
import app.sticker.switchmap.PlayerScaleHelper
import com.tencent.videocut.module.edit.testreduce.fragment.TestEditReduceFragment
import com.tencent.videocut.reduxcore.Store
import app.util.ClickThrottleListener
import app.util.ScreenUtils
import app.video.render.thumbnail.ThumbnailParams
import video.report.api.ClickTracker
import kotlinx.coroutines.launch

/**
 * 剪辑主页面
 */
@Page(hostAndPath = "edit")
class EditActivity : BaseBlackThemeActivity(
    R.layout.activity_edit_main
), PageSource, ActivityTracker.TrackedActivity {
    /**
     * 素材内容（支持多媒体文件）
     */
    @Autowired(key = "media_list")
    public var mediaList: ArrayList<MediaData>? = null

    /**
     * 模板逻辑下的素材
     */
    @Autowired(key = "extra_media_model")
    public var extraMediaModel: MediaModel? = null

    /**
     * Defaults to the video-edit value when the intent carries no such extra; initMediaModel turns
     * it back into a DraftType with fromValue.
     */
    @Autowired(key = "extra_draft_type")
    var draftType: Int = DraftType.TYPE_VIDEO_EDIT.value

    /**
     * Copied into panelViewModel.text during onCreate, after injection has set it.
     */
    @Autowired(key = "extra_export_path")
    var exportPath: String = ""

    /**
     * Set only by injection; updateThumbProvider reads it, which is safe only because
     * Router.inject runs first in onCreate, before any observer can fire.
     */
    @Autowired
    lateinit var placeHolderService: ResourceProvider

    /**
     * 退出页面时的动画资源
     */
    var exitAnimRes: Int = R.anim.right_out

    /**
     * 剪辑页 Intent 处理器
     */
    private val intentHandler = EditActivityIntentHandler()

    /**
     * 重写 finish 方法以设置退出动画
     */
    override fun finish() {
        // overridePendingTransition must follow finish to replace the default exit transition: 0
        // gives the screen underneath no enter animation, and exitAnimRes animates this one out.
        super.finish()
        overridePendingTransition(0, exitAnimRes)
    }

    override fun getPageId(): String = "10200002"

    /**
     * The values are read at call time, so they reflect the injected extras, or the field defaults
     * if called before injection.
     */
    override fun getPageParams(): Map<String, String> {
        return mapOf(
            "clip_page_from" to clipPageFrom,
            "mode_id" to templateId,
            "mode_cate_id" to templateCategoryId,
            "page_from" to pageFrom
        )
    }

    /** 全屏显示前播放容器的布局参数 */
    var layoutParamsBackup: ConstraintLayout.LayoutParams? = null

    /** 剪辑页 ViewModel */
    private val editViewModel by viewModels<EditViewModel> { StoreManagerViewModelFactory() }

    /** 封面提供类 */
    private val coverViewModel: EditCoverViewModel by viewModels {
        // The factory reads editViewModel's session and store, so the first access here also
        // creates editViewModel, and both view models work on the same store.
        PlayerViewModelFactory(editViewModel.tavSession, editViewModel.store)
    }

    /** Fragment 生成 */
    private val fragmentFactory: EditFragmentFactory by lazy {
        // Created lazily, but first touched in onCreate, where it is installed on
        // supportFragmentManager before super.onCreate so that fragments recreated from saved
        // state are also built through it.
        EditFragmentFactory(coverViewModel) { emptyList() }
    }

    private val panelViewModel: ExportTextViewModel by viewModels()

    /**
     * 初始化观察者，用于监听各种状态变化
     */
    private fun initObserver() {
        // Views are looked up once and captured by the observer lambdas below.
        val backBtn = findViewById<CommonTitleBar>(R.id.title_bar)
        val bottomContainer = findViewById<FragmentContainerView>(R.id.bottom_container)
        val topContainer = findViewById<FragmentContainerView>(R.id.top_container)
        // The selector yields only the isShow flag; the fragment class and its arguments are read
        // with query at the moment the flag is true.
        editViewModel
            // 顶层 fragment 隐藏/显示状态处理器
            .selectLiveData { it.detailFragmentState.top.isShow }
            .observe(this) { isShow ->
                if (isShow) {
                    val topFragmentState = editViewModel.query { state ->
                        state.detailFragmentState.top
                    }
                    topFragmentState.fragmentClass?.let {
                        showPanel(
                            it,
                            FragmentOrientation.TOP,
                            topFragmentState.arguments
                        )
                        // A clickable container consumes touches that would otherwise reach the
                        // views beneath it, so only fragments not listed by the helper block them.
                        if (!FragmentClickableHelper.isNoInterceptFragment(it)) {
                            topContainer.isClickable = true
                        }
                    }
                } else {
                    // 通过返回栈弹出事务，清理当前页面
                    supportFragmentManager.popBackStackImmediate()
                    // Cleared after the pop so touches pass through the now-empty container again.
                    topContainer.isClickable = false
                }
            }
        // Selecting the pair of flag and class means the selected value changes when either one
        // changes, not only when visibility flips.
        editViewModel.selectLiveData { it.detailFragmentState.bottom.getDisplayInfo() }
            .observe(this) { displayInfo ->
                if (displayInfo.first) {
                    val bottomState = editViewModel.query { state ->
                        state.detailFragmentState.bottom
                    }
                    bottomState.fragmentClass?.let {
                        // For the bottom case, showPanel first pops the most recent back-stack
                        // entry, so the previous bottom panel is replaced rather than stacked.
                        showPanel(it, FragmentOrientation.Bottom, bottomState.arguments)
                        if (!FragmentClickableHelper.isNoInterceptFragment(it)) {
                            bottomContainer.isClickable = true
                        }
                    }
                } else {
                    // 通过返回栈弹出事务，清理当前页面
                    supportFragmentManager.popBackStackImmediate()
                    bottomContainer.isClickable = false
                }
            }
        editViewModel.selectLiveData { it.detailFragmentState.bottomHeight }.observe(this) {
            // Zero or negative heights are ignored, leaving the container's current height in
            // place.
            if (it > 0) {
                setContainerHeight(R.id.bottom_container, it)
            }
        }
        editViewModel.selectLiveData { it.detailFragmentState.dialog }
            .observe(this) { state ->
                if (state.isShow) {
                    // showDialog tags the new dialog with its class name, and dismissDialog finds
                    // it again by that same tag.
                    showDialog(state)
                } else {
                    dismissDialog(state)
                }
            }
        editViewModel.selectLiveData { it.titleState.isBackBtnVisible }
            .observe(this, BackButtonVisibilityObserver(backBtn))
        editViewModel.selectLiveData { it.previewState.isFullScreen }
            .observe(this) {
                // Posting defers the layout-param swap to a later turn of the main thread instead
                // of running it inside the observer callback.
                backBtn.post {
                    updatePlayerContainerParams(it)
                }
            }
        editViewModel.selectLiveData { it.detailFragmentState.jumpActivity }
            .observe(this) {
                navigateToRoute(it)
            }
        // 主轨素材变化时刷新缩略图
        editViewModel.selectLiveData { state ->
            state.mediaModel.mediaClips.map { clip ->
                val selectRange = clip.resource?.selectRangeRes()
                // Each main-track clip becomes a (path, type, source duration) triple of its
                // selected-range resource, so edits to other clip fields leave this list as it is.
                Triple(selectRange?.path, clip.resource?.type, selectRange?.sourceDuration)
            }
        }.observe(this) {
            // Any change rebuilds the whole thumbnail list, picture-in-picture entries included.
            updateThumbProvider()
        }
        // 画中画素材变化时刷新缩略图
        editViewModel.selectLiveData { state ->
            state.mediaModel.pips.map { pip ->
                val selectRange = pip.mediaClip?.resource?.selectRangeRes()
                // A picture-in-picture entry with no media clip yields a triple of three nulls.
                Triple(selectRange?.path, pip.mediaClip?.resource?.type, selectRange?.sourceDuration)
            }
        }.observe(this) {
            updateThumbProvider()
        }

        // Registered after the observers above, so the thumbnail observers are already in place
        // when the first clip list arrives.
        initOnceObserver()

        // The title-bar button is throttled and skips the panel and menu checks of onBackPressed;
        // it only asks canCloseActivity.
        backBtn.setLeftBtnClickListener(ClickThrottleListener(clickAction = {
            if (canCloseActivity()) {
                finish()
            }
        }))
    }

    private fun canCloseActivity(): Boolean {
        // With no tracked editor this returns true; otherwise the editor's handleActivity decides
        // whether this activity may close.
        return ActivityTracker.editor?.handleActivity(this) ?: true
    }

    private fun isShowBottomPanel(): Boolean =
        editViewModel.query { it.detailFragmentState.bottom.isShow }

    private fun isShowTopPanel(): Boolean =
        editViewModel.query { it.detailFragmentState.top.isShow }

    /**
     * Holds the class name that showPanel used as the tag of the last panel it committed;
     * onBackPressed looks the fragment up by it.
     */
    private var currentFragmentClassName: String = ""

    private fun initTestReduce(){
        // Called in onCreate after Router.inject, so the flag already holds the intent's value.
        if(isUseReduxTest){
            showTestReduceFragment()
        }
    }

    @Autowired(key = "is_use_redux_test")
    var isUseReduxTest = false

    /**
     * 首次拿到非空素材列表后执行一次，随后移除观察者
     */
    private fun initOnceObserver() {
        // A function object keeps its own isObserved flag; FunctionObserver wraps it so it can be
        // registered as a LiveData observer.
        val onceObserver = object : (List<MediaClip>) -> Unit {
            private var isObserved = false

            override fun invoke(list: List<MediaClip>) {
                // Empty clip lists are skipped, so the first non-empty list triggers the work; the
                // flag ensures each observer created here runs doAfterInitialMediaModelOnce at
                // most once.
                if (list.isNotEmpty() && !isObserved) {
                    isObserved = true
                    editViewModel.selectLiveData { it.mediaModel.mediaClips }
                        .removeObserver(FunctionObserver(this))
                    doAfterInitialMediaModelOnce()
                }
            }
        }
        editViewModel.selectLiveData { it.mediaModel.mediaClips }
            .observe(this, FunctionObserver(onceObserver))
    }

    private fun initMediaModel() {
        val type = DraftType.fromValue(draftType)
        // The template model is tried first; because of the short-circuiting or, mediaList is used
        // only when initDraft returns false for extraMediaModel.
        val result = editViewModel.initDraft(extraMediaModel, type)
            || editViewModel.initDraft(mediaList, type)
        if (!result) {
            // A failed initialisation is only logged; the activity keeps running.
            Logger.d.b("EditActivity", "initial mediaModel failed, please check intent.extra")
        }
    }

    /**
     * 遍历 supportFragmentManager fragments, 调用 onActivityResult 回调事件
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every added top-level fragment receives every result, so each fragment has to filter by
        // requestCode itself.
        supportFragmentManager.fragments.forEach {
            if (it.isAdded) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * 重写 onBackPressed 方法以处理返回键逻辑
     */
    override fun onBackPressed() {
        // 全屏预览时先退出全屏
        if (editViewModel.store.state.previewState.isFullScreen) {
            editViewModel.dispatch(FlagAction(false))
            // Returning here means one press only leaves full screen, even if a panel is open.
            return
        }
        val fragment = supportFragmentManager.findFragmentByTag(currentFragmentClassName)
        // The lookup uses the last tag recorded by showPanel; a Checkable fragment that is added
        // and reports isChecked consumes the press.
        if (fragment is Checkable && fragment.isAdded && fragment.isChecked()) {
            // 拦截点击返回事件的 Fragment 逻辑
            return
        }
        if (isShowTopPanel()) {
            closeTopPanel()
        } else if (isShowBottomPanel()) {
            closeBottomPanel()
        } else if (editViewModel.query { it.menuState.menuStack }.size > 1) {
            editViewModel.dispatch(createMenuBackActionCreator())
        } else if (canCloseActivity()) {
            super.onBackPressed()
        }
    }

    @Autowired(key = "page_from")
    var pageFrom: String = ""
    @Autowired(key = "extra_clip_page_from")
    var clipPageFrom: String = "video_cut"
    @Autowired(key = "extra_template_id")
    var templateId: String = ""
    @Autowired(key = "extra_template_category_id")
    var templateCategoryId: String = ""
    /**
     * 重写 onCreate 方法并初始化活动
     * @param savedInstanceState 保存的实例状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because draftType, placeHolderService and the other injected
        // fields are read later in this method and by observers.
        Router.inject(this)
        PerformanceLogger.logEditActivityCreate()
        // The factory must be set before super.onCreate, which may recreate saved fragments.
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        // Keeps the screen on while this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initTestReduce()
        panelViewModel.text = exportPath
        initObserver()
        // A saved model replaces the intent's extraMediaModel, so initMediaModel tries it first
        // after process or configuration recreation.
        if (savedInstanceState != null) {
            val media = savedInstanceState.getParcelable<MediaModel>("saved_media_model")
            extraMediaModel = media
        }
        initMediaModel()
        // The intent handler runs after the draft is initialised, so it acts on a populated store.
        intentHandler.applyIntent(this, editViewModel)
        // 扩大编辑区域未选中音视频区域，点击可反选音视频
        expandUnSelectTimelineHotZone()
    }

    /**
     * 扩大编辑区域未选中音视频区域，点击可反选音视频
     */
    private fun expandUnSelectTimelineHotZone() {
        // Tapping empty space in the tool area dispatches the unselect action, widening the area
        // that clears the timeline selection.
        findViewById<View>(R.id.tool_container).setOnClickListener(
            ClickThrottleListener(clickAction = {
                editViewModel.dispatch(createUnSelectTimelineCreator())
            })
        )
    }

    /**
     * 重写 onDestroy 方法以处理活动销毁逻辑
     */
    override fun onDestroy() {
        super.onDestroy()
        // The message is reset to an empty string before onExit runs.
        editViewModel.dispatch(MessageAction(""))
        editViewModel.onExit(this)
        // Released under the same key that updateThumbProvider passes to prepare.
        ThumbnailProviderManager.release("EditActivity")
    }

    /**
     * 重写 onRestoreInstanceState 方法以处理实例状态恢复逻辑
     * @param instanceState 保存的实例状态
     */
    override fun onRestoreInstanceState(instanceState: Bundle) {
        super.onRestoreInstanceState(instanceState)
        // After state restore, the player's progress is reset.
        editViewModel.resetPlayerProgress()
    }

    override fun onResume() {
        super.onResume()
        // A render is requested on every resume, so the preview is redrawn when returning from
        // another screen.
        editViewModel.dispatch(RequestRenderAction())
    }

    /**
     * 重写 onSaveInstanceState 方法以保存实例状态
     * @param outState 保存的实例状态
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val media = editViewModel.query { it.mediaModel }
        // Stored under the key that onCreate reads back.
        outState.putParcelable("saved_media_model", media)
    }

    /**
     * 显示对话框
     *
     * @param state 对话框的显示状态
     */
    private fun showDialog(state: DialogFragmentState) {
        state.fragmentClass?.let {
            // A plain FragmentFactory builds the dialog through its no-argument constructor; a
            // class that is not a DialogFragment is instantiated but never shown.
            val instantiate = FragmentFactory().instantiate(classLoader, it.name)
            if (instantiate is DialogFragment) {
                instantiate.arguments = state.arguments
                instantiate.show(supportFragmentManager, it.name)
            }
        }
    }

    /**
     * 关闭对话框
     *
     * @param state 对话框的显示状态
     */
    private fun dismissDialog(state: DialogFragmentState) {
        state.fragmentClass?.let {
            (supportFragmentManager.findFragmentByTag(it.name) as? DialogFragment)?.dismiss()
        }
    }

    /**
     * 关闭顶部面板
     */
    private fun closeTopPanel() {
        // The action always carries the base Fragment class, whatever panel is on top.
        editViewModel.dispatch(CloseTopDetailAction(Fragment::class.java))
    }

    /**
     * 关闭底部面板
     */
    private fun closeBottomPanel() {
        // Falls back to the base Fragment class when the state has no bottom fragment class.
        val fragmentClass = editViewModel.query { it.detailFragmentState.bottom.fragmentClass }
            ?: Fragment::class.java
        editViewModel.dispatch(FragmentNavAction(fragmentClass))
    }

    /**
     * 导航到指定路由
     * @param arguments 路由的导航参数
     */
    private fun navigateToRoute(arguments: Arguments) {
        // The host is the text before the first '@', so "clip@x" gives "clip" and a schema with no
        // '@' is used whole; a blank host means no navigation.
        val host = arguments.schema.split("@")[0]
        if (host.isNotBlank()) {
            val uri = UriBuilder.scheme("tvc").host(host).build()
            val meta = Router.build(uri)
            val bundle = Bundle()
            // The arguments are copied into a fresh Bundle before being passed to the router.
            bundle.putAll(arguments.bundle)
            meta.withAll(bundle).navigate(this, arguments.reqCode)
        }
    }

    /**
     * 更新播放容器参数
     * @param fullScreen 是否全屏显示播放容器
     */
    private fun updatePlayerContainerParams(fullScreen: Boolean) {
        val renderSize = editViewModel.query { it.mediaModel.backgroundModel?.renderSize }
            ?: SizeF(width = 720f, height = 1280f)
        val containerView = findViewById<FragmentContainerView>(R.id.preview_container)
        val params = if (fullScreen) {
            // Raising z puts the container above its siblings; the current params are kept so they
            // can be restored on leaving full screen.
            containerView.z = 1F
            layoutParamsBackup = (containerView.layoutParams as ConstraintLayout.LayoutParams?)
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // For landscape-rotated content the size is set from the screen metrics instead of
                // match-parent.
                if (PlayerScaleHelper.isLandscapeRotated(renderSize, containerView.rotation)) {
                    width = ScreenUtils.getScreenWidth(this@EditActivity)
                    height = ScreenUtils.getScreenHeight() + 5
                }
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        } else {
            containerView.z = 0F
            // Leaving full screen restores the backup; if none was taken, params is null and the
            // container keeps its current params.
            layoutParamsBackup
        }
        params?.let(containerView::setLayoutParams)
    }


    /**
     * 显示面板
     *
     * @param fragmentClass Fragment的类
     * @param orientation 面板位置
     * @param arguments Fragment的参数
     */
    private fun showPanel(
        fragmentClass: Class<out Fragment>?,
        orientation: FragmentOrientation,
        arguments: Bundle?
    ) {
        fragmentClass?.let {
            val tag = it.name
            // If a fragment with this tag is already visible, nothing is committed, so repeated
            // emissions do not stack copies.
            if (supportFragmentManager.findFragmentByTag(tag)?.isVisible == true) {
                return
            }
            // The panel height comes from the fragment class and is applied to the container
            // before the transaction.
            val panelHeight = PanelHeightManager.getPanelHeight(it)
            val animationEnabled = !FragmentAnimationHelper.isAnimationDisabled(it)
            when (orientation) {
                FragmentOrientation.TOP -> {
                    setContainerHeight(R.id.top_container, panelHeight)
                    supportFragmentManager.beginTransaction().apply {
                        if (animationEnabled) {
                            setCustomAnimations(
                                R.anim.fragment_top_fade_in,
                                R.anim.fragment_top_fade_out,
                                R.anim.fragment_top_fade_in,
                                R.anim.fragment_top_fade_out
                            )
                        }
                        replace(R.id.top_container, it, arguments, it.name)
                        // Adding to the back stack lets the hide branches in initObserver remove
                        // the panel with popBackStackImmediate.
                        addToBackStack(null)
                        commit()
                    }
                }

                FragmentOrientation.Bottom -> {
                    // This pops the most recent back-stack entry, which undoes the previous panel
                    // transaction, before the new bottom panel is added.
                    supportFragmentManager.popBackStackImmediate()
                    setContainerHeight(R.id.bottom_container, panelHeight)
                    supportFragmentManager.beginTransaction().apply {
                        if (animationEnabled) {
                            setCustomAnimations(
                                R.anim.fragment_bottom_fade_in,
                                R.anim.fragment_bottom_fade_out,
                                R.anim.fragment_bottom_fade_in,
                                R.anim.fragment_bottom_fade_out
                            )
                        }
                        replace(R.id.bottom_container, it, arguments, it.name)
                        addToBackStack(null)
                        commit()
                    }
                }
            }
            // Recorded only when a transaction was committed, not when the early return above was
            // taken.
            currentFragmentClassName = it.name
        }
    }

    /**
     * 设置容器高度
     *
     * @param id 容器的id
     * @param height 高度
     */
    private fun setContainerHeight(id: Int, height: Int) {
        val view = findViewById<FragmentContainerView>(id)
        // The existing params object is changed in place; a missing view or missing params is
        // skipped.
        view?.run {
            layoutParams?.run {
                this.height = height
            }
        }
    }

    /**
     * 在初始模型之后执行一次操作
     */
    private fun doAfterInitialMediaModelOnce() {
        // The coroutine belongs to the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        lifecycle.coroutineScope.launch {
            VideoInfoPrinter().print(editViewModel.query { it.mediaModel.mediaClips })
        }
    }

    fun BottomFragmentState.getDisplayInfo(): Pair<Boolean, Class<out Fragment>?> {
        // Used by the bottom-panel selector so that a change of class alone also changes the
        // selected value.
        return Pair(isShow, fragmentClass)
    }

    /**
     * 底部或顶部方向枚举
     */
    enum class FragmentOrientation {
        TOP,
        Bottom
    }

    /**
     * 观察返回按钮可见性的观察者
     * @property backBtn 返回按钮
     */
    private class BackButtonVisibilityObserver(private val backBtn: CommonTitleBar) :
        Observer<Boolean> {
        override fun onChanged(visible: Boolean) {
            // GONE rather than INVISIBLE, so the hidden button frees its layout space.
            backBtn.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The tracker is called once before dispatch and once after it, with the real dispatch
        // result on the second call.
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, false, true)
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, dispatchTouchEvent, false)
        return dispatchTouchEvent
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().onConfigurationChanged(this, newConfig)
    }

    companion object

    private fun showTestReduceFragment() {
        val testReduceFragmentContainer = findViewById<FragmentContainerView>(R.id.text_reduce)
        // The container is unhidden before the test fragment is added; the transaction is not put
        // on the back stack, so back presses do not remove it.
        testReduceFragmentContainer.isGone = false
        val testEditReduceFragment = TestEditReduceFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.text_reduce, testEditReduceFragment, "text_reduce_fragment")
            .commit()
    }

    private fun updateThumbProvider() {
        val mediaModel = editViewModel.query { it.mediaModel }
        // The placeholder resource is created on every call and used only for path comparison.
        val placeHolder = placeHolderService.createDeleteIconResource(this@EditActivity)
        val dataList = mutableListOf<ThumbnailParams>()
        // Main-track clips come first, then picture-in-picture clips; null resources are dropped
        // by mapNotNull.
        mediaModel.mediaClips.mapNotNull { clip ->
            mapResourceToModel(clip.resource, placeHolder)
        }.also {
            dataList.addAll(it)
        }
        mediaModel.pips.mapNotNull { pip ->
            mapResourceToModel(pip.mediaClip?.resource, placeHolder)
        }.also {
            dataList.addAll(it)
        }
        // Passes the whole list under the key that onDestroy releases.
        ThumbnailProviderManager.prepare(dataList, "EditActivity")
    }

    /**
     * 占位素材使用空白缩略图，其余素材生成对应的缩略图模型
     */
    private fun mapResourceToModel(
        resourceModel: ResourceModel?,
        placeHolder: ResourceModel?
    ): ThumbnailParams? {
        // A null resource maps to null and is dropped by the caller's mapNotNull; the comparison
        // uses the selected-range path of both resources.
        return resourceModel?.let { clipPath ->
            if (clipPath.selectRangeRes().path == placeHolder?.selectRangeRes()?.path) {
                // A clip whose path equals the placeholder's path gets an entry without a path,
                // so nothing is decoded for it.
                ThumbnailParams(key = clipPath.selectRangeRes().path)
            } else {
                // Any resource whose path differs from the placeholder's is converted to a full
                // thumbnail model.
                clipPath.toThumbnailAssetModel()
            }
        }
    }
}
