/*
 * Builds four int tables keyed by PickersFromScence ordinal(), each marking a different subset of
 * scenes with case numbers that start at 1.
 */
package app.res4;

import com.tencent.videocut.picker.PickersFromScence;

/**
 * Ordinal lookup tables for switches over the picker's source scene.
 */
public final class PickersFromSceneSwitchMap {

	/**
	 * Each table has one slot per enum constant and every unset slot holds 0, so a scene missing
	 * from a table, such as REPLACE_FROM_TEMPLATE in this one, reads as 0 rather than failing.
	 */
	public static final int[] $SwitchMap$com$tencent$videocut$picker$PickersFromScence = new int[PickersFromScence.values().length];
	public static final int[] sceneSwitchMapDefaultFromHome;
	public static final int[] sceneSwitchMapReplace;
	public static final int[] sceneSwitchMapTemplateApply;

	static {
		$SwitchMap$com$tencent$videocut$picker$PickersFromScence[PickersFromScence.ADD_FROM_EDIT.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$picker$PickersFromScence[PickersFromScence.REPLACE_FROM_EDIT.ordinal()] = 2;
		$SwitchMap$com$tencent$videocut$picker$PickersFromScence[PickersFromScence.DEFAULT_FROM_HOME.ordinal()] = 3;
		$SwitchMap$com$tencent$videocut$picker$PickersFromScence[PickersFromScence.ADD_FROM_PIP.ordinal()] = 4;
		sceneSwitchMapDefaultFromHome = new int[PickersFromScence.values().length];
		sceneSwitchMapDefaultFromHome[PickersFromScence.DEFAULT_FROM_HOME.ordinal()] = 1;
		sceneSwitchMapReplace = new int[PickersFromScence.values().length];
		// Numbers belong to their own table: REPLACE_FROM_EDIT reads 1 here but 2 in the first
		// table, and TEMPLATE_APPLY reads 6 here but 1 in sceneSwitchMapTemplateApply.
		sceneSwitchMapReplace[PickersFromScence.REPLACE_FROM_EDIT.ordinal()] = 1;
		sceneSwitchMapReplace[PickersFromScence.REPLACE_FROM_TEMPLATE.ordinal()] = 2;
		sceneSwitchMapReplace[PickersFromScence.EXTRACT_AUDIO_FROM_EDIT.ordinal()] = 3;
		sceneSwitchMapReplace[PickersFromScence.ADD_FROM_PIP.ordinal()] = 4;
		sceneSwitchMapReplace[PickersFromScence.PIC_BACKGROUND.ordinal()] = 5;
		sceneSwitchMapReplace[PickersFromScence.TEMPLATE_APPLY.ordinal()] = 6;
		sceneSwitchMapTemplateApply = new int[PickersFromScence.values().length];
		sceneSwitchMapTemplateApply[PickersFromScence.TEMPLATE_APPLY.ordinal()] = 1;
	}
}
