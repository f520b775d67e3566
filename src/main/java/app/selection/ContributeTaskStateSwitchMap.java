/*
 * Maps the ordinal of each TaskState constant nested in ContributeTaskAbstract to a case number,
 * written once during class initialization.
 */
package app.selection;

import com.tencent.videocut.module.contribute.main.contributetask.ContributeTaskAbstract;

/**
 * Enum ordinal to case index table used by switch statements over enums.
 */
public final class ContributeTaskStateSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$module$contribute$main$contributetask$ContributeTaskAbstract$TaskState = new int[ContributeTaskAbstract.TaskState.values().length];

    static {
        // Numbers follow the order listed here and do not depend on the ordinal values themselves:
        // APPLY 1, CANCEL 2, SUCCESS 3, FAILED 4. A constant outside these four keeps 0.
        $SwitchMap$com$tencent$videocut$module$contribute$main$contributetask$ContributeTaskAbstract$TaskState[ContributeTaskAbstract.TaskState.APPLY.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$contribute$main$contributetask$ContributeTaskAbstract$TaskState[ContributeTaskAbstract.TaskState.CANCEL.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$module$contribute$main$contributetask$ContributeTaskAbstract$TaskState[ContributeTaskAbstract.TaskState.SUCCESS.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$module$contribute$main$contributetask$ContributeTaskAbstract$TaskState[ContributeTaskAbstract.TaskState.FAILED.ordinal()] = 4;
    }
}
