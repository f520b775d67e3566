/*
 * Shows pickable media as a grid of square cells, three per row, and passes thumbnail taps and
 * index-badge taps to a MediaActionListener. Items are MediaDataWrapper values diffed by
 * data.uuid, so a wrapper whose selection changes is rebound in place rather than moved. Each
 * holder gets the listener current when it is created, and bindItem stores the wrapper before
 * render reads it, while cell size and the scene filter live in the adapter and are read by every
 * holder.
 */
package app.picker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.res5.ColorRes
import app.res4.MediaData
import app.res4.MediaDataWrapper
import app.res4.MediaFileChecker
import app.picker.binding.ItemTxVideoMediaListBinding
import app.picker.MediaPickerFilter
import download.switchmap.toVisibility
import app.util.DensityUtils
import app.util.ScreenUtils
import video.report.api.ClickTracker
import com.tencent.videocut.picker.PickersFromScence
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class MediaListAdapter2(scene: PickersFromScence) :
    ListAdapter<MediaDataWrapper, MediaListAdapter2.MediaViewHolder>(
        MediaListAdapter2.MediaItemDiffCallback()
    ) {

    interface MediaActionListener {
        /**
         * 素材被点击事件
         */
        fun onItemClick(mediaData: MediaData)

        /**
         *  remove事件
         */
        fun onItemRemove(mediaData: MediaData)
    }

    /**
     * Read only in onCreateViewHolder, so it must be set before the first cells are created; a
     * holder keeps the listener it was built with.
     */
    var listener: MediaActionListener? = null

    /**
     * Its isOutsideReplaceScene result decides in render whether each cell's index badge is shown.
     */
    private val controller = MediaPickerFilter(scene)

    /**
     * 单个素材的宽度
     */
    private val itemSize =
        (ScreenUtils.getScreenWidth() - 2 * DensityUtils.dpToPx(8f) - 2 * DensityUtils.dpToPx(
            16f
        )) / 3


    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val obj = getItem(position)
        holder.bindItem(obj)
        // getItemId is not overridden here, so the tracker receives RecyclerView's default NO_ID.
        ClickTracker.getInstance().trackBindViewHolder(holder, position, getItemId(position))
    }

    /**
     * areContentsTheSame needs the whole wrapper to be equal. areItemsTheSame looks at data.uuid only, so a wrapper whose
     * selection or path changed still matches its old self there.
     */
    class MediaItemDiffCallback : DiffUtil.ItemCallback<MediaDataWrapper>() {
        override fun areContentsTheSame(
            oldItem: MediaDataWrapper,
            newItem: MediaDataWrapper
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: MediaDataWrapper,
            newItem: MediaDataWrapper
        ): Boolean {
            return oldItem.data.uuid == newItem.data.uuid
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MediaViewHolder {

        // Inflated with the parent but not attached, so the root gets layout params from the
        // parent that init then resizes.
        return MediaViewHolder(
            ItemTxVideoMediaListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }

    inner class MediaViewHolder(
        private val binding: ItemTxVideoMediaListBinding,
        listener: MediaActionListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until bindItem runs; the click handlers check it, so a tap on an unbound cell does
         * nothing.
         */
        private var item: MediaDataWrapper? = null

        init {
            binding.ivMediaThumbnail.setOnClickListener {
                item?.let { wrapper -> listener?.onItemClick(wrapper.data) }
                ClickTracker.getInstance().trackClick(it)
            }

            binding.llMediaIndex.setOnClickListener {
                item?.let { wrapper -> listener?.onItemRemove(wrapper.data) }
                ClickTracker.getInstance().trackClick(it)
            }
            //禁用蒙层无消费
            binding.ivDisableMask.setOnClickListener(EmptyClickListener)

            // 设置宽高
            binding.root.layoutParams.apply {
                // Square cell: the screen width less two 8dp and two 16dp gaps, split three ways;
                // e.g. a 1080px screen at density 3 gives (1080 - 48 - 96) / 3 = 312px.
                width = itemSize
                height = itemSize
            }
        }

        private fun render(itemData: MediaDataWrapper) {
            val mediaData = itemData.data
            val mediaPath = mediaData.mediaPath

            //素材图片加载
            ImageLoader2.load(binding.root.context, mediaPath).apply {
                placeholder(ColorRes.black)
                overrideSize(itemSize, itemSize)
                into(binding.ivMediaThumbnail)
            }


            //素材时长渲染，类型为1时不展示
            if (mediaData.type == 1) {
                // Both branches set visibility because holders are recycled; leaving one unset
                // would keep the previous item's duration state.
                binding.tvMediaDuration.visibility = View.GONE
            } else {
                binding.tvMediaDuration.visibility = View.VISIBLE
                binding.tvMediaDuration.text =
                    MediaFileChecker.formatDuration(mediaData.duration)
            }


            //选中状态控制索引文本和选中框
            binding.tvMediaIndex.isSelected = itemData.isSelected
            binding.tvMediaIndex.text = itemData.selectText

            // 禁用态
            if (!itemData.isSelectable) {
                binding.ivDisableMask.visibility = View.VISIBLE
            } else {
                binding.ivDisableMask.visibility = View.GONE
            }

            // The badge area, which also carries the remove tap, is shown or hidden for all cells
            // alike by the scene check, converted through the toVisibility extension.
            binding.llMediaIndex.visibility =
                controller.isOutsideReplaceScene().toVisibility()
        }

        fun bindItem(item: MediaDataWrapper) {
            this.item = item
            render(item)
        }
    }

    private object EmptyClickListener : View.OnClickListener {
        /**
         * Does nothing; its only effect is making the mask clickable so taps on it stop there.
         */
        override fun onClick(v: View?) {
        }
    }
}
