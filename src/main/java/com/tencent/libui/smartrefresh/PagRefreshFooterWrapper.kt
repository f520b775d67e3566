/*
 * Drives a load-more footer from a bound loading view: state changes switch the title text or
 * start the PAG loading animation, and finishing stops the animation and may show a result line.
 * The noMore flag is set through setNoMoreData and guards both paths. While it is true, state
 * changes leave the view alone and onFinish shows the no-more text. The setters only change values
 * that later callbacks read, so they take effect from the next state change or finish.
 */
package com.tencent.libui.smartrefresh

import android.annotation.SuppressLint
import android.view.View
import app.res.StringRes
import app.ui.binding.LoadingComponentBinding
import app.ui.core.loading.showLoading
import app.ui.core.loading.stopLoading
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper

/**
 * Pag 动画底部刷新，可添加状态文字
 */
@SuppressLint("ViewConstructor")
class PagRefreshFooterWrapper(val binding: LoadingComponentBinding) :
    RefreshFooterWrapper(binding.root) {

    /**
     * Holds the last value given to setNoMoreData. While it is true, onStateChanged makes no
     * changes to the view.
     */
    private var noMore = false

    // 加载动画
    private var loadingAnimPath = "ui_res/icon_loading_black.pag"

    companion object {
        private const val DIRECT_FINISH_DELAY_MS = 500
    }

    /**
     * Hides the title straight away, whatever isShow is. The flag only decides whether onFinish
     * makes the title visible again.
     */
    public fun setIsShowResultTip(isShow: Boolean) {
        showResultTip = isShow
        binding.title.setVisibility(View.INVISIBLE)
    }

    public fun setLoadingAnimPag(pagPath: String) {
        loadingAnimPath = pagPath
    }

    /**
     * Writes the spinner style field that the wrapper base class declares.
     */
    public fun setSpinnerStyle(style: SpinnerStyle) {
        mSpinnerStyle = style
    }

    /**
     * Defaults to true, so a result line appears after each load unless a caller turns it off.
     */
    private var showResultTip = true

    // 加载完成时
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        super.onFinish(refreshLayout, success)
        stopLoading(binding.loading)
        if (showResultTip) {
            binding.title.visibility = View.VISIBLE
            if (success) {
                binding.title.setText(StringRes.refresh_success)
            } else {
                binding.title.setText(StringRes.network_error)
            }

            if (noMore) {
                binding.title.setText(StringRes.loading_no_more)
            } else {
                return DIRECT_FINISH_DELAY_MS
            }
        } else {
            binding.title.visibility = View.INVISIBLE
        }
        return 0
    }

    override fun setNoMoreData(noMore: Boolean): Boolean {
        super.setNoMoreData(noMore)
        // Acts only when the value changes, so repeated calls with the same value keep any text a
        // later state has set.
        if (this.noMore != noMore) {
            this.noMore = noMore
            if (this.noMore) {
                binding.title.visibility = View.VISIBLE
                binding.title.setText(StringRes.loading_no_more)
            } else {
                binding.title.visibility = View.VISIBLE
                binding.title.setText(StringRes.loading_pull_up_to_load)
            }
        }
        return true
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
        // With no more data, every state is skipped, so the no-more text stays in place through
        // pulls and releases.
        if (!noMore) {
            when (newState) {
                RefreshState.None -> {
                    // 复位 一般为停止时走这里
                    stopLoading(binding.loading)
                }
                RefreshState.PullUpToLoad -> {
                    // 上拉前
                    binding.title.visibility = View.VISIBLE
                    binding.title.setText(StringRes.loading_pull_up_to_load)
                }
                RefreshState.ReleaseToLoad -> {
                    // 准备上拉，还未释放
                    binding.title.visibility = View.VISIBLE
                    binding.title.setText(StringRes.loading_release_to_load)
                }
                RefreshState.Refreshing -> {
                    binding.title.visibility = View.VISIBLE
                    binding.title.setText(StringRes.refresh_now)
                }
                // Both loading states start the animation from loadingAnimPath. They hide the
                // title with GONE, so it takes no layout space next to the animation.
                RefreshState.Loading,
                RefreshState.LoadReleased, -> {
                    showLoading(binding.loading, loadingAnimPath)
                    binding.title.visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }
}
