package com.tencent.tav.router.core.navigation

import android.app.Activity

/**
 * @param host page host
 * @param activity page activity
 */
internal data class PageInfo(val host: String, val activity: Class<out Activity>)
