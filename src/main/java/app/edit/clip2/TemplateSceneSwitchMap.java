/*
 * Maps template edit scenes to case numbers 1 to 3 by ordinal, so a switch can branch on CLIP,
 * RECORD or TEXT.
 */
package app.edit.clip2;

import com.tencent.videocut.template.edit.main.TemplateEditScene;

public final class TemplateSceneSwitchMap {
	public static final int[] $SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene = new int[TemplateEditScene.values().length];

	static {
		// Any scene not listed here keeps the array default 0 and matches no numbered case.
		$SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene[TemplateEditScene.CLIP.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene[TemplateEditScene.RECORD.ordinal()] = 2;
		$SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene[TemplateEditScene.TEXT.ordinal()] = 3;
	}
}
