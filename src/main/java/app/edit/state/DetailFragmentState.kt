/*
 * AppState grouping bottom, top and dialog fragment states, the Arguments for an activity jump and
 * a bottom height that starts at 0.
 */
package app.edit.state

import app.edit.core2.AppState

data class DetailFragmentState(
    val bottom: BottomFragmentState = BottomFragmentState(),
    val top: TopFragmentState = TopFragmentState(),
    val dialog: DialogFragmentState = DialogFragmentState(),
    val jumpActivity: Arguments = Arguments(),
    val bottomHeight: Int = 0
) : AppState
