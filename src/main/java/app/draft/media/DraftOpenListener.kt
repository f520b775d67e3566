/*
 * Callback contract for opening a draft: progress arrives as LiveData, then either completion with
 * the draft content or a failure or warning carrying a type and code.
 */
package app.draft.media

import androidx.lifecycle.LiveData
import com.tencent.videocut.base.edit.draft.DraftOpenProgress
import com.tencent.videocut.data.DraftType
import app.draft.db.DraftContent

interface DraftOpenListener {
    fun onShowProgress(progress: LiveData<DraftOpenProgress>)
    fun onComplete(draftContent: DraftContent)
    fun onFailed(errorType: DraftType, errorCode: Int)
    fun onWarn(warnType: DraftType, warnCode: Int)
}
