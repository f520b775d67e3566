/*
 * Displays a list of MusicEntity rows whose controls depend on each song's download status and on
 * the current PlayConfig. updatePlayConfig and updateEntity locate rows by songMId and rebind them
 * through notifyItemChanged. The rebind then reads the stored currentConfig. addMusicList appends
 * a page and records the groupId and categoryId shared by all rows for reporting. Clicks go to
 * MusicActionListener.
 */
package app.music.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.download.ui.MusicReporter
import app.music.R
import app.music.ThemeAttrIds
import app.music.apply.hideMusicLoading
import app.music.binding.MusicInfoItemBinding
import app.music.playitem.PlayConfig
import app.report7.ElementReporter
import app.util.ThemeUtil
import app.util.TimeUtil2
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.module.music.view.MusicPlayTrackView
import video.report.api.ClickTracker

/**
 * Both listeners are nullable, and a null listener makes row clicks do nothing beyond click
 * tracking.
 */
class MusicAdapter(
    val context: Context, //音频适配器
    val listener: MusicActionListener?,
    val trackListener: MusicPlayTrackView.TrackListener?
) : RecyclerView.Adapter<MusicAdapter.MusicViewHolder>() {

    private val musicList: MutableList<MusicEntity> = ArrayList()
    /**
     * A copy of the last PlayConfig passed in. bind compares it with each row to decide which
     * single row shows play progress.
     */
    private var currentConfig: PlayConfig? = null
    /**
     * This field and categoryId are overwritten by every addMusicList call, so every row is
     * reported with the most recent values. setMusicList leaves them unchanged.
     */
    private var groupId: String? = null
    private var categoryId: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicViewHolder {
        // The view is inflated without a parent, so the root gets no list layout params from its
        // XML and they are set explicitly below.
        val binding = MusicInfoItemBinding.inflate(LayoutInflater.from(context))

        // 设置布局参数
        binding.root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        return MusicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MusicViewHolder, position: Int) {
        holder.bind(musicList[position], currentConfig, position) // 直接使用成员变量

        // This adapter does not override getItemId, so the tracker receives RecyclerView's default
        // id for every row.
        ClickTracker.getInstance().trackItemBind(holder, position, getItemId(position))
    }

    override fun getItemCount(): Int = musicList.size

    override fun onViewRecycled(holder: MusicViewHolder) {
        super.onViewRecycled(holder)
        // Clears the pending album image load and detaches the track listener so a recycled view
        // does not keep them from its previous row.
        holder.recycle()
    }

    fun setMusicList(newMusicList: List<MusicEntity>) {
        musicList.clear()
        musicList.addAll(newMusicList)
        notifyDataSetChanged()
    }

    fun addMusicList(
        newMusicList: List<MusicEntity>,
        groupId: String? = null,
        categoryId: String = ""
    ) {
        // The old size is taken before appending so the inserted range starts at the old end. With
        // 10 rows and 5 new ones, positions 10 to 14 are reported.
        val curSize = musicList.size
        this.groupId = groupId
        this.categoryId = categoryId
        musicList.addAll(newMusicList)
        notifyItemRangeInserted(curSize, newMusicList.size)
    }

    fun updatePlayConfig(playConfig: PlayConfig) {
        // If the selected song is unchanged, only its row is refreshed, for example to update
        // progress. Otherwise the old row is refreshed to clear its play UI and the new row to
        // show it. If both ids are null, nothing is refreshed.
        if (playConfig.selectResId == currentConfig?.selectResId) {
            currentConfig?.selectResId?.let {
                refreshSongItem(it)
            }
        } else {
            currentConfig?.selectResId?.let {
                refreshSongItem(it)
            }
            playConfig.selectResId?.let {
                refreshSongItem(it)
            }
        }
        // The assignment comes after the notify calls, which is fine because notifyItemChanged
        // only schedules a rebind. By the time the rebind runs, bind reads the new config.
        currentConfig = playConfig.copy()
    }

    fun refreshSongItem(songMId: String) {
        // Only the first row with a matching songMId is refreshed, and an unknown id does nothing.
        val position = musicList.indexOfFirst { it.songMId == songMId }
        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    fun updateEntity(entity: MusicEntity) {
        // Replaces the first matching row's entity in place, and the list is left unchanged if the
        // song is absent.
        val position = musicList.indexOfFirst { it.songMId == entity.songMId }
        if (position != -1) {
            musicList[position] = entity
            notifyItemChanged(position)
        }
    }

    inner class MusicViewHolder(private val binding: MusicInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            entity: MusicEntity,
            playConfig: PlayConfig?,
            position: Int
        ) {
            updatePlayState(binding, entity, playConfig)

            // 加载专辑图
            ImageLoader2.load(context, entity.albumUrl)
                .into(binding.albumIcon)

            // 设置歌曲名和歌手名
            binding.songTv.text = entity.songName
            binding.singerTv.text = entity.singerName
            binding.singerTv.requestLayout()
            binding.songDuration.text =
                context.resources.getString(
                    R.string.music_song_duration, TimeUtil2.formatDuration(
                        entity.songDuration
                    )
                )

            // The listener captures this bind's entity and is replaced on every bind, so a
            // recycled view never reports its old song.
            binding.musicInfoLayout.setOnClickListener {
                listener?.onItemClick(entity)
                ClickTracker.getInstance().trackClick(it)
            }

            binding.musicTrackView.trackListener = trackListener
            // Hidden by default. Only the COMPLETE branch and showLoading make it visible again.
            binding.musicOperationLayout.visibility = GONE

            when (entity.nonNullDownloadInfo.status) {
                DownloadStatus.COMPLETE -> {
                    binding.noPlayView.visibility = GONE
                    binding.musicApply.visibility = VISIBLE
                    binding.musicOperationLayout.visibility = VISIBLE
                    binding.musicTrackView.audioPath = entity.nonNullDownloadInfo.savePath
                    binding.musicTrackView.canDrawLines = true
                    // 传入已播放时间和剩余时间
                    binding.musicApply.setOnClickListener {
                        // The remaining time is the track view's duration minus its played time.
                        // For duration 180000 and played 60000, onPlay gets 60000 and 120000. For
                        // an unselected row the played time is 0, so the remaining time is the
                        // song's full duration.
                        listener?.onPlay(entity,binding.musicTrackView.musicPlayedTime,binding.musicTrackView.musicDuration - binding.musicTrackView.musicPlayedTime)
                        ClickTracker.getInstance().trackClick(it)
                    }
                    hideDownloadAnimation()
                }

                DownloadStatus.STARTED,
                DownloadStatus.PENDING,
                DownloadStatus.DOWNLOADING -> {
                    binding.noPlayView.visibility = VISIBLE
                    binding.musicApply.visibility = GONE
                    binding.musicTrackView.canDrawLines = false
                    // Clearing the apply click prevents a view recycled from a completed row from
                    // still triggering onPlay.
                    binding.musicApply.setOnClickListener(null)
                    showLoading()
                }

                else -> {
                    binding.noPlayView.visibility = VISIBLE
                    binding.musicApply.visibility = GONE
                    binding.musicTrackView.canDrawLines = false
                    binding.musicApply.setOnClickListener(null)
                    hideDownloadAnimation()
                }
            }
            // Reporting runs on each bind, so every rebind re-reports the row.
            reportExposure(entity, position, playConfig)
        }

        fun recycle() {
            ImageLoader2.clear(binding.albumIcon)
            binding.musicTrackView.trackListener = null
        }

        // 显示下载中的Loading动画
        fun showLoading() {
            binding.musicOperationLayout.visibility = VISIBLE
            // Returning early when the animation is already visible keeps repeated rebinds during
            // a download from restarting it.
            if (binding.downloadPag.visibility == VISIBLE) {
                return
            }
            binding.downloadPag.visibility = VISIBLE
            binding.downloadPag.setAssetsPath(
                ThemeUtil.getThemeAttrString(
                    ThemeAttrIds.te_music_loading_icon_image,
                    binding.downloadPag.context
                )
            )
            binding.downloadPag.setRepeatCount(-1)
            binding.downloadPag.play()
        }

        fun hideDownloadAnimation() {
            binding.downloadPag.hideMusicLoading()
        }

        /**
         * The binding parameter shadows the holder's own binding. bind passes the same object.
         */
        fun updatePlayState(
            binding: MusicInfoItemBinding,
            entity: MusicEntity,
            playConfig: PlayConfig?
        ) {
            // 统一更新播放时间和状态
            if (playConfig != null && entity.songMId == playConfig.selectResId) {
                binding.playLayout.visibility = VISIBLE
                binding.playTimeTv.text = TimeUtil2.formatDuration(playConfig.playTimeUs)
                if (playConfig.isPlaying) {
                    binding.playStatus.setImageResource(
                        ThemeUtil.getThemeAttrResourceId(
                            ThemeAttrIds.te_music_pause_icon_image,
                            context
                        )
                    )
                } else {
                    binding.playStatus.setImageResource(
                        ThemeUtil.getThemeAttrResourceId(
                            ThemeAttrIds.te_music_play_icon_image, context
                        )
                    )
                }
                binding.musicTrackView.musicDuration = playConfig.durationUs
                binding.musicTrackView.musicPlayedTime = playConfig.playTimeUs
            } else {
                binding.playStatus.setImageResource(
                    ThemeUtil.getThemeAttrResourceId(
                        ThemeAttrIds.te_music_play_icon_image,
                        context
                    )
                )
                binding.playLayout.visibility = GONE
                binding.playTimeTv.text = TimeUtil2.formatDuration(0)
                binding.musicTrackView.musicDuration = entity.songDuration
                binding.musicTrackView.musicPlayedTime = 0
            }
        }

        fun reportExposure(
            entity: MusicEntity,
            position: Int,
            playConfig: PlayConfig?
        ) {
            // Use and play reports are sent only after addMusicList has supplied a non-empty
            // categoryId. A null groupId is sent as an empty string, and the position is sent
            // 1-based, so row 0 is reported as "1".
            if (categoryId.isNotEmpty()) {
                MusicReporter.reportMusicUse(
                    binding.musicApply,
                    entity.songMId,
                    categoryId,
                    groupId ?: "",
                    (position + 1).toString()
                )
                MusicReporter.reportMusicPlay(
                    binding.musicInfoLayout,
                    entity.songMId,
                    playConfig,
                    (position + 1).toString(), categoryId,
                    groupId ?: ""
                )
            }
            // The element binding happens whether or not a category is set.
            ElementReporter.bindView(binding.musicApply)
            ElementReporter.bindView(binding.musicInfoLayout)
        }
    }

    /**
     * onPlay receives the track view's played and remaining time at the moment the apply button is
     * clicked.
     */
    interface MusicActionListener {
        fun onPlay(entity: MusicEntity, playedTime: Long, remainTime: Long)
        fun onItemClick(entity: MusicEntity)
    }
}
