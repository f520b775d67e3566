/*
 * Shows server-configured banners in an endlessly looping ViewPager2 with a page indicator, and
 * advances them every five seconds while the fragment is visible. onViewCreated binds the views,
 * sizes the pager and observes BannerRepository. showBanners filters successful responses by
 * showPosition, pushes them into ViewPagerAdapter and jumps the pager near the middle of a virtual
 * page range. With more than one banner, the adapter reports 34560 pages and maps each position
 * back to a real banner by modulo. autoScrollJob is the state shared by startAutoScroll and
 * stopAutoScroll, which onResume, onStop and showBanners call.
 */
package com.tencent.videocut.banner

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerCardFragment
import app.banner.BannerReporter
import app.image.ImageLoader2 as ImageLoader
import app.image.request.RequestManagerWrapper
import app.policy.PolicyManager
import app.thread.MainThreadDispatcher
import app.ui.binding3.BannerItemBinding
import app.ui.binding3.IndicatorPagerBinding
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.ScreenUtils
import app.viewpager.smoothSetCurrentItem
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.shoot.publisherHomePage.publisherHomePage.BannerConfig
import com.tencent.trpcprotocol.shoot.publisherHomePage.publisherHomePage.GetBannerRsp
import com.tencent.vcut.R
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import video.report.api.ClickTracker

class BannerFragment : BannerCardFragment(R.layout.fragment_banner) {

    private lateinit var binding: IndicatorPagerBinding

    /**
     * cardRadius from BannerCardFragment is passed as itemWidth, and onCreateViewHolder converts
     * it from dp to px for the thumb's radii.
     */
    private val adapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(itemWidth = cardRadius, loaderOption = ImageLoader.with(this))
    }

    /**
     * Non-null only while an auto-scroll loop is running, so startAutoScroll can refuse to launch
     * a second one.
     */
    private var autoScrollJob: Job? = null

    override fun onResume() {
        super.onResume()
        // This may run before any banner is loaded; itemCount is then 0 and startAutoScroll
        // returns, so the loop is started later by showBanners.
        startAutoScroll()
    }

    override fun onStop() {
        super.onStop()
        // Clearing the job here lets the next onResume launch a fresh loop.
        stopAutoScroll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = IndicatorPagerBinding.bind(view)
        setupViewPager()
        loadBannerData()
    }

    private fun loadBannerData() {
        // Observed with viewLifecycleOwner, so updates stop with the view; a non-zero status
        // leaves the current banners untouched.
        BannerRepository.getAllBannerData().observe(viewLifecycleOwner) {
            // 0 is the success status
            if (it.status == 0) {
                showBanners(it.data)
            }
        }
    }

    private fun setupViewPager() {
        binding.viewPager.run {
            // Connect indicator data source
            registerOnPageChangeCallback(binding.indicator.getViewPager2Callback())
            adapter = this@BannerFragment.adapter
            // The banner spans the screen minus 15dp on each side, at a 690:200 width-to-height
            // ratio; where 15dp is 45px, a 1080px screen gives width 990 and height round(990 *
            // 200 / 690) = 287.
            val bannerWidth = ScreenUtils.getScreenWidth(context) - 2 * DensityUtils.dpToPx(15f)
            val params = layoutParams
            params.height = (bannerWidth * (200f / 690f)).roundToInt()
            layoutParams = params
        }
    }

    private fun startAutoScroll() {
        // These guards keep an existing job and never scroll zero or one banner, so repeated calls
        // from onResume and showBanners do nothing extra.
        if (autoScrollJob != null) return
        if (adapter.itemCount <= 1) return
        autoScrollJob =
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                delay(5000)
                while (isActive) {
                    binding.viewPager.run {
                        val total = adapter?.itemCount ?: 0
                        // On the last virtual page the pager jumps without animation to total shr
                        // 1 (17280 of 34560) instead of moving past the end; otherwise it animates
                        // one page forward.
                        if (currentItem + 1 >= total) {
                            setCurrentItem(total shr 1, false)
                        } else {
                            smoothSetCurrentItem(currentItem + 1, 500)
                        }
                    }
                    delay(5000)
                }
            }
    }

    private fun stopAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    private fun showBanners(rsp: GetBannerRsp?) {
        val banners = ArrayList<BannerConfig>()
        rsp?.listList?.forEach {
            // The request asks for show position 0, so the list is filtered here by this
            // fragment's showPosition.
            if (it.showPosition == showPosition) {
                banners.add(it)
            }
        }
        // An empty filtered list only stops auto scroll; the adapter and indicator keep what they
        // showed before.
        if (banners.isNotEmpty()) {
            binding.indicator.setIndicatorCount(banners.size)
            adapter.updateData(banners)
            val bannerSize = banners.size
            // The jump and the scroll start run in a later main-thread post, after updateData has
            // notified the adapter.
            MainThreadDispatcher.postToMainThread {
                // 画面初始化时，跳到右滑循环列表的中心位置
                var position = 17280
                // Rounding down to a multiple of bannerSize makes the first page map to banner 0:
                // with 7 banners, 17280 % 7 = 4, so position becomes 17276, and 17276 % 7 = 0.
                position -= position % bannerSize
                binding.viewPager.setCurrentItem(position, false)
                startAutoScroll()
            }
        } else {
            stopAutoScroll()
        }
    }

    /**
     * 用DiffUtil比较新旧list的差异，并同步到viewpager adapter上
     */
    private class BannerDiffCallback(
        private val oldList: List<BannerConfig>,
        private val newList: List<BannerConfig>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Items match only when the whole BannerConfig is equal, while contents are compared by
         * bannerID alone.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].bannerID == newList[newItemPosition].bannerID
        }
    }

    class BannerViewHolder(val binding: BannerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ViewPagerAdapter(
        private val itemWidth: Float,
        private val loaderOption: RequestManagerWrapper
    ) : RecyclerView.Adapter<BannerViewHolder>() {

        /**
         * Holds the real banners; adapter positions beyond its size wrap back onto it by modulo in
         * onBindViewHolder.
         */
        private val dataCache = ArrayList<BannerConfig>()

        fun updateData(data: List<BannerConfig>) {
            // The diff must run before dataCache is cleared, because the callback holds dataCache
            // itself as its old list.
            val result = DiffUtil.calculateDiff(BannerDiffCallback(dataCache, data))
            // The diff covers the real list, while more than one banner gives the virtual count.
            val virtualCount = dataCache.size > 1 || data.size > 1
            dataCache.clear()
            dataCache.addAll(data)
            // For example, going from 1 banner to 3 gives true and a full refresh; the diff is
            // dispatched only when both lists hold at most one item, the only case where adapter
            // positions equal list indexes.
            if (virtualCount) notifyDataSetChanged() else result.dispatchUpdatesTo(this)
        }

        override fun getItemCount(): Int {
            return if (dataCache.size > 1) {
                34560 // virtual count so the pager can loop endlessly
            } else {
                dataCache.size
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val bannerItemBinding = BannerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            bannerItemBinding.thumb.apply {
                // itemWidth is taken as dp and becomes the first radius argument, with 0f as the
                // second.
                setRadii(DensityUtils.dpToPxFloat(itemWidth), 0f)
            }
            return BannerViewHolder(bannerItemBinding)
        }

        fun getItem(position: Int): BannerConfig {
            return dataCache[position]
        }

        override fun onBindViewHolder(
            holder: BannerViewHolder,
            position: Int
        ) {
            // Maps a virtual position to a real index; for example, position 17281 with 3 banners
            // gives 1. coerceAtLeast(1) keeps the divisor non-zero.
            val index = position % dataCache.size.coerceAtLeast(1)
            val item = getItem(index)
            val url = item.thumbUrl
            // The reporter gets the real index rather than the virtual position.
            BannerReporter.reportBannerClick(holder.binding.thumb, item.schema, index, item.bannerID)
            holder.binding.thumb.run {
                val request = loaderOption.load(url)
                request.placeholder(R.color.banner_holder_color)
                request.into(this)
                // A tap either shows the policy, but only when the context is an Activity, or
                // routes to the banner's schema with web_page_can_share set to true.
                setOnClickListener(ClickThrottleListener {
                    val policyVal = PolicyManager.isEnterByOnlBrowse()
                    //策略失败，添加拦截逻辑
                    if (policyVal) {
                        (context as? Activity)?.let { PolicyManager.showPolicy(it) }
                    } else {
                        val bundle = Router.build(item.schema)
                            .withBoolean("web_page_can_share", true)
                        bundle.navigate(context)
                    }
                })
            }
            // The tracker gets the virtual position; getItemId is not overridden, so
            // RecyclerView's default NO_ID is passed.
            ClickTracker.init().report(holder, position, getItemId(position))
        }
    }
}
