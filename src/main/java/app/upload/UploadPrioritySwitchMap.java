/*
 * Turns UploadPriority ordinals into case numbers that rise with priority: PRIORITY_LOW 1,
 * PRIORITY_MEDIUM 2, PRIORITY_HIGH 3.
 */
package app.upload;

import com.tencent.videocut.upload.UploadPriority;

public final class UploadPrioritySwitchMap {
    /**
     * One slot per constant; any priority not assigned in the static block keeps the default 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$upload$UploadPriority = new int[UploadPriority.values().length];

    static {
        $SwitchMap$com$tencent$videocut$upload$UploadPriority[UploadPriority.PRIORITY_LOW.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$upload$UploadPriority[UploadPriority.PRIORITY_MEDIUM.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$upload$UploadPriority[UploadPriority.PRIORITY_HIGH.ordinal()] = 3;
    }
}
