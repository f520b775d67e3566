package app.edit.menu.scene

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.edit.core2.Action
import app.edit.state.EditState
import com.tencent.videocut.module.edit.main.menubar.menu.VisibilityState
import com.tencent.videocut.reduxcore.Store
import common.list.ItemMarker
import java.util.UUID

/**
 * 菜单项
 *
 * @param key 唯一标识
 * @param type 所属菜单类型
 * @param name 名称
 * @param iconUrl 图标地址
 * @param nameDefault 默认名称
 * @param iconDefault 默认图标
 * @param action 菜单的事件
 * @param actionCreator 菜单的事件创建器
 * @param report 上报回调
 */
data class MenuItemInfo(
    val key: String,
    val type: ItemMarker,
    val name: String? = null,
    val iconUrl: String? = null,
    @StringRes val nameDefault: Int,
    @DrawableRes val iconDefault: Int,
    val action: Action? = null,
    @Transient val actionCreator: ((EditState, Store<EditState>) -> Action?)? = null,
    val visibilityState: VisibilityState = VisibilityState.ENABLE,
    @Transient var report: ((View) -> Unit)? = null,
    val identifier: String = UUID.randomUUID().toString(),
)
