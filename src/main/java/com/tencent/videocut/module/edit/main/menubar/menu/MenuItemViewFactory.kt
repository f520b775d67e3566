/*
 * Creates a bare MenuItemView from a context for IconAdapter; the data is bound later through its
 * data property.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import android.content.Context
import app.ui.enummap.HolderFactory

class MenuItemViewFactory : HolderFactory<MenuItemView> {
    override fun createHolder(ctx: Context): MenuItemView {
        return MenuItemView(ctx)
    }
}
