/*
 * Maps edit UI scenes to case numbers by ordinal: MULTIMEDIA to 1, BACKGROUND to 2, and every
 * other scene to the default 0.
 */
package app.edit.render;

import com.tencent.videocut.base.edit.uimanager.EditUIScene;

public final class EditUISceneSwitchMap {
	public static final int[] $SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene = new int[EditUIScene.values().length];

	static {
		$SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene[EditUIScene.MULTIMEDIA.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene[EditUIScene.BACKGROUND.ordinal()] = 2;
	}
}
