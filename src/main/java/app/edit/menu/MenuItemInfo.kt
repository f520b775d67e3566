package app.edit.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.edit.core2.Action
import app.editor.state.TemplateEditState
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.edit.main.TemplateEditScene
import com.tencent.videocut.template.edit.main.menu.createMenuClickAction

/**
 * Unless actionCreator is passed, the click action is built from editScene when the item is
 * constructed. A null actionCreator (the enter-cut item) dispatches nothing.
 */
data class MenuItemInfo(
    val editScene: TemplateEditScene,
    @StringRes
    val nameDefault: Int,
    @DrawableRes
    val iconDefault: Int,
    @DrawableRes
    val iconSelected: Int,
    val isSelected: Boolean = false,
    val actionCreator: ((TemplateEditState, Store<TemplateEditState>) -> Action?)? = createMenuClickAction(
        editScene
    ),

    )
