/*
 * Shows one music sheet: the router fills the id, cover, title and description fields, which fill
 * a collapsing header and configure a list fragment placed into the frame layout. Music emitted by
 * the view model is forwarded to every added fragment that implements the consumer interface.
 * Touch and configuration events are also passed to ClickReporter, and the toolbar fades in as the
 * app bar collapses.
 */
package com.tencent.videocut.module.music

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.appbar.AppBarLayout
import com.tencent.report.sdk.event.collect.ClickReporter
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import app.image.ImageLoader2 as ImageLoader
import music.select.MusicSelectListener as MusicEntityConsumer
import com.tencent.videocut.module.music.databinding.ActivityMusicSheetBinding
import com.tencent.videocut.module.music.fragment.MusicListFragment
import music.viewmodel.MusicViewModel as MusicSheetViewModel
import app.core.editor.report.page.PageParamsHost
import kotlin.math.abs

@Page(hostAndPath = "musicSheet")
class MusicSheetActivity : BaseBlackThemeActivity(), PageParamsHost {

    @JvmField
    @Autowired(key = "extra_id")
    var sheetId: String? = null

    @JvmField
    @Autowired(key = "extra_cover")
    var cover: String? = null

    @JvmField
    @Autowired(key = "extra_title")
    var title: String? = null

    @JvmField
    @Autowired(key = "extra_desc")
    var desc: String? = null

    val viewModel by viewModels<MusicSheetViewModel>()

    val musicListFragment by lazy { MusicListFragment() }

    override fun getPageId(): String = "10200012"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before bindViews and the fragment arguments below, since both read the
        // autowired fields; without it they stay null.
        Router.inject(this)
        super.onCreate(savedInstanceState)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.music_sheet_toolbar, theme)
        val binding = ActivityMusicSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViews(binding)

        // sheetId may still be null here and is passed on unchanged; the list is given a fixed top
        // padding of 26.
        musicListFragment.arguments = Bundle().apply {
            putString("sub_category_id", sheetId)
            putInt(EXTRA_PADDING_TOP, 26)
        }
        // replace swaps out any fragment already in the frame, such as one restored after
        // recreation, so only this instance stays under the tag.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, musicListFragment, FRAGMENT_TAG)
            .commit()
    }

    fun bindViews(binding: ActivityMusicSheetBinding) {
        binding.sheetTitle.text = title
        binding.sheetDesc.text = desc
        binding.toolbarTitle.text = title
        ImageLoader.with(binding.sheetCover).load(cover).into(binding.sheetCover)
        binding.backButton.setOnClickListener {
            finish()
            ClickReporter.getInstance().onViewClicked(it)
        }
        binding.appBar.addOnOffsetChangedListener(FadingToolbarListener(binding))
        // The observer follows this activity's lifecycle, so selections arriving while it is
        // stopped are delivered when it becomes active again.
        viewModel.musicData.observe(this@MusicSheetActivity) { musicEntity ->
            // Pass the chosen music on to every attached fragment that consumes it
            supportFragmentManager.fragments
                .filter { it.isAdded }
                .forEach {
                    if (it is MusicEntityConsumer) {
                        it.onMusicSelected(musicEntity)
                    }
                }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Reported twice around normal dispatch: once before it runs, and once after with the
        // handled result passed in.
        ClickReporter.getInstance().onDispatchTouchEvent(this, ev, false, true)
        return super.dispatchTouchEvent(ev).also {
            ClickReporter.getInstance().onDispatchTouchEvent(this, ev, it, false)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickReporter.getInstance().onActivityConfigurationChanged(this, newConfig)
    }

    class FadingToolbarListener(
        private val binding: ActivityMusicSheetBinding
    ) : AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // verticalOffset runs from 0 when fully expanded to -totalScrollRange when collapsed,
            // so the ratio goes from 0 to 1; for example, an offset of -150 with a range of 300
            // gives alpha 0.5.
            val alpha = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
            binding.fadingBackground.alpha = alpha
            binding.toolbarTitle.alpha = alpha
            binding.fadingToolbar.alpha = alpha
        }
    }

    companion object {
        private const val EXTRA_PADDING_TOP = "extra_padding_top"
        private const val FRAGMENT_TAG = "MusicSheetActivity.FRAGMENT_TAG"
    }
}
