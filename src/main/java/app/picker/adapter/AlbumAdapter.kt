/*
 * Shows albums in a RecyclerView, one row each with name, media count and cover thumbnail.
 * setAlbums replaces the backing list and redraws every row. onBindViewHolder stores the bound
 * AlbumData on the holder, so the one click handler attached in onCreateViewHolder reports
 * whichever album that row shows at click time. Binds and clicks are also passed to ClickTracker.
 */
package app.picker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.preview.model.AlbumData
import app.res5.ColorRes
import app.res4.IdRes
import app.res4.LayoutRes
import video.report.api.ClickTracker

class AlbumAdapter : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {
    private val albums = ArrayList<AlbumData>()
    /**
     * Read at click time, not at holder creation, so a listener set later also reaches rows that
     * already exist; while it is null, clicks are only tracked.
     */
    private var listener: OnAlbumClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(LayoutRes.album_item_view, parent, false)
        val viewHolder = AlbumViewHolder(view)
        // viewHolder.album is read when the click happens, so a recycled holder reports its
        // current album; it is null if the row is clicked before its first bind.
        view.setOnClickListener {
            listener?.onAlbumClick(viewHolder.album)
            ClickTracker.getInstance().onViewClicked(it)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val album = albums[position]
        holder.album = album
        holder.nameView?.text = album.displayName
        holder.countView?.text = album.count.toString()
        holder.thumbnailView?.let {
            ImageLoader2.load(it.context, album.coverPath).apply {
                centerCrop()
                placeholder(ColorRes.black)
                into(it)
            }
        }
        ClickTracker.getInstance().onViewHolderBound(holder, position, this.getItemId(position))
    }

    override fun getItemCount(): Int = albums.size

    /**
     * Copies the elements, so later changes to the caller's list reach the adapter only through
     * another call; notifyDataSetChanged rebinds all rows without diffing.
     */
    fun setAlbums(datas: List<AlbumData>) {
        albums.clear()
        albums.addAll(datas)
        notifyDataSetChanged()
    }

    fun setListener(listener: OnAlbumClickListener) {
        this.listener = listener
    }

    interface OnAlbumClickListener {
        fun onAlbumClick(album: AlbumData?)
    }

    class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var album: AlbumData? = null
        var nameView: TextView? = null
        var countView: TextView? = null
        var thumbnailView: ImageView? = null

        init {
            nameView = itemView.findViewById(IdRes.tv_album_name)
            countView = itemView.findViewById(IdRes.tv_album_media_count)
            thumbnailView = itemView.findViewById(IdRes.iv_album_thumbnail)
        }
    }
}
