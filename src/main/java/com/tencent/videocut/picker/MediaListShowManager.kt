/*
 * Pages a media list into a RecyclerView, keeping every item but submitting only the first page
 * times PAGE_SIZE. Scrolling to the bottom raises page and reports it to the listener. A new album
 * resets page to 1 and, after the adapter applies the list, scrolls to the top.
 */
package com.tencent.videocut.picker

import androidx.recyclerview.widget.RecyclerView
import app.res4.MediaDataWrapper
import app.res4.OnPositionSelectedListener
import androidx.recyclerview.widget.ListAdapter

class MediaListShowManager(
    private val recyclerView: RecyclerView,
    private val adapter: ListAdapter<MediaDataWrapper, *>,
    private val listener: OnPositionSelectedListener?
) {
    private var page: Int = 1
    private val items = mutableListOf<MediaDataWrapper>()
    private var currentAlbumId: String? = null
    private var needsScrollToTop = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(1)) {
                    // Stop when all items already show, e.g. page 2 covers 200 and 180 items need
                    // no more.
                    if (page * PAGE_SIZE >= items.size){
                        return@onScrolled
                    }
                    page++
                    submitVisibleItems(action = { listener?.onPositionSelected(page) })
                }
            }
        })
    }

    fun updateItems(data: List<MediaDataWrapper>) {
        items.clear()
        items.addAll(data)
        submitVisibleItems()
    }

    fun updateItemsForAlbum(data: List<MediaDataWrapper>, albumId: String) {
        // Stays true until the submit callback clears it, so a reset survives a second update
        // arriving first.
        needsScrollToTop = needsScrollToTop || currentAlbumId != albumId
        items.clear()
        items.addAll(data)
        if (needsScrollToTop) {
            page = 1
            currentAlbumId = albumId
        }
        submitVisibleItems(action = {
            if (needsScrollToTop) {
                recyclerView.scrollToPosition(0)
                listener?.onPositionSelected(page)
                needsScrollToTop = false
            }
        })
    }

    fun submitVisibleItems(action: (() -> Unit)? = null) {
        // Slices a copy, so later clears of items don't touch the submitted list; 250 items on
        // page 2 submits 200.
        adapter.submitList(items.toMutableList().subList(0, minOf(items.size, page * PAGE_SIZE))) {
            action?.invoke()
        }
    }

    companion object {
        // Items shown per page; another page is revealed when scrolled to the bottom.
        private const val PAGE_SIZE = 100
    }
}
