/*
 * Binds an export-settings layout whose root is a ConstraintLayout, exposing two
 * ExportSectionSeekBar controls, an inner settings container and a click area. Only bind is
 * offered, so the layout must already be inflated elsewhere. bind checks six views in order and
 * throws, naming the first one absent. tvFps and tvResolution are required but not kept, and there
 * is neither a root field nor a getRoot.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.videocut.module.edit.main.setting.ExportSectionSeekBar;

import app.edit.core.ViewIds;

public final class ExportSettingBinding {
  @NonNull
  public final ExportSectionSeekBar exportFps;

  @NonNull
  public final ExportSectionSeekBar exportResolution;

  @NonNull
  public final ConstraintLayout layoutExportSetting;

  @NonNull
  public final View viewClick;

  /**
   * rootView, tvFps and tvResolution are only used for the checks in bind and are not stored.
   */
  public ExportSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExportSectionSeekBar exportFps, @NonNull ExportSectionSeekBar exportResolution,
      @NonNull ConstraintLayout layoutExportSetting, @NonNull TextView tvFps,
      @NonNull TextView tvResolution, @NonNull View viewClick) {
    this.exportFps = exportFps;
    this.exportResolution = exportResolution;
    this.layoutExportSetting = layoutExportSetting;
    this.viewClick = viewClick;
  }

  @NonNull
  public static ExportSettingBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "exportFps";
      // The cast throws ClassCastException if the view under this ID is not an
      // ExportSectionSeekBar, instead of giving the missing-ID message.
      ExportSectionSeekBar exportFps = (ExportSectionSeekBar) rootView.findViewById(ViewIds.export_fps);
      if (exportFps == null) {
        break missingId;
      }

      missingId = "exportResolution";
      ExportSectionSeekBar exportResolution = (ExportSectionSeekBar) rootView.findViewById(ViewIds.export_resolution);
      if (exportResolution == null) {
        break missingId;
      }

      missingId = "layoutExportSetting";
      ConstraintLayout layoutExportSetting = (ConstraintLayout) rootView.findViewById(ViewIds.layout_export_setting);
      if (layoutExportSetting == null) {
        break missingId;
      }

      missingId = "tvFps";
      TextView tvFps = (TextView) rootView.findViewById(ViewIds.tv_fps);
      if (tvFps == null) {
        break missingId;
      }

      missingId = "tvResolution";
      TextView tvResolution = (TextView) rootView.findViewById(ViewIds.tv_resolution);
      if (tvResolution == null) {
        break missingId;
      }

      missingId = "viewClick";
      // viewClick is kept as a plain View, so any view type under this ID passes.
      View viewClick = rootView.findViewById(ViewIds.view_click);
      if (viewClick == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout even though it is not kept, so a root of another type
      // throws ClassCastException even when all six views exist.
      return new ExportSettingBinding((ConstraintLayout) rootView, exportFps, exportResolution,
          layoutExportSetting, tvFps, tvResolution, viewClick);
    }
    // Example: a layout lacking only tvResolution fails with "Missing required view with ID:
    // tvResolution", although that view would not be stored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
