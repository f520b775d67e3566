/*
 * Writes editor config and shows nothing itself: sets AppConfigStore's version to "tvc" and a
 * title config whose save-draft tip is the resource string.
 */
package app.startup2

import android.content.Context
import app.clip.convert.getResString
import app.config2.AppConfigStore
import app.config2.EditorTitleConfig
import com.tencent.vcut.R

object DraftSaveNotifier {

    fun showDraftSaved(context: Context) {
        AppConfigStore.appVersion = "tvc"
        AppConfigStore.titleConfig =
            EditorTitleConfig(
                saveDraftSuccessTips = getResString(context, R.string.tip_draft_saved)
            )
    }
}
