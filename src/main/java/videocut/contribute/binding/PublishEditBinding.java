/*
 * Wraps an already inflated publish-edit view holding two EditText inputs, several image and text
 * views, and a LinearLayout. bind looks up twelve children in a fixed order and casts each to its
 * expected class. It stops with NullPointerException naming the first one absent; on success, the
 * constructor stores the views in final fields for the caller to read.
 */
package videocut.contribute.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import videocut.contribute.DraftIdRes;

public final class PublishEditBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStartPublish;

  /**
   * Both inputs are EditText, so a plain TextView at their ids fails the cast in bind, because the
   * cast needs the subclass.
   */
  @NonNull
  public final EditText edInputDesc;

  @NonNull
  public final EditText edInputTitle;

  @NonNull
  public final ImageView ivClearDesc;

  @NonNull
  public final ImageView ivClearTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llEditCover;

  @NonNull
  public final TextView tvDescCnt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCnt;

  /**
   * Accepts the views in the order bind looks them up and performs no checks of its own.
   */
  public PublishEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStartPublish, @NonNull EditText edInputDesc,
      @NonNull EditText edInputTitle, @NonNull ImageView ivClearDesc,
      @NonNull ImageView ivClearTitle, @NonNull ImageView ivCover,
      @NonNull LinearLayout llEditCover, @NonNull TextView tvDescCnt,
      @NonNull TextView tvDescTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleCnt,
      @NonNull View viewEditTitleSeparator) {
    this.rootView = rootView;
    this.btnStartPublish = btnStartPublish;
    this.edInputDesc = edInputDesc;
    this.edInputTitle = edInputTitle;
    this.ivClearDesc = ivClearDesc;
    this.ivClearTitle = ivClearTitle;
    this.ivCover = ivCover;
    this.llEditCover = llEditCover;
    this.tvDescCnt = tvDescCnt;
    this.tvTitle = tvTitle;
    this.tvTitleCnt = tvTitleCnt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All twelve lookups must succeed; a layout variant that drops even viewEditTitleSeparator makes
   * this throw.
   */
  @NonNull
  public static PublishEditBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView btnStartPublish = (TextView) rootView.findViewById(DraftIdRes.btn_start_publish);
      if (btnStartPublish == null) {
        missingId = "btnStartPublish";
        break missingId;
      }
      EditText edInputDesc = (EditText) rootView.findViewById(DraftIdRes.ed_input_desc);
      if (edInputDesc == null) {
        missingId = "edInputDesc";
        break missingId;
      }
      EditText edInputTitle = (EditText) rootView.findViewById(DraftIdRes.ed_input_title);
      if (edInputTitle == null) {
        missingId = "edInputTitle";
        break missingId;
      }
      ImageView ivClearDesc = (ImageView) rootView.findViewById(DraftIdRes.iv_clear_desc);
      if (ivClearDesc == null) {
        missingId = "ivClearDesc";
        break missingId;
      }
      ImageView ivClearTitle = (ImageView) rootView.findViewById(DraftIdRes.iv_clear_title);
      if (ivClearTitle == null) {
        missingId = "ivClearTitle";
        break missingId;
      }
      // iv_cover is also looked up by the cover-selection and publish-status bindings. Each one
      // searches only the root it is given, so sharing the id across layouts causes no clash.
      ImageView ivCover = (ImageView) rootView.findViewById(DraftIdRes.iv_cover);
      if (ivCover == null) {
        missingId = "ivCover";
        break missingId;
      }
      LinearLayout llEditCover = (LinearLayout) rootView.findViewById(DraftIdRes.ll_edit_cover);
      if (llEditCover == null) {
        missingId = "llEditCover";
        break missingId;
      }
      TextView tvDescCnt = (TextView) rootView.findViewById(DraftIdRes.tv_desc_cnt);
      if (tvDescCnt == null) {
        missingId = "tvDescCnt";
        break missingId;
      }
      // Like viewEditTitleSeparator below, tvDescTitle is checked and passed on, so the layout
      // must contain it.
      TextView tvDescTitle = (TextView) rootView.findViewById(DraftIdRes.tv_desc_title);
      if (tvDescTitle == null) {
        missingId = "tvDescTitle";
        break missingId;
      }
      TextView tvTitle = (TextView) rootView.findViewById(DraftIdRes.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }
      TextView tvTitleCnt = (TextView) rootView.findViewById(DraftIdRes.tv_title_cnt);
      if (tvTitleCnt == null) {
        missingId = "tvTitleCnt";
        break missingId;
      }
      // Fetched as a plain View without a cast, so only its absence matters.
      View viewEditTitleSeparator = rootView.findViewById(DraftIdRes.view_edit_title_separator);
      if (viewEditTitleSeparator == null) {
        missingId = "viewEditTitleSeparator";
        break missingId;
      }
      // The root cast to ConstraintLayout runs last and throws ClassCastException for any other
      // root type.
      return new PublishEditBinding((ConstraintLayout) rootView, btnStartPublish, edInputDesc,
          edInputTitle, ivClearDesc, ivClearTitle, ivCover, llEditCover, tvDescCnt, tvDescTitle,
          tvTitle, tvTitleCnt, viewEditTitleSeparator);
    }
    // Example: with ed_input_title absent, btnStartPublish and edInputDesc pass, missingId becomes
    // "edInputTitle" and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
