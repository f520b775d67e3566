/*
 * Holds two ordinal-indexed tables that turn caption sources and edit-view scenes into case
 * numbers. Constants left unset read as 0, which matches no numbered case.
 */
package app.edit.render;

import com.tencent.videocut.base.edit.border.EditViewContext;
import com.tencent.videocut.model.StickerModel;

public final class CaptionSourceEditSceneSwitchMap {
	public static final int[] $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource = new int[StickerModel.CaptionSource.values().length];
	/**
	 * This field is assigned only inside the static block, after the caption-source table is
	 * filled. As a final field it must be set exactly once there.
	 */
	public static final int[] $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene;

	static {
		$SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.VIDEO.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.RECORD.ordinal()] = 2;
		// Sized from values().length, so every scene ordinal is a valid index, including ordinals
		// not mapped below.
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene = new int[EditViewContext.EditScene.values().length];
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene[EditViewContext.EditScene.STICKER.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene[EditViewContext.EditScene.UNDELETABLE_STICKER.ordinal()] = 2;
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene[EditViewContext.EditScene.TEMPLATE.ordinal()] = 3;
	}
}
