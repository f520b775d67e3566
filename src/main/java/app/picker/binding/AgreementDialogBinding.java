/*
 * Resolves the views of an agreement dialog layout from its root and keeps the agree button, the
 * checkbox and the content text as final fields. bind looks up five children in order and throws
 * on the first missing one. So a binding exists only when the icon and the tips text are present
 * as well.
 */
package app.picker.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;

public final class AgreementDialogBinding {
    @NonNull public final TextView agreeBtn;
    @NonNull public final CheckBox agreementCheckbox;
    @NonNull public final TextView agreementContent;

    public AgreementDialogBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView agreeBtn,
            @NonNull CheckBox agreementCheckbox,
            @NonNull TextView agreementContent,
            @NonNull ImageView agreementIcon,
            @NonNull TextView tvTips) {
        this.agreeBtn = agreeBtn;
        this.agreementCheckbox = agreementCheckbox;
        this.agreementContent = agreementContent;
    }

    /**
     * rootView is cast to ConstraintLayout once every lookup succeeds, so it must be of that type
     * as well as contain all five IDs.
     */
    @NonNull public static AgreementDialogBinding bind(@NonNull View rootView) {
        TextView agreeBtn;
        CheckBox agreementCheckbox;
        TextView agreementContent;
        ImageView agreementIcon;
        TextView tvTips;
        // Holds the ID name of the view currently being looked up
        String missingId;

        // The order of lookups decides which name is reported. If both the checkbox and the icon
        // are absent, only agreementCheckbox appears in the message, because the block is left at
        // the first null.
        error: {
            missingId = "agreeBtn";
            agreeBtn = rootView.findViewById(IdRes.agree_btn);
            if (agreeBtn == null) break error;
            missingId = "agreementCheckbox";
            agreementCheckbox = rootView.findViewById(IdRes.agreement_checkbox);
            if (agreementCheckbox == null) break error;
            missingId = "agreementContent";
            agreementContent = rootView.findViewById(IdRes.agreement_content);
            if (agreementContent == null) break error;
            missingId = "agreementIcon";
            agreementIcon = rootView.findViewById(IdRes.agreement_icon);
            if (agreementIcon == null) break error;
            missingId = "tvTips";
            tvTips = rootView.findViewById(IdRes.tv_tips);
            if (tvTips == null) break error;
            return new AgreementDialogBinding((ConstraintLayout) rootView, agreeBtn, agreementCheckbox, agreementContent, agreementIcon, tvTips);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
