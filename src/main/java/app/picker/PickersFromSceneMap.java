/*
 * Numbers four PickersFromScence constants from 1 to 4 in an ordinal-indexed table, with
 * ADD_FROM_PIP first and REPLACE_FROM_EDIT last, and leaves 0 for any other constant.
 */
package app.picker;

import com.tencent.videocut.picker.PickersFromScence;

public final class PickersFromSceneMap {
    public static final int[] $SwitchMap$com$tencent$videocut$picker$PickersFromScence;

    static {
        // One slot per constant keeps every ordinal lookup inside the array.
        int[] mapping = new int[PickersFromScence.values().length];
        $SwitchMap$com$tencent$videocut$picker$PickersFromScence = mapping;
        mapping[PickersFromScence.ADD_FROM_PIP.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$picker$PickersFromScence[PickersFromScence.ADD_FROM_EDIT.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$picker$PickersFromScence[PickersFromScence.REPLACE_FROM_TEMPLATE.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$picker$PickersFromScence[PickersFromScence.REPLACE_FROM_EDIT.ordinal()] = 4;
    }
}
