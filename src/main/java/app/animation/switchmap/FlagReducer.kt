/*
 * Reduces one boolean flag. FilterDisableAction sets it directly. FlagAction can only clear it: a
 * true flag gives false and a false flag keeps ori. GotoExportAction and any ToastProvider always
 * clear it.
 */
package app.animation.switchmap

import app.edit.action2.ToastProvider
import app.edit.action3.FilterDisableAction
import app.edit.action3.FlagAction
import app.edit.action3.GotoExportAction
import app.edit.core2.Action

fun reduceFlag(action: Action, ori: Boolean): Boolean {
    return when (action) {
        is FilterDisableAction -> {
            action.disable
        }
        is FlagAction -> {
            !action.flag && ori
        }
        is GotoExportAction -> {
            false
        }
        is ToastProvider -> {
            false
        }
        else -> {
            ori
        }
    }
}
