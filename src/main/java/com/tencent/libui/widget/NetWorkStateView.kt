/*
 * Shows either a no-network panel with a retry button or a loading indicator, inflated from a
 * binding into this layout. A retry click switches to the loading state and then calls the
 * registered OnRetryListener; setLoadingState(false) stops the indicator and shows the panel
 * again.
 */
package com.tencent.libui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.util.ClickThrottleListener
import audio.startLoading
import app.ui.loading.stopLoading
import app.ui.binding.NoNetworkRetryBinding as LayoutNoNetworkRetryBinding

/**
 *  无网络显示和重试控件
 */
class NetWorkStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 重试监听器
    private var retryListener: OnRetryListener? = null


    private val binding = LayoutNoNetworkRetryBinding.inflate(LayoutInflater.from(context), this)

    init {
        setupRetryClick()
    }

    fun setupRetryClick() {
        // The loading state is set before the listener runs, so the listener can switch it back.
        binding.btnRetry.setOnClickListener(ClickThrottleListener { view ->
            setLoadingState(true)
            retryListener?.onRetry()
        })
    }

    /**
     * 切换加载中状态与无网络状态
     */
    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            // Invisible rather than gone keeps the panel's space in the layout; the view itself is
            // made visible here, while the false branch leaves its visibility as it is.
            binding.noNetworkContain.isInvisible = true
            binding.loading.startLoading()
            isVisible = true
        } else {
            binding.loading.stopLoading()
            binding.noNetworkContain.isVisible = true
        }
    }

    /**
     * 设置重试监听器
     */
    fun setOnRetryListener(listener: OnRetryListener) {
        retryListener = listener
    }

    /**
     * 重试回调接口
     */
    interface OnRetryListener {
        fun onRetry()
    }
}
