/*
 * Shows the banners whose showPosition matches this fragment's in a horizontal carousel that snaps
 * one page at a time, each item with its title. onViewCreated binds the view, configures and sizes
 * the RecyclerView, then observes BannerRepository. Each successful response is filtered and
 * handed to a ListAdapter. The adapter sizes each item from the screen width, loads its thumbnail,
 * reports it and opens the banner's schema through Router on tap. The list height and the item
 * size use the same two ratios, so the carousel is exactly one item tall.
 */
package com.tencent.videocut.banner

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerCardFragment
import app.banner.BannerReporter
import app.image.ImageLoader2
import app.ui.binding3.BannerWithTitleItemBinding as ItemBannerWithTitleBinding
import lib.core.app.databinding.FragmentBannerWithTitleBinding
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.ScreenUtils
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.shoot.publisherHomePage.publisherHomePage.BannerConfig
import com.tencent.trpcprotocol.shoot.publisherHomePage.publisherHomePage.GetBannerRsp
import com.tencent.vcut.R
import kotlin.math.roundToInt
import video.report.api.ClickTracker

class BannerWithTitleFragment : BannerCardFragment(
    layoutId = R.layout.fragment_banner_with_title
) {

    /**
     * Assigned in onViewCreated; it is lateinit, so reading it before then throws.
     */
    private lateinit var binding: FragmentBannerWithTitleBinding
    /**
     * One adapter lives as long as the fragment, and each later submitted list is diffed against
     * the one it replaces.
     */
    private val adapter = BannerAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentBannerWithTitleBinding.bind(view)

        // Must run after binding is assigned, because it reads binding.recycleView.
        setupRecyclerView()
        observeBanners()
    }

    private fun setupRecyclerView() {
        binding.recycleView.apply {
            adapter = this@BannerWithTitleFragment.adapter
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
            // OnFlingListener, so any existing one is cleared first.
            onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(this)
            // Only the height changes. For example, a 1080 px wide screen gives width 766.08 and
            // height 446.4, which rounds to 446, matching the item height from applyItemSize.
            layoutParams = layoutParams.apply {
                val screenWidth = ScreenUtils.getScreenWidth(context)
                val width = screenWidth * 0.70933336f
                val height = width * 0.58270675f
                this.height = height.roundToInt()
            }
            // Both values are dp; SpacingItemDecoration converts them to pixels on every offset
            // query.
            addItemDecoration(SpacingItemDecoration(15f, 5f))
        }
    }

    private fun observeBanners() {
        // The observer is bound to viewLifecycleOwner rather than the fragment, so it follows the
        // view's lifetime.
        BannerRepository.getAllBannerData().observe(viewLifecycleOwner) {
            // Only status 0 submits data; any other status leaves the current list on screen.
            if (it.status == 0) {
                submitBanners(it.data)
            }
        }
    }

    /**
     * 筛选当前展示位置的 banners 并提交
     */
    private fun submitBanners(rsp: GetBannerRsp?) {
        // A null response or a null list leads to null, and then nothing is submitted.
        val banners = rsp?.listList
        val filterBanners = if (rsp != null && banners != null) {
            ArrayList<BannerConfig>().apply {
                for (item in banners) {
                    // If the response holds banners at positions 1, 2, 1 and this fragment's
                    // showPosition is 1, the first and third are kept in their original order.
                    if (item.showPosition == showPosition) {
                        add(item)
                    }
                }
            }
        } else {
            null
        }
        // An empty result is not submitted, so the carousel keeps what it showed before instead of
        // being cleared.
        if (!filterBanners.isNullOrEmpty()) {
            adapter.submitList(filterBanners)
        }
    }

    private class BannerAdapter : ListAdapter<BannerConfig, BannerViewHolder>(
        BannerDiffCallback()
    ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val binding = ItemBannerWithTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The size depends only on screen width, so it is applied once per holder rather than
            // on every bind.
            applyItemSize(binding)
            return BannerViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            val banner = getItem(position)
            val imageUrl = banner.thumbUrl
            val imageView = holder.binding.thumb
            // This runs on every bind, not on tap, passing the image view with the banner's
            // schema, position and ID.
            BannerReporter.reportBannerClick(imageView, banner.schema, position, banner.bannerID)
            holder.binding.title.text = banner.bannerName
            // The placeholder colour shows until the thumbnail arrives; rebinding a recycled
            // holder starts a new load into the same view.
            ImageLoader2
                .with(imageView.context)
                .load(imageUrl)
                .also {
                    it.placeholder(R.color.banner_holder_color)
                }
                .into(imageView)

            // The lambda captures this bind's banner, so a recycled holder navigates with the
            // schema of the banner it currently shows.
            imageView.setOnClickListener(ClickThrottleListener {
                val schema = banner.schema
                Router.build(schema)
                    .withBoolean("web_page_can_share", true)
                    .navigate(imageView.context)
            })
            // Repeated on each bind, so ClickTracker follows the holder's current position.
            ClickTracker.get().trackBind(holder, position, getItemId(position))
        }

        /**
         * The ratios must stay equal to those in setupRecyclerView, or the list and item heights
         * disagree. The root has layoutParams here because inflate received the parent.
         */
        private fun applyItemSize(binding: ItemBannerWithTitleBinding) {
            val view = binding.root
            val screenWidth = ScreenUtils.getScreenWidth(view.context)
            val width = screenWidth * 0.70933336f
            val height = width * 0.58270675f
            view.layoutParams = view.layoutParams.apply {
                this.width = width.roundToInt()
                this.height = height.roundToInt()
            }
        }
    }

    /**
     * Keeps the item binding so onBindViewHolder reaches title and thumb directly.
     */
    private class BannerViewHolder(
        val binding: ItemBannerWithTitleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private class BannerDiffCallback : DiffUtil.ItemCallback<BannerConfig>() {

        override fun areItemsTheSame(oldItem: BannerConfig, newItem: BannerConfig): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BannerConfig, newItem: BannerConfig): Boolean {
            return oldItem.bannerID == newItem.bannerID
        }
    }

    /**
     * 设置两边的 padding, 以及 item 之间的间隔
     */
    private class SpacingItemDecoration(
        private val edgeSpacing: Float,
        private val itemSpacing: Float
    ) : RecyclerView.ItemDecoration() {

        /**
         * The first item gets edgeSpacing on its left and the last gets it on its right. Every
         * inner gap gets itemSpacing from both neighbours, so with the 5 dp used here adjacent
         * items sit 10 dp apart.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)

            val itemSpacingPx = DensityUtils.dp2px(itemSpacing)

            // With a single item, position 0 is also the last, but this branch wins, so its right
            // side gets only itemSpacing. A view with no adapter position (-1) falls to the middle
            // case unless the adapter is missing or empty.
            if (position == 0) {
                // 第一个 item
                outRect.left = DensityUtils.dp2px(edgeSpacing)
                outRect.right = itemSpacingPx
            } else if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                // 最后一个 item
                outRect.left = itemSpacingPx
                outRect.right = DensityUtils.dp2px(edgeSpacing)
            } else {
                // 中间的 item
                outRect.left = itemSpacingPx
                outRect.right = itemSpacingPx
            }
        }
    }

    companion object
}
