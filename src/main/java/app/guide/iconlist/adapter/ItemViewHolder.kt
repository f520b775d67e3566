package app.guide.iconlist.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 〈列表元素的ViewHolder〉
 *
 */
abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemStatusView
