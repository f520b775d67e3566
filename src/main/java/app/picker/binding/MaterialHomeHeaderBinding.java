/*
 * Binds a home header layout that holds two RecyclerViews, rvClipCollection and rvGuess, and four
 * texts: clip, collection and guess titles plus a disclaimer copy. inflate creates the header from
 * its layout resource and passes it to bind. bind resolves the six children by ID in order and
 * only then constructs the holder. The first missing child stops binding with a
 * NullPointerException that names it. The root ConstraintLayout is kept in a field alongside the
 * children.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class MaterialHomeHeaderBinding {
    @NonNull public final RecyclerView rvClipCollection;
    @NonNull public final RecyclerView rvGuess;
    @NonNull public final TextView tvClipTitle;
    @NonNull public final TextView tvCollectionTitle;
    @NonNull public final TextView tvDisclaimerCopy;
    @NonNull public final TextView tvGuessTitle;
    @NonNull public final ConstraintLayout root;

    public MaterialHomeHeaderBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView rvClipCollection,
            @NonNull RecyclerView rvGuess,
            @NonNull TextView tvClipTitle,
            @NonNull TextView tvCollectionTitle,
            @NonNull TextView tvDisclaimerCopy,
            @NonNull TextView tvGuessTitle) {
        this.rvClipCollection = rvClipCollection;
        this.rvGuess = rvGuess;
        this.tvClipTitle = tvClipTitle;
        this.tvCollectionTitle = tvCollectionTitle;
        this.tvDisclaimerCopy = tvDisclaimerCopy;
        this.tvGuessTitle = tvGuessTitle;
        this.root = root;
    }

    /**
     * The layout is always inflated with attachToRoot false, and the view is added to parent only
     * when attach is true. So the returned binding is rooted at the header rather than at parent.
     */
    @NonNull public static MaterialHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(LayoutRes.material_home_header_view, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull public static MaterialHomeHeaderBinding bind(@NonNull View rootView) {
        RecyclerView rvClipCollection;
        RecyclerView rvGuess;
        TextView tvClipTitle;
        TextView tvCollectionTitle;
        TextView tvDisclaimerCopy;
        TextView tvGuessTitle;
        // Holds the ID name of the view currently being looked up
        String missingId;

        // Each name put into missingId matches the field, not the resource ID. For example, if
        // tv_disclaimer_copy is absent after four earlier hits, the message reads "Missing
        // required view with ID: tvDisclaimerCopy" and tv_guess_title is never looked up.
        error: {
            missingId = "rvClipCollection";
            rvClipCollection = rootView.findViewById(IdRes.rv_clip_collection);
            if (rvClipCollection == null) break error;
            missingId = "rvGuess";
            rvGuess = rootView.findViewById(IdRes.rv_guess);
            if (rvGuess == null) break error;
            missingId = "tvClipTitle";
            tvClipTitle = rootView.findViewById(IdRes.tv_clip_title);
            if (tvClipTitle == null) break error;
            missingId = "tvCollectionTitle";
            tvCollectionTitle = rootView.findViewById(IdRes.tv_collection_title);
            if (tvCollectionTitle == null) break error;
            missingId = "tvDisclaimerCopy";
            tvDisclaimerCopy = rootView.findViewById(IdRes.tv_disclaimer_copy);
            if (tvDisclaimerCopy == null) break error;
            missingId = "tvGuessTitle";
            tvGuessTitle = rootView.findViewById(IdRes.tv_guess_title);
            if (tvGuessTitle == null) break error;
            // The root must be a ConstraintLayout, and the cast runs only after all six lookups
            // succeed.
            return new MaterialHomeHeaderBinding((ConstraintLayout) rootView, rvClipCollection, rvGuess, tvClipTitle, tvCollectionTitle, tvDisclaimerCopy, tvGuessTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
