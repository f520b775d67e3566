package app.selection;

import com.tencent.videocut.upload.State;

/**
 * Enum ordinal to case index table used by switch statements over enums.
 */
public final class UploadStateSwitchMapB {
    /**
     * This switch uses APPLY, FAILED and SUCCESS as cases 1 to 3. Every other State constant reads
     * 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$upload$State = new int[State.values().length];

    static {
        $SwitchMap$com$tencent$videocut$upload$State[State.APPLY.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$upload$State[State.FAILED.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$upload$State[State.SUCCESS.ordinal()] = 3;
    }
}
