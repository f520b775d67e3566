/*
 * Connects the crop operation bar to the crop view. Bar events such as close, undo, ratio pick,
 * reset and rotation mark the crop view as moving and then change it. Rotation events from the
 * crop view update the bar and re-read the ratio. The last chosen ratio enum is kept here, and
 * getRatio converts it to the model's RatioType. Construction syncs the bar's rotation, enables
 * its reset button and registers this object as the crop view's listener.
 */
package app.cut.ratio

import androidx.fragment.app.Fragment
import com.tencent.videocut.base.edit.cut.view.AbsCutView
import com.tencent.videocut.base.edit.cut.view.CutOperateLayout
import com.tencent.videocut.base.edit.cut.view.window.GridType
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import com.tencent.videocut.model.RatioType
import app.cut.param.CutViewModel
import app.cut.param.RatioConfig

class CutRatioController(
    private val fragment: Fragment,
    private val cutView: AbsCutView,
    private val cutOpView: CutOperateLayout,
    private val cutViewModel: CutViewModel
) : CutOperateLayout.CutOperateListener, AbsCutView.RotateListener {

    private var ratio: RatioTypeEnum = RatioTypeEnum.ORIGINAL

    init {
        cutOpView.setRotate(cutView.rotate)
        cutOpView.setResetBtnState(true)
        cutView.initListener = this
    }

    override fun onCloseClick() {
        fragment.activity?.let(cutViewModel::cancelActivity)
    }

    override fun onUndoClick() {
        fragment.activity?.let(cutViewModel::finishWithResult)
    }

    override fun onRatioCheck(): Boolean {
        cutView.markMoving()
        // The result is the inverse of isIdle, read right after markMoving.
        return !cutView.isIdle()
    }

    override fun onRatioSelected(ratio: RatioTypeEnum) {
        cutView.markMoving()
        cutView.setCutWindowRatio(ratio)
        cutOpView.setResetBtnState(true)
        this.ratio = ratio
    }

    override fun onReset() {
        cutView.markMoving()
        cutView.resetToOriginal()
    }

    override fun onRotate(rotate: Float, markMoving: Boolean) {
        if (markMoving) {
            cutView.markMoving()
        }
        // The reset button is enabled only when rotateTo returns true.
        if (cutView.rotateTo(rotate)) {
            cutOpView.setResetBtnState(true)
        }
    }

    override fun onRotate(rotate: Float) {
        cutOpView.setRotate(rotate)
        cutOpView.setResetBtnState(true)
        refreshRatio()
    }

    override fun onRotateStart() {
        cutView.gridType = GridType.NONE
    }

    fun getRatio(): RatioType = RatioTypeEnum.toRatioType(ratio)

    fun refreshRatio() {
        val cutInfo = cutView.cutInfo ?: return
        // The ratio of cutInfo is kept only if RatioConfig lists it; otherwise it falls back to
        // ORIGINAL. A null cutInfo leaves both the ratio and the bar unchanged.
        ratio = RatioConfig.ratioItems
            .firstOrNull { it.ratio == cutInfo.ratioType }
            ?.ratio
            ?: RatioTypeEnum.ORIGINAL
        cutOpView.setRatio(ratio)
    }
}
