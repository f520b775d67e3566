/*
 * Binds one MenuItemInfo to an inflated menu row made of a title, an icon and a red badge.
 * Assigning data refreshes the whole row. hideRedBadge hides only the badge, and only until the
 * next assignment.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.config.RedBadgeService
import app.resources.LayoutIds
import app.edit.core.R
import app.edit.menu.scene.MenuItemInfo
import app.ui.enummap.DataHolder
import com.bumptech.glide.Glide
import com.tencent.tav.router.core.Router
import edit.menu.MenuResourceMap

class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataHolder<MenuItemInfo> {
    init {
        inflate(context, LayoutIds.menu_list_item, this)
    }

    /**
     * The views are looked up again on each assignment. A null value is stored but leaves the row
     * as it was.
     */
    override var data: MenuItemInfo? = null
        set(value) {
            field = value
            val tvTitle = findViewById<TextView>(R.id.menuName)
            val ivIcon = findViewById<ImageView>(R.id.menuIcon)
            val ivRedBadge = findViewById<ImageView>(R.id.red_badge)
            value?.run {
                // Falls back to the nameDefault string resource when name is null.
                tvTitle.text = name ?: context.getText(nameDefault)
                ivIcon.setImageResource(iconDefault)
                // Only ENABLE makes the row clickable at full opacity. DISABLE and GONE both dim
                // it to 0.3, and neither one hides the row.
                isEnabled = visibilityState == VisibilityState.ENABLE
                alpha = if (visibilityState == VisibilityState.ENABLE) 1.0f else 0.3f
                // The key maps to a menu id through MenuResourceMap, and the id is queried from
                // RedBadgeService. A null result hides the badge; otherwise Glide loads thumbURL
                // into it.
                val menuId = MenuResourceMap.resolveMenuId(key)
                val redBadgeInfo = Router.getService(RedBadgeService::class.java).queryBadge(menuId)
                if (redBadgeInfo == null) {
                    ivRedBadge.visibility = GONE
                } else {
                    ivRedBadge.visibility = View.VISIBLE
                    Glide.with(ivRedBadge)
                        .load(redBadgeInfo.thumbURL)
                        .into(ivRedBadge)
                }
            }
        }

    /**
     * This only hides the view. A later data assignment shows the badge again if the service still
     * returns one.
     */
    fun hideRedBadge() {
        findViewById<ImageView>(R.id.red_badge).visibility = GONE
    }
}
