/*
 * Maps AbsListRender.StateType ADD to 1 and UPDATE to 2 in an ordinal-indexed table, and any other
 * state type reads 0. It holds the same numbers as AbsListRenderStateMap, but in its own array.
 */
package app.render;

import com.tencent.videocut.render.AbsListRender;

public final class AbsListRenderStateCopyMap {
    public static final int[] $SwitchMap$com$tencent$videocut$render$AbsListRender$StateType;

    static {
        int[] mapping = new int[AbsListRender.StateType.values().length];
        $SwitchMap$com$tencent$videocut$render$AbsListRender$StateType = mapping;
        mapping[AbsListRender.StateType.ADD.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$render$AbsListRender$StateType[AbsListRender.StateType.UPDATE.ordinal()] = 2;
    }
}
