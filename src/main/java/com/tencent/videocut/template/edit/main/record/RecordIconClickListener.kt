/*
 * Handles a tap on the record icon. It first counts one occurrence under the record-button guide
 * key. It then starts the recording countdown only if the microphone helper, when present, is
 * available, the record-audio permission needs no request, and the timeline panel is not being
 * dragged.
 */
package com.tencent.videocut.template.edit.main.record

import android.view.View
import app.res.anim.StringResources
import app.edit.util.PermissionHelper
import app.edit.action.StubAction
import app.ui.ToastUtils
import com.tencent.videocut.lib.once.Once
import org.libpag.PAGView

internal class RecordIconClickListener(
    private val pagView: PAGView,
    private val fragment: RecordFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        Once.recordTimes(1, "has_show_record_button_guide")
        // 检查麦克风是否可用
        fragment.micHelper?.let {
            if (!it.isAvailable) {
                ToastUtils.showCenterToast(pagView.context, StringResources.mic_unavailable)
                return
            }
        }
        // 检查麦克风权限状态
        val permission = PermissionHelper.requestPermissionIfDenied(
            fragment,
            fragment.permission,
            "android.permission.RECORD_AUDIO",
        )
        // A true result ends the tap here, so the countdown waits for a later tap.
        if (permission) return

        if (fragment.panelController.isDragging) return
        // Any pending and automatic timeline scrolling is halted before the countdown begins.
        fragment.panelController.cancelPendingScroll()
        fragment.panelController.stopAutoScroll()

        // When the icon plays the replace animation, a StubAction goes to the preview view model
        // before the countdown.
        if (pagView.path == RecordFragment.replacePath){
            fragment.previewViewModel.dispatch(StubAction())
        }
        fragment.startCountDown()
    }
}
