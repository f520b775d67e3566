/*
 * Binds a ConstraintLayout root holding a text input, a clear button and a count text. The
 * one-argument inflate forwards to the three-argument one with no parent and no attach. That
 * method inflates the layout, adds it to parent on request and calls bind. bind throws naming the
 * first missing view, then casts the root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class TtsMultiEditTextBinding {
  public final ConstraintLayout rootView;

  public final EditText userInput;

  public final ImageView clearAll;

  public final TextView descCount;

  public TtsMultiEditTextBinding(ConstraintLayout rootView, EditText userInput,
      ImageView clearAll, TextView descCount) {
    this.rootView = rootView;
    this.userInput = userInput;
    this.clearAll = clearAll;
    this.descCount = descCount;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TtsMultiEditTextBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  public static TtsMultiEditTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.tts_multi_edit_text_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TtsMultiEditTextBinding bind(View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.et_user_input;
      // Failure names follow the ids, not the fields: userInput reports etUserInput, clearAll
      // reports ivClearAll and descCount reports tvDescCnt.
      missingId = "etUserInput";
      EditText userInput = rootView.findViewById(id);
      if (userInput == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_all;
      missingId = "ivClearAll";
      ImageView clearAll = rootView.findViewById(id);
      if (clearAll == null) {
        break missingId;
      }

      id = ViewIds.tv_desc_cnt;
      missingId = "tvDescCnt";
      TextView descCount = rootView.findViewById(id);
      if (descCount == null) {
        break missingId;
      }

      return new TtsMultiEditTextBinding((ConstraintLayout) rootView, userInput, clearAll,
          descCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
