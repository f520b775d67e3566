/*
 * Maps each PublishStatus ordinal to a case number, filled once when the class is initialized:
 * PUBLISHING 1, PUBLISH_FAIL 2, PUBLISH_SUCCESS 3, PUBLISH_CANCEL 4.
 */
package app.quaverio.publish.enummap;

import com.tencent.videocut.module.contribute.quaverio.PublishStatus;

/**
 * Enum ordinal to case index table used by switch statements over enums.
 */
public final class PublishStatusSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$module$contribute$quaverio$PublishStatus = new int[PublishStatus.values().length];

    static {
        // The array has one slot per constant, so an unlisted PublishStatus constant reads 0 and
        // matches no numbered case.
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$PublishStatus[PublishStatus.PUBLISHING.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$PublishStatus[PublishStatus.PUBLISH_FAIL.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$PublishStatus[PublishStatus.PUBLISH_SUCCESS.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$PublishStatus[PublishStatus.PUBLISH_CANCEL.ordinal()] = 4;
    }
}
