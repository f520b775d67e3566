/*
 * Maps each of the seven listener callbacks, from pending to completed, to a case number from 1 to
 * 7. The array has one slot per constant and is filled once when the class loads.
 */
package app.download.switchmap;

import com.tencent.videocut.download.model.ListenerMethod;

// Maps ListenerMethod ordinals to the case indexes used by switches over it.
public final class ListenerMethodSwitchMap
{

    public static final int[] $SwitchMap$com$tencent$videocut$download$model$ListenerMethod = new int[ListenerMethod.values().length];

    static
    {
        // The numbers follow this listing order, not ordinals. A constant added to the enum but
        // not assigned here reads 0, which no case matches.
        $SwitchMap$com$tencent$videocut$download$model$ListenerMethod[ListenerMethod.ON_PENDING.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$model$ListenerMethod[ListenerMethod.ON_STARTED.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$download$model$ListenerMethod[ListenerMethod.ON_DETECTED.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$download$model$ListenerMethod[ListenerMethod.ON_RECEIVED.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$download$model$ListenerMethod[ListenerMethod.ON_PAUSED.ordinal()] = 5;
        $SwitchMap$com$tencent$videocut$download$model$ListenerMethod[ListenerMethod.ON_FAILED.ordinal()] = 6;
        $SwitchMap$com$tencent$videocut$download$model$ListenerMethod[ListenerMethod.ON_COMPLETED.ordinal()] = 7;
    }
}
