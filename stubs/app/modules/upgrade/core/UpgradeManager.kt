// Stand-in for the upgrade SDK's manager: a download of the new package is asked for; there is no package to fetch or install here.
package app.modules.upgrade.core

object UpgradeManager {
    @Volatile
    var downloadRequested = false
        private set

    fun startDownload() {
        downloadRequested = true
    }
}
