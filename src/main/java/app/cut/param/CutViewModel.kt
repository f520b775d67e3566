/*
 * Holds the state of a crop screen and ends its Activity with the outcome. Callers store the
 * CutParam, position and report params with setCutParams and register a Provider. finishWithResult
 * then asks the provider whether it is ready, whether an advanced-mode crop may be confirmed, and
 * for the CutResult. It packs the clip and the result into a Bundle under "result". The provider
 * is held weakly. If it has been collected, the checks let finishing go on, and the Activity ends
 * as canceled because no result can be fetched.
 */
package app.cut.param

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference

class CutViewModel : ViewModel() {

    private val cutParamLiveData = MutableLiveData<CutParam>()

    /**
     * 可观察的裁剪参数
     */
    val observableCutParam: LiveData<CutParam>
        get() = cutParamLiveData

    /**
     * Reads the current LiveData value; it is null until setCutParams runs.
     */
    val cutParam: CutParam?
        get() {
            return cutParamLiveData.value
        }

    /**
     * This is separate from CutParam.enableAdvance. finishWithResult reads the flag on the
     * CutParam, not this property.
     */
    var enableAdvance = false

    /**
     * 在裁剪的素材位置
     */
    var cutPosition = 0
        private set

    /**
     * 裁剪信息提供者
     */
    private var provider: WeakReference<Provider>? = null

    var cutReportParams: CutReportParams? = null
        private set

    /**
     * 设置需要裁剪的素材
     */
    fun setCutParams(cutParam: CutParam, cutPosition: Int, cutReportParams: CutReportParams) {
        // LiveData.setValue must run on the main thread, so setCutParams must be called from there
        // too.
        cutParamLiveData.value = cutParam
        this.cutReportParams = cutReportParams
        this.cutPosition = cutPosition
    }

    /**
     * 设置裁剪提供者
     */
    fun setProvider(provider: Provider) {
        // The view model does not keep the provider reachable; get() returns null once the
        // provider is collected.
        this.provider = WeakReference(provider)
    }

    /**
     * 取消
     */
    fun cancelActivity(activity: Activity?) {
        activity?.run {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * 完成
     */
    fun finishWithResult(activity: Activity?) {
        // Only an explicit false stops finishing. With a missing provider the call yields null,
        // null is not equal to false, and the flow continues.
        if (provider?.get()?.isReady() == false) {
            return
        }
        // With no CutParam set, nothing happens and the Activity stays open.
        cutParam?.run {
            // In advanced mode, a provider that refuses confirmation makes the Activity end as
            // canceled instead of returning a result.
            if (this.enableAdvance && provider?.get()?.isConfirmable() == false) {
                cancelActivity(activity)
                return
            }
            activity?.run {
                // A null result, including the case where the provider is gone, ends the Activity
                // with RESULT_CANCELED and no data.
                val result = provider?.get()?.getCutResult()
                if (result == null) {
                    setResult(Activity.RESULT_CANCELED)
                } else {
                    val intent = Intent()
                    val bundle = Bundle()
                    // The receiver of the result must read the same keys: "res" for the clip and
                    // "clip_info" for the CutResult, both inside the "result" bundle.
                    bundle.putParcelable("res", mediaClip)
                    bundle.putParcelable("clip_info", result)
                    intent.putExtra("result", bundle)
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }
        }
    }

    /**
     * finishWithResult calls isReady first, calls isConfirmable only when the CutParam enables
     * advanced mode, and calls getCutResult last.
     */
    interface Provider {
        fun isConfirmable(): Boolean
        fun isReady(): Boolean
        fun getCutResult(): CutResult?
    }

}
