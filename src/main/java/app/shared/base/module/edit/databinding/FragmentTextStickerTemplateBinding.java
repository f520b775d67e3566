/*
 * Binds the text sticker template fragment's layout. bind looks up six views by id under a root
 * view that the caller has already inflated, and either returns all of them in final fields or
 * throws. There is no inflate method, so the fragment inflates the layout itself and then calls
 * bind. The holder keeps no other state, and its fields never change after construction.
 */
package app.shared.base.module.edit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.libui.widget.NetWorkStateView;
import com.tencent.libui.widget.tabs.TavTabLayout;
import com.tencent.vcut.R;

/**
 * View binding of fragment_text_sticker_template.xml.
 */
public final class FragmentTextStickerTemplateBinding {

    /**
     * Kept private and exposed through getRoot, which returns the view passed to bind.
     */
    private final View rootView;

    public final AppBarLayout topBar;

    public final ImageView ivMiniBar;

    public final ImageView ivStickerTemplateConfirm;

    public final NetWorkStateView noNetLayout;

    public final TavTabLayout stickerTemplateTabLayout;

    public final ViewPager2 stickerTemplateVp;

    /**
     * Private, so instances come only from bind, which ensures every field is non-null.
     */
    private FragmentTextStickerTemplateBinding(View rootView, AppBarLayout topBar, ImageView ivMiniBar,
            ImageView ivStickerTemplateConfirm, NetWorkStateView noNetLayout,
            TavTabLayout stickerTemplateTabLayout, ViewPager2 stickerTemplateVp) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.ivMiniBar = ivMiniBar;
        this.ivStickerTemplateConfirm = ivStickerTemplateConfirm;
        this.noNetLayout = noNetLayout;
        this.stickerTemplateTabLayout = stickerTemplateTabLayout;
        this.stickerTemplateVp = stickerTemplateVp;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Checks run in field order, so when several views are missing the exception names only the
     * first. For example, with both no_net_layout and sticker_template_vp absent, it names
     * noNetLayout. findViewById searches the whole subtree, so the views need not be direct
     * children of rootView.
     */
    public static FragmentTextStickerTemplateBinding bind(View rootView) {
        AppBarLayout topBar = rootView.findViewById(R.id.top_bar);
        if (topBar == null) {
            throw new NullPointerException("Missing required view with ID: topBar");
        }
        ImageView ivMiniBar = rootView.findViewById(R.id.iv_mini_bar);
        if (ivMiniBar == null) {
            throw new NullPointerException("Missing required view with ID: ivMiniBar");
        }
        ImageView ivStickerTemplateConfirm = rootView.findViewById(R.id.iv_sticker_template_confirm);
        if (ivStickerTemplateConfirm == null) {
            throw new NullPointerException("Missing required view with ID: ivStickerTemplateConfirm");
        }
        NetWorkStateView noNetLayout = rootView.findViewById(R.id.no_net_layout);
        if (noNetLayout == null) {
            throw new NullPointerException("Missing required view with ID: noNetLayout");
        }
        TavTabLayout stickerTemplateTabLayout = rootView.findViewById(R.id.sticker_template_tab_layout);
        if (stickerTemplateTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: stickerTemplateTabLayout");
        }
        ViewPager2 stickerTemplateVp = rootView.findViewById(R.id.sticker_template_vp);
        if (stickerTemplateVp == null) {
            throw new NullPointerException("Missing required view with ID: stickerTemplateVp");
        }
        return new FragmentTextStickerTemplateBinding(rootView, topBar, ivMiniBar, ivStickerTemplateConfirm,
                noNetLayout, stickerTemplateTabLayout, stickerTemplateVp);
    }
}
