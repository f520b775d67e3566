/*
 * Wraps an inflated view that is itself the SmartRefreshLayout. bind only casts that root and
 * passes the same object in twice, so getRoot() and refreshLayout always refer to one instance.
 */
package app.platform.core.module.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handle to the refresh layout of fragment_artifact_manage, which is also its root.
 */
public final class FragmentArtifactManageBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentArtifactManageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtifactManageBinding bind(@NonNull View rootView) {
    // A null view fails here with the parameter name. A root of any other class fails at the cast
    // below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
    return new FragmentArtifactManageBinding(refreshLayout, refreshLayout);
  }
}
