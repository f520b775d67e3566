/*
 * Builds a RecyclerView GridLayoutManager with the given span count and orientation in one call;
 * orientation takes the RecyclerView HORIZONTAL or VERTICAL constants.
 */
package app.ui.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridLayouts {
    public static GridLayoutManager createGridLayoutManager(Context ctx, int count, int orientation) {
        GridLayoutManager mAlbumLayoutManager = new GridLayoutManager(ctx, count);
        mAlbumLayoutManager.setOrientation(orientation);
        return mAlbumLayoutManager;
    }
}
