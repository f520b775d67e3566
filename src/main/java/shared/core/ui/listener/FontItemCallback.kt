package shared.core.ui.listener

import android.view.View
import app.core.ui.model.FontItemInfo

/** Called each time a grid item's view is bound, for example to attach its report element. */
interface FontItemCallback {
    fun onBindView(itemView: View, item: FontItemInfo, position: Int)
}
