/*
 * Maps each caption source to a case number by its ordinal. Only VIDEO gets 1, and every other
 * source stays at the int default 0.
 */
package app.edit.clip2;

import com.tencent.videocut.model.StickerModel;

public final class StickerCaptionSwitchMap {
	public static final int[] $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource = new int[StickerModel.CaptionSource.values().length];

	static {
		$SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.VIDEO.ordinal()] = 1;
	}
}
