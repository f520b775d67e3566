package com.tencent.videocut.scan

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.tencent.qbar.QBar
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.scanlib.decoder.FileDecodeQueue
import com.tencent.scanlib.ui.ScanCodeDetectView
import com.tencent.scanlib.ui.ScanCodeView
import lib.core.base.ui.toast.ToastUtils
import lib.core.common.picker.MediaItem
import lib.core.common.picker.PickerConfig
import lib.core.common.ui.DebouncedClickListener
import com.tencent.report.sdk.event.collect.ClickReporter as EventReporter
import lib.core.scan.res.R
import lib.core.scan.res.databinding.ActivityQrcodeScanBinding

/**
 * Scans codes live through ScanCodeDetectView or decodes one picked album image, and opens only
 * links that start with "tvc" and contain "template/detail".
 */
class QRCodeScanActivity : AppCompatActivity() {
    private lateinit var binding: ActivityQrcodeScanBinding
    private var scanView: ScanCodeDetectView? = null

    // Id of the latest image decode request; results of older requests are ignored
    private var requestId = 0L

    private val pickerConfig: PickerConfig by lazy {
        PickerConfig(pickType = 1, pickNumber = 1, pickMediaType = 1)
    }

    private fun setupScanCallback() {
        scanView?.onCreate()
        scanView?.setScanCallBack(
            object : ScanCodeView.ScanCallBack {
                override fun onScanSuccess(bundle: Bundle?) {
                    bundle?.let {
                        // A missing key yields "", which fails the "tvc" check and shows the
                        // toast; a null bundle does nothing.
                        val data = it.getString("result_content", "")
                        // A "tvc" link without "template/detail" passes here but openTemplate then
                        // ignores it, with no toast.
                        if (isTvcLink(data)) {
                            openTemplate(data)
                        } else {
                            ToastUtils.show(this@QRCodeScanActivity, R.string.qr_code_cant_use)
                        }
                    }
                }
            }
        )
    }

    private fun isTvcLink(data: String?): Boolean = data?.startsWith("tvc") ?: false

    private fun isTemplateDetailLink(data: String?): Boolean = data?.contains("template/detail") ?: false

    private fun decodeImage(path: String) {
        // Increment before enqueuing so the callback can match this id; ids start at 1, so 0 never
        // matches a real request.
        requestId++
        FileDecodeQueue.getInstance().addDecodeTask(
            this,
            requestId,
            path,
            object : FileDecodeQueue.FileDecodeCallBack {
                override fun afterDecode(requestId: Long, result: MutableList<QBar.QBarResult>?) {
                    // Compares requestId and shows toasts on the main thread, whatever thread the
                    // queue calls back on.
                    runOnUiThread {
                        if (this@QRCodeScanActivity.requestId == requestId && requestId != 0L) {
                            // True only when the list has a first result whose data is non-null
                            // and starts with "tvc", so the index and !! below hold.
                            if (isTvcLink(result?.getOrNull(0)?.data)) {
                                openTemplate(result!![0].data)
                            } else {
                                ToastUtils.show(this@QRCodeScanActivity, R.string.no_qr_code_detected)
                            }
                        }
                    }
                }
            }
        )
    }

    private fun initView() {
        binding.btnAlbum.setOnClickListener(
            DebouncedClickListener {
                launchPicker()
            }
        )
        setupScanCallback()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Reported twice, before and after dispatch; the second call carries whether the event was
        // handled.
        EventReporter.getInstance().onDispatchTouchEvent(this, ev, false, true)
        val res = super.dispatchTouchEvent(ev)
        EventReporter.getInstance().onDispatchTouchEvent(this, ev, res, false)
        return res
    }

    private fun launchPicker() {
        val builder = UriBuilder.a("tvc")
        builder.a("picker")
        val meta = Router.a(builder.a())
        meta.a("pickers_config", pickerConfig)
        // This request code must match the one checked in onActivityResult.
        meta.a(this, 100005)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 100005 && data != null) {
            data.getParcelableArrayListExtra<MediaItem>("media_list")?.let {
                // Only the first picked item is decoded, matching pickNumber = 1.
                it.getOrNull(0)?.path?.also {
                    decodeImage(it)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        EventReporter.getInstance()
            .onConfigurationChanged(this, newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrcodeScanBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        scanView = binding.scanView
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        scanView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        scanView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        scanView?.onResume()
    }

    override fun onStop() {
        super.onStop()
        scanView?.onStop()
    }

    private fun openTemplate(link: String) {
        if (isTemplateDetailLink(link)) {
            val meta = Router.a(link)
            meta.a("review", 1)
            meta.a(this)
        }
    }
}
