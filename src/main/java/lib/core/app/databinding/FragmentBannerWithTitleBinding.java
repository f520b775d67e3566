/*
 * Finds the banner list's RecyclerView under a root that is already inflated and wraps it; bind
 * throws NullPointerException when the id is missing. It keeps no root reference, and its
 * constructor is public, so a caller can also wrap a RecyclerView it built itself.
 */
package lib.core.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.vcut.R;

/**
 * Binds fragment_banner_with_title: the horizontal list of titled banners.
 */
public final class FragmentBannerWithTitleBinding {
    @NonNull
    public final RecyclerView recycleView;

    public FragmentBannerWithTitleBinding(@NonNull RecyclerView recycleView) {
        this.recycleView = recycleView;
    }

    @NonNull
    public static FragmentBannerWithTitleBinding bind(@NonNull View rootView) {
        RecyclerView recycleView = rootView.findViewById(R.id.recycle_view);
        if (recycleView == null) {
            throw new NullPointerException("Missing required view with ID: recycleView");
        }
        return new FragmentBannerWithTitleBinding(recycleView);
    }
}
