/*
 * Extends the aliased DraftLayoutRes base with a progress value and a status that starts as
 * COMPLETED.
 */
package app.online.item

import app.ui.enummap.IconItemData as DraftLayoutRes
import com.tencent.libui.iconlist.online.OnlineItemStatusEnum

open class OnlineItem : DraftLayoutRes() {
    var progress: Int = 0
    var status: OnlineItemStatusEnum = OnlineItemStatusEnum.COMPLETED
}
