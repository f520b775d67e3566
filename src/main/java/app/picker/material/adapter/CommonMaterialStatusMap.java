/*
 * Builds two lookup tables keyed by CommonMaterialViewHolder.Status ordinal, each with a separate
 * case numbering. The first gives DEFAULT 1 and GENERATE_FAILED 2, which leaves GENERATING at 0.
 * The second numbers DEFAULT, GENERATING and GENERATE_FAILED as 1, 2 and 3. Both tables are sized
 * from values(), so every status has a slot.
 */
package app.picker.material.adapter;

import com.tencent.videocut.picker.txvideo.adapter.CommonMaterialViewHolder;

// Maps CommonMaterialViewHolder.Status ordinals to switch case labels.
public final class CommonMaterialStatusMap {
    public static final int[] $SwitchMap$com$tencent$videocut$picker$txvideo$adapter$CommonMaterialViewHolder$Status = new int[CommonMaterialViewHolder.Status.values().length];
    /**
     * This field is final but not initialized inline, so the static block must assign it exactly
     * once. The block allocates it before filling its entries.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$picker$txvideo$adapter$CommonMaterialViewHolder$Status$;

    static {
        $SwitchMap$com$tencent$videocut$picker$txvideo$adapter$CommonMaterialViewHolder$Status[CommonMaterialViewHolder.Status.DEFAULT.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$picker$txvideo$adapter$CommonMaterialViewHolder$Status[CommonMaterialViewHolder.Status.GENERATE_FAILED.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$picker$txvideo$adapter$CommonMaterialViewHolder$Status$ = new int[CommonMaterialViewHolder.Status.values().length];
        $SwitchMap$com$tencent$videocut$picker$txvideo$adapter$CommonMaterialViewHolder$Status$[CommonMaterialViewHolder.Status.DEFAULT.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$picker$txvideo$adapter$CommonMaterialViewHolder$Status$[CommonMaterialViewHolder.Status.GENERATING.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$picker$txvideo$adapter$CommonMaterialViewHolder$Status$[CommonMaterialViewHolder.Status.GENERATE_FAILED.ordinal()] = 3;
    }
}
