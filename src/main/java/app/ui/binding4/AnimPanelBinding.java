/*
 * Looks up the views of a panel with a list, a tab layout, a double seekbar, a loop seekbar and
 * their bubble texts, and keeps them in final fields. inflate attaches the layout to a non-null
 * parent and then binds from that parent. bind checks eleven ids in a fixed order and throws
 * naming the first one it cannot find. The layout must therefore contain every one of them,
 * seekbar_quick and seekbar_slow included, before a binding is returned.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

import com.tencent.libui.widget.MultipleSeekbar;
import com.tencent.libui.widget.tabs.TavTabLayout;

public final class AnimPanelBinding {
  public final RecyclerView animList;
  public final TavTabLayout categoryList;
  public final MultipleSeekbar doubleSeekbar;
  public final TextView endSeekbarBubble;
  public final Group loopGroup;
  public final AppCompatSeekBar loopSeekbar;
  public final TextView loopSeekbarBubble;
  public final ImageView okBtn;
  public final TextView startSeekbarBubble;
  public AnimPanelBinding(View rootView, RecyclerView animList, TavTabLayout categoryList,
      MultipleSeekbar doubleSeekbar, TextView endSeekbarBubble, Group loopGroup,
      AppCompatSeekBar loopSeekbar, TextView loopSeekbarBubble, ImageView okBtn,
      TextView seekbarQuick, TextView seekbarSlow, TextView startSeekbarBubble) {
    this.animList = animList;
    this.categoryList = categoryList;
    this.doubleSeekbar = doubleSeekbar;
    this.endSeekbarBubble = endSeekbarBubble;
    this.loopGroup = loopGroup;
    this.loopSeekbar = loopSeekbar;
    this.loopSeekbarBubble = loopSeekbarBubble;
    this.okBtn = okBtn;
    this.startSeekbarBubble = startSeekbarBubble;
  }
  public static AnimPanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent must be non-null, because the layout's views are attached to it and later found by
    // searching it.
    inflater.inflate(LayoutIds.layout_anim_panel, parent);
    return AnimPanelBinding.bind(parent);
  }
  public static AnimPanelBinding bind(View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.anim_list;
      missingId = "animList";
      // findViewById is generic, so its result is cast to RecyclerView at this assignment. A view
      // with this id but another type throws ClassCastException instead of reaching the null
      // check.
      RecyclerView animList = rootView.findViewById(id);
      if (animList == null) {
        break missingId;
      }
      // The failure name follows field style, so a missing category_list id is reported as
      // categoryList.
      id = ViewIds.category_list;
      missingId = "categoryList";
      TavTabLayout categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }
      id = ViewIds.double_seekbar;
      missingId = "doubleSeekbar";
      MultipleSeekbar doubleSeekbar = rootView.findViewById(id);
      if (doubleSeekbar == null) {
        break missingId;
      }
      id = ViewIds.end_seekbar_bubble;
      missingId = "endSeekbarBubble";
      TextView endSeekbarBubble = rootView.findViewById(id);
      if (endSeekbarBubble == null) {
        break missingId;
      }
      id = ViewIds.loop_group;
      missingId = "loopGroup";
      Group loopGroup = rootView.findViewById(id);
      if (loopGroup == null) {
        break missingId;
      }
      id = ViewIds.loop_seekbar;
      missingId = "loopSeekbar";
      AppCompatSeekBar loopSeekbar = rootView.findViewById(id);
      if (loopSeekbar == null) {
        break missingId;
      }
      id = ViewIds.loop_seekbar_bubble;
      missingId = "loopSeekbarBubble";
      TextView loopSeekbarBubble = rootView.findViewById(id);
      if (loopSeekbarBubble == null) {
        break missingId;
      }
      id = ViewIds.okBtn;
      missingId = "okBtn";
      ImageView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }
      // seekbar_quick and seekbar_slow must exist too. If either is absent, bind throws even when
      // every other view is present.
      id = ViewIds.seekbar_quick;
      missingId = "seekbarQuick";
      TextView seekbarQuick = rootView.findViewById(id);
      if (seekbarQuick == null) {
        break missingId;
      }
      id = ViewIds.seekbar_slow;
      missingId = "seekbarSlow";
      TextView seekbarSlow = rootView.findViewById(id);
      if (seekbarSlow == null) {
        break missingId;
      }
      id = ViewIds.start_seekbar_bubble;
      missingId = "startSeekbarBubble";
      TextView startSeekbarBubble = rootView.findViewById(id);
      if (startSeekbarBubble == null) {
        break missingId;
      }
      // Reached only when all eleven lookups returned non-null views.
      return new AnimPanelBinding(rootView, animList, categoryList, doubleSeekbar, endSeekbarBubble, loopGroup, loopSeekbar, loopSeekbarBubble, okBtn, seekbarQuick, seekbarSlow, startSeekbarBubble);
    }
    // For example, with the first seven views present and okBtn absent, the message is Missing
    // required view with ID: okBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
