/*
 * Finds a content text view and an icon image view in a view tree and keeps them in final fields.
 * inflate attaches the layout to a non-null parent and binds from that parent. bind throws naming
 * the first view it cannot find.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class AiCaptionTrackBinding {
  public final TextView trackContent;
  public final ImageView trackIcon;
  public AiCaptionTrackBinding(View rootView, TextView trackContent, ImageView trackIcon) {
    this.trackContent = trackContent;
    this.trackIcon = trackIcon;
  }
  public static AiCaptionTrackBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.layout_ai_caption_track_view, parent);
    return AiCaptionTrackBinding.bind(parent);
  }
  public static AiCaptionTrackBinding bind(View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      // The id is track_content, but the name reported on failure is trackContent, the field's
      // name.
      id = ViewIds.track_content;
      missingId = "trackContent";
      TextView trackContent = rootView.findViewById(id);
      if (trackContent == null) {
        break missingId;
      }
      id = ViewIds.track_icon;
      missingId = "trackIcon";
      ImageView trackIcon = rootView.findViewById(id);
      if (trackIcon == null) {
        break missingId;
      }
      return new AiCaptionTrackBinding(rootView, trackContent, trackIcon);
    }
    // If trackContent is found but trackIcon is not, the message ends with trackIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
