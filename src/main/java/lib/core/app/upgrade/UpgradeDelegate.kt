package lib.core.app.upgrade

/**
 * Holds whether in-app upgrade prompts are switched on for this run.
 */
class UpgradeDelegate {
    @Volatile
    var enabled: Boolean = false
        private set

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
