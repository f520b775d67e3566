/*
 * Gives typed access to the child views of a material panel layout whose root is a
 * ConstraintLayout. The static bind method looks up each required child by its resource id, in a
 * fixed order, and passes the results to the constructor, which stores them in public final
 * fields. If any lookup returns null, bind stops at that view and throws a NullPointerException
 * naming it. A returned instance therefore holds every child found, and nothing in it changes
 * after construction.
 */
package videocut.contribute.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.videocut.module.contribute.R;

import com.tencent.videocut.module.contribute.main.view.AudioRangeSelectBar;

public final class ContributeMaterialBinding {
  /**
   * Bound from R.id.video_thumbnail_bar as an AudioRangeSelectBar; the RecyclerView under
   * R.id.rv_video_thumbnail_bar is a different view, held in rvVideoThumbnailBar.
   */
  public final AudioRangeSelectBar videoThumbnailBar;

  public final ImageView ivAudio;

  public final ImageView ivVideo;

  public final LinearLayout llAudio;

  public final ConstraintLayout llAudioMaterialContainer;

  public final LinearLayout llVideo;

  public final LinearLayout llVideoEmpty;

  public final ConstraintLayout llVideoMaterialContainer;

  public final RecyclerView rvVideo;

  public final RecyclerView rvVideoThumbnailBar;

  public final TextView tvAudio;

  public final TextView tvMediaLockTips;

  public final TextView tvVideo;

  /**
   * The same object bind received as rootView, cast to ConstraintLayout; getRoot returns it.
   */
  public final ConstraintLayout root;

  /**
   * Does no lookup or null check of its own, and several parameters share a type
   * (ConstraintLayout, LinearLayout, RecyclerView, TextView), so swapping two arguments still
   * compiles but stores the wrong view; the argument order must match the call in bind.
   */
  public ContributeMaterialBinding(ConstraintLayout root,
      ConstraintLayout clTextMaterialContainer, ImageView ivAudio, ImageView ivVideo,
      LinearLayout llAudio, ConstraintLayout llAudioMaterialContainer, LinearLayout llTextEmpty,
      LinearLayout llVideo, LinearLayout llVideoEmpty, ConstraintLayout llVideoMaterialContainer,
      RecyclerView rvText, RecyclerView rvVideo, RecyclerView rvVideoThumbnailBar, TextView tvAudio,
      TextView tvAudioTips, TextView tvMediaLockTips, TextView tvVideo,
      AudioRangeSelectBar videoThumbnailBar) {
    this.root = root;
    this.ivAudio = ivAudio;
    this.ivVideo = ivVideo;
    this.llAudio = llAudio;
    this.llAudioMaterialContainer = llAudioMaterialContainer;
    this.llVideo = llVideo;
    this.llVideoEmpty = llVideoEmpty;
    this.llVideoMaterialContainer = llVideoMaterialContainer;
    this.rvVideo = rvVideo;
    this.rvVideoThumbnailBar = rvVideoThumbnailBar;
    this.tvAudio = tvAudio;
    this.tvMediaLockTips = tvMediaLockTips;
    this.tvVideo = tvVideo;
    this.videoThumbnailBar = videoThumbnailBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * findViewById checks rootView itself and then its whole subtree. Each step records the view's
   * name in missingId before the lookup, so the first null result breaks out with that name, and
   * later views are not looked up. Example: if R.id.ll_audio is absent, ivAudio and ivVideo
   * resolve, missingId becomes "llAudio", and the message ends with llAudio.
   */
  @NonNull
  public static ContributeMaterialBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up; reported if that view is missing.
    String missingId;
    // The labelled block sends every failed lookup to the single throw below; a run with every
    // view found ends in the return and never reaches it.
    missingId: {
      missingId = "clTextMaterialContainer";
      ConstraintLayout clTextMaterialContainer = rootView.findViewById(R.id.cl_text_material_container);
      if (clTextMaterialContainer == null) {
        break missingId;
      }

      missingId = "ivAudio";
      ImageView ivAudio = rootView.findViewById(R.id.iv_audio);
      if (ivAudio == null) {
        break missingId;
      }

      missingId = "ivVideo";
      ImageView ivVideo = rootView.findViewById(R.id.iv_video);
      if (ivVideo == null) {
        break missingId;
      }

      missingId = "llAudio";
      LinearLayout llAudio = rootView.findViewById(R.id.ll_audio);
      if (llAudio == null) {
        break missingId;
      }

      missingId = "llAudioMaterialContainer";
      ConstraintLayout llAudioMaterialContainer = rootView.findViewById(R.id.ll_audio_material_container);
      if (llAudioMaterialContainer == null) {
        break missingId;
      }

      missingId = "llTextEmpty";
      LinearLayout llTextEmpty = rootView.findViewById(R.id.ll_text_empty);
      if (llTextEmpty == null) {
        break missingId;
      }

      missingId = "llVideo";
      LinearLayout llVideo = rootView.findViewById(R.id.ll_video);
      if (llVideo == null) {
        break missingId;
      }

      missingId = "llVideoEmpty";
      LinearLayout llVideoEmpty = rootView.findViewById(R.id.ll_video_empty);
      if (llVideoEmpty == null) {
        break missingId;
      }

      missingId = "llVideoMaterialContainer";
      ConstraintLayout llVideoMaterialContainer = rootView.findViewById(R.id.ll_video_material_container);
      if (llVideoMaterialContainer == null) {
        break missingId;
      }

      missingId = "rvText";
      RecyclerView rvText = rootView.findViewById(R.id.rv_text);
      if (rvText == null) {
        break missingId;
      }

      missingId = "rvVideo";
      RecyclerView rvVideo = rootView.findViewById(R.id.rv_video);
      if (rvVideo == null) {
        break missingId;
      }

      missingId = "rvVideoThumbnailBar";
      RecyclerView rvVideoThumbnailBar = rootView.findViewById(R.id.rv_video_thumbnail_bar);
      if (rvVideoThumbnailBar == null) {
        break missingId;
      }

      missingId = "tvAudio";
      TextView tvAudio = rootView.findViewById(R.id.tv_audio);
      if (tvAudio == null) {
        break missingId;
      }

      missingId = "tvAudioTips";
      TextView tvAudioTips = rootView.findViewById(R.id.tv_audio_tips);
      if (tvAudioTips == null) {
        break missingId;
      }

      missingId = "tvMediaLockTips";
      TextView tvMediaLockTips = rootView.findViewById(R.id.tv_media_lock_tips);
      if (tvMediaLockTips == null) {
        break missingId;
      }

      missingId = "tvVideo";
      TextView tvVideo = rootView.findViewById(R.id.tv_video);
      if (tvVideo == null) {
        break missingId;
      }

      missingId = "videoThumbnailBar";
      AudioRangeSelectBar videoThumbnailBar = rootView.findViewById(R.id.video_thumbnail_bar);
      if (videoThumbnailBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ContributeMaterialBinding((ConstraintLayout) rootView, clTextMaterialContainer,
          ivAudio, ivVideo, llAudio, llAudioMaterialContainer, llTextEmpty, llVideo, llVideoEmpty,
          llVideoMaterialContainer, rvText, rvVideo, rvVideoThumbnailBar, tvAudio, tvAudioTips,
          tvMediaLockTips, tvVideo, videoThumbnailBar);
    }
    // Reached only through a break, so missingId names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
