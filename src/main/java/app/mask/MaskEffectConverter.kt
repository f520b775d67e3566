/*
 * Converts a mask model, given in normalized coordinates of its clip, into an EditViewTransform in
 * render coordinates. The clip is first fitted into the render size. A matrix built from the clip
 * transform then maps the mask anchor into the render, and mask and clip scale and rotation are
 * combined. The mask size depends on the mask type and comes from SizeCalculator.
 */
package app.mask

import android.graphics.Matrix
import app.cut.rect.mapPoint
import app.render.SizeUtils
import app.render.transform.EditViewTransform
import com.tencent.videocut.model.MaskModel
import com.tencent.videocut.model.MaskType
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.Transform
import kotlin.math.roundToInt

object MaskEffectConverter {
    fun toMaskEffect(maskModel: MaskModel, clipTransform: Transform?, clipSize: SizeF?, renderSize: SizeF): EditViewTransform {
        // Without a mask transform or anchor, a default EditViewTransform is returned.
        val maskTrans = maskModel.transform ?: return EditViewTransform()
        val maskAnchorPoint = maskTrans.anchorPoint ?: return EditViewTransform()

        // The clip uses one uniform scale, and a missing clip transform means scale 1, no rotation
        // and a centered anchor.
        val clipScaleX: Float = clipTransform?.scale ?: 1f
        val clipRotate: Float = clipTransform?.rotate ?: 0f
        val clipTranslateX: Float = clipTransform?.anchorPoint?.x ?: 0f
        val clipTranslateY: Float = clipTransform?.anchorPoint?.y ?: 0f

        // A null clip size is fitted as an empty SizeF.
        val clippedSize: SizeF = SizeUtils.fit(renderSize, (clipSize ?: SizeF()))

        // Maps clip pixels (origin top-left) to render pixels: centre on the clip, scale, rotate,
        // then place it at the clip anchor, converted from [-1,1] with y pointing up.
        val mat = Matrix()
        mat.postTranslate(-clippedSize.width / 2f, -clippedSize.height / 2f) // move to clip coord, anchor point is mask origin in clip coord
        mat.postScale(clipScaleX, clipScaleX) // clip scale
        mat.postRotate(-clipRotate) // clip rotate
        mat.postTranslate((clipTranslateX + 1f) / 2f * renderSize.width, (1f - clipTranslateY) / 2f * renderSize.height) // move to render coord

        // The mask anchor goes from normalized clip coordinates to clip pixels, so x=0, y=0 is the
        // clip centre.
        val maskAnchorInRender: Pair<Float, Float> = mat.mapPoint(
            (maskAnchorPoint.x + 1f) / 2f * clippedSize.width,
            (1f - maskAnchorPoint.y) / 2f * clippedSize.height
        )

        // Back to [-1,1] render coordinates with y up, e.g. a point at half the render width gives
        // anchorX 0.
        val anchorX: Float = maskAnchorInRender.first / renderSize.width * 2f - 1f
        val anchorY: Float = 1f - maskAnchorInRender.second / renderSize.height * 2f

        // Relative to a render height of 1280, so a 640-high render gives 2.
        val clippedScale: Float = 1280f / renderSize.height

        val scaleX: Float = maskTrans.scaleX * clipScaleX * clippedScale
        val scaleY: Float = maskTrans.scaleY * clipScaleX * clippedScale

        val rotation: Float = -1 * (maskTrans.rotate + clipRotate)

        val radius: Float = maskModel.radius
        val size: Size = getMaskSize(maskModel.type, clippedSize)

        return EditViewTransform(
            size = size,
            scaleX = scaleX,
            scaleY = scaleY,
            rotation = rotation,
            anchorX = anchorX,
            anchorY = anchorY,
            feather = 0f, // defaultly set this param zero
            relativeAnchorX = 0f, // defaultly set this param zero
            opRadius = radius
        )
    }

    /**
     * Rounds before doubling for MIRROR and OVAL, and any other type gives 0x0. A 720x1280 clip
     * gives 360x360 for LINEAR, RECT, OVAL, HEART, MOON and STAR, and 640x640 for MIRROR.
     */
    private fun getMaskSize(type: MaskType, clippedSize: SizeF): Size = when (type) {
        MaskType.LINEAR -> SizeCalculator.getHalfMinSize(clippedSize).run { Size(width.roundToInt(), height.roundToInt()) } // 线性中心点到底部距离(短边的一半)
        MaskType.MIRROR -> (SizeCalculator.getQuarterHeight(clippedSize).roundToInt() * 2).run { Size(this, this) } // 镜面中心点到底部距离(预览高度的1/2)
        MaskType.RECT -> SizeCalculator.getScaledSize(clippedSize).run { Size(width.roundToInt(), height.roundToInt()) } // 矩形的宽高均为短边的一半
        MaskType.OVAL -> (SizeCalculator.getQuarterMinSide(clippedSize).roundToInt() * 2).run { Size(this, this) } // 短边的一半
        MaskType.HEART, MaskType.MOON, MaskType.STAR -> SizeCalculator.normalizeTo1024(clippedSize).run { Size(width.roundToInt(), height.roundToInt()) } // 短边得1024等比缩放作为预览尺寸，结果取短边的0.5
        else -> Size(0, 0)
    }
}
