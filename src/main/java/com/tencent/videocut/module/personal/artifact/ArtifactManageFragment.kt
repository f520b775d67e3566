/*
 * Hosts the artifact page and swaps its child container between a web page and one of four status
 * fragments, following the view model's account-state LiveData. A recursive child lifecycle
 * callback gives every starting WebFragment the view model's page height as progress and sets this
 * fragment as its listener, so dialog requests from the page come back through showDialog.
 * Pull-to-refresh reloads the web child, if any. On each resume the view model records the current
 * account's shown key.
 */
package com.tencent.videocut.module.personal.artifact

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.libui.smartrefresh.PagRefreshHeaderWrapper
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.personal.artifact.statepage.AccountAbnormalFragment
import com.tencent.videocut.module.personal.artifact.statepage.BindAccountFragment
import com.tencent.videocut.module.personal.artifact.statepage.ReviewFailFragment
import com.tencent.videocut.module.personal.artifact.statepage.UnderReviewFragment
import com.tencent.videocut.module.personal.model.ArtifactAccountState
import com.tencent.videocut.module.web.WebFragment
import app.shared.editor.base.copyright.service.CopyrightService
import app.platform.core.module.personal.R
import app.platform.core.module.personal.databinding.FragmentArtifactManageBinding
import app.core.main.web.page.WebPageListener as JsBridge
import app.ui.binding.LoadingComponentBinding as LoadingCustomComponentBinding
import app.platform.ui.dialog.CommonDialogBuilder
import video.report.api.ui.base.BaseFragment

class ArtifactManageFragment : BaseFragment(R.layout.fragment_artifact_manage), JsBridge {

    private lateinit var binding: FragmentArtifactManageBinding

    /**
     * Scoped to the activity, so the state LiveData and the remembered shown key outlive this
     * fragment's view.
     */
    private val viewModel: ArtifactManageViewModel by activityViewModels()

    /**
     * Held in a Lazy so one callback instance is built per fragment, and the same object is both
     * registered in onViewCreated and unregistered in onDestroyView.
     */
    private val callbackLazy = lazy {
        object : FragmentManager.FragmentLifecycleCallbacks() {
            /**
             * Runs on every start of any nested fragment, not only the first, so progress and
             * listener are applied again after each restart of the web page.
             */
            override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
                (fragment as? WebFragment)?.let {
                    it.setProgress(ArtifactManageViewModel.getPageHeight())
                    it.setListener(this@ArtifactManageFragment)
                }
            }
        }
    }

    private val childCallback by callbackLazy

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a recreated view would register the same callback a second time and it
        // would fire twice per start.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(childCallback)
    }

    override fun onResume() {
        super.onResume()
        viewModel.syncShownKey()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentArtifactManageBinding.bind(view)
        // The true flag makes the callback cover fragments nested at any depth under
        // childFragmentManager.
        childFragmentManager.registerFragmentLifecycleCallbacks(childCallback, true)
        observeState()
        val layout = binding.refreshLayout
        layout.setEnableRefresh(true)
        layout.setEnableLoadMore(false)
        val loadingBinding = LoadingCustomComponentBinding.inflate(layoutInflater)
        layout.setRefreshHeader(PagRefreshHeaderWrapper(loadingBinding), ViewGroup.LayoutParams.MATCH_PARENT, layout.resources.getDimensionPixelSize(R.dimen.d34))
        layout.setOnRefreshListener(RefreshListener(layout, this))
    }
    private fun observeState() {
        Router.getService(CopyrightService::class.java).fetchOMAuthorizeInfoFromNet()
        // Bound to viewLifecycleOwner, so the observer is removed with the view and the next view
        // adds exactly one new observer.
        viewModel.pageStateLiveData.observe(viewLifecycleOwner, object : Observer<ArtifactAccountState> {
            override fun onChanged(value: ArtifactAccountState) {
                renderState(value)
            }
        })
    }

    /**
     * If the fragment is detached and has no context, the request is dropped and no dialog is
     * shown.
     */
    override fun showDialog(title: String, content: String, btnTitle: String) {
        context?.let {
            CommonDialogBuilder(it).apply {
                setTitle(title)
                setContent(content)
                setPositiveButton(btnTitle)
            }.create().show()
        }
    }

    private fun renderState(accountState: ArtifactAccountState) {
        // Every emission replaces the container with a new fragment, even when the state has not
        // changed, so a repeated NORMAL builds a fresh web page.
        childFragmentManager.beginTransaction().replace(R.id.container, when (accountState) {
            ArtifactAccountState.NORMAL -> viewModel.createWebFragment()
            ArtifactAccountState.TO_BIND -> BindAccountFragment()
            ArtifactAccountState.UNDER_REVIEW -> UnderReviewFragment()
            ArtifactAccountState.REVIEW_FAIL -> ReviewFailFragment()
            ArtifactAccountState.ACCOUNT_ABNORMAL -> AccountAbnormalFragment()
        }).commit()
    }

    /**
     * finishRefresh runs at once, without waiting for the reload, and if the container holds a
     * status page the refresh only closes the header.
     */
    class RefreshListener(private val layout: SmartRefreshLayout, private val fragment: ArtifactManageFragment) : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            (fragment.childFragmentManager.findFragmentById(R.id.container) as? WebFragment)?.reload()
            layout.finishRefresh()
        }
    }
}
