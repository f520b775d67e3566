/*
 * Maps the fold status enum to case numbers by ordinal: FOLD is 1, UNFOLD is 2, TO_FOLD is 3 and
 * TO_UNFOLD is 4.
 */
package app.template.edit.textmap.fold;

import com.tencent.videocut.template.edit.main.text.model.FoldStatus;

public final class FoldStatusSwitchMap {
	/**
	 * Sized from values().length, so the table holds one slot per constant. A constant not listed
	 * below would read 0 and match no numbered case.
	 */
	public static final int[] $SwitchMap$com$tencent$videocut$template$edit$main$text$model$FoldStatus = new int[FoldStatus.values().length];

	static {
		$SwitchMap$com$tencent$videocut$template$edit$main$text$model$FoldStatus[FoldStatus.FOLD.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$template$edit$main$text$model$FoldStatus[FoldStatus.UNFOLD.ordinal()] = 2;
		$SwitchMap$com$tencent$videocut$template$edit$main$text$model$FoldStatus[FoldStatus.TO_FOLD.ordinal()] = 3;
		$SwitchMap$com$tencent$videocut$template$edit$main$text$model$FoldStatus[FoldStatus.TO_UNFOLD.ordinal()] = 4;
	}
}
