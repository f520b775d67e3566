/*
 * Holds an ItemSelectListener as model, and reading model before it is assigned throws.
 */
package app.frame

import androidx.recyclerview.widget.RecyclerView
import video.export.listener.ItemSelectListener

class ModelViewHolder protected constructor() : RecyclerView.ViewHolder(null!!) {
    lateinit var model: ItemSelectListener
}
