/*
 * Exposes the seven views of a search panel layout as typed fields once bind has found them all
 * under a given root. It has no inflate method: MusicMainBinding.bind calls bind on the root of
 * its included search layout, so this binding is built as part of that outer one. Lookups run in
 * field order and stop at the first absent view, whose name goes into the thrown
 * NullPointerException.
 */
package app.music.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.libui.widget.NetWorkStateView;
import com.tencent.libui.widget.TagView;

import app.edit.core.ViewIds;

public final class MusicSearchBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteRecent;

  @NonNull
  public final NetWorkStateView noNetLayout;

  @NonNull
  public final AppCompatTextView noSearchResult;

  @NonNull
  public final AppCompatTextView searchRecent;

  @NonNull
  public final SmartRefreshLayout searchRefreshLayout;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TagView tagView;

  public MusicSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteRecent, @NonNull NetWorkStateView noNetLayout,
      @NonNull AppCompatTextView noSearchResult, @NonNull AppCompatTextView searchRecent,
      @NonNull SmartRefreshLayout searchRefreshLayout, @NonNull RecyclerView searchResultList,
      @NonNull TagView tagView) {
    this.rootView = rootView;
    this.deleteRecent = deleteRecent;
    this.noNetLayout = noNetLayout;
    this.noSearchResult = noSearchResult;
    this.searchRecent = searchRecent;
    this.searchRefreshLayout = searchRefreshLayout;
    this.searchResultList = searchResultList;
    this.tagView = tagView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The search covers rootView and all its descendants, so any ancestor of the panel would also
   * find the IDs. The given view must still be the panel root itself, because rootView and getRoot
   * hand back exactly the view that was passed.
   */
  @NonNull
  public static MusicSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "deleteRecent";
      AppCompatImageView deleteRecent = rootView.findViewById(ViewIds.delete_recent);
      if (deleteRecent == null) {
        break missingId;
      }

      missingId = "noNetLayout";
      NetWorkStateView noNetLayout = rootView.findViewById(ViewIds.no_net_layout);
      if (noNetLayout == null) {
        break missingId;
      }

      missingId = "noSearchResult";
      AppCompatTextView noSearchResult = rootView.findViewById(ViewIds.no_search_result);
      if (noSearchResult == null) {
        break missingId;
      }

      missingId = "searchRecent";
      AppCompatTextView searchRecent = rootView.findViewById(ViewIds.search_recent);
      if (searchRecent == null) {
        break missingId;
      }

      missingId = "searchRefreshLayout";
      SmartRefreshLayout searchRefreshLayout = rootView.findViewById(ViewIds.search_refresh_layout);
      if (searchRefreshLayout == null) {
        break missingId;
      }

      missingId = "searchResultList";
      RecyclerView searchResultList = rootView.findViewById(ViewIds.search_result_list);
      if (searchResultList == null) {
        break missingId;
      }

      missingId = "tagView";
      TagView tagView = rootView.findViewById(ViewIds.tag_view);
      if (tagView == null) {
        break missingId;
      }

      // The cast happens only after the seven lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException only when every child was found.
      return new MusicSearchBinding((ConstraintLayout) rootView, deleteRecent, noNetLayout,
          noSearchResult, searchRecent, searchRefreshLayout, searchResultList, tagView);
    }
    // For example, if only tag_view is absent, the six earlier lookups succeed, missingId ends as
    // "tagView", and the message ends in tagView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
