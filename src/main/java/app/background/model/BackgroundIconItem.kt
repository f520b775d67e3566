/*
 * Online icon item that also keeps the background resource it shows, which is null until set.
 */
package app.background.model

import app.online.item.OnlineItem
import com.tencent.videocut.module.edit.main.background.model.BackgroundResData

class BackgroundIconItem : OnlineItem() {
    var backgroundResData: BackgroundResData? = null
}
