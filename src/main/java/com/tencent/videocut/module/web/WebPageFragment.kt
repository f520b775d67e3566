/*
 * Shows an H5 page in a fragment, using either a DtWebView built on the platform WebView or a
 * CustomWebView driven by a plugin engine, chosen by useDefaultWebView. onViewCreated injects the
 * router arguments first, and initView then builds the title bar, the web view, share handling and
 * the loading and no-network states. Share setup must follow web view creation, because it looks
 * up plugins that only the engine holds. Page finish, error and progress 100 all lead to
 * refreshNetworkState, which decides what is visible. One permission launcher serves the file
 * picker, the image saver and the tvc plugin.
 */
package com.tencent.videocut.module.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.tencent.logger.Logger
import com.tencent.qqlive.module.videoreport.inject.webview.dtwebview.DtWebView
import android.webkit.CookieManager
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.template.ShareBody
import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType
import com.tencent.videocut.module.helper.SaveImageToImageMediaHelper
import com.tencent.videocut.module.helper.WebViewPicSelectHelper
import com.tencent.videocut.module.plugins.TvcPlugin
import com.tencent.videocut.module.qqjssdk.CustomWebView
import com.tencent.videocut.module.share.ShareOperationType
import com.tencent.videocut.module.share.WebViewShareDialog
import com.tencent.videocut.module.utils.WebViewShareUtils
import com.tencent.videocut.BackPressHandler
import com.tencent.videocut.report.helper.ReportHelper
import app.core.editor.report.page.PageParamsHost
import shared.sdk.foundation.core.permission.PermissionService
import com.tencent.videocut.utils.DebounceClickListener
import app.util.NetworkUtil as NetworkUtils
import app.plugin.PluginRegistry as PluginConfigBuilder
import app.plugin.ShareH5Plugin as SharePlugin
import app.core.main.web.page.R
import app.core.main.web.page.WebPageListener
import app.core.main.web.page.databinding.FragmentWebPageBinding
import app.webview.bridge.WebViewPluginEngine as PluginEngine
import app.core.main.web.plugin.WebChromeClientBase
import app.webview.bridge.WebViewHolder as WebViewAdapter
import app.webview.bridge.JsWebViewClient as WebViewClientBase
import app.core.feature.web.share.ShareListener
import com.tencent.report.sdk.event.collect.ClickReporter
import app.core.tracking.sdk.base.web.inject.report.WebReporter
import app.feedback.util.ToastUtil
import android.webkit.WebChromeClient as ChromeClient
import android.webkit.ValueCallback as UploadCallback
import android.webkit.DownloadListener as WebDownloadListener
import java.lang.ref.WeakReference
import kotlin.Pair
import org.json.JSONObject

/**
 * 网页内容显示fragment
 */
class WebPageFragment : WebFragment(R.layout.fragment_web_page), PageParamsHost, BackPressHandler {

    companion object {
        private const val PAGE_ID = "native_11000001"
        private const val TAG = "WebPageActivity"
    }

    /**
     * H5页面地址
     */
    @JvmField
    @Autowired(key = "jump_url")
    var jumpUrl: String? = null

    /**
     * 标题，如果没有传，则默认使用H5的TITLE
     */
    @JvmField
    @Autowired(key = "web_page_title")
    var pageTitle: String? = null

    /**
     * POST数据
     */
    @JvmField
    @Autowired(key = "web_page_post_data")
    var postData: String? = null

    /**
     * 是否使用系统WebView，false时使用TBS的WebView
     */
    @JvmField
    @Autowired(key = "use_default_webview")
    var useDefaultWebView = false

    /**
     * 是否可以分享
     */
    @JvmField
    @Autowired(key = "web_page_can_share")
    var canShare = false

    /**
     * 是否隐藏TitleBar
     */
    @JvmField
    @Autowired(key = "hide_title")
    var hideTitle = false

    /**
     * 是否显示顶部进度条
     */
    @JvmField
    @Autowired(key = "show_top_loading")
    var showTopLoading = true

    /**
     * 是否显示中间加载动画
     */
    @JvmField
    @Autowired(key = "show_mid_loading")
    var showMidLoading = false

    /**
     * 是否开启嵌套滑动
     */
    @JvmField
    @Autowired(key = "enable_nested_scroll")
    var enableNestedScroll = false

    /**
     * WebPage仅支持上传图片
     */
    @JvmField
    @Autowired(key = "file_chooser_image_only")
    var fileChooserImageOnly = false

    /**
     * Bound in onViewCreated, so any method that touches it before that throws.
     */
    private lateinit var binding: FragmentWebPageBinding
    /**
     * Only initCustomWebView creates the engine. On the system WebView path it stays null, so
     * every findPlugin lookup ("share", "tvc") yields null there.
     */
    private var pluginEngine: PluginEngine? = null
    private var systemWebView: WebView? = null
    /**
     * Only one of systemWebView and customWebView is set, depending on useDefaultWebView, so
     * reload, onBackPressed and onDestroy check both.
     */
    private var customWebView: CustomWebView? = null
    /**
     * The same bridge is given to the tvc plugin as its listener and receives the external
     * WebPageListener through setListener.
     */
    private val goBackBridge = WebFragmentBridge(this)

    /**
     * 文件选择辅助类
     */
    private val picSelectHelper by lazy {
        // Lazy, so fileChooserImageOnly is read on first use, after Router.inject has run, and the
        // image-only mode is fixed from then on.
        WebViewPicSelectHelper(activity).apply {
            if (fileChooserImageOnly) {
                enableImageOnly()
            }
        }
    }

    /**
     * 图片保存类
     */
    private val saveImageHelper = SaveImageToImageMediaHelper()

    /**
     * Resolved on first use, which is the first permission result.
     */
    private val permissionService: PermissionService by lazy {
        Router.getService(PermissionService::class.java)
    }

    /**
     * 图片保存回调类
     */
    private var saveImageCallback: SaveImageToImageMediaHelper.SaveCallback? = null

    /**
     * 请求权限的对象
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Built on the first share click, so it captures jumpUrl at that moment, or an empty string
     * when jumpUrl is null.
     */
    private val shareDialog by lazy {
        WebViewShareDialog(requireContext(), jumpUrl ?: "").apply {
            setShareListener(object : ShareListener {
                override fun onShare(operationType: ShareOperationType) {
                    // If the operation maps to no platform type, onShare returns here without
                    // sharing or dismissing the dialog.
                    shareLink(operationType.toPlatformShareType() ?: return)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before super.onViewCreated and initView, so every autowired field already
        // holds its argument value when the views are configured.
        Router.inject(this)
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWebPageBinding.bind(view)
        initView()
        // Reported once per view creation, with jumpUrl or an empty string.
        reportShareExposure()
    }

    override fun setListener(listener: WebPageListener) {
        goBackBridge.listener = listener
    }

    /**
     * Moves the loading overlay and the no-network overlay up by bottomMargin pixels. For example,
     * 120 leaves 120px free at the bottom. Nothing changes if the layout params are not
     * ConstraintLayout params.
     */
    override fun setProgress(bottomMargin: Int) {
        (binding.middleProgressLayout.layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(
            0,
            0,
            0,
            bottomMargin
        )
        (binding.noNetLayout.layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(
            0,
            0,
            0,
            bottomMargin
        )
    }

    /**
     * 初始化插件引擎和下载监听
     */
    private fun initPluginEngine() {
        customWebView?.apply {
            // The engine wraps the web view in an adapter, loads the plugin list from the
            // registry, attaches the JS bridge and then registers itself on the same web view.
            pluginEngine = PluginEngine(WebViewAdapter(this)).apply {
                setConfig(
                    PluginConfigBuilder().getPlugins()
                )
                attachJsBridge()
                setPluginEngine(this)
            }
        }
        // Every download request goes to an external browser instead of being downloaded in the
        // app.
        customWebView?.setDownloadListener(WebDownloadListener { url, _, _, _, _ ->
            openInBrowser(url)
        })
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // Runs first so that permissionLauncher is set before initShareListener hands it to the
        // tvc plugin and before any file chooser can read it.
        initPermissionLauncher()
        binding.titleBar.run {
            setLeftBtnClickListener(DebounceClickListener {
                activity?.onBackPressed()
            })
            setTitleText(pageTitle)
            // GONE rather than INVISIBLE, so a hidden title bar takes no space.
            visibility = if (hideTitle) View.GONE else View.VISIBLE
        }
        binding.webContain.isNestedScrollingEnabled = enableNestedScroll
        // In both branches initShareListener is called after the web view is created, because its
        // plugin lookups need the engine that initCustomWebView builds.
        if (useDefaultWebView) {
            initSystemWebView()
            initShareListener()
        } else {
            initCustomWebView()
            // Attached with the host activity and released again in onDestroy.
            activity?.let { WebViewShareUtils.attach(it) }
            initShareListener()
        }
        // The retry button puts the overlays back into the loading state, reloads whichever web
        // view exists and reports the click.
        binding.backButton.setOnClickListener {
            updateLoadingState()
            reload()
            ClickReporter.getInstance().reportClick(it)
        }
        // Runs even when offline; the check below then replaces it with the no-network layout.
        updateLoadingState()
        // When offline at start, the container is hidden and the no-network layout is shown.
        // refreshNetworkState repeats the connectivity check and keeps that layout visible.
        if (!NetworkUtils.isNetworkConnected(binding.root.context)) {
            showNoNetLayout()
            binding.webContain.visibility = View.GONE
            refreshNetworkState()
        }
    }

    /**
     * True only when a share plugin exists and reports that its info is set. On the system WebView
     * path it is always false, because pluginEngine is null.
     */
    private fun isShareEnabled(): Boolean {
        val sharePlugin = pluginEngine?.findPlugin("share") as? SharePlugin
        return sharePlugin?.isInfoSet() ?: false
    }

    private fun getShareBody(): ShareBody? {
        val sharePlugin = pluginEngine?.findPlugin("share") as? SharePlugin
        return sharePlugin?.getShareBody()
    }

    /**
     * 上报分享图标曝光事件
     */
    private fun reportShareExposure() {
        ReportHelper.reportExposure(
            binding.ivShareLink,
            "page_share",
            "",
            mapOf("action_id" to "1003001", "jump_url" to jumpUrl.orEmpty())
        )
    }

    /**
     * 进入没网页面
     */
    private fun showNoNetLayout() {
        binding.noNetLayout.apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * 更新页面的加载状态
     */
    private fun updateLoadingState() {
        // Resets the page to the loading state. The top bar follows showTopLoading. With
        // showMidLoading the web container is hidden and the animation loops (repeat count -1)
        // until refreshNetworkState shows the container again.
        binding.noNetLayout.visibility = View.GONE
        binding.topProgressBar.isVisible = showTopLoading
        binding.middleProgressLayout.isVisible = showMidLoading
        if (showMidLoading) {
            binding.webContain.visibility = View.GONE
            binding.loadingAnim.setAssetsPath("ui_res/icon_loading_black.pag")
            binding.middleProgressLayout.visibility = View.VISIBLE
            binding.loadingAnim.setRepeatCount(-1)
            binding.loadingAnim.play()
        }
    }

    override fun getPageId(): String {
        return PAGE_ID
    }

    override fun getPageParams(): Map<String, String> {
        return mapOf("jump_url" to (jumpUrl ?: ""))
    }

    /**
     * Reloads only the web view that was created. Before either exists this does nothing.
     */
    override fun reload() {
        if (useDefaultWebView) {
            systemWebView?.reload()
        } else {
            customWebView?.reload()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d(TAG, "requestCode : $requestCode resultCode:$resultCode")
        // 由文件选择辅助类处理的请求码
        if (requestCode == 1 || requestCode == 1998) {
            picSelectHelper.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Share utilities are released before the web views are destroyed.
        WebViewShareUtils.release()
        customWebView?.let {
            it.destroy()
        }
        systemWebView?.destroy()
    }

    /**
     * The central visibility decision, called on page finish, on load errors, at progress 100 and
     * at startup when offline. When connected, the container is shown and both loaders are hidden.
     * When offline, only the no-network layout is turned on and the other views stay as they are.
     */
    private fun refreshNetworkState() {
        if (!NetworkUtils.isNetworkConnected(binding.root.context)) {
            showNoNetLayout()
        } else {
            binding.webContain.visibility = View.VISIBLE
            binding.topProgressBar.visibility = View.GONE
            binding.middleProgressLayout.visibility = View.GONE
            if (!showMidLoading) {
                binding.loadingAnim.stop()
            }
        }
    }

    private fun setupWebView() {
        // Both clients are installed only when the engine and the custom web view both exist. The
        // URL load below runs either way.
        pluginEngine?.let { pluginEngine ->
            customWebView?.let { webView ->
                webView.setWebViewClient(object : WebViewClientBase(pluginEngine) {

                    override fun onPageFinished(view: com.tencent.smtt.sdk.WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        refreshNetworkState()
                    }

                    override fun onReceivedError(
                        view: com.tencent.smtt.sdk.WebView?,
                        errorCode: Int,
                        description: String?,
                        failingUrl: String?
                    ) {
                        // After the refresh, the no-network layout is forced visible whatever the
                        // connectivity, so every error this client receives shows the retry
                        // screen.
                        super.onReceivedError(view, errorCode, description, failingUrl)
                        refreshNetworkState()
                        binding.noNetLayout.visibility = View.VISIBLE
                    }

                    override fun onPageStarted(
                        view: com.tencent.smtt.sdk.WebView?,
                        url: String?,
                        favicon: Bitmap?
                    ) {
                        // The page start is reported before the base client handles it.
                        WebReporter.getInstance().onPageStarted(view)
                        super.onPageStarted(view, url, favicon)
                    }
                })
                webView.setWebChromeClient(object : WebChromeClientBase(pluginEngine) {
                    override fun onOpenFileChooser(
                        uploadFile: UploadCallback<Uri?>, acceptType: String, capture: String
                    ) {
                        // permissionLauncher is read at call time, so it is the launcher that
                        // initPermissionLauncher registered.
                        picSelectHelper.openFileChooser(uploadFile, acceptType, permissionLauncher)
                    }

                    override fun onShowFileChooser(
                        webView: com.tencent.smtt.sdk.WebView?,
                        filePathCallback: UploadCallback<Array<Uri>>,
                        fileChooserParams: ChromeClient.FileChooserParams?
                    ): Boolean {
                        picSelectHelper.openFileChooserWithParams(
                            filePathCallback,
                            fileChooserParams,
                            permissionLauncher
                        )
                        // Returning true tells the web view that the chooser is handled, leaving
                        // the helper to answer filePathCallback.
                        return true
                    }

                    override fun onReceivedTitle(
                        view: com.tencent.smtt.sdk.WebView?,
                        title: String?
                    ) {
                        super.onReceivedTitle(view, title)
                        // The page's own title is used only when no title was passed in. With
                        // pageTitle null and a page title "Help", the bar shows "Help"; with
                        // pageTitle "Guide", the bar keeps "Guide".
                        if (title != null && (pageTitle.isNullOrBlank())) {
                            binding.titleBar.setTitleText(title)
                        }
                    }

                    override fun onProgressUpdated(
                        view: com.tencent.smtt.sdk.WebView?,
                        progress: Int
                    ) {
                        WebReporter.getInstance().onProgressChanged(view, progress)
                        super.onProgressUpdated(view, progress)
                        // Only exactly 100 counts as loaded; intermediate values only update the
                        // progress.
                        if (progress == 100) {
                            refreshNetworkState()
                        }
                    }

                })

            }
        }

        // When postData is set, the page is loaded by POST with the data as UTF-8 bytes (Kotlin's
        // default for toByteArray). Otherwise it is loaded with a plain loadUrl. A null jumpUrl
        // loads nothing.
        jumpUrl?.apply {
            postData?.let {
                customWebView?.postUrl(this, it.toByteArray())
            } ?: run {
                customWebView?.loadUrl(this)
            }
        }
    }

    /**
     * 使用系统WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initSystemWebView() {
        // Created with the fragment's context, with JavaScript and DOM storage enabled before any
        // URL is loaded.
        DtWebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    refreshNetworkState()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Errors for subresources are ignored. Only a failed main-frame load switches
                    // to the retry screen.
                    if (request?.isForMainFrame != true) return
                    refreshNetworkState()
                    binding.noNetLayout.visibility = View.VISIBLE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    WebReporter.getInstance().onPageStarted(view)
                    super.onPageStarted(view, url, favicon)
                }

                // Returning false keeps every navigation inside this WebView instead of handing it
                // to another app.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return false
                }
            })
            setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    WebReporter.getInstance().onProgressChanged(view, newProgress)
                    super.onProgressChanged(view, newProgress)
                    if (newProgress == 100) {
                        refreshNetworkState()
                    }
                }
            })
            setDownloadListener { url, _, _, _, _ ->
                openInBrowser(url)
            }
            val url = jumpUrl ?: return
            postData?.let {
                postUrl(url, it.toByteArray())
            } ?: loadUrl(url)
            // A long press on an image saves it. Returning true consumes the long click, so the
            // default long-press handling does not run.
            setOnLongClickListener {
                handleHitTest(hitTestResult)
                true
            }
            // Stored for later use by reload, onBackPressed and onDestroy.
            systemWebView = this
            binding.webContain.addView(
                this,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    /**
     * 使用TBS的WebView
     */
    private fun initCustomWebView() {
        customWebView =
            CustomWebView(binding.root.context).apply {
                // Transparent, so the container's background shows until the page draws.
                setBackgroundColor(ResourcesCompat.getColor(resources, R.color.transparent, null))
            }
        binding.webContain.addView(
            customWebView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // Settings and clients are applied before setupWebView ends by loading the URL, so the
        // first request already uses them. setupWebView needs the engine built here.
        initPluginEngine()
        configWebSettings()
        setupWebView()
    }

    /**
     * 配置分享图标是否显示、初始化图片保存和存储卡权限的相关回调
     */
    private fun initShareListener() {
        // Sets the initial icon visibility from canShare alone; the plugin listener below can show
        // it again later.
        if (canShare) {
            binding.ivShareLink.visibility = View.VISIBLE
        } else {
            binding.ivShareLink.visibility = View.GONE
        }
        // 点击分享图标弹出分享框
        binding.ivShareLink.setOnClickListener(DebounceClickListener {
            shareDialog.show()
        })

        val sharePlugin = pluginEngine?.findPlugin("share") as? SharePlugin
        // When the page supplies share info, the icon is shown again, but only if canShare is
        // true; with canShare false it stays hidden.
        sharePlugin?.setShareListener(object : SharePlugin.ShareListener {
            override fun onShareInfoSet() {
                if (canShare) {
                    binding.ivShareLink.visibility = View.VISIBLE
                }
            }
        })
        // 初始化图片下载的回调接口
        saveImageCallback = object : SaveImageToImageMediaHelper.SaveCallback {
            override fun onSuccess() {
                ToastUtil.showToast(context, R.string.save_image_success)
            }

            override fun onFailure(throwable: Exception) {
                ToastUtil.showToast(context, R.string.save_image_fail)
            }
        }
        (pluginEngine?.findPlugin("tvc") as? TvcPlugin)?.run {
            setCallback(permissionLauncher)
            listener = goBackBridge
        }

    }

    /**
     * 使用配置项
     */
    private fun configWebSettings() {
        customWebView?.settings?.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            loadWithOverviewMode = true
            // Adds a fixed prefix in front of the web view's existing user agent string.
            setUserAgentString("V1_IPH_TVC_1.15.0_682_YYB_D/" + getUserAgentString())
            builtInZoomControls = false
            displayZoomControls = false
            setSupportMultipleWindows(false)
            useWideViewPort = true
            setTextSize(android.webkit.WebSettings.TextSize.NORMAL)
            cacheMode = android.webkit.WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            setPluginState(android.webkit.WebSettings.PluginState.ON)
            databaseEnabled = true
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Long presses are handled the same way as on the system path: an image hit is saved and
        // the click is consumed.
        customWebView?.setOnLongClickListener {
            handleHitResult(customWebView?.hitTestResult)
            true
        }
        // Called on the web view class rather than on customWebView.
        com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(true)
        // The platform CookieManager is a single app-wide instance, so this affects every platform
        // web view in the process.
        CookieManager.getInstance().setAcceptCookie(true)
    }

    private fun initPermissionLauncher() {
        // One launcher serves all permission requests. Whichever component asked, the result goes
        // to the permission service, the file picker, the image saver and the tvc plugin.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                Logger.i(TAG, "请求权限完成 是否授权： $isGranted")
                permissionService.onStoragePermissionResult(isGranted)
                picSelectHelper.dismissPermissionDialog()
                saveImageHelper.onPermissionResult(activity, isGranted)
                val tvc = pluginEngine?.findPlugin("tvc")
                (tvc as? TvcPlugin)?.run {
                    dismissDialog()
                }
            }
    }

    /**
     * 在浏览器中打开下载链接
     */
    private fun openInBrowser(url: String) {
        (Intent(Intent.ACTION_VIEW).apply {
            // The browsable category limits the match to activities that can be opened from a
            // link.
            addCategory(Intent.CATEGORY_BROWSABLE)
            data = Uri.parse(url)
        }).apply {
            // If no app can handle the URL, the failure is only logged and the user gets no
            // feedback.
            try {
                startActivity(this)
            } catch (e: ActivityNotFoundException) {
                Logger.i(TAG, "no activity to open url: $url")
            }
        }
    }

    /**
     * 保存图片相关方法
     */
    private fun saveImage(extra: String?) {
        // A null extra (no image URL) or a detached fragment means nothing is saved.
        if (extra != null) {
            activity?.let {
                saveImageHelper.saveImage(it, extra, saveImageCallback, permissionLauncher)
            }
        }
    }

    /**
     * 进行分享
     */
    private fun shareLink(platform: Pair<ShareType, ShareSubType>) {
        // Sharing needs share info set by the page. Without it, a "not configured" toast is shown
        // and the dialog closes.
        if (!isShareEnabled()) {
            ToastUtil.showToast(context, getString(R.string.share_link_un_config))
            shareDialog.dismiss()
            return
        }
        getShareBody()?.run {
            // Any empty field aborts the share. For example, a body with an empty imageUrl gives a
            // failure toast. If getShareBody returns null, the dialog is simply dismissed below.
            if (title.isEmpty() || desc.isEmpty() || imageUrl.isEmpty() || url.isEmpty()) {
                ToastUtil.showToast(context, getString(R.string.share_link_fail))
                shareDialog.dismiss()
                return
            }
            WebViewShareUtils.share(platform, this@run)
        }
        // Reached after a successful share and when there is no share body, so the dialog closes
        // on every path.
        shareDialog.dismiss()
    }

    /**
     * 处理系统WebView的长按结果
     */
    private fun handleHitTest(result: WebView.HitTestResult?) {
        if (result?.type == WebView.HitTestResult.IMAGE_TYPE) {
            saveImage(result.extra)
        }
    }

    /**
     * 处理TBS WebView的长按结果
     */
    private fun handleHitResult(result: WebView.HitTestResult?) {
        // 5 为图片类型
        if (result?.type == 5) {
            saveImage(result.extra)
        }
    }

    /**
     * 处理返回键，回退tvc的“返回上一页”或/和WebView的H5回退栈
     */
    override fun onBackPressed(): Boolean {
        // Priority order: first a back handler registered by the tvc page, then the custom web
        // view's history, then the system web view's history. Returning false leaves the back
        // press to the host.
        return when {
            goBackBridge.needGoBack -> {
                pluginEngine?.findPlugin("tvc")?.let {
                    if (it is TvcPlugin) {
                        // The flag is cleared before the JS call, so the page's handler runs once.
                        // The page must call setGoBackCallback again to catch the next back press.
                        goBackBridge.needGoBack = false
                        it.callJs(goBackBridge.goBackFunc, JSONObject())
                    }
                }
                true
            }
            // Only one web view exists, so at most one of these two history branches can match.
            customWebView?.canGoBack() ?: false -> {
                customWebView?.goBack()
                true
            }
            systemWebView?.canGoBack() ?: false -> {
                systemWebView?.goBack()
                true
            }
            else -> false
        }
    }

    /**
     * Passes requests from the tvc plugin to the page's listener and the fragment. It also holds
     * the state that onBackPressed reads to decide whether the page handles the back key.
     */
    class WebFragmentBridge(
        webFragment: WebPageFragment,
        var listener: WebPageListener? = null,
        /**
         * 是否由tvc处理返回键
         */
        var needGoBack: Boolean = false,
        /**
         * 执行处理返回键行为时的tvc的方法名
         */
        var goBackFunc: String = "",
    ) : WebPageListener {

        /**
         * A weak reference, so that the tvc plugin holding this bridge does not by itself keep the
         * fragment reachable. Once the fragment is collected, the calls that use it do nothing.
         */
        private val fragmentRef = WeakReference(webFragment)

        /**
         * For example, setGoBackCallback(true, "onBack") makes the next back press call the JS
         * function "onBack" with an empty JSON object instead of navigating.
         */
        override fun setGoBackCallback(should: Boolean, callbackFunc: String) {
            needGoBack = should
            goBackFunc = callbackFunc
        }

        /**
         * These forwarders silently drop the call when no listener has been set.
         */
        override fun notifyChanged() {
            listener?.notifyChanged()
        }


        override fun setVisible(show: Boolean) {
            listener?.setVisible(show)
        }

        override fun setLoading(loading: Boolean) {
            listener?.setLoading(loading)
        }

        override fun onChildScrollToTop(canTouch: Boolean) {
            // The fragment's container is updated first, and then the outside listener is told.
            fragmentRef.get()?.binding?.webContain?.setChildScrollToTop(canTouch)
            listener?.onChildScrollToTop(canTouch)
        }

        override fun dismiss() {
            fragmentRef.get()?.run {
                // Finishes the whole host activity, not only this fragment. Nothing happens if the
                // fragment is gone or detached.
                activity?.finish()
            }
        }

        override fun showDialog(title: String, content: String, btnTitle: String) {
            listener?.showDialog(title, content, btnTitle)
        }
    }
}
