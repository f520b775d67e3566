/*
 * Looks up six views in a view tree (a list widget, a comparison text, a reset button with its
 * image and text, and a ruler) and keeps them in final fields. inflate attaches the layout to a
 * non-null parent and binds from that parent. bind checks the views one by one in field order. The
 * first view not found ends the walk and throws an exception naming it, so a binding returned by
 * bind has no null field.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

import com.tencent.libui.widget.RulerWidget;
import com.tencent.videocut.module.edit.main.filter.view.AdjustListWidget;

public final class AdjustTabPanelBinding {
  public final AdjustListWidget adjustList;
  public final TextView filterCompared;
  public final LinearLayout resetBtn;
  public final ImageView resetImg;
  public final TextView resetText;
  public final RulerWidget ruler;
  public AdjustTabPanelBinding(View rootView, AdjustListWidget adjustList,
      TextView filterCompared, LinearLayout resetBtn, ImageView resetImg, TextView resetText,
      RulerWidget ruler) {
    this.adjustList = adjustList;
    this.filterCompared = filterCompared;
    this.resetBtn = resetBtn;
    this.resetImg = resetImg;
    this.resetText = resetText;
    this.ruler = ruler;
  }
  public static AdjustTabPanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so the six ids are then found by
    // searching parent itself.
    inflater.inflate(LayoutIds.layout_adjust_tab_panel, parent);
    return AdjustTabPanelBinding.bind(parent);
  }
  public static AdjustTabPanelBinding bind(View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.adjustList;
      missingId = "adjustList";
      AdjustListWidget adjustList = rootView.findViewById(id);
      if (adjustList == null) {
        break missingId;
      }
      // The name reported on failure is filterCompared, matching the field, while the id looked up
      // is filter_compared.
      id = ViewIds.filter_compared;
      missingId = "filterCompared";
      TextView filterCompared = rootView.findViewById(id);
      if (filterCompared == null) {
        break missingId;
      }
      id = ViewIds.resetBtn;
      missingId = "resetBtn";
      LinearLayout resetBtn = rootView.findViewById(id);
      if (resetBtn == null) {
        break missingId;
      }
      id = ViewIds.resetImg;
      missingId = "resetImg";
      ImageView resetImg = rootView.findViewById(id);
      if (resetImg == null) {
        break missingId;
      }
      id = ViewIds.resetText;
      missingId = "resetText";
      TextView resetText = rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }
      id = ViewIds.ruler;
      missingId = "ruler";
      RulerWidget ruler = rootView.findViewById(id);
      if (ruler == null) {
        break missingId;
      }
      return new AdjustTabPanelBinding(rootView, adjustList, filterCompared, resetBtn, resetImg, resetText, ruler);
    }
    // For example, if adjustList and filterCompared are found but resetBtn is not, the message
    // ends with resetBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
