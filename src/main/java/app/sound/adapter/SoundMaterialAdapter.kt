/*
 * Shows a list of sound materials as rows, each with its name, duration, a play or pause icon and,
 * once the sound is downloaded, an apply button. The list and the current play state are held
 * here: updateMusicList replaces every row, while updatePlayConfig and updateItem refresh only the
 * affected rows by matching ids. Each bind reads the stored playConfig and the entity's download
 * status, so callers change state through these methods rather than touching rows. Row clicks and
 * apply clicks go to the optional listener and are also passed to ClickTracker.
 */
package app.sound.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.music.ThemeAttrIds
import app.download.ui.MusicReporter
import app.music.apply.getSoundDurationUs
import app.music.apply.hideMusicLoading
import app.music.binding.SoundInfoItemBinding
import app.music.playitem.PlayConfig
import app.report7.ElementReporter
import app.report7.ReportListener
import app.util.ThemeUtil
import app.util.TimeUtil2
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity
import video.report.api.ClickTracker

class SoundMaterialAdapter(
    val context: Context,
    val listener: OnItemActionListener?
) : RecyclerView.Adapter<SoundMaterialAdapter.ViewHolder>() {

    /**
     * Null until the first updatePlayConfig call, so before that every row shows the play icon.
     */
    private var playConfig: PlayConfig? = null
    /**
     * Rows are looked up by id with the first match, so duplicate ids mean only the first such row
     * is updated.
     */
    private val musicList = mutableListOf<MaterialEntity>()

    inner class ViewHolder(val binding: SoundInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * 绑定播放，下载信息
         */
        fun bindEntity(entity: MaterialEntity, playConfig: PlayConfig?, position: Int) {
            // Only the row whose id matches selectResId can show the pause icon, and only while
            // isPlaying is true. Every other row shows the play icon, as does every row when
            // playConfig is null.
            if (entity.id == playConfig?.selectResId) {
                if (playConfig.isPlaying) {
                    binding.playIcon.setImageResource(
                        ThemeUtil.getThemeAttrResourceId(
                            ThemeAttrIds.te_music_sound_pause_icon_image,
                            context
                        )
                    )
                } else {
                    binding.playIcon.setImageResource(
                        ThemeUtil.getThemeAttrResourceId(
                            ThemeAttrIds.te_music_sound_play_icon_image,
                            context
                        )
                    )
                }
            } else {
                binding.playIcon.setImageResource(
                    ThemeUtil.getThemeAttrResourceId(
                        ThemeAttrIds.te_music_sound_play_icon_image,
                        context
                    )
                )
            }
            binding.songTv.text = entity.name
            binding.timeTv.text = TimeUtil2.formatDuration(entity.getSoundDurationUs(1.0f))
            // Holders are reused, so the listener is set on every bind and captures this bind's
            // entity and the download status it had at this time.
            binding.soundInfoLayout.setOnClickListener {
                listener?.onItemClick(entity, entity.nonNullDownloadInfo.status)
                ClickTracker.getInstance().track(it)
            }

            // Only COMPLETE shows the apply button. INVISIBLE keeps its space in the layout, and
            // clearing its listener stops a reused row from applying an earlier entity.
            when (val status = entity.nonNullDownloadInfo.status) {
                DownloadStatus.COMPLETE -> {
                    binding.musicApply.visibility = View.VISIBLE
                    binding.musicApply.setOnClickListener {
                        listener?.onApply(entity)
                        ClickTracker.getInstance().track(it)
                    }
                    hideDownloadAnim()
                }
                else -> {
                    binding.musicApply.visibility = View.INVISIBLE
                    binding.musicApply.setOnClickListener(null)
                    when (status) {
                        // These three statuses show the looping loading animation. Any other
                        // non-complete status hides it, the same as COMPLETE.
                        DownloadStatus.STARTED, DownloadStatus.PENDING, DownloadStatus.DOWNLOADING -> {
                            showLoading()
                        }
                        else -> hideDownloadAnim()
                    }
                }
            }

            reportItemShow(entity, position, playConfig)
        }

        fun showLoading() {
            val downloadPag = binding.downloadPag
            // Rebinding a row that is already loading returns here, so the animation is not reset
            // and restarted.
            if (downloadPag.visibility == View.VISIBLE) return // 如果正在下载的状态中，就不重复设置了

            downloadPag.visibility = View.VISIBLE
            downloadPag.setAssetsPath(
                ThemeUtil.getThemeAttrString(
                    ThemeAttrIds.te_music_sound_loading_icon_image,
                    downloadPag.context
                )
            )
            downloadPag.setRepeatCount(-1) // loop
            downloadPag.play()
        }

        // Reported positions are 1-based, so adapter position 0 is sent as "1".
        fun reportItemShow(entity: MaterialEntity, position: Int, playConfig: PlayConfig?) {
            // tracker 统一提供位置从1开始
            MusicReporter.reportEffectUse(
                binding.musicApply,
                entity.id,
                entity.categoryId,
                (position + 1).toString()
            )
            MusicReporter.reportEffectPlay(
                binding.soundInfoLayout,
                entity.id,
                entity.categoryId,
                (position + 1).toString()
            )
            ElementReporter.bindParamProvider(
                binding.soundInfoLayout,
                PlayActionParams(playConfig)
            )
        }

        // The action id is chosen when the report runs, from the PlayConfig captured at bind time.
        // A row bound while playing reports the first value until it is bound again.
        inner class PlayActionParams(private val playConfig: PlayConfig?) : ReportListener {
            override fun getParam(): Map<String, Any> {
                return mapOf(
                    "action_id" to if (playConfig?.isPlaying == true) "1007002" else "1007001"
                )
            }
        }

        fun hideDownloadAnim() {
            binding.downloadPag.hideMusicLoading()
        }
    }

    /**
     * 更新音效信息
     */
    fun updateMusicList(newMusicList: List<MaterialEntity>) {
        musicList.clear()
        musicList.addAll(newMusicList)
        notifyDataSetChanged()
    }

    fun updatePlayConfig(playConfig: PlayConfig) {
        // Same selection: only that row is redrawn, for example after play is toggled. New
        // selection: both the old and the new row are redrawn, so moving from "a" to "b" rebinds
        // both.
        if (playConfig.selectResId == this.playConfig?.selectResId) {
            this.playConfig?.selectResId?.let { notifyItemChangedById(it) }
        } else {
            this.playConfig?.selectResId?.let { notifyItemChangedById(it) }
            playConfig.selectResId?.let { notifyItemChangedById(it) }
        }

        // notifyItemChanged only schedules the rebind, so the rows read this stored copy when they
        // are next bound. The copy also means the next comparison uses the state from this call.
        this.playConfig = playConfig.copy()
    }

    fun notifyItemChangedById(id: String) {
        // indexOfFirst gives -1 for an unknown id, which equals NO_POSITION, so absent ids are
        // ignored.
        val idx = musicList.indexOfFirst { it.id == id }
        if (idx != RecyclerView.NO_POSITION) {
            notifyItemChanged(idx)
        }
    }

    /**
     * Replaces the entity in place, for example with a new download status, and redraws only that
     * row. Unknown ids are dropped.
     */
    fun updateItem(entity: MaterialEntity) {
        val idx = musicList.indexOfFirst { it.id == entity.id }
        if (idx != RecyclerView.NO_POSITION) {
            musicList[idx] = entity
            notifyItemChanged(idx)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without a parent, so the layout params are set here to make each row full width
        // and wrap its height.
        val binding = SoundInfoItemBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams =
            RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindEntity(musicList[position], playConfig, position)

        ClickTracker.getInstance().track(holder, position, getItemId(position))
    }

    override fun getItemCount(): Int {
        return musicList.size
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
    }

    interface OnItemActionListener {
        fun onItemClick(entity: MaterialEntity, downloadStatus: DownloadStatus)
        fun onApply(entity: MaterialEntity)
    }
}
