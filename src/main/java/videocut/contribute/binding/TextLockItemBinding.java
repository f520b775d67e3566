/*
 * Holds the views of one text lock list item so that callers reach them as fields instead of
 * looking each one up. inflate builds the item's layout without attaching it, adds it to the
 * parent itself when asked, and hands the root to bind. bind finds each required child by id and
 * builds the binding, or throws an exception naming the first child it cannot find. The root
 * passed to bind must itself be a ConstraintLayout, since bind casts it.
 */
package videocut.contribute.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.vcut.R;

/**
 * Binds a text item of the material lock list: a header, or the text's start time, text and lock.
 */
public final class TextLockItemBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clTextInfo;

  public final ImageView ivLock;

  public final TextView tvHeader;

  public final TextView tvStartTime;

  public final TextView tvText;

  public TextLockItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTextInfo,
      @NonNull ImageView ivLock, @NonNull TextView tvHeader, @NonNull TextView tvStartTime,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clTextInfo = clTextInfo;
    this.ivLock = ivLock;
    this.tvHeader = tvHeader;
    this.tvStartTime = tvStartTime;
    this.tvText = tvText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the item's own root rather than the
    // parent, and the addView below then attaches it; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.text_lock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLockItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup sets missingId before it is tried, so a break out of this block leaves the name
    // of the first view not found for the exception below; only a full set of views reaches the
    // return.
    missingId: {
      missingId = "clTextInfo";
      ConstraintLayout clTextInfo = rootView.findViewById(R.id.cl_text_info);
      if (clTextInfo == null) {
        break missingId;
      }

      missingId = "ivLock";
      ImageView ivLock = rootView.findViewById(R.id.iv_lock);
      if (ivLock == null) {
        break missingId;
      }

      missingId = "tvHeader";
      TextView tvHeader = rootView.findViewById(R.id.tv_header);
      if (tvHeader == null) {
        break missingId;
      }

      missingId = "tvStartTime";
      TextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
      if (tvStartTime == null) {
        break missingId;
      }

      missingId = "tvText";
      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      return new TextLockItemBinding((ConstraintLayout) rootView, clTextInfo, ivLock, tvHeader,
          tvStartTime, tvText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
