/*
 * Holds five ordinal-to-case tables, filled once in the static initializer: one for upload State,
 * one for the model MediaType and three for the template MediaType. The template MediaType shares
 * its simple name with the imported model MediaType, so it is written fully qualified. Each array
 * is sized by values().length, so every constant's ordinal is a valid index. Constants left
 * unassigned read as 0.
 */
package app.compress;

import com.tencent.videocut.model.MediaType;
import com.tencent.videocut.upload.State;

/**
 * Enum ordinal to case index tables used by switch statements over enums.
 */
public final class UploadMediaSwitchMaps {
    public static final int[] $SwitchMap$com$tencent$videocut$upload$State = new int[State.values().length];
    public static final int[] $SwitchMap$com$tencent$videocut$model$MediaType;
    public static final int[] $SwitchMap$com$tencent$videocut$template$MediaType;
    public static final int[] $SwitchMap$com$tencent$videocut$template$MediaType$;
    public static final int[] $SwitchMap$com$tencent$videocut$template$MediaType$$;

    static {
        // Case numbers follow listing order: LOADING 1, SUCCESS 2, FAILED 3. Any other State reads
        // 0.
        $SwitchMap$com$tencent$videocut$upload$State[State.LOADING.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$upload$State[State.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$upload$State[State.FAILED.ordinal()] = 3;
        // Model MediaType numbering puts AUDIO first as 1, whereas in the template tables VIDEO is
        // 1.
        $SwitchMap$com$tencent$videocut$model$MediaType = new int[MediaType.values().length];
        $SwitchMap$com$tencent$videocut$model$MediaType[MediaType.AUDIO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$MediaType[MediaType.VIDEO.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$MediaType[MediaType.IMAGE.ordinal()] = 3;
        // This template MediaType table numbers AUDIO as 3. The two tables below leave AUDIO at 0,
        // so a lookup on AUDIO hits a numbered case only in this one.
        $SwitchMap$com$tencent$videocut$template$MediaType = new int[com.tencent.videocut.template.MediaType.values().length];
        $SwitchMap$com$tencent$videocut$template$MediaType[com.tencent.videocut.template.MediaType.VIDEO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$MediaType[com.tencent.videocut.template.MediaType.IMAGE.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$template$MediaType[com.tencent.videocut.template.MediaType.AUDIO.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$template$MediaType$ = new int[com.tencent.videocut.template.MediaType.values().length];
        $SwitchMap$com$tencent$videocut$template$MediaType$[com.tencent.videocut.template.MediaType.VIDEO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$MediaType$[com.tencent.videocut.template.MediaType.IMAGE.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$template$MediaType$$ = new int[com.tencent.videocut.template.MediaType.values().length];
        $SwitchMap$com$tencent$videocut$template$MediaType$$[com.tencent.videocut.template.MediaType.VIDEO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$MediaType$$[com.tencent.videocut.template.MediaType.IMAGE.ordinal()] = 2;
    }
}
