/*
 * checkReady returns true when AppConfigStore has no media manager, and otherwise it releases that
 * manager and throws NullPointerException.
 */
package app.material.ui

import app.config2.AppConfigStore

object ClipStateChecker {
    fun checkReady(): Boolean {
        val mediaManager = AppConfigStore.mediaManager
        if (mediaManager != null) {
            mediaManager.release()
            throw NullPointerException()
        }
        return true
    }
}
