/*
 * Builds explicit intents for routed activities, carrying the route's extras, uri string, request
 * code and serialized meta under fixed keys. isIntentExist checks whether an intent resolves to an
 * activity.
 */
package com.tencent.tav.router.core.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
import android.net.Uri
import com.tencent.tav.router.core.RouteMeta
import com.tencent.tav.router.core.toRouteMetaData

fun buildIntent(context: Context, uri: Uri, activity: Class<out Activity>, meta: RouteMeta? = null, requestCode: Int = -1): Intent {
    val intent = Intent(context, activity)
    if (context !is Activity) {
        // A non-activity context has no task to join, so the activity must start in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // Meta's extras are used when present; otherwise the extras come from the uri's parsed query.
    intent.putExtras(meta?.extras ?: uri.parseQuery())
    intent.putExtra("com.tencent.tav.router.uri", uri.toString())
    intent.putExtra("com.tencent.tav.router.requestCode", requestCode)
    if (meta != null) {
        intent.putExtra("com.tencent.tav.router.meta", meta.toRouteMetaData())
        if (meta.action != null) {
            intent.action = meta.action
        }
    }
    return intent
}

fun isIntentExist(context: Context, intent: Intent) =
    context.packageManager.resolveActivity(intent, MATCH_DEFAULT_ONLY) != null
