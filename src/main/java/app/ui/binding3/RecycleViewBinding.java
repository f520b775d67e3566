/*
 * Binds an already inflated view to a holder of the RecyclerView with id recycle_view, throwing a
 * NullPointerException naming recycleView when it is absent; the root is checked by cast but not
 * kept.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.vcut.R;

public final class RecycleViewBinding {
    @NonNull
    public final RecyclerView recycleView;

    public RecycleViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recycleView) {
        this.recycleView = recycleView;
    }

    @NonNull
    public static RecycleViewBinding bind(@NonNull View rootView) {
        // Set before the lookup so the throw below can name the view that was not found.
        String missingId;
        missingId: {
            missingId = "recycleView";
            RecyclerView recycleView = (RecyclerView) rootView.findViewById(R.id.recycle_view);
            if (recycleView == null) {
                break missingId;
            }

            return new RecycleViewBinding((ConstraintLayout) rootView, recycleView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
