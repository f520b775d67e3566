/*
 * Builds or wraps the clips filter dialog layout: a close icon, confirm and reset texts, a title,
 * a MaterialClipWheelView and a FrameLayout container. The one-argument inflate delegates with no
 * parent and no attach. The three-argument form inflates the layout and then calls bind, which
 * resolves six children by ID before constructing the holder. A missing child stops binding with a
 * NullPointerException that names it.
 */
package app.picker.binding;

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
import app.res4.LayoutRes;

import com.tencent.videocut.picker.txvideo.view.MaterialClipWheelView;

public final class MaterialClipsFilterDialogBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView btnClose;
    @NonNull public final TextView btnConfirm;
    @NonNull public final TextView btnReset;
    @NonNull public final TextView dialogTitle;
    @NonNull public final MaterialClipWheelView wheel;

    public MaterialClipsFilterDialogBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView btnClose,
            @NonNull TextView btnConfirm,
            @NonNull TextView btnReset,
            @NonNull TextView dialogTitle,
            @NonNull MaterialClipWheelView wheel,
            @NonNull FrameLayout wheelContainer) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.btnReset = btnReset;
        this.dialogTitle = dialogTitle;
        this.wheel = wheel;
    }

    @NonNull public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent, the inflater does not turn the root's layout_ attributes into
     * LayoutParams.
     */
    @NonNull public static MaterialClipsFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull public static MaterialClipsFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is always false here, so bind always receives the inflated root itself.
        // With true, inflate would return the parent instead, and the cast in bind would see the
        // wrong view.
        View view = inflater.inflate(LayoutRes.material_clips_filter_dialog, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull public static MaterialClipsFilterDialogBinding bind(@NonNull View rootView) {
        ImageView btnClose;
        TextView btnConfirm;
        TextView btnReset;
        TextView dialogTitle;
        MaterialClipWheelView wheel;
        FrameLayout wheelContainer;
        // Holds the ID name of the view currently being looked up
        String missingId;

        // The six lookups run in order. If only wheel_container is missing, five views resolve,
        // missingId ends as "wheelContainer", and the throw after the block reports it.
        error: {
            missingId = "btnClose";
            btnClose = rootView.findViewById(IdRes.btn_close);
            if (btnClose == null) break error;
            missingId = "btnConfirm";
            btnConfirm = rootView.findViewById(IdRes.btn_confirm);
            if (btnConfirm == null) break error;
            missingId = "btnReset";
            btnReset = rootView.findViewById(IdRes.btn_reset);
            if (btnReset == null) break error;
            missingId = "dialogTitle";
            dialogTitle = rootView.findViewById(IdRes.dialog_title);
            if (dialogTitle == null) break error;
            missingId = "wheel";
            wheel = rootView.findViewById(IdRes.wheel);
            if (wheel == null) break error;
            missingId = "wheelContainer";
            wheelContainer = rootView.findViewById(IdRes.wheel_container);
            if (wheelContainer == null) break error;
            return new MaterialClipsFilterDialogBinding((ConstraintLayout) rootView, btnClose, btnConfirm, btnReset, dialogTitle, wheel, wheelContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
