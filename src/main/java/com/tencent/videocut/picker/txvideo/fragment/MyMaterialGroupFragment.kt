/*
 * Shows the user's material list, with paged data from a fragment-scoped IPRequestViewModel and
 * activity-scoped view models for item selection, tab state and auth results. Once the view exists
 * it binds views, registers observers and requests the first page, and the load-more footer
 * requests each later page. Each emitted list picks the screen: null goes to updateNetworkState,
 * an empty list swaps the list container for a WebView page, and a non-empty list fills the
 * adapter. A successful auth result requests the data again, and tapping an item posts that item
 * as a selection to the shared view model.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.editor.picker.R
import app.picker.binding.FilmListBinding as FragmentMyMaterialGroupBinding
import app.picker.material2.MaterialMainViewModel
import app.material.ui.HotMaterialReporter
import app.util.ClickThrottleListener
import app.util.DensityUtils
import video.report.api.ui.base.BaseFragment
import app.core.report.api.sdk.page.util.web.RTReportUtil
import app.ui.binding.LoadingComponentBinding as LoadingCustomComponentBinding
import com.tencent.libui.smartrefresh.PagRefreshFooterWrapper
import com.tencent.tav.router.core.Router
import com.tencent.videocut.picker.txvideo.adapter.MyIPAdapter
import com.tencent.videocut.picker.txvideo.viewmodel.IPRequestViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialAuthViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.MyMaterialViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class MyMaterialGroupFragment : BaseFragment(R.layout.fragment_my_material_group) {
    private val myMaterialViewModel by activityViewModels<MyMaterialViewModel>()
    private val ipViewModel by viewModels<IPRequestViewModel>(ownerProducer = { this })

    private val sharedViewModel: MaterialMainViewModel by activityViewModels()
    private val materialAuthViewModel: MaterialAuthViewModel by activityViewModels()
    /**
     * Created on first access in initViews, while the fragment is attached; it stays null if
     * context is null, and each tapped item is posted to the shared view model with the flag true.
     */
    private val filmAdapter: MyIPAdapter? by lazy {
        context?.let {
            MyIPAdapter(it) {
                sharedViewModel.postFilmSelection(true, it)
            }
        }
    }

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMyMaterialGroupBinding

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView belongs to this view hierarchy, so it is destroyed with it; the next
        // onViewCreated binds a new one.
        binding.wvMyMaterial.destroy()
        // ipViewModel lives as long as the fragment, not the view, so reset is called each time
        // the view goes away.
        ipViewModel.reset()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs first, before any view or view-model use below.
        Router.inject(this)
        binding = FragmentMyMaterialGroupBinding.bind(view)
        initViews()
        // Observers are registered before the first request below.
        observeViewModels()
        loadIPs()
        initSearchBar()
    }

    private fun showContent() {
        binding.llNetError.visibility = GONE
        binding.materialContainer.visibility = VISIBLE
        binding.searchBar.visibility = VISIBLE
    }


    private fun loadIPs() {
        ipViewModel.requestMaterialData()
    }

    private fun observeViewModels() {
        // Runs for every result, including load-more pages, so each step below must hold for both.
        ipViewModel.ipListData.observe(viewLifecycleOwner) { ips ->
            binding.initLoading.visibility = GONE
            binding.refreshLayout.finishLoadMore()
            // Load-more stays on only while isFinish is false, so after the last page the footer
            // no longer sends requests.
            binding.refreshLayout.setEnableLoadMore(!ipViewModel.isFinish())

            // A null list means the request failed; the isAuthError flag picks the branch in
            // updateNetworkState: true calls setLoading(true) on the shared view model, false
            // shows the error layout.
            if (ips == null) {
                updateNetworkState(myMaterialViewModel.isAuthError())
                return@observe
            }
            showContent()
            // An empty list shows the web page in place of the list.
            if (ips.isEmpty()) {
                showWebMaterial()
                return@observe
            }
            binding.wvMyMaterial.visibility = GONE
            binding.filmRecyclerView.visibility = VISIBLE
            // filmAdapter is null only without a context, and then the list is left as it was.
            filmAdapter?.setItems(ips)
        }

        sharedViewModel.tabIndex.observe(viewLifecycleOwner) { tabIndex ->
            setRefreshBottomMargin(tabIndex)
        }

        // Only SUCCEED is handled, by requesting the data again; every other status is ignored.
        materialAuthViewModel.getAuthResultLiveData().observe(viewLifecycleOwner){ loadResult ->
            when(loadResult.status){
                LoadStatus.SUCCEED -> {
                    loadIPs()
                }
                else -> {}
            }
        }
    }

    private fun initSearchBar() {
        HotMaterialReporter.reportSearchBoxExpose(binding.searchBar)
    }

    private fun initViews() {
        binding.filmRecyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = filmAdapter
        }
        // Taps go through ClickThrottleListener with isGlobal set, and each one that passes writes
        // Pair(true, 2) to the shared tabSwitch.
        binding.searchBar.setOnClickListener(ClickThrottleListener(isGlobal = true) {
            sharedViewModel.tabSwitch.value = Pair(true, 2)
        })
        val refreshLayout = binding.refreshLayout
        // Pull-to-refresh is off; only load-more at the bottom fetches data, through the same
        // requestMaterialData call as the first page.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        val footer = PagRefreshFooterWrapper(LoadingCustomComponentBinding.inflate(layoutInflater)).apply {
            setSpinnerStyle(SpinnerStyle.Translate)
            setLoadingAnimPag(LOADING_PAG_PATH)
        }
        // A width of -1 is MATCH_PARENT; the footer height is 30 dp converted to pixels.
        refreshLayout.setRefreshFooter(footer, -1, DensityUtils.dp2px(30f))
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                ipViewModel.requestMaterialData()
            }
        })


        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.wvMyMaterial.run {
            // JavaScript and DOM storage are enabled for the page loaded by showWebMaterial.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                // This callback also fires for failed sub-resources, so only a failure of the main
                // page switches to the error view.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    if (request?.isForMainFrame == true) {
                        updateNetworkState(false)
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    //  所有链接跳转全部在webview内部进行，不会加载到外部浏览器
                    view.loadUrl(url)
                    return true
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    RTReportUtil.getInstance().onWebPageStarted(view);
                    super.onPageStarted(view, url, favicon)
                }
            }
            // The page background uses the fragment's colour, so the WebView matches the screen
            // behind it.
            setBackgroundColor(ContextCompat.getColor(binding.wvMyMaterial.context, R.color.tx_video_fragment_bg))
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showWebMaterial() {
        // Hiding materialContainer and showing the WebView lets the web page take the whole
        // content area.
        binding.materialContainer.visibility = GONE
        binding.wvMyMaterial.visibility = VISIBLE
        binding.wvMyMaterial.loadUrl(WEB_MATERIAL_URL)
    }

    private fun setRefreshBottomMargin(tabIndex: Int) {
        val bottomMargin = tabIndex
        // The cast needs the refresh layout's parent to give it MarginLayoutParams; assigning
        // layoutParams back applies the new margin.
        val lp = binding.refreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = bottomMargin
        binding.refreshLayout.layoutParams = lp
    }


    private fun updateNetworkState(isNetworkAvailable: Boolean) {
        if (isNetworkAvailable) {
            sharedViewModel.setLoading(true)
        } else {
            binding.llNetError.visibility = VISIBLE
            // The error text comes from getRepositoryTag.
            binding.tvNetworkError.text = myMaterialViewModel.getRepositoryTag()
            // Every content view is hidden so only the error layout shows; showContent undoes this
            // for the list path.
            binding.wvMyMaterial.visibility = GONE
            binding.materialContainer.visibility = GONE
            binding.searchBar.visibility = GONE
        }
    }

    companion object {
        private const val LOADING_PAG_PATH = "ui_res/icon_tx_video_loading.pag"
        private const val WEB_MATERIAL_URL = "https://material.example/v2/79/nhiq3USsq/index.html?_wwv=4096"
    }
}
