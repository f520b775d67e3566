/*
 * Builds the text sticker template list view by inflating it or from an existing root, and exposes
 * its six views: the no-network state, the sticker list, the login row and button, the collection
 * tips and the empty animation view. Both inflate overloads end in bind, which checks the views in
 * field order.
 */
package com.tencent.videocut.module.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.libui.pag.TavPAGView;
import com.tencent.libui.widget.NetWorkStateView;
import com.tencent.vcut.R;

/**
 * View binding of layout cover_fragment_text_sticker_template_list: only the views that its fragment reads.
 */
public final class CoverFragmentTextStickerTemplateListBinding {
  private final View rootView;
  public final NetWorkStateView noNetLayout;
  public final RecyclerView textStickerRv;
  public final View loginBtnLay;
  public final View loginButton;
  public final View collectionTips;
  public final TavPAGView emptyPag;

  private CoverFragmentTextStickerTemplateListBinding(View root, NetWorkStateView noNetLayout, RecyclerView textStickerRv, View loginBtnLay, View loginButton, View collectionTips, TavPAGView emptyPag) {
    this.rootView = root;
    this.noNetLayout = noNetLayout;
    this.textStickerRv = textStickerRv;
    this.loginBtnLay = loginBtnLay;
    this.loginButton = loginButton;
    this.collectionTips = collectionTips;
    this.emptyPag = emptyPag;
  }

  public View getRoot() {
    return rootView;
  }

  public static CoverFragmentTextStickerTemplateListBinding inflate(LayoutInflater inflater) {
    // No parent: the root stays unattached and its layout_ attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  public static CoverFragmentTextStickerTemplateListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.cover_fragment_text_sticker_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static CoverFragmentTextStickerTemplateListBinding bind(View rootView) {
    // Updated before each lookup so that, on a break, it names the view that was not found.
    String missing;
    // The first null lookup breaks out past the constructor call to the throw; later views are not
    // searched.
    missingId: {
      missing = "noNetLayout";
      NetWorkStateView noNetLayout = rootView.findViewById(R.id.no_net_layout);
      if (noNetLayout == null) {
        break missingId;
      }
      missing = "textStickerRv";
      RecyclerView textStickerRv = rootView.findViewById(R.id.text_sticker_rv);
      if (textStickerRv == null) {
        break missingId;
      }
      missing = "loginBtnLay";
      // loginBtnLay and loginButton are separate ids, and both must be in the layout.
      View loginBtnLay = rootView.findViewById(R.id.login_btn_lay);
      if (loginBtnLay == null) {
        break missingId;
      }
      missing = "loginButton";
      View loginButton = rootView.findViewById(R.id.login_button);
      if (loginButton == null) {
        break missingId;
      }
      missing = "collectionTips";
      View collectionTips = rootView.findViewById(R.id.collection_tips);
      if (collectionTips == null) {
        break missingId;
      }
      missing = "emptyPag";
      // Checked last, so a message naming emptyPag means the other five were all found.
      TavPAGView emptyPag = rootView.findViewById(R.id.empty_pag);
      if (emptyPag == null) {
        break missingId;
      }
      return new CoverFragmentTextStickerTemplateListBinding(rootView, noNetLayout, textStickerRv, loginBtnLay, loginButton, collectionTips, emptyPag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
