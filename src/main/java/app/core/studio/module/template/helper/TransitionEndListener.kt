package app.core.studio.module.template.helper

import android.transition.Transition

/**
 * A transition listener for callers that only need the end: every callback is empty, so a subclass
 * overrides just onTransitionEnd.
 */
open class TransitionEndListener : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition?) {}

    override fun onTransitionEnd(transition: Transition?) {}

    override fun onTransitionCancel(transition: Transition?) {}

    override fun onTransitionPause(transition: Transition?) {}

    override fun onTransitionResume(transition: Transition?) {}
}
