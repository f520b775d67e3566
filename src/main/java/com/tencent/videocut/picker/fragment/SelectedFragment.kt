/*
 * Abstract base for selected-item list fragments: subclasses choose a linear or grid layout and
 * report whether selection is enabled and their views are ready. It replaces the fragment
 * transition animation, loading the open animation for an open transit and the close animation
 * otherwise. It also runs animationCallback at the start of a closing animation or at the end of
 * an opening one.
 */
package com.tencent.videocut.picker.fragment

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentTransaction
import video.report.api.ui.base.BaseFragment
import app.common.video.picker.R

/**
 * SelectedFragment是子类中已选列表的父类，子类根据自己的需要，选择线性排列或者网格线性排列
 * @param layoutId 子类的布局资源Id
 */
abstract class SelectedFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    /**
     * Set by the owner and run once per animated transition, at the point chosen in
     * onCreateAnimation.
     */
    var animationCallback: Runnable? = null

    abstract fun isSelectionEnabled(): Boolean

    abstract fun isViewInit(): Boolean

    abstract fun setLayoutType(layoutType: ListLayoutType)

    enum class ListLayoutType {
        Linear,
        Grid
    }

    /**
     * 自定义 Fragment 动画
     *
     * @param transit 转场效果
     * @param enter   true 代表进入
     * @param nextAnim nextAnim
     *
     * @return Animation
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // Any transit other than TRANSIT_FRAGMENT_OPEN, including 0, uses the close animation;
        // enter and nextAnim are not consulted.
        val isOpening = transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN
        val animation: Animation = if (isOpening) {
            AnimationUtils.loadAnimation(activity, R.anim.selected_media_open_animation)
        } else {
            AnimationUtils.loadAnimation(activity, R.anim.selected_media_close_animation)
        }
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // When closing, the callback fires as soon as the animation starts; when opening,
                // it fires only after the animation ends.
                if (!isOpening) {
                    animationCallback?.run()
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (isOpening) {
                    animationCallback?.run()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        return animation
    }

    companion object
}
