/*
 * Inflates or wraps a film item layout and exposes its name text, snippet count text and rounded
 * thumbnail as final fields. inflate creates the view tree and hands it to bind, which resolves
 * the three children by ID and fails with the first missing ID.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;
import app.res4.LayoutRes;

import com.tencent.libui.iconlist.RoundImageView;

public final class FilmItemBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView filmName;
    @NonNull public final TextView filmSnippetNum;
    @NonNull public final RoundImageView filmThumbnail;

    public FilmItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView filmName,
            @NonNull TextView filmSnippetNum,
            @NonNull RoundImageView filmThumbnail) {
        this.root = root;
        this.filmName = filmName;
        this.filmSnippetNum = filmSnippetNum;
        this.filmThumbnail = filmThumbnail;
    }

    @NonNull public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The layout is always inflated with attachToRoot false. parent still supplies LayoutParams
     * for the new root. Attaching happens afterwards through addView only when attach is true,
     * which needs a non-null parent.
     */
    @NonNull public static FilmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(LayoutRes.film_item_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull public static FilmItemBinding bind(@NonNull View rootView) {
        TextView filmName;
        TextView filmSnippetNum;
        RoundImageView filmThumbnail;
        // Holds the ID name of the view currently being looked up
        String missingId;

        error: {
            missingId = "filmName";
            filmName = rootView.findViewById(IdRes.film_name);
            if (filmName == null) break error;
            missingId = "filmSnippetNum";
            filmSnippetNum = rootView.findViewById(IdRes.film_snippet_num);
            if (filmSnippetNum == null) break error;
            missingId = "filmThumbnail";
            filmThumbnail = rootView.findViewById(IdRes.film_thumbnail);
            if (filmThumbnail == null) break error;
            // The root is cast to ConstraintLayout. The child types come from the generic
            // findViewById, so a view of the wrong class under one of these IDs shows up as a
            // ClassCastException at its assignment.
            return new FilmItemBinding((ConstraintLayout) rootView, filmName, filmSnippetNum, filmThumbnail);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
