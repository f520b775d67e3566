/*
 * Binds the material categories screen: a CommonTitleBar, an actor name text with a down-arrow
 * icon, a TabLayout and a ViewPager, a LoadingView, and a network-error LinearLayout with its
 * text. bind looks up eight children of the root in a fixed order and returns a holder only when
 * all of them are found. The first absent child stops binding with a NullPointerException that
 * names it. Fields are final and set once, so binding a new view tree means calling bind again.
 */
package app.picker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.libui.widget.CommonTitleBar;
import com.tencent.videocut.picker.txvideo.view.LoadingView;

import app.res4.IdRes;

public final class MaterialCategoriesBinding {
    @NonNull public final CommonTitleBar ctbTitleBar;
    @NonNull public final ImageView ivActorDownArrowIcon;
    @NonNull public final LinearLayout llNetError;
    @NonNull public final LoadingView loading;
    @NonNull public final TabLayout tlMaterialCategories;
    @NonNull public final TextView tvActorName;
    @NonNull public final TextView tvNetworkError;
    @NonNull public final ViewPager vpCategories;

    public MaterialCategoriesBinding(
            @NonNull ConstraintLayout root,
            @NonNull CommonTitleBar ctbTitleBar,
            @NonNull ImageView ivActorDownArrowIcon,
            @NonNull LinearLayout llNetError,
            @NonNull LoadingView loading,
            @NonNull TabLayout tlMaterialCategories,
            @NonNull TextView tvActorName,
            @NonNull TextView tvNetworkError,
            @NonNull ViewPager vpCategories) {
        this.ctbTitleBar = ctbTitleBar;
        this.ivActorDownArrowIcon = ivActorDownArrowIcon;
        this.llNetError = llNetError;
        this.loading = loading;
        this.tlMaterialCategories = tlMaterialCategories;
        this.tvActorName = tvActorName;
        this.tvNetworkError = tvNetworkError;
        this.vpCategories = vpCategories;
    }

    /**
     * rootView must be a ConstraintLayout that contains all eight IDs. An ID placed deeper in the
     * tree still satisfies its lookup, since findViewById searches every descendant.
     */
    @NonNull public static MaterialCategoriesBinding bind(@NonNull View rootView) {
        CommonTitleBar ctbTitleBar;
        ImageView ivActorDownArrowIcon;
        LinearLayout llNetError;
        LoadingView loading;
        TabLayout tlMaterialCategories;
        TextView tvActorName;
        TextView tvNetworkError;
        ViewPager vpCategories;
        // Holds the ID name of the view currently being looked up
        String missingId;

        // Order matters only for the error. If both loading and vp_categories are absent, the
        // break happens at the fourth lookup and the message names loading. The last four views
        // are not searched for.
        error: {
            missingId = "ctbTitleBar";
            ctbTitleBar = rootView.findViewById(IdRes.ctb_title_bar);
            if (ctbTitleBar == null) break error;
            missingId = "ivActorDownArrowIcon";
            ivActorDownArrowIcon = rootView.findViewById(IdRes.iv_actor_down_arrow_icon);
            if (ivActorDownArrowIcon == null) break error;
            missingId = "llNetError";
            llNetError = rootView.findViewById(IdRes.ll_net_error);
            if (llNetError == null) break error;
            missingId = "loading";
            loading = rootView.findViewById(IdRes.loading);
            if (loading == null) break error;
            missingId = "tlMaterialCategories";
            tlMaterialCategories = rootView.findViewById(IdRes.tl_material_categories);
            if (tlMaterialCategories == null) break error;
            missingId = "tvActorName";
            tvActorName = rootView.findViewById(IdRes.tv_actor_name);
            if (tvActorName == null) break error;
            missingId = "tvNetworkError";
            tvNetworkError = rootView.findViewById(IdRes.tv_network_error);
            if (tvNetworkError == null) break error;
            missingId = "vpCategories";
            vpCategories = rootView.findViewById(IdRes.vp_categories);
            if (vpCategories == null) break error;
            // The cast runs last, after all lookups, so a root of the wrong type fails with
            // ClassCastException only when every child exists.
            return new MaterialCategoriesBinding((ConstraintLayout) rootView, ctbTitleBar, ivActorDownArrowIcon, llNetError, loading, tlMaterialCategories, tvActorName, tvNetworkError, vpCategories);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
