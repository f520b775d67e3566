/*
 * Clears the saved search history on an IO coroutine when clicked, then reports the click.
 */
package com.tencent.videocut.module.music

import android.view.View
import video.report.api.ClickTracker
import com.tencent.videocut.module.music.history.SearchHistoryManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SearchClearClickListener : View.OnClickListener{
    override fun onClick(v: View) {
        // The clear runs off the main thread, and the click is reported without waiting for it.
        CoroutineScope(Dispatchers.IO).launch {
            SearchHistoryManager.clearHistory()
        }
        ClickTracker.getInstance().onViewClicked(v)
    }

}
