/*
 * Stateless picker helpers: a MediaStore lookup that tells whether a file is still indexed, plus
 * thin wrappers for duration text, light haptic feedback and selection limits.
 */
package app.res4

import android.content.ContentResolver
import android.provider.MediaStore
import android.view.View
import app.util.HapticUtil
import app.util.TimeUtil2
import com.tencent.videocut.picker.fetcher.MediaDataFetcher

object MediaFileChecker {

    /**
     * Returns false when the resolver or the cursor is null. Otherwise returns true if any row of
     * the image table (type 1) or video table (all other types) has DATA equal to mediaPath; use
     * closes the cursor.
     */
    fun existsInMediaStore(data: MediaData, contentResolver: ContentResolver?): Boolean {
        if (contentResolver == null ) return false
        
        val mediaUri = when (data.type) {
            1 -> MediaDataFetcher.imageUri
            else -> MediaDataFetcher.videoUri
        }
        
        val cursor = contentResolver.query(
            mediaUri,
            arrayOf(MediaStore.MediaColumns.DATA),
            "${MediaStore.MediaColumns.DATA}= ?",
            arrayOf(data.mediaPath),
            "${MediaStore.MediaColumns.DATE_MODIFIED} desc"
        )
        
        return cursor?.use { it.count != 0 } ?: false
    }

    fun formatDuration(duration: Long, unit: Long = 60000L): String {
        return TimeUtil2.formatDuration(duration, unit)
    }

    fun applyEffect(view: View){
        HapticUtil.performHapticLight(view)
    }

    /**
     * Requires a free slot and, unless ignoreDuration is set, a duration within min..max
     * inclusive. The default Long.MAX_VALUE passes only when maxDuration is Long.MAX_VALUE.
     * Example: with 3 of 3 selected the result is false whatever the duration.
     */
    fun isWithinRange(
        config: PickersConfig,
        duration: Long = Long.MAX_VALUE,
        ignoreDuration: Boolean = false
    ): Boolean {
        val hasRemainingCount = config.selectTotalNumber < config.maxTotalNum
        val isValidDuration = duration in config.minDuration..config.maxDuration
        return hasRemainingCount && (ignoreDuration || isValidDuration)
    }
}
