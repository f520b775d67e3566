/*
 * Binds a search-result item layout to typed fields. inflate builds the layout from its resource
 * and passes the root to bind. bind finds four child views by resource ID and wraps them with the
 * root. A missing child stops bind with a NullPointerException that names the first view not
 * found.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.iconlist.RoundImageView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class SearchGroupItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView filmName;

  @NonNull
  public final TextView filmSnippetNum;

  @NonNull
  public final RoundImageView filmThumbnail;

  @NonNull
  public final TextView textFilmActor;

  public SearchGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filmName,
      @NonNull TextView filmSnippetNum, @NonNull RoundImageView filmThumbnail,
      @NonNull TextView textFilmActor) {
    this.rootView = rootView;
    this.filmName = filmName;
    this.filmSnippetNum = filmSnippetNum;
    this.filmThumbnail = filmThumbnail;
    this.textFilmActor = textFilmActor;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent for layout params; the optional
    // addView then attaches the view exactly once.
    View root = inflater.inflate(LayoutRes.item_material_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGroupItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The block runs the lookups in order and breaks on the first null; only a full pass reaches
    // the return, so no partially filled instance is ever built.
    missingId: {
      id = IdRes.film_name;
      TextView filmName = rootView.findViewById(id);
      if (filmName == null) {
        missingId = "filmName";
        break missingId;
      }

      id = IdRes.film_snippet_num;
      TextView filmSnippetNum = rootView.findViewById(id);
      if (filmSnippetNum == null) {
        missingId = "filmSnippetNum";
        break missingId;
      }

      // findViewById is generic and the result is cast on assignment; a view of another class
      // under this ID throws ClassCastException.
      id = IdRes.film_thumbnail;
      RoundImageView filmThumbnail = rootView.findViewById(id);
      if (filmThumbnail == null) {
        missingId = "filmThumbnail";
        break missingId;
      }

      id = IdRes.text_film_actor;
      TextView textFilmActor = rootView.findViewById(id);
      if (textFilmActor == null) {
        missingId = "textFilmActor";
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new SearchGroupItemBinding((ConstraintLayout) rootView, filmName, filmSnippetNum,
          filmThumbnail, textFilmActor);
    }
    // For example, with text_film_actor absent the message reads "Missing required view with ID:
    // textFilmActor".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
