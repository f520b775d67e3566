/*
 * Inflates or binds the text sticker editor layout: a ConstraintLayout root with a confirm icon, a
 * text input, an apply-to-all switch and its container, a tab layout and a ViewPager2. Both
 * inflate overloads build the view detached, add it to the parent only on request, and then call
 * bind. bind searches seven ids in a fixed order and throws a NullPointerException naming the
 * first one it cannot find, so only a complete layout yields a binding.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;
import com.tencent.libui.widget.MultiEditText;
import com.tencent.libui.widget.tabs.TavTabLayout;

public final class TextStickerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final FrameLayout layoutApplyAll;

  @NonNull
  public final MultiEditText metTextStickerInput;

  @NonNull
  public final SwitchCompat switchApplyAll;

  @NonNull
  public final TavTabLayout tabTextSticker;

  @NonNull
  public final ViewPager2 textStickerViewpager;

  public TextStickerBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull ImageView ivConfirm, @NonNull FrameLayout layoutApplyAll,
      @NonNull MultiEditText metTextStickerInput, @NonNull SwitchCompat switchApplyAll,
      @NonNull TavTabLayout tabTextSticker, @NonNull ViewPager2 textStickerViewpager) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.layoutApplyAll = layoutApplyAll;
    this.metTextStickerInput = metTextStickerInput;
    this.switchApplyAll = switchApplyAll;
    this.tabTextSticker = tabTextSticker;
    this.textStickerViewpager = textStickerViewpager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the form for a standalone root: it has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated detached and the root is added afterwards, the returned binding
    // always wraps the inflated root. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(LayoutIds.fragment_text_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextStickerBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String missingName;
    int id;
    missingId: {
      // The divider is checked first, so a layout that lacks it fails with divide before any other
      // lookup runs.
      id = ViewIds.divide;
      View divide = rootView.findViewById(id);
      if (divide == null) {
        missingName = "divide";
        break missingId;
      }

      id = ViewIds.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        missingName = "ivConfirm";
        break missingId;
      }

      id = ViewIds.layout_apply_all;
      FrameLayout layoutApplyAll = rootView.findViewById(id);
      if (layoutApplyAll == null) {
        missingName = "layoutApplyAll";
        break missingId;
      }

      id = ViewIds.met_text_sticker_input;
      MultiEditText metTextStickerInput = rootView.findViewById(id);
      if (metTextStickerInput == null) {
        missingName = "metTextStickerInput";
        break missingId;
      }

      // Both the switch and its FrameLayout container are required; if either is missing, bind
      // stops.
      id = ViewIds.switch_apply_all;
      SwitchCompat switchApplyAll = rootView.findViewById(id);
      if (switchApplyAll == null) {
        missingName = "switchApplyAll";
        break missingId;
      }

      id = ViewIds.tab_text_sticker;
      TavTabLayout tabTextSticker = rootView.findViewById(id);
      if (tabTextSticker == null) {
        missingName = "tabTextSticker";
        break missingId;
      }

      id = ViewIds.text_sticker_viewpager;
      ViewPager2 textStickerViewpager = rootView.findViewById(id);
      if (textStickerViewpager == null) {
        missingName = "textStickerViewpager";
        break missingId;
      }

      // All seven views were found by this point; the cast requires the root to be a
      // ConstraintLayout.
      return new TextStickerBinding((ConstraintLayout) rootView, divide, ivConfirm, layoutApplyAll,
          metTextStickerInput, switchApplyAll, tabTextSticker, textStickerViewpager);
    }
    // missingName is set on every path that reaches here. Apart from the return, the only exit
    // from the labelled block is a break that follows an assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
