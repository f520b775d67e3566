/*
 * Builds two int tables, one for the picker MaterialType enum and one for the model MaterialType
 * enum, each mapping a constant's ordinal() to a case number.
 */
package app.res4;

import com.tencent.videocut.picker.MaterialType;

/**
 * Ordinal lookup tables for switches over the picker and model material types.
 */
public final class MaterialTypeSwitchMap {

	/**
	 * Sized by values().length so every ordinal is a valid index. Constants not set below keep 0,
	 * while IP_MATERIAL, COMMON_MATERIAL and LOCAL_ALBUM get 1, 2 and 3 in both tables, whatever
	 * their ordinals are.
	 */
	public static final int[] $SwitchMap$com$tencent$videocut$picker$MaterialType = new int[MaterialType.values().length];
	public static final int[] $SwitchMap$com$tencent$videocut$model$MaterialType;

	static {
		$SwitchMap$com$tencent$videocut$picker$MaterialType[MaterialType.IP_MATERIAL.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$picker$MaterialType[MaterialType.COMMON_MATERIAL.ordinal()] = 2;
		$SwitchMap$com$tencent$videocut$picker$MaterialType[MaterialType.LOCAL_ALBUM.ordinal()] = 3;
		$SwitchMap$com$tencent$videocut$model$MaterialType = new int[com.tencent.videocut.model.MaterialType.values().length];
		$SwitchMap$com$tencent$videocut$model$MaterialType[com.tencent.videocut.model.MaterialType.IP_MATERIAL.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$model$MaterialType[com.tencent.videocut.model.MaterialType.COMMON_MATERIAL.ordinal()] = 2;
		$SwitchMap$com$tencent$videocut$model$MaterialType[com.tencent.videocut.model.MaterialType.LOCAL_ALBUM.ordinal()] = 3;
	}
}
