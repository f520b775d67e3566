/*
 * Holds an AbsListRender.StateType table indexed by ordinal in which ADD reads 1, UPDATE reads 2
 * and any other state type reads the default 0.
 */
package app.render;

import com.tencent.videocut.render.AbsListRender;

public final class AbsListRenderStateMap {
    public static final int[] $SwitchMap$com$tencent$videocut$render$AbsListRender$StateType;

    static {
        int[] mapping = new int[AbsListRender.StateType.values().length];
        $SwitchMap$com$tencent$videocut$render$AbsListRender$StateType = mapping;
        mapping[AbsListRender.StateType.ADD.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$render$AbsListRender$StateType[AbsListRender.StateType.UPDATE.ordinal()] = 2;
    }
}
