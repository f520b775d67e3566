package app.base.core.utils.resource

import android.content.Context
import android.content.res.Resources

/**
 * The string of [resId], or null when this context's resources have no such string.
 */
fun Context.getStringOrNull(resId: Int): String? = try {
    getString(resId)
} catch (e: Resources.NotFoundException) {
    null
}
