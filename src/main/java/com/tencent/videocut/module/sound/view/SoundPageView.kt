/*
 * Shows the sound-effect list for one category and switches between loading, error-cover and list
 * states based on the caches in SoundEffectViewModel. Call bindCategory first. It wires load-more
 * and the cover's retry click to model.loadSoundEffects and attaches the adapter. updateCategory
 * then reads the model's cached page result and material list for the category. It routes to
 * showMaterials, showLoadingState or handleLoadResult. Play config and single-item changes go
 * straight to the lazily built adapter.
 */
package com.tencent.videocut.module.sound.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.draft.DraftLayoutRes
import app.music.binding.SoundPageBinding as SoundPageLayoutBinding
import app.music.apply.hideMusicLoading
import app.music.apply.showMusicLoading
import app.music.playitem.PlayConfig
import app.sound.adapter.SoundMaterialAdapter
import app.sound.pageinfo.MaterialPageInfo
import video.report.api.ClickTracker
import app.ui.spacing.ListSpacingDecoration
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialPageResult
import com.tencent.videocut.module.sound.viewmodel.SoundEffectViewModel
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * 音效页面视图
 */
class SoundPageView(
    context: Context,
    private val model: SoundEffectViewModel,
    val clickListener: SoundMaterialAdapter.OnItemActionListener? = null
) : FrameLayout(context) {

    val binding = SoundPageLayoutBinding.inflate(LayoutInflater.from(context))

    /**
     * Built on first use, so it keeps the click listener passed to the constructor.
     */
    private val soundAdapter: SoundMaterialAdapter by kotlin.lazy {
        SoundMaterialAdapter(context, clickListener)
    }

    init {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    // 显示加载状态
    fun showLoadingState() {
        binding.loading.showMusicLoading()
        binding.refreshLayout.visibility = View.GONE
        binding.cover.visibility = View.INVISIBLE
        binding.noNetLayout.root.visibility = View.INVISIBLE
    }

    // 显示错误状态
    fun showNoNetwork() {
        binding.refreshLayout.visibility = View.GONE
        binding.loading.hideMusicLoading()
        binding.cover.visibility = View.VISIBLE
        binding.noNetLayout.root.visibility = View.VISIBLE
    }

    // 绑定分类信息
    fun bindCategory(category: CategoryEntity) {
        with(binding.refreshLayout) {
            overScrollMode = OVER_SCROLL_NEVER
            // Pull-to-refresh stays off, and load-more starts off. Only showMaterials turns
            // load-more on, when the page result says more data exists.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setRefreshFooter(ClassicsFooter(context).apply {
                setSpinnerStyle(SpinnerStyle.Translate)
            })
            // Requests the next page, which the model resumes from the paging marker cached for
            // this category.
            setOnLoadMoreListener {
                model.loadSoundEffects(category, true)
            }
        }
        binding.soundList.apply {
            // The list is set up only on the first bind, so binding again does not stack spacing
            // decorations. The refresh callbacks above are replaced on each call.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(
                    ListSpacingDecoration(
                        0,
                        resources.getDimensionPixelSize(DraftLayoutRes.sound_item_distance)
                    )
                )
                adapter = soundAdapter
                itemAnimator = null
            }
        }
        // The error cover works as a retry button that reloads the first page.
        binding.cover.setOnClickListener {
            model.loadSoundEffects(category)
            ClickTracker.getInstance().reportClick(it)
        }
    }

    // 更新分类数据
    fun updateCategory(category: CategoryEntity) {
        val pageResource = model.pageResultsByCategory[category.id]
        val pageInfo = pageResource?.data
        // Null when the category has no cached result yet; no branch below matches, and the view
        // stays as it is.
        val state = model.getLoadState(category)
        // 0 成功，1 加载中，2 失败
        when (state) {
            0 -> {
                val musics = model.materialsByCategory[category.id]
                // A success with no cached items is handled like a failure.
                if (musics.isNullOrEmpty()) {
                    handleLoadResult(pageInfo)
                } else {
                    showMaterials(musics, pageInfo?.result)
                    val layout = binding.refreshLayout
                    // For a later page, the footer stops after 200 ms, and a missing isFinish
                    // counts as no more data. Example: isLoadMore true and isFinish false stops
                    // the footer but keeps load-more possible.
                    if (pageInfo != null && pageInfo.isLoadMore) {
                        layout.finishLoadMore(200, true, pageInfo.result?.isFinish ?: true)
                    } else {
                        layout.setNoMoreData(pageInfo?.result?.isFinish ?: true)
                    }
                }
            }
            1 -> {
                // A later page that is still loading keeps the list on screen, because the model
                // caches it with isLoadMore set. Only a first-page load shows the full loading
                // state.
                if (pageInfo == null || pageInfo.isLoadMore.not()) {
                    showLoadingState()
                }
            }
            2 -> {
                handleLoadResult(pageInfo)
            }
        }
    }

    fun showMaterials(music: List<MaterialEntity>, result: MaterialPageResult?) {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.loading.hideMusicLoading()
        binding.cover.visibility = View.INVISIBLE
        binding.noNetLayout.root.visibility = View.INVISIBLE
        if (result == null || result.isFinish) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
        soundAdapter.updateMusicList(music)
    }

    /**
     * A failed later page only ends the footer as unsuccessful. A failed or empty first page shows
     * the error cover and blocks further load-more.
     */
    fun handleLoadResult(pageInfo: MaterialPageInfo?) {
        if (pageInfo != null && pageInfo.isLoadMore) {
            binding.refreshLayout.finishLoadMore(200, false, false)
        } else {
            showNoNetwork()
            binding.refreshLayout.setNoMoreData(true)
        }
    }

    // 更新播放配置
    fun updatePlayConfig(config: PlayConfig) {
        soundAdapter.updatePlayConfig(config)
    }

    // 更新素材信息
    fun updateMaterial(entity: MaterialEntity) {
        soundAdapter.updateItem(entity)
    }
}
