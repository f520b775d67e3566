/*
 * Runs the publish screen over a view model: onCreate reads both paths from the intent, wires the
 * taps, observes progress states and starts the uploads. Each state passes through render, which
 * sets the button, the status text and, on success, leaves for home. Status-text taps after a
 * failure either post again or restart the uploads.
 */
package com.tencent.videocut.module.contribute.main.txplatform

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.base.module.publish.service.impl.task.state.ProgressState
import app.ui.ToastUtils
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import com.tencent.videocut.module.contribute.R
import com.tencent.videocut.module.contribute.main.txplatform.viewmodel.TxPlatformUploadViewModel
import com.tencent.videocut.upload.State

/**
 * Publishes an exported video to the creator platform: uploads the video and its cover on opening, then posts the
 * article with the title that the user enters; a failed upload or post is retried by tapping its message.
 */
@Page(hostAndPath = "tx_platform_publish_activity")
class TxPlatformPublishActivity : BaseBlackThemeActivity(R.layout.activity_tx_platform_publish) {

    /**
     * Activity-scoped and created on first access, so its state outlives a configuration change.
     */
    private val uploadViewModel by viewModels<TxPlatformUploadViewModel>()

    private lateinit var titleView: EditText
    private lateinit var progressView: TextView
    private lateinit var publishButton: Button
    /**
     * Empty when the intent lacks the extra; kept so retry can restart the same uploads.
     */
    private var videoPath = ""
    private var coverPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoPath = intent.getStringExtra(KEY_VIDEO_PATH).orEmpty()
        coverPath = intent.getStringExtra(KEY_COVER_PATH).orEmpty()
        titleView = findViewById(R.id.tx_publish_title)
        progressView = findViewById(R.id.tx_publish_progress)
        publishButton = findViewById(R.id.tx_publish_button)
        findViewById<TextView>(R.id.tx_publish_back).setOnClickListener { finish() }
        // decodeFile returns null when it cannot decode the path, and the cover view then keeps
        // its layout image.
        BitmapFactory.decodeFile(coverPath)?.let { findViewById<ImageView>(R.id.tx_publish_cover).setImageBitmap(it) }
        publishButton.setOnClickListener { publish() }
        progressView.setOnClickListener { retry() }
        uploadViewModel.getProgressStateLiveData().observe(this) { render(it) }
        uploadViewModel.startUpload(this, videoPath, coverPath)
    }

    private fun render(state: ProgressState) {
        // Re-read on every state, so the button follows the view model's readiness, not the state
        // passed in.
        publishButton.isEnabled = uploadViewModel.isPublishReady()
        // Branch order decides the text: failure, then success, then readiness; progress 0.427
        // shows 42, since toInt truncates.
        progressView.text = when {
            state.state == State.FAILED -> getString(R.string.tx_publish_failed)
            state.state == State.SUCCESS -> getString(R.string.tx_publish_success)
            uploadViewModel.isPublishReady() -> getString(R.string.tx_publish_uploaded)
            else -> getString(R.string.tx_publish_uploading, (state.progress * 100).toInt())
        }
        if (state.state == State.SUCCESS) {
            ToastUtils.showCenterToast(this, getString(R.string.tx_publish_success))
            Router.open(this, UriBuilder.scheme("tvc").host("home").build())
            finish()
        }
    }

    private fun publish() {
        // Trimming makes a whitespace-only title count as empty; a false startPublish means the
        // post did not start.
        val title = titleView.text.toString().trim()
        when {
            title.isEmpty() -> ToastUtils.showCenterToast(this, getString(R.string.tx_publish_title_empty))
            !uploadViewModel.startPublish(title) -> ToastUtils.showCenterToast(this, getString(R.string.tx_publish_not_ready))
        }
    }

    /** After a failure: the post again when both uploads went through, else the uploads. */
    private fun retry() {
        // Taps do nothing unless the view model reports a failed state.
        if (!uploadViewModel.isProgressFailed()) return
        // Only a publishable value of exactly true, with all tasks succeeded, posts again, through
        // the same title checks as the button.
        if (uploadViewModel.allTasksSucceeded() && uploadViewModel.publishable == true) {
            uploadViewModel.resetUploadResult()
            publish()
        } else {
            uploadViewModel.startUpload(this, videoPath, coverPath)
        }
    }

    companion object {
        private const val KEY_VIDEO_PATH = "exported_video_path"
        private const val KEY_COVER_PATH = "video_cover_path"
    }
}
