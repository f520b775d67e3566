/*
 * Keeps three lookup tables that turn a constant's ordinal into a fixed case number from 1 to 4,
 * so a switch over one of these enums can index an int array. The numbers are tied to constant
 * names rather than ordinal positions. Each table has one slot per constant, and slots that are
 * not listed stay 0. All three tables are filled once, in the static initializer, when the class
 * is first used.
 */
package app.download.switchmap;

import com.tencent.halley.downloader.DownloaderTaskPriority;
import com.tencent.videocut.download.DownloadPriority;
import com.tencent.videocut.download.DownloadTaskCategory;

// Maps enum ordinals to the case indexes used by switches over these enums.
public final class DownloadEnumSwitchMap
{

    /**
     * This table is created in its declaration, while the other two are created inside the static
     * block, just before they are filled.
     */
    public static final int[] $SwitchMap$com$tencent$halley$downloader$DownloaderTaskPriority = new int[DownloaderTaskPriority.values().length];
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadPriority;
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadTaskCategory;

    static
    {
        // If LOW had ordinal 0, then slot 0 holds 1. Slots are found through ordinal(), so
        // reordering the enum leaves each name's case number unchanged.
        $SwitchMap$com$tencent$halley$downloader$DownloaderTaskPriority[DownloaderTaskPriority.LOW.ordinal()] = 1;
        $SwitchMap$com$tencent$halley$downloader$DownloaderTaskPriority[DownloaderTaskPriority.NORMAL.ordinal()] = 2;
        $SwitchMap$com$tencent$halley$downloader$DownloaderTaskPriority[DownloaderTaskPriority.HIGH.ordinal()] = 3;
        $SwitchMap$com$tencent$halley$downloader$DownloaderTaskPriority[DownloaderTaskPriority.URGENT.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$download$DownloadPriority = new int[DownloadPriority.values().length];
        $SwitchMap$com$tencent$videocut$download$DownloadPriority[DownloadPriority.LOW.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadPriority[DownloadPriority.NORMAL.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$download$DownloadPriority[DownloadPriority.HIGH.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$download$DownloadPriority[DownloadPriority.URGENT.ordinal()] = 4;
        // The category table follows the same pattern: four listed constants map to cases 1 to 4,
        // and any other constant reads 0.
        $SwitchMap$com$tencent$videocut$download$DownloadTaskCategory = new int[DownloadTaskCategory.values().length];
        $SwitchMap$com$tencent$videocut$download$DownloadTaskCategory[DownloadTaskCategory.MASS.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadTaskCategory[DownloadTaskCategory.EASE.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$download$DownloadTaskCategory[DownloadTaskCategory.CUSTOM_MASS1.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$download$DownloadTaskCategory[DownloadTaskCategory.CUSTOM_MASS2.ordinal()] = 4;
    }
}
