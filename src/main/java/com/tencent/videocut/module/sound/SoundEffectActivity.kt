/*
 * Presents sound-effect categories as tabs over a pager, loads each category's materials on
 * demand, plays or downloads a tapped item, and returns the chosen item to the caller as the
 * activity result. onCreate builds the views, subscribes to the view model's LiveData and only
 * then requests categories, so the observers are in place before the first result arrives.
 * Category results switch the screen between loading, no-network and content states, while
 * material pages and play state flow from the view model into the pager adapter. Item clicks
 * arrive through the OnItemActionListener methods, and touch and configuration events are
 * forwarded to ClickTracker for reporting.
 */
package com.tencent.videocut.module.sound

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.tencent.libui.widget.tabs.BoldFontTabItem
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.module.sound.viewmodel.SoundEffectViewModel
import download.core.DownloadableRes
import app.download.ui.MusicReporter
import platform.base.app.feature.music.R
import app.music.binding.SoundEffectMainBinding as ActivitySoundEffectMainBinding
import app.music.apply.hideMusicLoading
import app.music.apply.showMusicLoading
import app.music.apply.toPlayItem
import app.music.apply.toSoundApplyModel
import app.sound.adapter.SoundMaterialAdapter
import app.sound.adapter.SoundPagerAdapter
import app.media2.MaterialDownloadService
import app.page.PageSource
import video.report.api.ClickTracker
import app.ui.ToastUtils

@Page(hostAndPath = "soundEffect")
class SoundEffectActivity : BaseBlackThemeActivity(), SoundMaterialAdapter.OnItemActionListener, PageSource {

    private lateinit var binding: ActivitySoundEffectMainBinding
    private val viewModel by viewModels<SoundEffectViewModel>()

    /**
     * Created lazily on first access, which happens in initViews once the binding exists.
     */
    private val pagerAdapter by lazy { SoundPagerAdapter(viewModel, this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySoundEffectMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        observeViewModel()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onPause only pauses playback, so the player itself is released here once the screen is
        // destroyed.
        viewModel.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pausePlayback()
    }

    private fun initViews() {
        // Back button closes with RESULT_CANCELED and no result data.
        binding.titleBar.setLeftBtnClickListener { view ->
            setResult(RESULT_CANCELED)
            finish()
            ClickTracker.getInstance().onViewClicked(view)
        }

        // Setup ViewPager
        binding.tabLayout.setupWithViewPager(binding.soundPager)
        binding.soundPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Fetches the new page's materials only if that category has never been loaded,
                // then stops any effect that is still playing.
                loadCategoryMaterials(position)
                // Pause when switching pages
                viewModel.pausePlayback()
            }
        })
        binding.soundPager.adapter = pagerAdapter

        // Setup cover
        binding.cover.setOnClickListener { view ->
            initData()
            ClickTracker.getInstance().onViewClicked(view)
        }

        // Tab for click and exposure report
        setupTabListener()
    }

    private fun initData() {
        viewModel.loadCategories()
    }

    private fun observeViewModel() {
        // status 0: success, 1: loading, 2: error
        viewModel.categoriesLiveData.observe(this) { resource ->
            when (resource.status) {
                1 -> showLoadingState()
                // Only status 0 reaches showCategories, and its data may still be null.
                0 -> showCategories(resource.status, resource.data)
                2 -> showNoNetState()
                else -> {}
            }
        }

        viewModel.materialPageLiveData.observe(this) { resource ->
            val pageInfo = resource.data ?: return@observe
            val category = pageInfo.category ?: return@observe
            pagerAdapter.updateCategory(category)
        }

        viewModel.playStateLiveData.observe(this) { playConfig ->
            playConfig ?: return@observe
            pagerAdapter.updatePlayConfig(playConfig)
        }
    }

    private fun showCategories(status: Int, categories: List<CategoryEntity>?) {
        // A null or empty list with status 0 shows the no-network state, so the user can retry
        // through the cover.
        if (categories.isNullOrEmpty()) {
            if (status == 0) {
                showNoNetState()
                Logger.d(TAG, "onCategoriesLoadSuccess network empty")
            } else {
                Logger.d(TAG, "onCategoriesLoadSuccess cache empty")
            }
            return
        }
        setTabsData(categories)
    }

    private fun showNoNetState() {
        binding.cover.visibility = View.VISIBLE
        binding.noNetLayout.root.visibility = View.VISIBLE
        binding.loading.hideMusicLoading()
        // INVISIBLE rather than GONE keeps the tab and pager space in the layout while the error
        // views show.
        binding.tabLayout.visibility = View.INVISIBLE
        binding.soundPager.visibility = View.INVISIBLE
    }

    private fun showLoadingState() {
        binding.loading.showMusicLoading()
        binding.cover.visibility = View.INVISIBLE
        binding.noNetLayout.root.visibility = View.INVISIBLE
        binding.tabLayout.visibility = View.INVISIBLE
        binding.soundPager.visibility = View.INVISIBLE
    }

    private fun setTabsData(categories: List<CategoryEntity>) {
        pagerAdapter.setCategories(categories)
        // onPageSelected fires only when the page changes, so the page already shown must be
        // loaded directly here.
        loadCategoryMaterials(binding.soundPager.currentItem)
        binding.cover.visibility = View.INVISIBLE
        binding.noNetLayout.root.visibility = View.INVISIBLE
        binding.loading.hideMusicLoading()
        binding.tabLayout.visibility = View.VISIBLE
        // Each tab gets a BoldFontTabItem view and a click report with the category id and a
        // 1-based position; for example tab 0 reports "1". Indexes for which getTabAt yields null
        // are skipped.
        for (i in 0..binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i) ?: continue
            val textTab = BoldFontTabItem(binding.tabLayout.context)
            MusicReporter.reportEffectCategoryClick(textTab, categories[i].id, (i + 1).toString())
            tab.customView = textTab
        }
        binding.soundPager.visibility = View.VISIBLE
    }

    private fun loadCategoryMaterials(position: Int) {
        val category = pagerAdapter.getCategory(position)
        // A non-null load state means the category was already requested, so revisiting its tab
        // does not refetch.
        if (viewModel.getLoadState(category) == null) {
            viewModel.loadSoundEffects(category)
        }
    }

    private fun setupTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : InternalTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: InternalTabLayout.Tab?) {
                tab?.apply {
                    val category = pagerAdapter.getCategory(position)
                    // Only tabs given a custom view in setTabsData report exposure, using the same
                    // 1-based position as the click report.
                    val textTab = customView ?: return@apply
                    MusicReporter.reportEffectCategoryExposure(textTab, category.id, (position + 1).toString())
                }
            }

            override fun onTabUnselected(tab: InternalTabLayout.Tab?) {}
            override fun onTabReselected(tab: InternalTabLayout.Tab?) {}
        })
    }

    override fun onItemClick(material: MaterialEntity, status: DownloadStatus) {
        // A downloaded item is played or toggled at once; an item that is not yet available is
        // first passed to loadItem and then downloaded. Any other status does nothing.
        when (status) {
            DownloadStatus.COMPLETE -> {
                viewModel.playOrToggle(material.toPlayItem(), applicationContext)
            }
            DownloadStatus.CANCELED,
            DownloadStatus.FAILED,
            DownloadStatus.PAUSED,
            DownloadStatus.NOT_STARTED -> {
                // The same play item is later handed to playIfCurrent when its download completes.
                viewModel.loadItem(material.toPlayItem())
                // start download
                Router.getService(MaterialDownloadService::class.java)
                    .downloadResource(
                        DownloadableRes(
                        ResType.TYPE_MATERIAL,
                        material.packageUrl, material.version
                    )
                    ).observe(this) {
                        // notify item & viewModel
                        material.downloadInfo = it
                        // Runs on each download update for as long as this activity's lifecycle
                        // allows: the adapter row and the view model both receive the new download
                        // info.
                        pagerAdapter.updateMaterial(material)
                        viewModel.updateDownloadInfo(material)
                        if (it.status == DownloadStatus.COMPLETE) {
                            // play
                            viewModel.playIfCurrent(material.toPlayItem(), applicationContext)
                        } else if (it.status == DownloadStatus.FAILED) {
                            // A failed download only shows a toast; nothing is played.
                            ToastUtils.instance.showToastRes(applicationContext, R.string.music_download_failed)
                        }
                    }
            }
            else -> {}
        }
    }

    /**
     * Hands the selected sound back under "key_selected_sound" with RESULT_OK, then closes the
     * screen.
     */
    override fun onApply(material: MaterialEntity) {
        // result with model
        setResult(RESULT_OK, Intent()
                .putExtra("key_selected_sound", material.toSoundApplyModel()))
        finish()
    }

    override fun getPageParams(): Map<String, String> {
        // Uses PageSource's default implementation of the page parameters.
        return super<PageSource>.getPageParams()
    }

    override fun getPageId(): String {
        // Page id used for reporting this screen.
        return PAGE_ID
    }

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // The tracker is called before and after dispatch; the second call also receives whether
        // the event was consumed.
        ClickTracker.getInstance().onDispatchTouchEvent(this, motionEvent, false, true)
        val bool = super.dispatchTouchEvent(motionEvent)
        ClickTracker.getInstance().onDispatchTouchEvent(this, motionEvent, bool, false)
        return bool
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().onActivityConfigurationChanged(this, newConfig)
    }

    override fun finish() {
        super.finish()
        // Every close, whether through back or apply, uses the bottom_out exit animation with no
        // enter animation.
        overridePendingTransition(0, R.anim.bottom_out)
    }

    companion object {
        const val PAGE_ID = "10200004"
        const val TAG = "SoundEffectActivity"
    }
}
