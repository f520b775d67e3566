/*
 * Binds an already inflated app information screen. bind looks up six info rows and a title bar on
 * the given root, wrapping each row in an InfoItemBinding as it goes. The constructor then stores
 * those wrappers and the title bar in public final fields. The root has to be a LinearLayout
 * containing every id, and the first missing one stops the whole bind.
 */
package app.personal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.res4.IdRes;

import com.tencent.libui.widget.CommonTitleBar;

public final class AppInfoBinding {
  /**
   * Holds the InfoItemBinding built from the android_id row, which bind resolves first.
   */
  public final @NonNull InfoItemBinding androidId;

  public final @NonNull InfoItemBinding appLanguage;

  public final @NonNull InfoItemBinding appName;

  public final @NonNull InfoItemBinding appVersion;

  public final @NonNull InfoItemBinding deviceId;

  public final @NonNull CommonTitleBar titleBar;

  public final @NonNull InfoItemBinding userId;

  /**
   * The seven parameters follow the alphabetical field order, and six of them share a type, so
   * swapping two rows would still compile.
   */
  public AppInfoBinding(@NonNull LinearLayout root, @NonNull InfoItemBinding androidId,
      @NonNull InfoItemBinding appLanguage, @NonNull InfoItemBinding appName,
      @NonNull InfoItemBinding appVersion, @NonNull InfoItemBinding deviceId,
      @NonNull CommonTitleBar titleBar, @NonNull InfoItemBinding userId) {
    this.androidId = androidId;
    this.appLanguage = appLanguage;
    this.appName = appName;
    this.appVersion = appVersion;
    this.deviceId = deviceId;
    this.titleBar = titleBar;
    this.userId = userId;
  }

  public static @NonNull AppInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    // Holds the label of the current lookup, which is reassigned before every findViewById so the
    // error names the failing view.
    String missingId;
    missingId: {
      id = IdRes.android_id;
      missingId = "androidId";
      View androidId = rootView.findViewById(id);
      if (androidId == null) {
        break missingId;
      }
      // The wrapper is built before the next lookup runs, so a later failure leaves the earlier
      // wrappers unused.
      InfoItemBinding androidIdBinding = InfoItemBinding.bind(androidId);

      id = IdRes.app_language;
      missingId = "appLanguage";
      View appLanguage = rootView.findViewById(id);
      if (appLanguage == null) {
        break missingId;
      }
      InfoItemBinding appLanguageBinding = InfoItemBinding.bind(appLanguage);

      id = IdRes.app_name;
      missingId = "appName";
      View appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }
      InfoItemBinding appNameBinding = InfoItemBinding.bind(appName);

      id = IdRes.app_version;
      missingId = "appVersion";
      View appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }
      InfoItemBinding appVersionBinding = InfoItemBinding.bind(appVersion);

      id = IdRes.device_id;
      missingId = "deviceId";
      View deviceId = rootView.findViewById(id);
      if (deviceId == null) {
        break missingId;
      }
      InfoItemBinding deviceIdBinding = InfoItemBinding.bind(deviceId);

      // The title bar is checked before userId, so if both are missing the error reports
      // "titleBar".
      id = IdRes.title_bar;
      missingId = "titleBar";
      // The generic findViewById result is cast to CommonTitleBar at this point, so a differently
      // typed view under this id throws ClassCastException.
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = IdRes.user_id;
      missingId = "userId";
      View userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }
      InfoItemBinding userIdBinding = InfoItemBinding.bind(userId);

      // Casting to LinearLayout fails with ClassCastException if the root is any other layout
      // class.
      return new AppInfoBinding((LinearLayout) rootView, androidIdBinding, appLanguageBinding,
          appNameBinding, appVersionBinding, deviceIdBinding, titleBar, userIdBinding);
    }
    // For example, if device_id is missing, earlier rows are already wrapped and the exception
    // names "deviceId".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
