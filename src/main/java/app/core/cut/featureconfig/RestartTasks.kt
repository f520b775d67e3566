package app.core.cut.featureconfig

import android.content.Intent
import android.os.Process
import com.tencent.tav.router.core.Router

/**
 * Tasks run after a feature-config change that only takes effect on a new start.
 */
object RestartTasks {
    /**
     * Starts the launcher page in a fresh task and ends this process, so the next start reads the
     * saved settings.
     */
    val RESTART = Runnable {
        val context = Router.getAppContext()
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(it)
        }
        Process.killProcess(Process.myPid())
    }
}
