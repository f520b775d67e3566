package shared.core.app.material.helper.report

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner

/**
 * Gives each bound item view of a material grid the lifecycle of the panel that shows it, so the
 * element reports bound to the item, and the item's downloads, follow that panel's view.
 */
class ItemLifecycleBinder(val owner: LifecycleOwner) {
    fun bind(itemView: View) {
        ViewTreeLifecycleOwner.set(itemView, owner)
    }
}
