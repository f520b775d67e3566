/*
 * Binds an already inflated volume-setting layout, since only bind exists and there is no inflate.
 * The root is a ConstraintLayout holding an apply ImageView, a ConstraintLayout container for
 * applying to all, and a TextAnimSeekBarLayout. bind checks five views in a fixed order and
 * throws, naming the first one absent. globalApplyBtn and ivApplyVolumeAll are required but not
 * kept.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.TextAnimSeekBarLayout;

import app.edit.core.ViewIds;

public final class VolumeSettingBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView applyVolume;

  @NonNull
  public final ConstraintLayout applyVolumeAll;

  @NonNull
  public final TextAnimSeekBarLayout volumeBar;

  /**
   * globalApplyBtn and ivApplyVolumeAll are accepted for the checks in bind but not stored.
   */
  public VolumeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView applyVolume, @NonNull ConstraintLayout applyVolumeAll,
      @NonNull TextView globalApplyBtn, @NonNull ImageView ivApplyVolumeAll,
      @NonNull TextAnimSeekBarLayout volumeBar) {
    this.rootView = rootView;
    this.applyVolume = applyVolume;
    this.applyVolumeAll = applyVolumeAll;
    this.volumeBar = volumeBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeSettingBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "applyVolume";
      ImageView applyVolume = (ImageView) rootView.findViewById(ViewIds.apply_volume);
      if (applyVolume == null) {
        break missingId;
      }

      missingId = "applyVolumeAll";
      // All lookups start at rootView, so globalApplyBtn and ivApplyVolumeAll pass the check
      // wherever they sit under the root, whether inside this container or not.
      ConstraintLayout applyVolumeAll = (ConstraintLayout) rootView.findViewById(ViewIds.apply_volume_all);
      if (applyVolumeAll == null) {
        break missingId;
      }

      missingId = "globalApplyBtn";
      TextView globalApplyBtn = (TextView) rootView.findViewById(ViewIds.globalApplyBtn);
      if (globalApplyBtn == null) {
        break missingId;
      }

      missingId = "ivApplyVolumeAll";
      ImageView ivApplyVolumeAll = (ImageView) rootView.findViewById(ViewIds.iv_apply_volume_all);
      if (ivApplyVolumeAll == null) {
        break missingId;
      }

      missingId = "volumeBar";
      // The cast throws ClassCastException if the view under this ID is not a
      // TextAnimSeekBarLayout; only a null result reaches the missing-ID message.
      TextAnimSeekBarLayout volumeBar = (TextAnimSeekBarLayout) rootView.findViewById(ViewIds.volume_bar);
      if (volumeBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, even after all five lookups
      // succeeded.
      return new VolumeSettingBinding((ConstraintLayout) rootView, applyVolume, applyVolumeAll,
          globalApplyBtn, ivApplyVolumeAll, volumeBar);
    }
    // Example: a layout lacking only ivApplyVolumeAll fails with "ivApplyVolumeAll", and volumeBar
    // is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
