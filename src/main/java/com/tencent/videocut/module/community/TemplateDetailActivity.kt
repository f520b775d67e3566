/*
 * Shows one template's video preview with a seek bar, a play button, a placeholder thumbnail and
 * delete handling. onCreate fills the routed fields, then either posts the passed card or loads it
 * by id through prepareImpl; the templateInfo observer stores the card and runs setupContent,
 * which sizes the container and prepares playback through detailViewModel. Playback is shown only
 * once transitionFinished is true, which is set at once when there is no shared animation or on
 * restore, and otherwise when the enter transition ends; playerStarted keeps this to a single
 * start. LiveData from the view models drives the loading mask, the play button, keep-screen-on
 * and the placeholder fade, and cards sent through TemplateCardDispatcherRegistry are fed back
 * into templateInfo.
 */
package com.tencent.videocut.module.community

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.transition.Transition
import android.view.MotionEvent
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import video.report.api.ClickTracker
import app.login.listener.AccountListener
import app.login.model.UserAccount
import app.page.PageSource
import app.device.service.LoginManager
import app.report7.ReportListener
import app.image.ImageLoader2
import app.core.studio.module.template.R
import app.template.databinding.TemplateDetailBinding as ActivityTemplateDetailBinding
import app.share.switchmap.getPairVideoResolutionRatio
import app.share.switchmap.getThumbResolutionRatio
import app.share.switchmap.getVideoResolutionRatio
import app.template.ui.TemplateCardDispatcherRegistry
import app.core.studio.module.template.helper.TransitionEndListener
import app.analytics.TemplateReporter
import app.util.NetworkUtil
import app.ui.core.loading.showLoading as showPagLoading
import app.ui.core.loading.stopLoading
import app.swipeback.SwipeListener
import app.ui.ToastUtils

import com.tencent.libui.swipeback.GlobalSwipeBack
import com.tencent.libui.widget.SeekbarTextLayout
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.prepare.IPrepareListener
import com.tencent.videocut.base.login.LoginType
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.module.community.schema.TemplatePrepareImpl
import com.tencent.videocut.module.community.viewmodel.TemplateDeleteViewModel
import com.tencent.videocut.module.community.viewmodel.TemplateDetailViewModel

/**
 * 模板详情页
 */

@Page(hostAndPath = "template/detail")
class TemplateDetailActivity : AppCompatActivity(), PageSource {

    /**
     * 检查转场动画是否完成
     */
    private var transitionFinished = false
    /**
     * 是否需要动画
     */
    @JvmField
    @Autowired(key = "key_has_shared_animation")
    var hasSharedAnimation = false
    /**
     * 检查动画后是否重置显示播放
     */
    private var playerStarted = false

    /**
     * Sent as page_from in getPageParams and copied into detailViewModel.videoUrl by
     * initFromArguments.
     */
    @JvmField
    @Autowired(key = "page_from")
    var pageFrom = ""

    private lateinit var binding: ActivityTemplateDetailBinding
    private val detailViewModel: TemplateDetailViewModel by viewModels()
    private val deleteViewModel: TemplateDeleteViewModel by viewModels()
    private val loginService: LoginManager by lazy { Router.getService(LoginManager::class.java) }
    /**
     * Built lazily on first use. While loading it shows the empty view, on success it sends the
     * card to TemplateCardDispatcherRegistry.dispatchUpdate instead of posting it directly, and on
     * error it posts null to templateInfo.
     */
    private val prepareImpl: TemplatePrepareImpl by lazy {
        TemplatePrepareImpl().apply {
            setListener(object : IPrepareListener<TemplateCardEntity> {
                override fun onLoading() {
                    showEmptyContainer()
                }

                override fun onSuccess(model: TemplateCardEntity?) {
                    Logger.d(TAG, "模板信息获取成功，模板id：${model?.templateId}, 名称:${model?.templateInfo?.name}")
                    recordTemplate(model)
                }

                override fun onError(errorCode: Int) {
                    Logger.d(TAG, "模板数据获取失败，errorCode：$errorCode")
                    detailViewModel.postTemplateInfo(null)
                    showEmptyContainer()
                }
            })
        }
    }

    /**
     * Both a login update and a login start call loadTemplateFromId; the listener is registered in
     * initTitleBar and removed in onDestroy.
     */
    private val loginListener = object : AccountListener {
        override fun onAccountUpdated(type: LoginType, account: UserAccount) {
            // 登陆，再次加载模板信息
            loadTemplateFromId()
        }

        override fun onLoginStarted(type: LoginType) {
            loadTemplateFromId()
        }
    }

    @JvmField
    @Autowired(key = "key_template_card")
    var templateCard: TemplateCardEntity? = null

    /**
     * Makes scheduleFadeOut post the placeholder fade at most once per activity instance; it is
     * never cleared.
     */
    private var fadeScheduled = false

    @JvmField
    @Autowired(key = "id")
    var templateId: String? = null

    @JvmField
    @Autowired(key = "review")
    var review = 0

    @JvmField
    @Autowired(key = "env")
    var env: String? = null

    /**
     * The views are reset before super runs, so the exit transition starts with the thumbnail
     * fully opaque, the video hidden and the title bar gone.
     */
    override fun finishAfterTransition() {
        resetViewsForExit()
        super.finishAfterTransition()
    }

    /**
     * Any running fade is cancelled before alpha is forced back to 1, so it cannot lower the alpha
     * again afterwards.
     */
    private fun resetViewsForExit() {
        detailViewModel.pausePlayback()
        binding.placeholderImage.visibility = View.VISIBLE
        binding.placeholderImage.animate().cancel()
        binding.placeholderImage.alpha = 1f
        binding.videoView.visibility = View.INVISIBLE
        binding.titleBar.visibility = View.GONE
    }

    override fun getPageId(): String {
        return "10100002"
    }

    /**
     * The category falls back to an empty string, and the template id prefers the card's id over
     * the routed one; for example, with no card and templateId "abc", mode_id is "abc".
     */
    override fun getPageParams(): Map<String, String> {
        return mapOf(
            "mode_cate_id" to getCategoryId(),
            "mode_id" to getTemplateId(),
            "page_from" to pageFrom
        )
    }

    private fun getCategoryId(): String {
        return templateCard?.categoryId ?: ""
    }

    private fun getTemplateId(): String {
        return templateCard?.templateId ?: templateId.orEmpty()
    }

    private fun bindViewModels() {
        // Every observer is bound to this activity's lifecycle.
        detailViewModel.preparedData.observe(this) { isReady ->
            binding.progressLayout.progressLayout.setSeekEnable(isReady)
        }
        detailViewModel.progressData.observe(this) { pair ->
            binding.progressLayout.progressLayout.setProgressAndDuration(pair.first, pair.second)
        }
        // Status 0 shows the loading mask; 1 and 3 hide it and schedule the placeholder fade; 2
        // only shows a timeout toast; 4 shows the toast and the play button and hides loading.
        detailViewModel.playStateData.observe(this) {
            when (it.status) {
                0 -> {
                    showLoading()
                }
                1,
                3 -> {
                    hideLoading()
                    scheduleFadeOut()
                }
                2 -> {
                    ToastUtils.showCenterToast(applicationContext,
                        getString(R.string.template_detail_network_time_out))
                }
                4 -> {
                    ToastUtils.showCenterToast(applicationContext,
                        getString(R.string.template_detail_network_time_out))
                    binding.play.visibility = View.VISIBLE
                    hideLoading()
                }
            }
        }
        // Ignored until the player is prepared, so the play button and keep-screen-on stay
        // unchanged before that.
        detailViewModel.playingData.observe(this) {
            if (!detailViewModel.isPrepared()) {
                return@observe
            }
            if (it) {
                binding.play.visibility = View.GONE
                binding.root.keepScreenOn = true
            } else {
                binding.play.visibility = View.VISIBLE
                binding.root.keepScreenOn = false
            }
        }
        // 删除模板
        deleteViewModel.getDeleteResult().observe(this) { success ->
            if (success) {
                // The result and the registry update are sent before finish, so the caller and
                // other pages watching the registry can see the deletion.
                setResult(Activity.RESULT_OK)
                templateCard?.let { card ->
                    TemplateCardDispatcherRegistry.dispatchUpdate(card)
                }
                finish()
            } else {
                ToastUtils.showToastRes(this, R.string.template_delete_fail)
            }
        }
        detailViewModel.templateInfo.observe(this) {
            // A null payload keeps the current card. A null post after a card is set still reruns
            // setupContent, and the empty view appears only while no card has ever been set.
            templateCard = it.data ?: templateCard
            if (templateCard == null) {
                showEmptyContainer()
            } else {
                hideEmptyContainer()
                setupContent()
            }
        }

        // Each card sent through the registry is posted back into templateInfo, which runs
        // setupContent again.
        TemplateCardDispatcherRegistry.observe(
            activity = this,
            owner = this
        ) { card ->
            detailViewModel.postTemplateInfo(card)
        }

    }

    private fun bindPlayClick() {
        binding.videoView.setOnClickListener {
            if (detailViewModel.isPlaying()) {
                detailViewModel.pausePlayback()
            } else {
                // A completed status only causes a re-prepare when the network is up;
                // startPlayback is called in every case.
                if (detailViewModel.playStateData.value?.isComplete == true) {
                    if (!NetworkUtil.isNetworkConnected(applicationContext)) {
                        ToastUtils.showCenterToast(applicationContext,
                            getString(R.string.template_detail_network_error))
                    } else {
                        preparePlayer()
                    }
                }
                detailViewModel.startPlayback()
            }
            ClickTracker.getInstance().onViewClicked(it)
        }
    }

    /**
     * A video ratio of 1 or more picks the 16_9 height dimension, and any lower ratio picks the
     * 9_16 one.
     */
    private fun setupContent() {
        val card = templateCard ?: return
        val videoRatio = card.getVideoResolutionRatio()
        val height = if (videoRatio >= 1) {
            resources.getDimensionPixelSize(R.dimen.template_detail_content_height_16_9)
        } else {
            resources.getDimensionPixelSize(R.dimen.template_detail_content_height_9_16)
        }
        binding.contentContainerView.layoutParams = binding.contentContainerView.layoutParams.apply {
            this.height = height
        }

        binding.videoView.showDefaultErrorDialog = false
        detailViewModel.playTemplate(applicationContext, card, binding.videoView, false)
        checkMobileNetwork()
        checkNetworkConnected()

        binding.progressLayout.progressLayout.setMax(100000)
        // seeking stays true from touch-down until seekTo and startPlayback have been issued on
        // release.
        binding.progressLayout.progressLayout.seekCallback = (object : SeekbarTextLayout.SeekCallback {
            override fun onStartTracking(progress: Long) {
                detailViewModel.seeking = true
            }

            override fun onProgressChanged(progress: Long) {
            }

            override fun onStopTracking(progress: Long) {
                detailViewModel.seekTo(progress)
                detailViewModel.startPlayback()
                detailViewModel.seeking = false
            }
        })
        // This has an effect only if the enter transition has already finished; otherwise the
        // transition listener starts playback.
        showVideoView()

        val thumbRatio = card.getThumbResolutionRatio()
        // The crop is applied only before the transition ends and when the video ratio exceeds the
        // thumbnail ratio by at least 0.1. For example, 1.0 against 0.8 crops, while 1.0 against
        // 0.95 does not.
        if (videoRatio - thumbRatio >= 0.1f && !transitionFinished) {
            binding.placeholderImage.setCropRatio(thumbRatio, videoRatio, binding.videoView)

        }
        ImageLoader2.load(applicationContext, card.templateInfo.thumbUrl)
            .into(binding.placeholderImage)
        bindPlayClick()
    }

    /**
     * Called from both setupContent and the transition end, so whichever runs last starts
     * playback. It needs a card, and playerStarted blocks a second start.
     */
    private fun showVideoView() {
        if (!transitionFinished || playerStarted) {
            return
        }
        templateCard?.let {
            binding.videoView.visibility = View.VISIBLE
            detailViewModel.startPlayback()
            playerStarted = true
        }
    }

    private fun recordTemplate(model: TemplateCardEntity?) {
        model?.let { card ->
            TemplateCardDispatcherRegistry.dispatchUpdate(card)
        }
    }

    /**
     * Reloads only when no id was routed but the current card has one.
     */
    private fun loadTemplateFromId() {
        if (templateId == null && templateCard?.templateId != null) {
            prepareImpl.loadTemplateById(this, templateCard?.templateId!!)
        }
    }

    /**
     * Same call as in setupContent, plus an extra true argument; it does nothing when there is no
     * card.
     */
    private fun preparePlayer() {
        val card = templateCard ?: return
        detailViewModel.playTemplate(applicationContext, card, binding.videoView, false, true)
    }

    private fun showEmptyContainer() {
        binding.emptyContainerView.visibility = View.VISIBLE
    }

    private fun hideEmptyContainer() {
        binding.emptyContainerView.visibility = View.GONE
    }

    /**
     * The mask takes the video's aspect ratio, with each side truncated to an int; for example, a
     * pair of 1080.0 and 1920.0 becomes "1080:1920". It is resized only when its layout params are
     * ConstraintLayout params.
     */
    private fun showLoading() {
        binding.templateLoading.setScaleMode(1)
        showPagLoading(binding.templateLoading, "ui_res/icon_linear_loading.pag")
        binding.videoMask.visibility = View.VISIBLE
        templateCard?.let {
            (binding.videoMask.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                val (width, height) = it.getPairVideoResolutionRatio()
                dimensionRatio = "${width.toInt()}:${height.toInt()}"
                binding.videoMask.layoutParams = this
            }
        }
    }

    private fun hideLoading() {
        stopLoading(binding.templateLoading)
        binding.videoMask.visibility = View.GONE
    }

    private fun checkNetworkConnected() {
        val connected = NetworkUtil.isNetworkConnected(applicationContext)
        if (!connected) {
            ToastUtils.showCenterToast(applicationContext, getString(R.string.template_detail_network_error))
        }
    }

    /**
     * The toast appears only when connected without Wi-Fi and the flag is still set. The flag
     * lives in the companion object, so it is shown at most once per process.
     */
    private fun checkMobileNetwork() {
        val hasWifi = NetworkUtil.isWifiConnected(applicationContext)
        if (!hasWifi && NetworkUtil.isNetworkConnected(applicationContext) && showMobileNetworkTip) {
            ToastUtils.showCenterToast(applicationContext, getString(R.string.template_detail_use_mobile_network))
            showMobileNetworkTip = false
        }
    }

    /**
     * The tracker is notified before dispatch and again with super's result.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, false, true)
        val ret = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, ret, false)
        return ret
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the routed fields are set before anything reads
        // them.
        Router.inject(this)
        super.onCreate(null)
        binding = ActivityTemplateDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        TemplateCardDispatcherRegistry.getDispatcher(this)
        // The initial card is posted here, before bindViewModels attaches any observers.
        initFromArguments(savedInstanceState)

        initTitleBar()
        bindViewModels()
        // Enter and exit shared transitions both last 300 ms.
        configureSharedTransition(300L)
        bindBackReport()
    }

    /**
     * The mode_id comes through the listener instead of being captured now, so it reflects
     * whichever card is current when the report is made.
     */
    private fun bindBackReport() {
        binding.titleBar.leftBtn.let { back ->
            TemplateReporter.reportElementExpose(
                view = back,
                elementId = "back",
                actionId = "1000002",
                isClick = true,
                listener = object : ReportListener {
                    override fun getParam(): Map<String, Any> {
                        return mutableMapOf(
                            "mode_id" to getTemplateId()
                        )
                    }
                }
            )
        }
    }

    /**
     * Frees the player and unregisters the login listener and the dispatcher obtained in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        detailViewModel.releasePlayer()
        loginService.removeLoginCallback(loginListener)
        TemplateCardDispatcherRegistry.removeDispatcher(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().onConfigurationChanged(this, newConfig)
    }

    override fun isChangingConfigurations(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        detailViewModel.pausePlayback()
    }

    /**
     * Resume does not restart playback itself; it only calls seekToCurrentPosition.
     */
    override fun onResume() {
        super.onResume()
        detailViewModel.seekToCurrentPosition()
    }

    companion object {
        private const val TAG = "TemplateDetailActivity"

        // 移动网络提示在进程内只显示一次
        private var showMobileNetworkTip = true
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initFromArguments(savedInstanceState: Bundle?) {
        // With a restored state or no shared animation, there is no enter transition to wait for.
        transitionFinished = savedInstanceState != null || !hasSharedAnimation

        when {
            // && binds tighter than ||, so this branch runs when both card and id are null, or
            // when isUrlAllowedForEnv is true for env. It returns before videoUrl is set.
            templateCard == null && templateId == null || detailViewModel.run { env.isUrlAllowedForEnv() } -> {
                detailViewModel.postTemplateInfo(null)
                return
            }
            // A passed card wins over an id; an id alone starts prepareImpl.
            templateCard != null -> detailViewModel.postTemplateInfo(templateCard)
            templateId != null -> prepareImpl.start(this)
        }
        detailViewModel.videoUrl = pageFrom
    }

    private fun initTitleBar() {
        // Back goes through finishAfterTransition, so resetViewsForExit runs first.
        binding.titleBar.setLeftBtnClickListener {
            finishAfterTransition()
            ClickTracker.getInstance().onViewClicked(it)
        }
        loginService.addLoginCallback(loginListener)
    }

    /**
     * The safe calls skip windows without shared transitions. The listener marks the transition
     * finished, tries to start the video and only then enables swipe-back.
     */
    private fun configureSharedTransition(duration: Long) {
        window.sharedElementEnterTransition?.duration = duration
        window.sharedElementExitTransition?.duration = duration
        window.sharedElementEnterTransition?.addListener(object : TransitionEndListener() {
            override fun onTransitionEnd(transition: Transition?) {
                transitionFinished = true
                showVideoView()
                enableSwipeBack()
            }
        })
    }

    /**
     * State 1 records once per swipe whether playback was running, then pauses. State 0 clears the
     * record and resumes only if it was playing. For example, a playing video pauses at state 1
     * with true saved, and state 0 restarts it.
     */
    private fun enableSwipeBack() {
        val swipeHelper = GlobalSwipeBack.getSwipeHelper(this)
        swipeHelper?.also { helper ->
            helper.setCallback(object : SwipeListener {
                private var playingBeforeSwipe: Boolean? = null
                override fun onSwipeProgress(state: Int, progress: Float) {
                    when (state) {
                        0 -> {
                            val playing = playingBeforeSwipe
                            playingBeforeSwipe = null
                            if (playing == true) {
                                detailViewModel.startPlayback()
                                return
                            }
                        }
                        1 -> {
                            if (playingBeforeSwipe != null) {
                                return
                            }
                            playingBeforeSwipe = detailViewModel.isPlaying()
                            detailViewModel.pausePlayback()
                        }
                    }
                }
            })
        }
    }

    /**
     * After a 300 ms delay, the thumbnail fades to alpha 0 over 300 ms, uncovering the video.
     */
    private fun scheduleFadeOut() {
        if (fadeScheduled) {
            return
        }
        binding.placeholderImage.postDelayed({
            binding.placeholderImage.animate()
                .alpha(0f)
                .setDuration(300)
                .start()
        }, 300)
        fadeScheduled = true
    }
}
