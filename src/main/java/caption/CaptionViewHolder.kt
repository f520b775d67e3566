/*
 * Holds the generated view binding for one caption row in a RecyclerView.
 */
package caption

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.CommentCaptionItemBinding

class CaptionViewHolder(val binding: CommentCaptionItemBinding) : RecyclerView.ViewHolder(binding.root)
