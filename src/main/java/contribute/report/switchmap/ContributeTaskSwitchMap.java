/*
 * Lookup table that maps each ContributeResultReporter.ContributeTaskType ordinal to a case number
 * from 1 to 14, filled once by the static block when the class initializes. The listed constants
 * come as start/end pairs for the stages of a contribution: the whole contribution, video
 * encoding, video upload, media resource upload, template zip upload, cover upload and template
 * post.
 */
package contribute.report.switchmap;

import com.tencent.videocut.module.contribute.main.report.ContributeResultReporter;

/**
 * {@link ContributeResultReporter.ContributeTaskType} 에 대한 switch 용 ordinal 매핑.
 */
public final class ContributeTaskSwitchMap {
    /**
     * Sized by values().length so any constant's ordinal is a valid index; a constant not written
     * below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType = new int[ContributeResultReporter.ContributeTaskType.values().length];

    static {
        // Numbers follow a fixed pattern: each START gets an odd number and its matching END the
        // next even one, so for the n-th pair START reads 2n-1 and END reads 2n.
        $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType[ContributeResultReporter.ContributeTaskType.CONTRIBUTE_START.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType[ContributeResultReporter.ContributeTaskType.CONTRIBUTE_END.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType[ContributeResultReporter.ContributeTaskType.ENCODE_VIDEO_START.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType[ContributeResultReporter.ContributeTaskType.ENCODE_VIDEO_END.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType[ContributeResultReporter.ContributeTaskType.UPLOAD_VIDEO_START.ordinal()] = 5;
        $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType[ContributeResultReporter.ContributeTaskType.UPLOAD_VIDEO_END.ordinal()] = 6;
        $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType[ContributeResultReporter.ContributeTaskType.UPLOAD_MEDIA_RESOURCE_START.ordinal()] = 7;
        $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType[ContributeResultReporter.ContributeTaskType.UPLOAD_MEDIA_RESOURCE_END.ordinal()] = 8;
        $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType[ContributeResultReporter.ContributeTaskType.UPLOAD_TEMPLATE_ZIP_START.ordinal()] = 9;
        $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType[ContributeResultReporter.ContributeTaskType.UPLOAD_TEMPLATE_ZIP_END.ordinal()] = 10;
        // As a worked case, cover upload is the sixth pair, so UPLOAD_COVER_START reads 11 and
        // UPLOAD_COVER_END reads 12.
        $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType[ContributeResultReporter.ContributeTaskType.UPLOAD_COVER_START.ordinal()] = 11;
        $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType[ContributeResultReporter.ContributeTaskType.UPLOAD_COVER_END.ordinal()] = 12;
        $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType[ContributeResultReporter.ContributeTaskType.POST_TEMPLATE_START.ordinal()] = 13;
        // POST_TEMPLATE_END, the seventh END, reads 14, the largest number in the table.
        $SwitchMap$com$tencent$videocut$module$contribute$main$report$ContributeResultReporter$ContributeTaskType[ContributeResultReporter.ContributeTaskType.POST_TEMPLATE_END.ordinal()] = 14;
    }
}
