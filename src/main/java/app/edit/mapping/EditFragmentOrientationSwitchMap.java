/*
 * Fills a table once, when the class loads, that maps each FragmentOrientation ordinal to a case
 * number: TOP gives 1 and Bottom gives 2.
 */
package app.edit.mapping;

import com.tencent.videocut.module.edit.main.EditActivity;

public final class EditFragmentOrientationSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$module$edit$main$EditActivity$FragmentOrientation;

    static {
        // The array is sized by values().length, so every constant has a slot, and constants not
        // set below keep the default 0.
        int[] fragmentOrientationOrdinalMap = new int[EditActivity.FragmentOrientation.values().length];
        fragmentOrientationOrdinalMap[EditActivity.FragmentOrientation.TOP.ordinal()] = 1;
        fragmentOrientationOrdinalMap[EditActivity.FragmentOrientation.Bottom.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$module$edit$main$EditActivity$FragmentOrientation = fragmentOrientationOrdinalMap;
    }
}
