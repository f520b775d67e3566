/*
 * Shows a two-column staggered grid of template cards for one personal-center page type
 * (collections or contributions), chosen from the fragment arguments. onViewCreated binds the
 * views, wires the retry, apply and load-more controls, installs the adapter and requests the
 * first page, then observes the activity-scoped view model's live data for that page type. Each
 * result first goes through handleLoadState, which either lets the data through or swaps in the
 * error panel; accepted results refresh the list adapter and the empty-state panel. Tapping a card
 * opens the detail screen with request code 1003, using a shared-element transition unless the
 * parent view's height has changed since the last navigation. Removing the account clears the list
 * and resets the page in the view model.
 */
package com.tencent.videocut.module.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.livedata.Resource
import app.login.listener.AccountListener
import app.login.model.UserAccount
import app.device.service.LoginManager
import app.template.ui.TemplateCardDispatcherRegistry
import app.resources.drawable.DrawableIds
import app.resources.LayoutIds
import app.resources.drawable.StringResources
import app.resources.drawable.UserInfoHelper
import app.template.adapter.TemplateCardAdapter
import app.personal.binding.TemplateListBinding as FragmentPersonalTemplateBinding
import template.pag.view.hide
import template.pag.view.show
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.thread.MainThreadDispatcher
import video.report.api.ui.base.BaseFragment
import app.ui.binding.LoadingComponentBinding as LoadingCustomComponentBinding
import app.ui.ToastUtils
import com.tencent.libui.smartrefresh.PagRefreshFooterWrapper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.base.login.LoginType
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplatePageResult
import com.tencent.videocut.module.personal.PersonalTemplateViewModel.TemplateRequestResult
import com.tencent.videocut.module.personal.adapter.PersonalTemplateAdapter
import com.tencent.videocut.module.personal.adapter.PersonalTemplateAdapter.PersonalTemplateViewHolder
import com.tencent.videocut.module.personal.model.PersonalTemplatePageType
import java.lang.reflect.Method

/**
 * 个人中心 模板列表页
 */
class PersonalTemplateFragment : BaseFragment(LayoutIds.fragment_personal_template) {

    /**
     * Read once from the "personal_template_type" argument; a missing or non-matching value falls
     * back to COLLECTION, so a fragment created without arguments shows the collection page.
     */
    private val pageType: PersonalTemplatePageType by lazy {
        arguments?.getSerializable("personal_template_type") as? PersonalTemplatePageType ?: PersonalTemplatePageType.COLLECTION
    }

    /**
     * Decides the adapter's edit mode, the empty-state texts and animation, and the "page_from"
     * value passed to the detail screen.
     */
    private val isCollectPage: Boolean by lazy {
        pageType == PersonalTemplatePageType.COLLECTION
    }

    private lateinit var binding: FragmentPersonalTemplateBinding
    /**
     * Scoped to the host activity, so fragments for other page types share one instance; their
     * results are kept apart by liveDataOf(pageType).
     */
    private val viewModel: PersonalTemplateViewModel by activityViewModels()
    /**
     * Created in setupAdapter; updateList puts it on the RecyclerView when the first accepted
     * result arrives.
     */
    private var adapter: PersonalTemplateAdapter? = null

    //父布局高度变化后，下一次点击跳转详情不使用共享元素动画
    private var pendingFirstNavigation = false

    /**
     * Handle to StaggeredGridLayoutManager's non-public gap check, looked up by name in
     * onViewCreated and invoked on every scroll.
     */
    private lateinit var checkForGapMethod: Method

    /**
     * Last seen height of the parent fragment's view; zero means not yet measured, so the first
     * layout pass only records the height.
     */
    private var parentHeight = 0

    /**
     * Set on the list in setupAdapter and set again by handleLoadState when the error panel is
     * cleared; updateList later replaces it with adapter.
     */
    private var concatAdapter: TemplateCardAdapter? = null


    /**
     * Path of the PAG animation now in the empty panel, so updateEmptyState restarts playback only
     * when the path changes; null once the panel is hidden.
     */
    private var currentEmptyPagPath: String? = null

    /**
     * Kept so onDestroyView can detach the same listener instance that observeData added to the
     * parent view.
     */
    private var parentLayoutListener: View.OnLayoutChangeListener? = null

    /**
     * Only request code 1003, which both detail navigations use, is handled: an OK result shows
     * the delete-success toast, and results that arrive after the fragment is detached are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && !isDetached) {
            when (requestCode) {
                1003 -> {
                    ToastUtils.showToastRes(context, StringResources.template_delete_success)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, the listener would stay on the parent view, which outlives this view, and
        // would keep updating this fragment's fields.
        parentLayoutListener?.let { parentFragment?.view?.removeOnLayoutChangeListener(it) }
        parentLayoutListener = null
        // Uses the same activity key as the getDispatcher call in onViewCreated.
        TemplateCardDispatcherRegistry.removeDispatcher(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        //每次回到投稿列表，都要求实时刷新
        if (pageType == PersonalTemplatePageType.CONTRIBUTION) {
            viewModel.checkContributeTemplate()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the empty-state animation while the fragment is not visible; the check skips a
        // view that is already idle.
        if (binding.pagImage.isPlaying) {
            binding.pagImage.stop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPersonalTemplateBinding.bind(view)
        // getDeclaredMethod finds only methods declared directly on StaggeredGridLayoutManager,
        // and isAccessible lets the non-public method be called; if the name is not found,
        // NoSuchMethodException is thrown here.
        checkForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod(CHECK_FOR_GAPS_NAME)
        checkForGapMethod.isAccessible = true
        // binding must be assigned before these run. setupAdapter already calls loadPage and shows
        // the loading animation before observeData subscribes, so the first result observed hides
        // it.
        initView()
        setupAdapter()
        observeData()
        // The returned dispatcher is not kept; only the activity key matters for the later
        // removeDispatcher call.
        TemplateCardDispatcherRegistry.getDispatcher(requireActivity())
        // Registered on every view creation; the callback clears this page when an account is
        // removed.
        Router.getService(LoginManager::class.java).addLoginCallback(loginCallback)
    }


    private fun hideLoading() {
        binding.pagLoading.hide()
    }

    private fun observeData() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and a new view
        // gets the latest value when it subscribes again.
        viewModel.liveDataOf(pageType).observe(viewLifecycleOwner, object : Observer<TemplateRequestResult> {
            override fun onChanged(value: TemplateRequestResult) {
                // Every result, including error results, ends the loading animation and any
                // load-more spinner before its status is checked.
                hideLoading()
                binding.refreshLayout.finishLoadMore()
                val res = value.result
                // Status 0 continues; status 2 shows the error panel and stops here; any other
                // status stops with no change to the UI.
                if (!handleLoadState(res.status)) {
                    return
                }
                // A result without data stops here after its status has been handled.
                val data = res.data ?: return
                // The list comes from viewModel.getTemplates(pageType) rather than from the single
                // page in res.data; the result itself is passed on only for its flags.
                val templates = viewModel.getTemplates(pageType)
                updateList(templates, value)
                updateEmptyState(templates.isEmpty())
            }
        })
        // Flags the next card tap to skip the shared transition when the parent's height changes.
        // Example: a first pass at 1800 px only records 1800; a later pass at 1650 sets
        // pendingFirstNavigation and records 1650; another pass at 1650 does nothing.
        parentLayoutListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                if (parentHeight == 0) {
                    parentHeight = v.height
                } else if (parentHeight != v.height) {
                    pendingFirstNavigation = true
                    parentHeight = v.height
                }
            }
        }
        parentLayoutListener?.let { parentFragment?.view?.addOnLayoutChangeListener(it) }
        // On the collection page, card events from the activity dispatcher go to onCollectChanged;
        // every other page type sends them to removeContribute and also watches fetchResult.
        if(pageType == PersonalTemplatePageType.COLLECTION) {
            TemplateCardDispatcherRegistry.observe(requireActivity(), viewLifecycleOwner, object : Observer<TemplateCardEntity> {
                override fun onChanged(value: TemplateCardEntity) {
                    viewModel.onCollectChanged(value)
                }
            })
        } else {
            TemplateCardDispatcherRegistry.observe(requireActivity(), viewLifecycleOwner, object : Observer<TemplateCardEntity> {
                override fun onChanged(value: TemplateCardEntity) {
                    viewModel.removeContribute(value)
                }
            })
            viewModel.fetchResult.observe(viewLifecycleOwner, object : Observer<Resource<TemplatePageResult>> {
                override fun onChanged(res: Resource<TemplatePageResult>) {
                    // Only status 0 results that carry a non-null card list reach checkFirstPage;
                    // anything else is ignored.
                    if (res.status == 0) {
                        res.data?.let {
                            it.templateCardList?.let { cardList -> viewModel.checkFirstPage(cardList) }
                        }
                    }
                }
            })
        }


    }


    private fun setupAdapter() {
        adapter = PersonalTemplateAdapter()
        // Edit mode is on only for the collection page.
        adapter?.setEditMode(isCollectPage)
        adapter?.setTemplateListener(object : PersonalTemplateAdapter.TemplateListener {
            override fun onPictureClick(viewHolder: PersonalTemplateViewHolder, entity: TemplateCardEntity?) {
                onItemClick(viewHolder, entity)
            }

            override fun onContainerClick(viewHolder: PersonalTemplateViewHolder, entity: TemplateCardEntity?) {
                onItemClick(viewHolder, entity)
            }

            override fun onRejectIconClick() {
                //创作实时榜
                activity?.let {
                    Router.build(
                        UriBuilder.scheme("tvc")
                            .host("webview")
                            .build()
                    )
                        .withString("jump_url", "https://activity.example/v2/27/wmkiOyCcV/index.html?_wwv=4096")
                        .navigate(it)
                }
            }
        })
        binding.templateList.run {
            // Each call installs a new layout manager; updateList calls this again on a refresh to
            // force a full relayout.
            setupLayoutManager()
            setAdapter(concatAdapter)
            // With no item animator, list changes are applied without animations.
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    //通过反射让瀑布流布局管理器重新检查条目间隙
                    checkForGapMethod.invoke(binding.templateList.layoutManager)
                }
            })
        }

        // The loading animation shown next is hidden by the observer when the result arrives.
        viewModel.loadPage(pageType)
        showLoading()
    }




    private fun initView() {
        // Opens the expert-application web page with a localized title; updateEmptyState shows
        // this button only for non-VIP users on a non-collection page.
        binding.applyExpert.setOnClickListener(ClickThrottleListener {
            context?.let {
                Router.build(
                    UriBuilder.scheme("tvc")
                        .host("webview")
                        .build()
                )
                    .withString("jump_url", "https://activity.example/v2/27/GBf06n5gs/index.html?_wwv=4096")
                    .withString("web_page_title", getString(StringResources.tavcut_personal_expert_apply))
                    .navigate(it)
            }
        })
        binding.clickToRetry.setOnClickListener(ClickThrottleListener {
            // Passing 0 hides any error panel and puts concatAdapter back before reloading, so a
            // retry starts from the normal list state; the return value is ignored.
            handleLoadState(0)
            viewModel.loadPage(pageType)
        })
        val refreshLayout = binding.refreshLayout
        // Pull-to-refresh is off; this layout only drives the load-more footer.
        refreshLayout.setEnableRefresh(false)

        // 加载更多
        val loadingBinding = LoadingCustomComponentBinding.inflate(layoutInflater)
        val footer = PagRefreshFooterWrapper(loadingBinding).apply {
            setSpinnerStyle(SpinnerStyle.Translate)
            setIsShowResultTip(false)
        }
        // The footer is full width and 30 dp tall, converted to pixels.
        refreshLayout.setRefreshFooter(footer, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(30f))
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(layout: RefreshLayout) {
                // true marks a load-more request; the observer calls finishLoadMore when its
                // result arrives.
                viewModel.loadPage(pageType, true)
            }
        })
    }

    private fun setupLayoutManager() {
        // Two vertical columns.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.templateList.layoutManager = layoutManager
    }

    private fun showLoading() {
        binding.pagLoading.show("ui_res/icon_loading_black.pag", -1)
    }


    private fun onItemClick(holder: PersonalTemplateViewHolder, entity: TemplateCardEntity?) {
        //延迟滚动到被点击条目的位置
        MainThreadDispatcher.postToMainThreadDelayed(Runnable {
            binding.templateList.scrollToPosition(holder.adapterPosition)
        }, 300)
        val activity = getActivity() ?: return

        // One-shot: after a change in parent height, the next tap opens the detail screen without
        // the transition and clears the flag; later taps animate again until the height changes
        // once more.
        if (pendingFirstNavigation) {
            navigateToDetailWithoutAnimation(activity, entity)
            pendingFirstNavigation = false
            return
        }
        navigateToDetail(activity, holder, entity)
    }

    private fun navigateToDetail(activity: Activity, holder: PersonalTemplateViewHolder, entity: TemplateCardEntity?) {
        // The card picture is the shared element, using the transition name from resources, and
        // the detail screen is told through key_has_shared_animation that a transition is running.
        ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity, holder.binding.templatePicture, activity.getString(StringResources.template_detail_translation)
        ).apply {
            Router.build(
                UriBuilder.scheme("tvc")
                    .host("template/detail")
                    .build()
            )
                .withParcelable("key_template_card", entity)
                .withBoolean("key_has_shared_animation", true)
                .withOptionsCompat(this)
                .withString("page_from", if (isCollectPage) "collection_detail_export" else "create_detail_export")
                .navigate(activity, 1003)
        }
    }

    /**
     * Same route, extras and request code 1003 as navigateToDetail, but with no transition options
     * and no key_has_shared_animation flag.
     */
    private fun navigateToDetailWithoutAnimation(activity: Activity, entity: TemplateCardEntity?) {
        Router.build(
            UriBuilder.scheme("tvc")
                .host("template/detail")
                .build()
        )
            .withParcelable("key_template_card", entity)
            .withString("page_from", if (isCollectPage) "collection_detail_export" else "create_detail_export")
            .navigate(activity, 1003)
    }

    /**
     * Returns whether the caller should go on to use the data. For 0 it hides a visible error
     * panel, puts concatAdapter back and returns true; for 2 it empties the list, hides the empty
     * panel, shows the server-error icon and returns false; any other value returns false with no
     * change.
     */
    private fun handleLoadState(state: Int): Boolean {
        when (state) {
            0 -> {
                if (binding.netWorkError.visibility == View.VISIBLE) {
                    binding.netWorkError.visibility = View.GONE
                    binding.templateList.setAdapter(concatAdapter)
                }
                return true
            }
            2 -> {
                // Clearing the list and the empty panel leaves the error panel as the only content
                // on screen.
                updateList(emptyList())
                updateEmptyState(false)
                binding.netWorkError.visibility = View.VISIBLE
                binding.netWorkErrorIcon.setImageResource(DrawableIds.icon_stencil_tips_server_error)
                return false
            }
        }
        return false
    }


    private fun updateList(templates: List<TemplateCardEntity>, res: TemplateRequestResult? = null) {
        // Replaces whatever adapter is set, such as concatAdapter after setup or after an error,
        // with the template adapter.
        if (binding.templateList.adapter != adapter) {
            binding.templateList.setAdapter(adapter)
        }
        val data = res?.result?.data
        // Load-more stays on only while the result carries page data that is not finished; calls
        // without a result, as on error or logout, always turn it off.
        binding.refreshLayout.setEnableLoadMore(data != null && !data.isFinish)
        val listAdapter = binding.templateList.adapter
        if (listAdapter is PersonalTemplateAdapter) {
            // An unchanged list returns early, after the load-more state above has already been
            // updated.
            if(!viewModel.isTemplateChanged(listAdapter.getTemplates(), templates)) {
                return
            }
            if (res?.isCollectTemplate == true) {
                // Collection changes replace the items in place, with no relayout and no scroll to
                // the top.
                listAdapter.replaceTemplates(templates, 3)
                return
            }
            //如果是刷新，要强制一次布局刷新
            if (res?.isLoadMore == false) {
                setupLayoutManager()
                binding.templateList.scrollToPosition(0)
            }
            listAdapter.setTemplates(templates)
        }
    }

    /**
     * show is true when the template list is empty; false hides the whole panel and forgets the
     * current animation path.
     */
    private fun updateEmptyState(show: Boolean) {
        if(!show) {
            binding.emptyInfo.visibility = View.GONE
            binding.applyExpert.visibility = View.GONE
            binding.pagImage.hide()
            currentEmptyPagPath = null
            return
        }

        val resources = binding.root.resources
        binding.emptyInfo.visibility = View.VISIBLE

        var pagPath: String
        var functionHintVisibility = View.GONE
        var boldTitleVisibility = View.GONE

        // Non-VIP users on a non-collection page get the not-qualified animation, hint and apply
        // button, with the titles hidden. Everyone else gets the page-specific empty animation and
        // the titles; for example, a non-VIP user on the collection page gets
        // collection_list_empty.pag.
        if (!UserInfoHelper.isVip() && !isCollectPage) {
            pagPath = "pag_file/not_qualified.pag"
            functionHintVisibility = View.VISIBLE
            boldTitleVisibility = View.GONE
        } else {
            // 根据页面类型显示不同的空状态
            pagPath = if (isCollectPage) {
                "pag_file/collection_list_empty.pag"
            } else {
                "pag_file/contributed_list_empty.pag"
            }
            boldTitleVisibility = View.VISIBLE
        }

        // 更新UI显示
        binding.notQualified.visibility = functionHintVisibility
        binding.applyExpert.visibility = functionHintVisibility
        binding.boldGoDoSomething.visibility = boldTitleVisibility
        binding.thinGoDoSomething.visibility = boldTitleVisibility
        // Repeated empty results with the same path leave the running animation alone.
        if(currentEmptyPagPath != pagPath) {
            currentEmptyPagPath = pagPath
            binding.pagImage.show(pagPath)
        }
        // The titles are set even when the not-qualified branch has hidden them.
        if (isCollectPage) {
            binding.boldGoDoSomething.text = resources.getString(StringResources.tavcut_personal_go_collect)
            binding.thinGoDoSomething.text = resources.getString(StringResources.tavcut_personal_empty)
        } else {
            binding.boldGoDoSomething.text = resources.getString(StringResources.tavcut_personal_go_create)
            binding.thinGoDoSomething.text = resources.getString(StringResources.tavcut_personal_we_expect_you)
        }
    }


    /**
     * On account removal, empties the list (which also turns off load-more), clears any error
     * panel, shows the loading animation and resets this page type in the view model.
     */
    private val loginCallback = object : AccountListener {
        override fun onAccountRemoved(type: LoginType, account: UserAccount) {
            updateList(emptyList())
            handleLoadState(0)
            showLoading()
            viewModel.resetPage(pageType)
        }
    }

    companion object {
        /**
         * Method name looked up on StaggeredGridLayoutManager by reflection in onViewCreated.
         */
        private const val CHECK_FOR_GAPS_NAME = "checkForGaps"
    }
}
