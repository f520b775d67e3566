/*
 * Drives a pull-to-refresh header from a bound loading view. The black loading animation plays
 * while a refresh is released or running, and it stops on finish and on return to idle. Title text
 * for pull, release and result states appears only when showTips is true.
 */
package com.tencent.libui.smartrefresh

import android.annotation.SuppressLint
import android.view.View
import app.res.StringRes
import app.ui.binding.LoadingComponentBinding
import app.ui.core.loading.showBlackLoading
import app.ui.core.loading.stopLoading
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper

/**
 * Pag 动画 顶部刷新
 */
@SuppressLint("ViewConstructor")
class PagRefreshHeaderWrapper(val binding: LoadingComponentBinding) :
    RefreshHeaderWrapper(binding.root) {

    /**
     * Off by default, so only the animation shows unless a caller enables the text tips.
     */
    public var showTips = false
    companion object {
        private const val DIRECT_FINISH_DELAY_MS = 500
    }


    // 加载完成时
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        super.onFinish(refreshLayout, success)
        stopLoading(binding.loading)
        if (showTips) {
            binding.title.visibility = View.VISIBLE
            if (success) {
                binding.title.setText(StringRes.refresh_success)
            } else {
                binding.title.setText(StringRes.network_error)
            }
        }
        return DIRECT_FINISH_DELAY_MS
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
        when (newState) {
            // Returning to idle stops the animation again, even though onFinish may already have
            // stopped it.
            RefreshState.None -> stopLoading(binding.loading)
            RefreshState.PullDownToRefresh -> {
                // 下拉前
                if (showTips) {
                    binding.title.visibility = View.VISIBLE
                    binding.title.setText(StringRes.loading_pull_down_to_refresh)
                }
            }
            RefreshState.ReleaseToRefresh -> {
                // 准备下拉，还未释放
                if (showTips) {
                    binding.title.visibility = View.VISIBLE
                    binding.title.setText(StringRes.loading_release_to_refresh)
                }
            }
            RefreshState.Loading -> {
                if (showTips) {
                    binding.title.visibility = View.VISIBLE
                    binding.title.setText(StringRes.loading_now)
                }
            }
            // These two states show the animation and hide the title regardless of showTips.
            RefreshState.RefreshReleased, RefreshState.Refreshing -> {
                showBlackLoading(binding.loading)
                binding.title.visibility = View.GONE
            }
            else -> {
            }
        }
    }
}
