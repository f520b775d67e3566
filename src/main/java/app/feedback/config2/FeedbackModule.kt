/*
 * Feedback adapter subclass with an empty companion and a nested options class.
 */
package app.feedback.config2

import feedback.adapter.FeedbackAdapter

class FeedbackModule : FeedbackAdapter() {

    init {
        FeedbackModuleOptions()
    }

    companion object

    class FeedbackModuleOptions
}
