/*
 * Inflates or binds the save-image dialog content: a LinearLayout root holding a close button and
 * a list. Both inflate forms end in bind, and the one-argument form inflates with no parent and
 * does not attach.
 */
package lib.core.app.module.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.vcut.R;

/**
 * View binding of web_save_image_dialog_content.xml.
 */
public final class WebSaveImageDialogContentBinding {

    private final LinearLayout rootView;

    public final TextView closeButton;

    public final RecyclerView messageRecyclerView;

    private WebSaveImageDialogContentBinding(LinearLayout rootView, TextView closeButton,
            RecyclerView messageRecyclerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.messageRecyclerView = messageRecyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WebSaveImageDialogContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebSaveImageDialogContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached, so parent only supplies layout params. It is added
        // afterwards only when attachToParent is true, so a null parent must come with false.
        View root = inflater.inflate(R.layout.web_save_image_dialog_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebSaveImageDialogContentBinding bind(View rootView) {
        TextView closeButton = rootView.findViewById(R.id.close_button);
        RecyclerView messageRecyclerView = rootView.findViewById(R.id.message_recycler_view);
        // Both views are looked up before either is checked. When both are missing, the close
        // button is the one reported.
        String missingId = closeButton == null ? "closeButton"
                : messageRecyclerView == null ? "messageRecyclerView" : null;
        if (missingId != null) {
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The root must itself be a LinearLayout, or the cast throws ClassCastException.
        return new WebSaveImageDialogContentBinding((LinearLayout) rootView, closeButton, messageRecyclerView);
    }
}
