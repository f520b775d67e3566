package app.module.personal

import app.resources.drawable.UserInfoHelper

/**
 * What the feedback page is handed about the user: their id, and the post data that carries the
 * client parameters and the exported log's URL.
 */
object FeedbackHelper {
    fun getUserId(): String = UserInfoHelper.getOpenId().orEmpty()

    fun buildPostData(logUrl: String): String =
        UserInfoHelper.appendParam(UserInfoHelper.buildClientParams(), "logUrl=", logUrl)
}
