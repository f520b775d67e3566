package com.tencent.videocut.module.cover.state.action

import androidx.fragment.app.Fragment
import app.edit.core2.Action

/**
 * Asks the store to close the panel shown by [fragmentClass].
 */
data class ClosePanelAction(val fragmentClass: Class<out Fragment>) : Action
