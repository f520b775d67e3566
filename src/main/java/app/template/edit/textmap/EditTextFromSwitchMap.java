/*
 * Maps where a text edit came from to case numbers by ordinal: FROM_RECORD is 1, FROM_VIDEO is 2,
 * and any other value reads 0.
 */
package app.template.edit.textmap;

import com.tencent.videocut.template.edit.quaverio.EditTextFrom;

public final class EditTextFromSwitchMap {
	public static final int[] $SwitchMap$com$tencent$videocut$template$edit$quaverio$EditTextFrom = new int[EditTextFrom.values().length];

	static {
		$SwitchMap$com$tencent$videocut$template$edit$quaverio$EditTextFrom[EditTextFrom.FROM_RECORD.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$template$edit$quaverio$EditTextFrom[EditTextFrom.FROM_VIDEO.ordinal()] = 2;
	}
}
