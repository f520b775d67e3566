/*
 * Inflates or binds the privacy screen, whose root is a LinearLayout. It holds two permission
 * rows, wrapped by PermissionBinding, two personal-info rows, wrapped by InfoItemBinding, and a
 * title bar. Both inflate overloads funnel into bind, which resolves these five views in a fixed
 * order and throws on the first one missing.
 */
package app.personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res4.IdRes;
import app.resources.LayoutIds;

import com.tencent.libui.widget.CommonTitleBar;

public final class PrivacyBinding {
  public final @NonNull LinearLayout root;

  /**
   * Built from the permission_album row. The error label for it is "permissionAlbum", not this
   * field's name.
   */
  public final @NonNull PermissionBinding albumPermission;

  public final @NonNull PermissionBinding microphonePermission;

  public final @NonNull InfoItemBinding personalInfoDownload;

  public final @NonNull InfoItemBinding personalInfoRead;

  public final @NonNull CommonTitleBar titleBar;

  /**
   * The two PermissionBinding parameters come first and the two InfoItemBinding ones next. Within
   * each pair the types match, so swapping them would still compile.
   */
  public PrivacyBinding(@NonNull LinearLayout root,
      @NonNull PermissionBinding albumPermission,
      @NonNull PermissionBinding microphonePermission,
      @NonNull InfoItemBinding personalInfoDownload, @NonNull InfoItemBinding personalInfoRead,
      @NonNull CommonTitleBar titleBar) {
    this.root = root;
    this.albumPermission = albumPermission;
    this.microphonePermission = microphonePermission;
    this.personalInfoDownload = personalInfoDownload;
    this.personalInfoRead = personalInfoRead;
    this.titleBar = titleBar;
  }

  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so the returned view is its own root. It is
   * then added manually, which requires a non-null parent whenever attachToParent is true.
   */
  public static @NonNull PrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  public static @NonNull PrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    // This is set before each lookup, so on a break it names the view whose findViewById returned
    // null.
    String missingId;
    // A break here skips the return and lands on the throw after the block.
    missingId: {
      id = IdRes.permission_album;
      missingId = "permissionAlbum";
      View permissionAlbum = rootView.findViewById(id);
      if (permissionAlbum == null) {
        break missingId;
      }
      // The permission row is wrapped with PermissionBinding, unlike the personal-info rows below.
      PermissionBinding albumPermission = PermissionBinding.bind(permissionAlbum);

      id = IdRes.permission_microphone;
      missingId = "permissionMicrophone";
      View permissionMicrophone = rootView.findViewById(id);
      if (permissionMicrophone == null) {
        break missingId;
      }
      // A missing permission_microphone stops bind after the album row has already been wrapped.
      PermissionBinding microphonePermission = PermissionBinding.bind(permissionMicrophone);

      id = IdRes.personal_info_download;
      missingId = "personalInfoDownload";
      View personalInfoDownload = rootView.findViewById(id);
      if (personalInfoDownload == null) {
        break missingId;
      }
      InfoItemBinding personalInfoDownloadBinding = InfoItemBinding.bind(personalInfoDownload);

      id = IdRes.personal_info_read;
      missingId = "personalInfoRead";
      View personalInfoRead = rootView.findViewById(id);
      if (personalInfoRead == null) {
        break missingId;
      }
      InfoItemBinding personalInfoReadBinding = InfoItemBinding.bind(personalInfoRead);

      id = IdRes.title_bar;
      missingId = "titleBar";
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new PrivacyBinding((LinearLayout) rootView, albumPermission, microphonePermission,
          personalInfoDownloadBinding, personalInfoReadBinding, titleBar);
    }
    // For example, if permission_album is missing, the message ends with "permissionAlbum" even
    // though the field is called albumPermission.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
