/*
 * Callback contract that receives the request code, result code, optional data and the activity.
 */
package com.tencent.tav.router.core.activityresult

import android.app.Activity
import android.content.Intent

interface IActivityResult {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity)
}
