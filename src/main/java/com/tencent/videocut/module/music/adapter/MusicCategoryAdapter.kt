/*
 * Shows each music category as a fixed-size cell with a thumbnail and a name, and opens that
 * category's music list when the cell is tapped. onCreateViewHolder sizes the cell from the
 * constructor's itemSize and layoutWidth. onBindViewHolder fills the cell, sets the click action
 * and reports an exposure, then registers the holder with ExposureTracker. onViewRecycled clears
 * the thumbnail before the holder is reused.
 */
package com.tencent.videocut.module.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.entity.MusicCategory
import app.image.ImageLoader2 as ImageLoader
import lib.core.app.module.music.ExposureReporter
import lib.core.app.module.music.databinding.MusicCategoryItemBinding
import lib.core.app.utils.ThrottledClickListener
import lib.core.report.sdk.view.exposure.ExposureTracker

class MusicCategoryAdapter(
    val context: Context,
    private val categoryList: List<MusicCategory>,
    private val layoutWidth: Int,
    private val itemSize: Int,
    private val page: Int
) : RecyclerView.Adapter<MusicCategoryAdapter.MusicCategoryItemViewHolder>() {
    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicCategoryItemViewHolder {
        // The child layout params are overwritten below, so every cell gets a square itemSize
        // thumbnail and an itemSize-high row of width layoutWidth, whatever the inflated layout
        // declares.
        val categoryItem = MusicCategoryItemBinding.inflate(LayoutInflater.from(context))
        categoryItem.categoryView.layoutParams.apply {
            width = itemSize
            height = itemSize
        }
        categoryItem.categoryViewLayout.layoutParams.apply {
            width = layoutWidth
            height = itemSize
        }
        categoryItem.bgView.layoutParams.apply {
            height = itemSize
        }
        return MusicCategoryItemViewHolder(categoryItem)
    }

    override fun onBindViewHolder(holder: MusicCategoryItemViewHolder, position: Int) {
        holder.bindMusicCategory(categoryList[position], position)
        // Tracking runs after binding, so the holder already shows this position's category when
        // it is registered.
        ExposureTracker.getInstance().track(holder, position, getItemId(position))
    }

    override fun onViewRecycled(holder: MusicCategoryItemViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the image on recycle keeps the previous category's thumbnail off a reused
        // holder.
        holder.releaseImage()
    }

    inner class MusicCategoryItemViewHolder(val binding: MusicCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun releaseImage() {
            ImageLoader.clear(binding.categoryView)
        }

        fun bindMusicCategory(category: MusicCategory, position: Int) {
            ImageLoader.load(context, category.categoryThumbURL).into(binding.categoryView)
            binding.nameView.text = category.categoryName

            binding.root.setOnClickListener(ThrottledClickListener {
                val uri = UriBuilder.scheme("tvc").host("musicList").build()
                val meta = Router.build(uri)
                meta.withSerializable("key_music_category", category)
                meta.navigate(context, 10001)
            })

            // This runs on every bind, so scrolling a cell back into view reports it again.
            reportExposure(category, position)
        }

        fun reportExposure(category: MusicCategory, position: Int) {
            // 每页 10 项，曝光位置从 1 开始计数
            val posInExposure = page * 10 + position + 1
            ExposureReporter.report(
                binding.root,
                category.categoryId,
                posInExposure.toString()
            )
        }
    }
}
