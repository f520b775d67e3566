package app.timeline.animation

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder

/**
 * cancel() runs first so the animator being replaced is cancelled before the field is overwritten.
 */
class ScaleAnimator {
  private var animator: FlingAnimation? = null
  private var scale: Float = 1f

  fun setScale(scale: Float) {
    this.scale = scale
  }

  fun cancel() {
    this.animator?.cancel()
  }

  fun isRunning(): Boolean {
    return this.animator?.isRunning ?: false
  }

  fun animateTo(duration: Float, from: Float, to: Float, listener: DynamicAnimation.OnAnimationUpdateListener, endListener: DynamicAnimation.OnAnimationEndListener? = null) {
    this.cancel()
    FlingAnimation(FloatValueHolder()).apply {
      // The start velocity shrinks as scale grows: 400 at scale 2 gives 200, and scale 0 gives Infinity.
      setStartVelocity(duration / scale)
      setStartValue(from)
      setMinValue(0.0F)
      setMaxValue(to)
      addUpdateListener(listener)
      endListener?.let { addEndListener(it) }
      // A reversed or negative range skips e() and reports straight to endListener.
      if (from > to || from < 0.0F) {
        endListener?.onAnimationEnd(this, true, to, duration)
      } else {
        start()
      }
    }.also { animator = it }
  }
}
