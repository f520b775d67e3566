/*
 * Renders one category page of sound effects inside a FrameLayout, inflating its own layout and
 * owning a lazily built SoundEffectAdapter that reports item events to the optional listener.
 * bindCategory must run first: it sets up the paging layout, the list and the retry button, and
 * all of them call back into model.loadSoundEffectByCategory for that category. loadCategory then
 * reads the model's status, cached materials and page info for the category. From these it
 * switches between the list, a loading view and a no-network view, and it closes any pending
 * load-more spinner as a success or a failure.
 */
package com.tencent.videocut.module.edit.main.audio.sound.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialPageResult
import com.tencent.videocut.module.edit.main.audio.sound.viewmodel.SoundEffectViewModel
import app.edit.core.EditDimenIds
import g.i.y.v.c.t.k.m.sound.SoundEffectAdapter
import app.ui.binding4.SoundEffectPageBinding as SoundEffectPageLayoutBinding
import app.ui.spacing.VerticalSpacingDecoration
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import playback.MaterialPageInfo
import playback.PlayConfig

class SoundPageView(
    context: Context,
    private val model: SoundEffectViewModel,
    private val fragment: SoundEffectAdapter.SoundItemListener? = null
) : FrameLayout(context) {

    /**
     * Inflated without a parent and added at full width and height, so the page fills this view.
     */
    val binding = SoundEffectPageLayoutBinding.inflate(LayoutInflater.from(context)).also {
        addView(it.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    private val soundAdapter: SoundEffectAdapter by lazy {
        SoundEffectAdapter(context, fragment)
    }

    fun bindCategory(category: CategoryEntity) {
        binding.refreshLayout.apply {
            setOverScrollMode(View.OVER_SCROLL_NEVER)
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setRefreshFooter(ClassicsFooter(context).apply {
                setSpinnerStyle(SpinnerStyle.Translate)
            })
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    model.loadSoundEffectByCategory(category, true)
                }
            })
        }
        binding.soundList.apply {
            // This guard stops a second bindCategory from adding another spacing decoration. The
            // load-more and retry listeners are still replaced each time, so they follow the
            // latest category.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val dimenPx = resources.getDimensionPixelSize(EditDimenIds.sound_effect_item_distance)
                addItemDecoration(
                    VerticalSpacingDecoration(
                        dimenPx,
                        dimenPx,
                        dimenPx
                    )
                )
                adapter = soundAdapter
                itemAnimator = null
            }
        }
        binding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                model.loadSoundEffectByCategory(category)
            }
        })
    }

    fun showNoNetLayout() {
        binding.refreshLayout.visibility = View.GONE
        binding.noNetLayout.setLoadingState(false)
        binding.noNetLayout.visibility = View.VISIBLE
    }

    fun showNoNetLoading() {
        binding.refreshLayout.visibility = View.GONE
        binding.noNetLayout.setLoadingState(true)
        binding.noNetLayout.visibility = View.VISIBLE
    }

    fun updatePlayConfig(config: PlayConfig) {
        soundAdapter.updatePlayConfig(config)
    }

    fun updateMaterial(entity: MaterialEntity) {
        soundAdapter.updateItem(entity)
    }

    fun loadCategory(category: CategoryEntity) {
        // Page info may be null, for example before any request for this category returns, and
        // every branch below accepts null.
        val pageInfo: MaterialPageInfo? = model.pageResults[category.id]?.data
        val categoryState = model.getCategoryStatus(category)
        // 0: loaded, 1: loading, 2: failed
        when (categoryState) {
            0 -> {
                val materialList = model.materialsByCategory[category.id]
                // A loaded category with no materials goes to handlePageState, so an empty result
                // is handled the same way as a failed load.
                if (materialList != null && materialList.isNotEmpty()) {
                    showMaterialPage(materialList, pageInfo?.result)
                    // When this result answers a load-more request, the footer spinner closes
                    // after SPINNER_SUCCESS_DELAY and is marked successful. No-more-data follows
                    // isFinish, and a missing result counts as finished, so paging stops.
                    if (pageInfo != null && pageInfo.isLoadMore) {
                        binding.refreshLayout.finishLoadMore(
                            SPINNER_SUCCESS_DELAY,
                            true,
                            pageInfo.result?.isFinish ?: true
                        )
                    } else {
                        binding.refreshLayout.setNoMoreData(pageInfo?.result?.isFinish ?: true)
                    }
                } else {
                    handlePageState(pageInfo)
                }
            }
            1 -> {
                // During load-more the list stays on screen and the footer spinner shows the
                // progress. Only a first load swaps the page for the loading view.
                if (pageInfo == null || !pageInfo.isLoadMore) {
                    showNoNetLoading()
                }
            }
            2 -> {
                handlePageState(pageInfo)
            }
            else -> {}
        }
    }

    fun showMaterialPage(materialList: List<MaterialEntity>, result: MaterialPageResult?) {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.noNetLayout.setLoadingState(false)
        binding.noNetLayout.visibility = View.INVISIBLE
        // Load-more is enabled only when a result exists and is not finished. For example,
        // isFinish = false turns it on, while a null result turns it off.
        if (result != null && !result.isFinish) {
            binding.refreshLayout.setEnableLoadMore(true)
        } else {
            binding.refreshLayout.setEnableLoadMore(false)
        }
        soundAdapter.replaceMusicList(materialList)
    }

    fun handlePageState(pageInfo: MaterialPageInfo?) {
        // A failed load-more keeps the current list and only closes the footer spinner as failed.
        // A failed first load shows the no-network view and stops further paging.
        if (pageInfo != null && pageInfo.isLoadMore) {
            binding.refreshLayout.finishLoadMore(SPINNER_FAIL_DELAY, false, false)
        } else {
            showNoNetLayout()
            binding.refreshLayout.setNoMoreData(true)
        }
    }

    companion object {
        /**
         * Both delays are in milliseconds, the unit that SmartRefreshLayout's finishLoadMore
         * takes.
         */
        private const val SPINNER_SUCCESS_DELAY = 200
        private const val SPINNER_FAIL_DELAY = 200
    }
}
