/*
 * Shrinks the player view to fit the screen and, for wide renders, turns its container a quarter
 * turn, then animates both back. animateFit and animateRestore get their inputs from calcFitScale
 * and isLandscapeRotated, build an AnimatorSet through createScaleAnimator, and pass its start and
 * end to an optional callback. The object holds no state of its own: restore reads the views'
 * current scaleX and rotation, so it is meant to follow a fit.
 */
package app.sticker.switchmap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.util.ScreenUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.SizeF
import kotlin.math.abs

object PlayerScaleHelper {

    /**
     * start runs when the animator set begins and finish when it ends, which Android also reports
     * after a cancel.
     */
    interface AnimationCallback {
        fun start()
        fun finish()
    }

    /**
     * 计算完全适应时的缩放比例
     */
    fun calcFitScale(renderSize: SizeF?): Float {
        // Missing or zero-sized renders keep scale 1, which also avoids dividing by zero.
        if (renderSize == null || renderSize.width == 0f || renderSize.height == 0f) return 1f

        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight(Router.getAppContext()!!)

        // A wide render is shown turned, so its height is matched to the screen width, and the
        // width then limits the scale if it would exceed the screen height. On a 1080x2340 screen,
        // a 1920x1080 render gives 1080/1080 = 1, and 1920 fits within 2340, so the result is 1.
        return if (renderSize.width > renderSize.height) {
            // 横构图：进行旋转
            val scale = screenWidth / renderSize.height
            if (renderSize.width * scale > screenHeight) {
                screenHeight / renderSize.width
            } else {
                scale
            }
        } else {
            // 竖构图
            val scale = screenHeight / renderSize.height
            if (renderSize.width * scale > screenWidth) {
                screenWidth / renderSize.width
            } else {
                scale
            }
        }
    }

    /**
     * 判断当前渲染是否为横构图旋转显示
     */
    fun isLandscapeRotated(renderSize: SizeF?, rotation: Float): Boolean {
        if (renderSize == null) return false
        var w = renderSize.width
        var h = renderSize.height

        // Only exact quarter turns swap the sides, so a 1080x1920 render at 90 degrees counts as
        // 1920 wide, which is landscape.
        if (abs(rotation) == 90f || abs(rotation) == 270f) {
            w = renderSize.height
            h = renderSize.width
        }
        return w > h
    }

    /**
     * 执行自适应(变小旋转)动画
     */
    fun animateFit(
        playerView: View,
        rotateContainer: View,
        renderSize: SizeF,
        callback: AnimationCallback?
    ) {
        val scale = calcFitScale(renderSize)
        val isLandscape = isLandscapeRotated(renderSize, rotateContainer.rotation)

        createScaleAnimator(
            playerView,
            rotateContainer,
            1.0f,
            scale,
            300,
            isLandscape,
            playerView.rotation,
            (playerView.rotation + 90) % 360,
            300
        ).apply {
            addListener(FitAnimatorListener(callback))
            start()
        }
    }

    /**
     * 执行还原动画
     * @return 返回旧的scale值，供外部需要时使用
     */
    fun animateRestore(
        playerView: View,
        rotateContainer: View,
        renderSize: SizeF,
        callback: AnimationCallback?
    ): Float {
        val isLandscape = isLandscapeRotated(renderSize, 0f)

        // Read before start so the caller gets the fitted scale rather than an animated value.
        val oldScale = playerView.scaleX

        createScaleAnimator(
            playerView,
            rotateContainer,
            playerView.scaleX,
            1.0f,
            300,
            isLandscape,
            rotateContainer.rotation,
            0f,
            300
        ).apply {
            addListener(RestoreAnimatorListener(callback))
            start()
        }

        return oldScale
    }

    fun createScaleAnimator(
        view: View,
        rotateContainer: View,
        fromScale: Float,
        toScale: Float,
        scaleDuration: Int,
        autoTranslateForTop: Boolean,
        fromRotate: Float,
        toRotate: Float,
        rotateDuration: Int
    ): AnimatorSet {
        val animatorSet = AnimatorSet()
        val orientationAnimator = listOf(
            ObjectAnimator.ofFloat(view, "scaleX", fromScale, toScale).setDuration(scaleDuration.toLong()),
            ObjectAnimator.ofFloat(view, "scaleY", fromScale, toScale).setDuration(scaleDuration.toLong())
        )

        val rotateAnimator =
            ObjectAnimator.ofFloat(rotateContainer, "rotation", fromRotate, toRotate)
                .setDuration(rotateDuration.toLong())

        // The rotation is played only when requested, and otherwise the container keeps its angle.
        // with() starts every played animator together.
        if (autoTranslateForTop) {
            animatorSet.play(orientationAnimator[0]).with(orientationAnimator[1]).with(rotateAnimator)
        } else {
            animatorSet.play(orientationAnimator[0]).with(orientationAnimator[1])
        }
        return animatorSet
    }

    class FitAnimatorListener(private val callback: AnimationCallback?) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            callback?.start()
        }

        override fun onAnimationEnd(animation: Animator) {
            callback?.finish()
        }
    }

    class RestoreAnimatorListener(private val callback: AnimationCallback?) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            callback?.start()
        }

        override fun onAnimationEnd(animation: Animator) {
            callback?.finish()
        }
    }
}
