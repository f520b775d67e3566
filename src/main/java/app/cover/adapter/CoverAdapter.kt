/*
 * Backs a RecyclerView of cover frames. updateData diffs the new models against the held list and
 * then replaces it. onBindViewHolder passes each model to CoverViewHolder, which draws the frame
 * fetched by the model's start time and rounds the corners of the first and last items.
 * notifyItemsNearTime refreshes only the rows whose start time lies near a given time. getModelAt
 * returns a copy of a model rather than the held instance.
 */
package app.cover.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.contribute.model.CoverSelectModel
import app.diff.CoverDiffCallback
import app.util.DensityUtils
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import kotlin.math.abs
import video.report.api.ClickTracker
import videocut.contribute.binding.VideoCoverItemBinding

class CoverAdapter : RecyclerView.Adapter<CoverAdapter.CoverViewHolder>() {

    private val coverModels: MutableList<CoverSelectModel> = ArrayList()

    override fun getItemCount(): Int {
        return coverModels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverViewHolder {
        val binding = VideoCoverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoverViewHolder(binding)
    }

    fun updateData(data: List<CoverSelectModel>) {
        // The diff is computed while coverModels still holds the old items, and it is dispatched
        // only after the refill, so the adapter already reports the new count when RecyclerView
        // rebinds.
        val diffResult = DiffUtil.calculateDiff(CoverDiffCallback(coverModels, data))
        coverModels.clear()
        coverModels.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: CoverViewHolder, position: Int) {
        val isLast = position == itemCount - 1
        holder.bind(coverModels[position], isLast)
        // getItemId is not overridden here, so RecyclerView's default returns NO_ID for every
        // position.
        ClickTracker.getInstance().reportBindViewHolder(holder, position, getItemId(position))
    }

    fun getModelAt(position: Int): CoverSelectModel? {
        if (coverModels.isEmpty()) {
            return null
        }

        // A negative position or one past the end yields a copy of the last model; for example,
        // with 3 items, position 7 returns a copy of item 2.
        return coverModels.getOrNull(position)?.copy() ?: coverModels.last().copy()
    }

    fun notifyItemsNearTime(time: Long) {
        coverModels.forEachIndexed { index, model ->

            if (abs(model.startTimeInVideo - time) <= 1000000) {
                notifyItemChanged(index)
            }
        }
    }

    class CoverViewHolder(private val binding: VideoCoverItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(coverSelectModel: CoverSelectModel, isLast: Boolean) {
            bindCover(coverSelectModel, isLast)
        }

        private fun bindCover(model: CoverSelectModel, isLast: Boolean) {
            binding.ivVideoThumbnail.apply {
                this.setImageBitmap(ThumbnailProviderManager.getFrame(model.startTimeInVideo, model.uuid, model.originalCoverPath))

                val corner = DensityUtils.DpConverter.dp2pxF(RADIUS_DP)
                // Uses layoutPosition, while isLast comes from the bind-time adapter position.
                // With a single item, position 0 takes the first branch, so only the first-item
                // corners are applied.
                when (layoutPosition) {
                    ZERO -> this.setCorners(corner, 0f, 0f, corner)
                    else -> if (isLast) {
                        this.setCorners(0f, corner, corner, 0f)
                    } else {
                        this.setCorners(0f, 0f, 0f, 0f)
                    }
                }
            }
        }
    }

    companion object {
        const val RADIUS_DP = 5f
        const val ZERO = 0
    }
}
