/*
 * Exposes an optional KeyFrameModel; MovingStickerAction implements it and leaves it null by
 * default.
 */
package app.edit.action2

import com.tencent.videocut.model.KeyFrameModel

interface KeyFrameProvider {
    val keyFrameModel: KeyFrameModel?
}
