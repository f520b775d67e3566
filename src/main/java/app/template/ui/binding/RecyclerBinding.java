/*
 * Binds an already inflated layout by finding its RecyclerView by id, and throws a
 * NullPointerException naming recyclerView if none is found. There is no inflate method, and bind
 * casts the root to ConstraintLayout, so the root must be one.
 */
package app.template.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videocut.template.R;

public final class RecyclerBinding {
  public final RecyclerView recyclerView;

  public RecyclerBinding(ConstraintLayout root, RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  public static RecyclerBinding bind(View rootView) {
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
    }
    return new RecyclerBinding((ConstraintLayout) rootView, recyclerView);
  }
}
