/*
 * Lookup table mapping each AudioRangeSelectBar.PressType ordinal to a case number, set once in
 * the static block when the class first initializes.
 */
package app.timeline.thumb;

import com.tencent.videocut.module.contribute.main.view.AudioRangeSelectBar;

/** {@link AudioRangeSelectBar.PressType} 에 대한 switch 용 ordinal 매핑. */
public final class PressTypeSwitchMap {
    /**
     * Indexing by ordinal() rather than by fixed positions ties each number to its constant, so
     * reordering the PressType constants does not change what they read; a lookup of
     * PRESS_TYPE_SLIDER yields 4.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$module$contribute$main$view$AudioRangeSelectBar$PressType = new int[AudioRangeSelectBar.PressType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$module$contribute$main$view$AudioRangeSelectBar$PressType[AudioRangeSelectBar.PressType.PRESS_TYPE_INDICATOR.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$contribute$main$view$AudioRangeSelectBar$PressType[AudioRangeSelectBar.PressType.PRESS_TYPE_SLIDER_LEFT.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$module$contribute$main$view$AudioRangeSelectBar$PressType[AudioRangeSelectBar.PressType.PRESS_TYPE_SLIDER_RIGHT.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$module$contribute$main$view$AudioRangeSelectBar$PressType[AudioRangeSelectBar.PressType.PRESS_TYPE_SLIDER.ordinal()] = 4;
        // Any PressType constant absent from this list reads 0.
        $SwitchMap$com$tencent$videocut$module$contribute$main$view$AudioRangeSelectBar$PressType[AudioRangeSelectBar.PressType.PRESS_TYPE_MULTI_POINTER.ordinal()] = 5;
    }
}
