/*
 * Feedback flag whose enabled state is read once, at construction, from the permission service's
 * screenshot flag.
 */
package app.feedback.config2

import app.device.service.PermissionService
import com.tencent.tav.router.core.Router
import feedback.api.FeedbackFlag

class FeedbackScreenshotFlag : FeedbackFlag() {

    init {
        enabled = Router.getService(PermissionService::class.java).hasFlag("enable_feedback_screenshot")
    }
}
