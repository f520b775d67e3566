/*
 * Holds typed handles to the four views of the authorization dialog layout: a button, a check box,
 * a text and a close icon. Only bind creates an instance. It looks up each view by id under the
 * given root, in a fixed order, and throws NullPointerException naming the first view that is not
 * found. If all four are found, it casts the root to ConstraintLayout and hands everything to the
 * private constructor.
 */
package shared.core.feature.picker.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.vcut.R;

/**
 * View binding of fragment_auth_dialog.xml.
 */
public final class FragmentAuthDialogBinding {

    /**
     * This field stays private, and callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final TextView agreeBtn;

    public final CheckBox agreementCheckbox;

    public final TextView agreementContent;

    public final ImageView close;

    /**
     * The constructor is private, so an instance comes only from bind, after all four views have
     * been found.
     */
    private FragmentAuthDialogBinding(ConstraintLayout rootView, TextView agreeBtn, CheckBox agreementCheckbox,
            TextView agreementContent, ImageView close) {
        this.rootView = rootView;
        this.agreeBtn = agreeBtn;
        this.agreementCheckbox = agreementCheckbox;
        this.agreementContent = agreementContent;
        this.close = close;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAuthDialogBinding bind(View rootView) {
        // The lookups run in a fixed order, and the first one that returns null stops bind before
        // the next lookup is made.
        TextView agreeBtn = rootView.findViewById(R.id.agree_btn);
        if (agreeBtn == null) {
            // The message uses the field name (agreeBtn) rather than the layout id (agree_btn).
            throw new NullPointerException("Missing required view with ID: agreeBtn");
        }
        CheckBox agreementCheckbox = rootView.findViewById(R.id.agreement_checkbox);
        if (agreementCheckbox == null) {
            throw new NullPointerException("Missing required view with ID: agreementCheckbox");
        }
        TextView agreementContent = rootView.findViewById(R.id.agreement_content);
        if (agreementContent == null) {
            throw new NullPointerException("Missing required view with ID: agreementContent");
        }
        ImageView close = rootView.findViewById(R.id.close);
        if (close == null) {
            throw new NullPointerException("Missing required view with ID: close");
        }
        // The cast throws ClassCastException when the given root is not a ConstraintLayout.
        return new FragmentAuthDialogBinding((ConstraintLayout) rootView, agreeBtn, agreementCheckbox,
                agreementContent, close);
    }
}
