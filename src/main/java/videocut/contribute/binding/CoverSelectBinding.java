/*
 * Wraps an already inflated cover-selection view tree. bind finds each required child by id in a
 * set order, casts it to its expected widget type and passes them all to the constructor, which
 * stores them in final fields. The first missing id stops the search and raises
 * NullPointerException naming that view, so a layout that only partly matches never yields a
 * binding. The caller inflates the layout and passes its root here.
 */
package videocut.contribute.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.libui.iconlist.RoundImageView;

import videocut.contribute.DraftIdRes;

public final class CoverSelectBinding {
  /**
   * The exact view given to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flPreviewContainer;

  @NonNull
  public final RoundImageView ivAlbum;

  @NonNull
  public final ImageView ivAlbumImport;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVideoFrame;

  @NonNull
  public final ConstraintLayout llAlbumImportContainer;

  @NonNull
  public final LinearLayout llAlbumImportTab;

  @NonNull
  public final ConstraintLayout llVideoFrameContainer;

  @NonNull
  public final LinearLayout llVideoFrameTab;

  @NonNull
  public final TextView tvAlbumImport;

  @NonNull
  public final TextView tvRadioChangeTip;

  @NonNull
  public final TextView tvVideoFrame;

  @NonNull
  public final RecyclerView videoThumbnailBar;

  /**
   * Assigns the views as given, with no null or type checks; those happen only in bind, so a
   * direct caller must supply matching views itself.
   */
  public CoverSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flPreviewContainer, @NonNull RoundImageView ivAlbum,
      @NonNull ImageView ivAlbumImport, @NonNull ImageView ivCover, @NonNull ImageView ivReplace,
      @NonNull ImageView ivVideoFrame, @NonNull ConstraintLayout llAlbumImportContainer,
      @NonNull LinearLayout llAlbumImportTab, @NonNull ConstraintLayout llVideoFrameContainer,
      @NonNull LinearLayout llVideoFrameTab, @NonNull TextView tvAlbumImport,
      @NonNull TextView tvRadioChangeTip, @NonNull TextView tvVideoFrame,
      @NonNull TextView tvVideoFrameTip, @NonNull RecyclerView videoThumbnailBar) {
    this.rootView = rootView;
    this.flPreviewContainer = flPreviewContainer;
    this.ivAlbum = ivAlbum;
    this.ivAlbumImport = ivAlbumImport;
    this.ivCover = ivCover;
    this.ivVideoFrame = ivVideoFrame;
    this.llAlbumImportContainer = llAlbumImportContainer;
    this.llAlbumImportTab = llAlbumImportTab;
    this.llVideoFrameContainer = llVideoFrameContainer;
    this.llVideoFrameTab = llVideoFrameTab;
    this.tvAlbumImport = tvAlbumImport;
    this.tvRadioChangeTip = tvRadioChangeTip;
    this.tvVideoFrame = tvVideoFrame;
    this.videoThumbnailBar = videoThumbnailBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fifteen lookups run on the given root. findViewById also matches the root itself and any
   * descendant, so if an id appears more than once, the first match in the tree wins.
   */
  @NonNull
  public static CoverSelectBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed check sets missingId and breaks to the throw after this block. The return inside is
    // the only normal exit, so missingId is always assigned when the throw is reached.
    missingId: {
      ConstraintLayout flPreviewContainer = (ConstraintLayout) rootView.findViewById(DraftIdRes.fl_preview_container);
      if (flPreviewContainer == null) {
        missingId = "flPreviewContainer";
        break missingId;
      }
      // A view with this id but of another class fails here with ClassCastException, not with the
      // missing-view error.
      RoundImageView ivAlbum = (RoundImageView) rootView.findViewById(DraftIdRes.iv_album);
      if (ivAlbum == null) {
        missingId = "ivAlbum";
        break missingId;
      }
      ImageView ivAlbumImport = (ImageView) rootView.findViewById(DraftIdRes.iv_album_import);
      if (ivAlbumImport == null) {
        missingId = "ivAlbumImport";
        break missingId;
      }
      ImageView ivCover = (ImageView) rootView.findViewById(DraftIdRes.iv_cover);
      if (ivCover == null) {
        missingId = "ivCover";
        break missingId;
      }
      // ivReplace and tvVideoFrameTip are checked and passed to the constructor like the rest, so
      // a layout that lacks either one still fails bind.
      ImageView ivReplace = (ImageView) rootView.findViewById(DraftIdRes.iv_replace);
      if (ivReplace == null) {
        missingId = "ivReplace";
        break missingId;
      }
      ImageView ivVideoFrame = (ImageView) rootView.findViewById(DraftIdRes.iv_video_frame);
      if (ivVideoFrame == null) {
        missingId = "ivVideoFrame";
        break missingId;
      }
      ConstraintLayout llAlbumImportContainer = (ConstraintLayout) rootView.findViewById(DraftIdRes.ll_album_import_container);
      if (llAlbumImportContainer == null) {
        missingId = "llAlbumImportContainer";
        break missingId;
      }
      LinearLayout llAlbumImportTab = (LinearLayout) rootView.findViewById(DraftIdRes.ll_album_import_tab);
      if (llAlbumImportTab == null) {
        missingId = "llAlbumImportTab";
        break missingId;
      }
      ConstraintLayout llVideoFrameContainer = (ConstraintLayout) rootView.findViewById(DraftIdRes.ll_video_frame_container);
      if (llVideoFrameContainer == null) {
        missingId = "llVideoFrameContainer";
        break missingId;
      }
      LinearLayout llVideoFrameTab = (LinearLayout) rootView.findViewById(DraftIdRes.ll_video_frame_tab);
      if (llVideoFrameTab == null) {
        missingId = "llVideoFrameTab";
        break missingId;
      }
      TextView tvAlbumImport = (TextView) rootView.findViewById(DraftIdRes.tv_album_import);
      if (tvAlbumImport == null) {
        missingId = "tvAlbumImport";
        break missingId;
      }
      TextView tvRadioChangeTip = (TextView) rootView.findViewById(DraftIdRes.tv_radio_change_tip);
      if (tvRadioChangeTip == null) {
        missingId = "tvRadioChangeTip";
        break missingId;
      }
      TextView tvVideoFrame = (TextView) rootView.findViewById(DraftIdRes.tv_video_frame);
      if (tvVideoFrame == null) {
        missingId = "tvVideoFrame";
        break missingId;
      }
      TextView tvVideoFrameTip = (TextView) rootView.findViewById(DraftIdRes.tv_video_frame_tip);
      if (tvVideoFrameTip == null) {
        missingId = "tvVideoFrameTip";
        break missingId;
      }
      // This is the last lookup; reaching the return below means all fifteen views were found.
      RecyclerView videoThumbnailBar = (RecyclerView) rootView.findViewById(DraftIdRes.video_thumbnail_bar);
      if (videoThumbnailBar == null) {
        missingId = "videoThumbnailBar";
        break missingId;
      }
      // The root itself must be a ConstraintLayout, or this cast throws after all the lookups have
      // passed.
      return new CoverSelectBinding((ConstraintLayout) rootView, flPreviewContainer, ivAlbum,
          ivAlbumImport, ivCover, ivReplace, ivVideoFrame, llAlbumImportContainer, llAlbumImportTab,
          llVideoFrameContainer, llVideoFrameTab, tvAlbumImport, tvRadioChangeTip, tvVideoFrame,
          tvVideoFrameTip, videoThumbnailBar);
    }
    // Example: if iv_album is absent, flPreviewContainer passes, ivAlbum is null, missingId
    // becomes "ivAlbum" and the message reads "Missing required view with ID: ivAlbum". The later
    // thirteen lookups never run, so only the first gap is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
