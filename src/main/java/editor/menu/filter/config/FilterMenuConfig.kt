/*
 * Holds the fixed five-item filter menu list that FilterMenuProvider filters. The first two items
 * open FilterPanelFragment as a bottom detail, and a FilterTabType entry in the Bundle selects the
 * tab. The split, copy and delete items carry no action here.
 */
package editor.menu.filter.config

import android.os.Bundle
import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import app.edit.action3.OpenBottomDetailAction
import com.tencent.videocut.module.edit.main.filter.FilterPanelFragment
import com.tencent.videocut.module.edit.main.filter.FilterTabTypeEnum
import com.tencent.videocut.module.edit.main.menubar.menu.FilterThirdMenuItemType

/**
 * 滤镜menu的固定配置
 */
class FilterMenuConfig {
    internal companion object {
        /**
         * Built once when the companion initialises, so the list and both Bundles inside it are
         * shared by every reader, and a change to a Bundle would show up in later menus too.
         */
        val items = listOf<MenuItemInfo>(
            MenuItemInfo(
                "filter",
                FilterThirdMenuItemType.REPLACE_FILTER,
                nameDefault = StringResources.menu_default_text_filter_replace_filter,
                iconDefault = DrawableIds.icon_edit_toolbar_filter,
                action = OpenBottomDetailAction(
                    FilterPanelFragment::class.java,
                    Bundle().apply {
                        // This FilterTabType value is the only difference from the adjust item's
                        // action, which opens the same fragment.
                        putParcelable("FilterTabType", FilterTabTypeEnum.FILTER)
                    }
                )
            ),
            MenuItemInfo(
                "edit_adjust",
                FilterThirdMenuItemType.REPLACE_ADJUST,
                nameDefault = StringResources.menu_default_text_filter_replace_adjust,
                iconDefault = DrawableIds.icon_edit_toolbar_adjust,
                action = OpenBottomDetailAction(
                    FilterPanelFragment::class.java,
                    Bundle().apply {
                        // Stored under the same key as the filter item, with ADJUST in place of
                        // FILTER.
                        putParcelable("FilterTabType", FilterTabTypeEnum.ADJUST)
                    }
                )
            )
            ,
            MenuItemInfo(
                "edit_segmentation",
                FilterThirdMenuItemType.SPLIT,
                nameDefault = StringResources.menu_default_text_filter_split,
                iconDefault = DrawableIds.icon_edit_toolbar_segmentation,
            ),
            MenuItemInfo(
                "edit_copy",
                FilterThirdMenuItemType.COPY,
                nameDefault = StringResources.menu_default_text_filter_copy,
                iconDefault = DrawableIds.icon_edit_toolbar_copy,
            ),
            MenuItemInfo(
                "edit_delete",
                FilterThirdMenuItemType.DELETE,
                nameDefault = StringResources.menu_default_text_filter_delete,
                iconDefault = DrawableIds.icon_edit_toolbar_delete,
            )

        )

    }

}
