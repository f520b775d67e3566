/*
 * Inflates or binds the personal profile screen, whose root is a ConstraintLayout. Both inflate
 * overloads load the layout, optionally add it to a parent, and then call bind. bind looks up
 * eighteen views by id in a fixed order and throws on the first one that is missing. It then
 * passes all eighteen to the constructor, which keeps ten of them, including the root, in public
 * final fields.
 */
package app.personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;
import app.resources.LayoutIds;

import com.tencent.libui.iconlist.RoundImageView;
import com.tencent.libui.widget.CommonTitleBar;

public final class PersonalProfileBinding {
  /**
   * Holds the layout's top view, the one passed to bind and cast to ConstraintLayout.
   */
  public final @NonNull ConstraintLayout root;

  public final @NonNull ConstraintLayout clExpertIdentification;

  public final @NonNull ConstraintLayout clNicknameContainer;

  public final @NonNull ConstraintLayout clUidContainer;

  public final @NonNull ImageView ivLoginWayLogo;

  /**
   * Typed as RoundImageView, so the view under iv_user_avatar must be that class or bind throws
   * ClassCastException.
   */
  public final @NonNull RoundImageView ivUserAvatar;

  public final @NonNull CommonTitleBar titleBar;

  public final @NonNull TextView tvEditPersonalExpert;

  public final @NonNull TextView tvEditPersonalId;

  public final @NonNull TextView tvEditPersonalNickname;

  /**
   * Receives the root followed by every looked-up view in bind's order. Many parameters share a
   * type, so their positions must match bind's argument list.
   */
  public PersonalProfileBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clExpertIdentification,
      @NonNull ConstraintLayout clIdContainer, @NonNull ConstraintLayout clNicknameContainer,
      @NonNull ConstraintLayout clUidContainer, @NonNull FrameLayout flAvatarContainer,
      @NonNull ImageView ivEditExpertArrow, @NonNull ImageView ivEditNicknameArrow,
      @NonNull ImageView ivLoginWayLogo, @NonNull RoundImageView ivUserAvatar,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvEditPersonalExpert,
      @NonNull TextView tvEditPersonalId, @NonNull TextView tvEditPersonalNickname,
      @NonNull TextView tvExpertDes, @NonNull TextView tvIdDes, @NonNull TextView tvNicknameDes,
      @NonNull TextView tvUid, @NonNull TextView tvUidNumber) {
    // Only the root and the views listed as fields are stored here.
    this.root = root;
    this.clExpertIdentification = clExpertIdentification;
    this.clNicknameContainer = clNicknameContainer;
    this.clUidContainer = clUidContainer;
    this.ivLoginWayLogo = ivLoginWayLogo;
    this.ivUserAvatar = ivUserAvatar;
    this.titleBar = titleBar;
    this.tvEditPersonalExpert = tvEditPersonalExpert;
    this.tvEditPersonalId = tvEditPersonalId;
    this.tvEditPersonalNickname = tvEditPersonalNickname;
  }

  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not
   * attached.
   */
  public static @NonNull PersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull PersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind
    // needs. Parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(LayoutIds.activity_personal_profile, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  public static @NonNull PersonalProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    // Each step rewrites this label just before its lookup, so when a break happens it names the
    // view that was null.
    String missingId;
    // A break from this block lands on the throw, while a full pass returns from inside it.
    missingId: {
      // Every id from here on is required for bind to succeed, whether or not a field exposes that
      // view.
      id = IdRes.cl_expert_identification;
      missingId = "clExpertIdentification";
      ConstraintLayout clExpertIdentification = rootView.findViewById(id);
      if (clExpertIdentification == null) {
        break missingId;
      }

      // If cl_expert_identification is present but cl_id_container is not, the error names
      // "clIdContainer" and nothing after it is checked.
      id = IdRes.cl_id_container;
      missingId = "clIdContainer";
      ConstraintLayout clIdContainer = rootView.findViewById(id);
      if (clIdContainer == null) {
        break missingId;
      }

      id = IdRes.cl_nickname_container;
      missingId = "clNicknameContainer";
      ConstraintLayout clNicknameContainer = rootView.findViewById(id);
      if (clNicknameContainer == null) {
        break missingId;
      }

      id = IdRes.cl_uid_container;
      missingId = "clUidContainer";
      ConstraintLayout clUidContainer = rootView.findViewById(id);
      if (clUidContainer == null) {
        break missingId;
      }

      id = IdRes.fl_avatar_container;
      missingId = "flAvatarContainer";
      FrameLayout flAvatarContainer = rootView.findViewById(id);
      if (flAvatarContainer == null) {
        break missingId;
      }

      id = IdRes.iv_edit_expert_arrow;
      missingId = "ivEditExpertArrow";
      ImageView ivEditExpertArrow = rootView.findViewById(id);
      if (ivEditExpertArrow == null) {
        break missingId;
      }

      id = IdRes.iv_edit_nickname_arrow;
      missingId = "ivEditNicknameArrow";
      ImageView ivEditNicknameArrow = rootView.findViewById(id);
      if (ivEditNicknameArrow == null) {
        break missingId;
      }

      id = IdRes.iv_login_way_logo;
      missingId = "ivLoginWayLogo";
      ImageView ivLoginWayLogo = rootView.findViewById(id);
      if (ivLoginWayLogo == null) {
        break missingId;
      }

      id = IdRes.iv_user_avatar;
      missingId = "ivUserAvatar";
      RoundImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = IdRes.title_bar;
      missingId = "titleBar";
      // The title bar is resolved between the image views and the text views, following the
      // alphabetical order of the field-style names.
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = IdRes.tv_edit_personal_expert;
      missingId = "tvEditPersonalExpert";
      TextView tvEditPersonalExpert = rootView.findViewById(id);
      if (tvEditPersonalExpert == null) {
        break missingId;
      }

      id = IdRes.tv_edit_personal_id;
      missingId = "tvEditPersonalId";
      TextView tvEditPersonalId = rootView.findViewById(id);
      if (tvEditPersonalId == null) {
        break missingId;
      }

      id = IdRes.tv_edit_personal_nickname;
      missingId = "tvEditPersonalNickname";
      TextView tvEditPersonalNickname = rootView.findViewById(id);
      if (tvEditPersonalNickname == null) {
        break missingId;
      }

      id = IdRes.tv_expert_des;
      missingId = "tvExpertDes";
      TextView tvExpertDes = rootView.findViewById(id);
      if (tvExpertDes == null) {
        break missingId;
      }

      id = IdRes.tv_id_des;
      missingId = "tvIdDes";
      TextView tvIdDes = rootView.findViewById(id);
      if (tvIdDes == null) {
        break missingId;
      }

      id = IdRes.tv_nickname_des;
      missingId = "tvNicknameDes";
      TextView tvNicknameDes = rootView.findViewById(id);
      if (tvNicknameDes == null) {
        break missingId;
      }

      id = IdRes.tv_uid;
      missingId = "tvUid";
      TextView tvUid = rootView.findViewById(id);
      if (tvUid == null) {
        break missingId;
      }

      id = IdRes.tv_uid_number;
      missingId = "tvUidNumber";
      TextView tvUidNumber = rootView.findViewById(id);
      if (tvUidNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new PersonalProfileBinding((ConstraintLayout) rootView, clExpertIdentification,
          clIdContainer, clNicknameContainer, clUidContainer, flAvatarContainer, ivEditExpertArrow,
          ivEditNicknameArrow, ivLoginWayLogo, ivUserAvatar, titleBar, tvEditPersonalExpert,
          tvEditPersonalId, tvEditPersonalNickname, tvExpertDes, tvIdDes, tvNicknameDes, tvUid,
          tvUidNumber);
    }
    // For example, with tv_uid_number absent, all seventeen earlier lookups succeed and the
    // message ends with "tvUidNumber".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
