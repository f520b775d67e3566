package com.tencent.videocut.module.cover.state.action

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.edit.core2.Action

/**
 * Asks the store to show [fragmentClass] in the bottom panel, created with [bundle] as arguments
 * (the panels read their router arguments from it, so there always is one).
 */
data class ShowPanelAction(val fragmentClass: Class<out Fragment>, val bundle: Bundle? = Bundle()) : Action
