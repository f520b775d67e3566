/*
 * Builds two lookup tables keyed by PickersFromScence ordinal, each serving its own case
 * numbering. The first numbers REPLACE_FROM_EDIT, EXTRACT_AUDIO_FROM_EDIT, ADD_FROM_PIP and
 * PIC_BACKGROUND as 1 through 4. The second marks only TEMPLATE_APPLY as 1.
 */
package app.material.args;

import com.tencent.videocut.picker.PickersFromScence;

// Maps PickersFromScence ordinals to switch case labels.
public final class PickersFromSceneMap {
    public static final int[] $SwitchMap$com$tencent$videocut$picker$PickersFromScence = new int[PickersFromScence.values().length];
    /**
     * This field is assigned once inside the static block rather than inline. Any scene not listed
     * for it reads 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$picker$PickersFromScence$;

    static {
        $SwitchMap$com$tencent$videocut$picker$PickersFromScence[PickersFromScence.REPLACE_FROM_EDIT.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$picker$PickersFromScence[PickersFromScence.EXTRACT_AUDIO_FROM_EDIT.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$picker$PickersFromScence[PickersFromScence.ADD_FROM_PIP.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$picker$PickersFromScence[PickersFromScence.PIC_BACKGROUND.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$picker$PickersFromScence$ = new int[PickersFromScence.values().length];
        $SwitchMap$com$tencent$videocut$picker$PickersFromScence$[PickersFromScence.TEMPLATE_APPLY.ordinal()] = 1;
    }
}
