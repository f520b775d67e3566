/*
 * Builds the text sticker input view by inflating it or from an existing root, and exposes its
 * confirm icon, multi-line edit text and keyboard space view; both inflate methods finish through
 * bind, so an inflated layout gets the same checks.
 */
package com.tencent.videocut.module.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.tencent.libui.widget.MultiEditText;
import com.tencent.vcut.R;

/**
 * View binding of layout cover_fragment_text_sticker_template_input: only the views that its fragment reads.
 */
public final class CoverFragmentTextStickerTemplateInputBinding {
  private final View rootView;
  public final ImageView ivConfirm;
  public final MultiEditText metTextStickerInput;
  public final View viewKeyboardSpace;

  private CoverFragmentTextStickerTemplateInputBinding(View root, ImageView ivConfirm, MultiEditText metTextStickerInput, View viewKeyboardSpace) {
    this.rootView = root;
    this.ivConfirm = ivConfirm;
    this.metTextStickerInput = metTextStickerInput;
    this.viewKeyboardSpace = viewKeyboardSpace;
  }

  public View getRoot() {
    return rootView;
  }

  public static CoverFragmentTextStickerTemplateInputBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, the root is left unattached and its layout_ attributes get no
    // parent to build params from.
    return inflate(inflater, null, false);
  }

  public static CoverFragmentTextStickerTemplateInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cover_fragment_text_sticker_template_input, parent, false);
    // Attached before bind runs, so if bind throws the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static CoverFragmentTextStickerTemplateInputBinding bind(View rootView) {
    String missing;
    // Each lookup sets missing first; a null result breaks out to the throw, skipping later
    // lookups.
    missingId: {
      missing = "ivConfirm";
      ImageView ivConfirm = rootView.findViewById(R.id.iv_confirm);
      if (ivConfirm == null) {
        break missingId;
      }
      missing = "metTextStickerInput";
      MultiEditText metTextStickerInput = rootView.findViewById(R.id.met_text_sticker_input);
      if (metTextStickerInput == null) {
        break missingId;
      }
      missing = "viewKeyboardSpace";
      View viewKeyboardSpace = rootView.findViewById(R.id.view_keyboard_space);
      if (viewKeyboardSpace == null) {
        break missingId;
      }
      return new CoverFragmentTextStickerTemplateInputBinding(rootView, ivConfirm, metTextStickerInput, viewKeyboardSpace);
    }
    // With iv_confirm and met_text_sticker_input found but no view_keyboard_space, the message
    // ends in viewKeyboardSpace.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
