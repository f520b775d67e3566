package g.i.y.v.c.t.k.m.sound

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sound.adapter.SoundMaterialAdapter
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialSearchParams
import playback.PlayConfig

/**
 * The sound effect list of the editor's sound panel (a category page or the search results): the
 * rows of [SoundMaterialAdapter], fed the editor's play state and told of the list page by page.
 */
class SoundEffectAdapter(context: Context, listener: SoundItemListener?) :
    RecyclerView.Adapter<SoundMaterialAdapter.ViewHolder>() {

    /** A tap on a row (play or pause) and on its apply button. */
    interface SoundItemListener : SoundMaterialAdapter.OnItemActionListener

    private val rows = SoundMaterialAdapter(context, listener)
    private val materials = mutableListOf<MaterialEntity>()

    /** The search whose results this list shows, if it shows search results. */
    var searchParams: MaterialSearchParams? = null
        private set

    init {
        // The rows' own change notices are passed on to the list that shows this adapter.
        rows.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)
        })
    }

    fun setSearchParams(params: MaterialSearchParams) {
        searchParams = params
    }

    fun replaceMusicList(newMusicList: List<MaterialEntity>) {
        materials.clear()
        materials.addAll(newMusicList)
        rows.updateMusicList(materials)
    }

    fun appendMusicList(newMusicList: List<MaterialEntity>) {
        materials.addAll(newMusicList)
        rows.updateMusicList(materials)
    }

    fun updateItem(entity: MaterialEntity) {
        materials.indexOfFirst { it.id == entity.id }.takeIf { it >= 0 }?.let { materials[it] = entity }
        rows.updateItem(entity)
    }

    fun updatePlayConfig(config: PlayConfig) {
        rows.updatePlayConfig(
            app.music.playitem.PlayConfig(config.playTimeUs, config.durationUs, config.isPlaying, config.selectResId, config.isReady)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: SoundMaterialAdapter.ViewHolder, position: Int) =
        rows.onBindViewHolder(holder, position)

    override fun getItemCount(): Int = rows.itemCount
}
