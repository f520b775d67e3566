package app.module.personal

import android.app.Activity
import android.content.Context
import com.tencent.tav.router.core.IService

/**
 * The personal module's dialogs and pages that other modules open (the export page asks for the
 * comment and share dialogs).
 */
interface PersonalService : IService {
    fun showShareDialog(activity: Activity?)

    fun gotoFeedback(context: Context)

    /** The comment dialog. */
    fun showDialog(context: Context?)
}
