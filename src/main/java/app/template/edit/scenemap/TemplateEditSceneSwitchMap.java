/*
 * Turns template edit scenes into switch case numbers through an array indexed by ordinal: CLIP is
 * 1, RECORD is 2 and TEXT is 3.
 */
package app.template.edit.scenemap;

import com.tencent.videocut.template.edit.main.TemplateEditScene;

public final class TemplateEditSceneSwitchMap {
	/**
	 * Sized from the enum's length so any scene's ordinal is in range. Scenes not set below read
	 * 0.
	 */
	public static final int[] $SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene = new int[TemplateEditScene.values().length];

	static {
		$SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene[TemplateEditScene.CLIP.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene[TemplateEditScene.RECORD.ordinal()] = 2;
		$SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene[TemplateEditScene.TEXT.ordinal()] = 3;
	}
}
