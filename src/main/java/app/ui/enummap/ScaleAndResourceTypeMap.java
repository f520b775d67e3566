/*
 * Holds two ordinal-indexed tables, filled in one static block. One maps image scale types to
 * cases 1 to 3; the other maps icon resource source types to cases 1 to 7.
 */
package app.ui.enummap;

import android.widget.ImageView;

import com.tencent.libui.iconlist.ResourceTypeEnum;

public final class ScaleAndResourceTypeMap {
    /**
     * Only FIT_CENTER, CENTER_CROP and CENTER_INSIDE get cases. Other ScaleType values, such as
     * FIT_XY or MATRIX, keep 0.
     */
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType = new int[ImageView.ScaleType.values().length];
    public static final int[] $SwitchMap$com$tencent$libui$iconlist$ResourceTypeEnum;

    static {
        $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_CENTER.ordinal()] = 1;
        $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.CENTER_CROP.ordinal()] = 2;
        $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 3;
        // This final array is created and filled in the static block rather than at its
        // declaration. After that it gives BITMAP 1 through URI 7 by ordinal, and unset constants
        // read 0.
        $SwitchMap$com$tencent$libui$iconlist$ResourceTypeEnum = new int[ResourceTypeEnum.values().length];
        $SwitchMap$com$tencent$libui$iconlist$ResourceTypeEnum[ResourceTypeEnum.BITMAP.ordinal()] = 1;
        $SwitchMap$com$tencent$libui$iconlist$ResourceTypeEnum[ResourceTypeEnum.ASSETS_PATH.ordinal()] = 2;
        $SwitchMap$com$tencent$libui$iconlist$ResourceTypeEnum[ResourceTypeEnum.BYTE_ARRAY.ordinal()] = 3;
        $SwitchMap$com$tencent$libui$iconlist$ResourceTypeEnum[ResourceTypeEnum.URL.ordinal()] = 4;
        $SwitchMap$com$tencent$libui$iconlist$ResourceTypeEnum[ResourceTypeEnum.PATH.ordinal()] = 5;
        $SwitchMap$com$tencent$libui$iconlist$ResourceTypeEnum[ResourceTypeEnum.RES_ID.ordinal()] = 6;
        $SwitchMap$com$tencent$libui$iconlist$ResourceTypeEnum[ResourceTypeEnum.URI.ordinal()] = 7;
    }
}
