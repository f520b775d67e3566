/*
 * Keeps two separate ordinal-indexed tables over caption sources. Each marks only VIDEO with case
 * 1, and every other source reads the int default 0.
 */
package app.template.edit.textmap.caption;

import com.tencent.videocut.model.StickerModel;

public final class CaptionSourceSwitchMap {
	public static final int[] $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource = new int[StickerModel.CaptionSource.values().length];
	public static final int[] $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource$;

	static {
		$SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.VIDEO.ordinal()] = 1;
		// This is its own array, created in the static block, so it can be read independently of
		// the first table.
		$SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource$ = new int[StickerModel.CaptionSource.values().length];
		$SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource$[StickerModel.CaptionSource.VIDEO.ordinal()] = 1;
	}
}
