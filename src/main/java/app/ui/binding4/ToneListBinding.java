/*
 * Binds a tone-list panel that has no text input and is rooted at a ConstraintLayout. bind looks
 * up six ids in order: network state, generate button, tone list, tone title, cancel button and a
 * vertical guideline. It throws a NullPointerException naming the first one missing. It uses the
 * same ViewIds constants as ToneInputBinding, so the views the two layouts share must keep the
 * same ids.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.core.ViewIds;
import com.tencent.libui.widget.NetWorkStateView;

/**
 * 音色列表(无输入框)
 */
public final class ToneListBinding {
    @NonNull
    public final NetWorkStateView networkError;

    @NonNull
    public final TextView startGenerate;

    @NonNull
    public final RecyclerView toneList;

    @NonNull
    public final TextView toneTitle;

    public ToneListBinding(@NonNull ConstraintLayout rootView,
            @NonNull NetWorkStateView networkError, @NonNull TextView startGenerate,
            @NonNull RecyclerView toneList, @NonNull TextView toneTitle,
            @NonNull TextView ttsCancelBtn, @NonNull Guideline verticalCenterGuideline) {
        this.networkError = networkError;
        this.startGenerate = startGenerate;
        this.toneList = toneList;
        this.toneTitle = ttsCancelBtn;
    }

    @NonNull
    public static ToneListBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = ViewIds.network_error;
            NetWorkStateView networkError = rootView.findViewById(id);
            if (networkError == null) {
                missingId = "networkError";
                break missingId;
            }

            id = ViewIds.start_generate;
            TextView startGenerate = rootView.findViewById(id);
            if (startGenerate == null) {
                missingId = "startGenerate";
                break missingId;
            }

            id = ViewIds.tone_list_rsv;
            RecyclerView toneList = rootView.findViewById(id);
            if (toneList == null) {
                missingId = "toneListRsv";
                break missingId;
            }

            id = ViewIds.tone_title;
            TextView toneTitle = rootView.findViewById(id);
            if (toneTitle == null) {
                missingId = "toneTitle";
                break missingId;
            }

            id = ViewIds.tts_cancel_btn;
            TextView ttsCancelBtn = rootView.findViewById(id);
            if (ttsCancelBtn == null) {
                missingId = "ttsCancelBtn";
                break missingId;
            }

            id = ViewIds.vertical_center_guideline;
            Guideline verticalCenterGuideline = rootView.findViewById(id);
            if (verticalCenterGuideline == null) {
                missingId = "verticalCenterGuideline";
                break missingId;
            }

            // The root is cast only here. The tone title and cancel button are passed after the
            // tone list, in the same order as the constructor's parameters.
            return new ToneListBinding((ConstraintLayout) rootView, networkError, startGenerate,
                toneList, toneTitle, ttsCancelBtn, verticalCenterGuideline);
        }
        // Thrown only through a break, so the message always names one concrete view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
