/*
 * Gives each LoadingItemStatus a fixed case number from 1 to 4, indexed by its ordinal, so callers
 * can branch on a stable int. Any status not set below keeps 0.
 */
package app.guide.iconlist.adapter;

import com.tencent.libui.model.LoadingItemStatus;

public final class LoadingStatusSwitchMap {
    // Case number of each loading status, indexed by its ordinal
    public static final int[] LOADING_ITEM_STATUS = new int[LoadingItemStatus.values().length];

    static {
        // The four assignments cover LOADING, DEFAULT, FAILED and SUCCEED in that order. For
        // example, FAILED maps to 3 whatever its ordinal is.
        LOADING_ITEM_STATUS[LoadingItemStatus.LOADING.ordinal()] = 1;
        LOADING_ITEM_STATUS[LoadingItemStatus.DEFAULT.ordinal()] = 2;
        LOADING_ITEM_STATUS[LoadingItemStatus.FAILED.ordinal()] = 3;
        LOADING_ITEM_STATUS[LoadingItemStatus.SUCCEED.ordinal()] = 4;
    }
}
