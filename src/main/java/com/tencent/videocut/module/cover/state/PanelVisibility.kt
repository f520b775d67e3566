package com.tencent.videocut.module.cover.state

import androidx.fragment.app.Fragment
import app.core.editor.module.cover.state.CoverOperatorState

/** Whether the bottom panel shows, and which panel: a change of either is a new value. */
fun bottomPanelVisibility(panel: CoverOperatorState.BottomPanel): Pair<Boolean, Class<out Fragment>?> =
    panel.isShow to panel.fragmentClass
