/*
 * One AppState pairing the bottom Fragment state with activity-jump Arguments, both defaulted.
 */
package app.editor.state

import app.edit.core2.AppState

data class DetailFragmentState(
    val bottom: BottomFragmentState = BottomFragmentState(), // 当前显示的fragment状态
    val jumpActivity: Arguments = Arguments()  // 当startActivityForResult时可传入参数
) : AppState
