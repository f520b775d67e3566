/*
 * Lists the media already chosen, each cell with a thumbnail, a duration label and a delete
 * button, and reports thumbnail and delete taps to a SelectMediaListener. Items are diffed by uuid
 * through MediaIdDiffCallback. setSelectionMode flips a shared flag that every bind reads to hide
 * or show the duration and delete button, then asks for the affected rows to be rebound.
 */
package app.picker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.res5.ColorRes
import app.res4.MediaData
import app.res4.MediaFileChecker
import app.picker.binding.ItemTxVideoSelectMediaListBinding
import media.diff.MediaIdDiffCallback
import video.report.api.ClickTracker
import androidx.recyclerview.widget.ListAdapter

class SelectMediaAdapter :
    ListAdapter<MediaData, SelectMediaAdapter.SelectMediaViewHolder>(MediaIdDiffCallback()) {

    interface SelectMediaListener {
        /**
         * 素材被点击事件
         */
        fun onItemClick(mediaData: MediaData)

        /**
         * 删除素材
         */
        fun onItemDelete(mediaData: MediaData)
    }

    private var selectionMode = false

    /**
     * Passed to each holder at creation, so setSelectMediaListener must run before cells are
     * created for them to see it.
     */
    private var listener: SelectMediaListener? = null

    fun setSelectMediaListener(listener: SelectMediaListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: SelectMediaViewHolder, position: Int) {
        val obj = getItem(position)
        holder.bind(obj)
        ClickTracker.getInstance().trackBindViewHolder(holder, position, getItemId(position));
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectMediaViewHolder {
        return SelectMediaViewHolder(
            ItemTxVideoSelectMediaListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }

    inner class SelectMediaViewHolder(
        val binding: ItemTxVideoSelectMediaListBinding,
        listener: SelectMediaListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind; the click handlers dereference it with !!, so they expect bind to have run
         * before any tap.
         */
        private var item: MediaData? = null

        init {
            binding.ivMediaDelete.setOnClickListener {
                MediaFileChecker.applyEffect(it)
                listener?.onItemDelete(item!!)
                ClickTracker.getInstance().trackClick(it)
            }
            binding.ivMediaThumbnail.setOnClickListener {
                listener?.onItemClick(item!!)
                ClickTracker.getInstance().trackClick(it)
            }
            // Returning true consumes the long press, so it goes no further than this handler.
            binding.ivMediaThumbnail.setOnLongClickListener(EmptyLongClickListener)
        }

        fun bind(data: MediaData) {
            item = data
            // Uses coverPath when it is present and non-empty, otherwise the media file itself.
            val mediaPath =
                if (data?.coverPath.isNullOrEmpty()) item?.mediaPath else item?.coverPath

            ImageLoader2.load(binding.ivMediaThumbnail.context, mediaPath).apply {
                centerCrop()
                placeholder(ColorRes.black)
                into(binding.ivMediaThumbnail)
            }

            // 类型为1时固定展示3秒
            val duration = if (data.type == 1) {
                // 3 * 1000 * 1000 = 3,000,000, used where data.duration would be, so it is in that
                // same unit for formatDuration.
                3 * 1000 * 1000L
            } else data.duration

            binding.tvMediaDuration.text = MediaFileChecker.formatDuration(duration)
            // Read from the adapter on every bind, so a mode change only shows once the row is
            // rebound.
            val visibility = if (selectionMode) View.GONE else View.VISIBLE
            binding.tvMediaDuration.visibility = visibility
            binding.ivMediaDelete.visibility = visibility
        }
    }

    /**
     * 开关
     */
    fun setSelectionMode(selectionMode: Boolean, fromIndex: Int) {
        this.selectionMode = selectionMode
        if (selectionMode) {
            // Rebinds every row except fromIndex: with 5 items and fromIndex 2 this covers
            // positions 0-1 and 3-4 (count 5 - 2 - 1 = 2); fromIndex must lie in 0 until
            // itemCount, and the row at fromIndex keeps its last bound state.
            notifyItemRangeChanged(0, fromIndex)
            notifyItemRangeChanged(fromIndex + 1, itemCount - fromIndex - 1)
        } else {
            // Leaving selection mode rebinds all rows, including the one skipped on entry.
            notifyDataSetChanged()
        }
    }

    private object EmptyLongClickListener : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return true
        }
    }
}
