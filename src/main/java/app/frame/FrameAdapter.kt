/*
 * Shows candidate cover frames in a RecyclerView, and each cell displays a thumbnail bitmap taken
 * at the model's start time in its original video. updateItems diffs the new list against the
 * current items, swaps the backing list and then dispatches the changes. Binding also reports each
 * position to ClickTracker.
 */
package app.frame

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.contribute.model.CoverSelectModel
import app.diff.CoverDiffCallback
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import video.report.api.ClickTracker
import videocut.contribute.binding.VideoFrameItemBinding

class FrameAdapter : RecyclerView.Adapter<FrameAdapter.FrameViewHolder>() {
        var items: MutableList<CoverSelectModel> = mutableListOf()

        fun updateItems(data: List<CoverSelectModel>) {
            // The diff must be computed before items is cleared, because the callback reads this
            // same list object as its old list.
            val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(CoverDiffCallback(items, data))
            items.clear()
            items.addAll(data)
            // Dispatched after the swap so that the adapter already reports the new size and
            // contents when it is notified.
            result.dispatchUpdatesTo(this)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder {
            val binding: VideoFrameItemBinding = VideoFrameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FrameViewHolder(binding)
        }

        override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {

            holder.bind(items[position])
            ClickTracker.getInstance().onBindViewHolder(holder, position, getItemId(position))
        }

        class FrameViewHolder(private val binding: VideoFrameItemBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(coverSelectModel: CoverSelectModel) {
                loadThumbnail(coverSelectModel)
            }
            private fun loadThumbnail(model: CoverSelectModel) {
                // The frame is fetched inline while binding, keyed by the model's start time, the
                // "TemplateThumbnail" tag and originalCoverPath.
                val bitmap = ThumbnailProviderManager.getFrame(
                    model.startTimeInVideo,
                    "TemplateThumbnail",
                    model.originalCoverPath
                )

                binding.ivVideoThumbnail.setImageBitmap(bitmap)
            }

        }
    }
