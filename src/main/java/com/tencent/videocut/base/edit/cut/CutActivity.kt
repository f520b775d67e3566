/*
 * Hosts the cut screen for one image or video clip. Router injection fills the clip, source and
 * report fields, then onCreate picks a plain or advance cut fragment by media type, stores the
 * parameters in the activity-scoped CutViewModel and places that fragment in the cut container. A
 * missing parameter or any type other than image or video cancels and finishes the activity.
 * Thumbnails prepared for the plain video cut are released under the same tag in onDestroy, and
 * touch and configuration events are also passed to the click tracker.
 */
package com.tencent.videocut.base.edit.cut

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.edit.common.CutLayoutIds
import app.res4.IdRes
import app.cut.param.CutParam
import app.cut.param.CutReportParams
import app.cut.param.CutViewModel
import app.download.stretch.toThumbnailAssetModel
import app.page.PageSource
import video.report.api.ClickTracker
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import com.tencent.videocut.base.edit.cut.pic.PicAdvanceCutFragment
import com.tencent.videocut.base.edit.cut.pic.PicCutFragment
import com.tencent.videocut.base.edit.cut.video.VideoAdvanceCutFragment
import com.tencent.videocut.base.edit.cut.video.VideoCutFragment
import com.tencent.videocut.model.MediaType

/**
 * 裁剪界面
 * 可裁剪不同时长视频，或图片
 */
@Page(hostAndPath = "templateCut")
class CutActivity : BaseBlackThemeActivity(CutLayoutIds.activity_template_cut), PageSource {

    companion object {
        const val TAG = "CutActivity"
    }

    /**
     * Clip to cut, delivered by the router under "clip_rect"; when it is null, onCreate returns
     * RESULT_CANCELED and finishes.
     */
    @JvmField
    @Autowired(key = "clip_rect")
    var clipRect: CutParam? = null

    @JvmField
    @Autowired(key = "cut_from")
    var cutFrom: Int = 0
    @JvmField
    @Autowired(key = "template_id")
    var templateId: String? = null
    /**
     * Stays -1 when the caller passes no position; it is only forwarded inside CutReportParams.
     */
    @JvmField
    @Autowired(key = "operation_media_position")
    var operationMediaPosition: Int = -1

    /**
     * Activity-scoped, so fragments that use activityViewModels, such as the operation bar, see
     * the parameters set here.
     */
    val viewModel: CutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the autowired fields are filled before onCreate reads clipRect
        // below.
        Router.inject(this)
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val cutParam: CutParam? = clipRect
        if (cutParam == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        var fragmentClass: Class<out Fragment>? = null
        // A null resource or an unhandled type falls to the empty branch and leaves fragmentClass
        // null, which cancels the activity below.
        when (cutParam.mediaClip.resource?.type) {
            MediaType.IMAGE -> {
                fragmentClass = if (cutParam.enableAdvance) PicAdvanceCutFragment::class.java else PicCutFragment::class.java
            }
            MediaType.VIDEO -> {
                fragmentClass = if (cutParam.enableAdvance) VideoAdvanceCutFragment::class.java else {
                    // 预加载视频缩略图
                    this.preloadThumbnail(cutParam)
                    VideoCutFragment::class.java
                }
            }
            else -> {
            }
        }
        // Advance mode hides the operation container, whatever the media type.
        if (cutParam.enableAdvance) {
            findViewById<View>(IdRes.operation_container)?.isVisible = false
        }

        if (fragmentClass == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        // Parameters are stored before the commit so the new fragment can read them from the
        // shared view model.
        viewModel.setCutParams(cutParam, cutFrom, CutReportParams(templateId, operationMediaPosition))
        supportFragmentManager.commit {
            // The fragment also receives the clip as a parcelable under "clip_rect", and its class
            // name serves as the fragment tag.
            replace(IdRes.cut_container, fragmentClass, Bundle().apply { putParcelable("clip_rect", clipRect) }, fragmentClass.name)
        }
    }

    /**
     * 预加载缩略图
     */
    private fun preloadThumbnail(cutParam: CutParam) {
        cutParam.mediaClip.resource?.let {
            // TAG keys this preparation so that release(TAG) in onDestroy frees the same
            // thumbnails.
            ThumbnailProviderManager.prepare(listOf(it.toThumbnailAssetModel()), TAG)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ThumbnailProviderManager.release(TAG)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The tracker is called twice: before dispatch with consumed false, then after it with the
        // real result.
        ClickTracker.getInstance().trackTouchEvent(this, ev, false, true)
        val isConsumed = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().trackTouchEvent(this, ev, isConsumed, false)
        return isConsumed
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().trackConfigurationChanged(this, newConfig)
    }

    override fun getPageId(): String {
        return if (templateId.isNullOrBlank()) "10100008" else "10100008"
    }

    override fun getPageParams(): Map<String, String> {
        // A templateId of "abc" gives {mode_id=abc}; null or blank, such as "  ", gives an empty
        // map.
        return templateId?.takeIf { it.isNotBlank() }?.let { mapOf("mode_id" to it) } ?: emptyMap()
    }

}
