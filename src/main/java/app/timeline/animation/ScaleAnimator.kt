package app.timeline.animation

import f.k.a.b
import f.k.a.c
import f.k.a.e_2

/**
 * cancel() runs first so the animator being replaced gets a() before the field is overwritten.
 */
internal class ScaleAnimator {
  private var animator: c? = null
  private var scale: Float = 1f

  fun setScale(scale: Float) {
    this.scale = scale
  }

  fun cancel() {
    this.animator?.a()
  }

  fun isRunning(): Boolean {
    return this.animator?.d() ?: false
  }

  fun animateTo(duration: Float, from: Float, to: Float, listener: b.r, endListener: b.q_2? = null) {
    this.cancel()
    c(e_2()).apply {
      // Duration shrinks as scale grows: 400 at scale 2 gives 200, and scale 0 gives Infinity.
      e_5(duration / scale)
      d(from)
      b_4(0.0F)
      a_5(to)
      a(listener)
      endListener?.let { a(it) }
      // A reversed or negative range skips e() and reports straight to endListener.
      if (from > to || from < 0.0F) {
        endListener?.a(this, true, to, duration)
      } else {
        e()
      }
    }.also { animator = it }
  }
}
