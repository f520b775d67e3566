/*
 * Holds a RecyclerView view pool that lives as long as this ViewModel.
 */
package app.download.switchmap2

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

class PageViewModel : ViewModel() {
    val recycledPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
}
