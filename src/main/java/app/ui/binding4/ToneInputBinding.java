/*
 * Binds a text-to-speech input screen rooted at a ConstraintLayout, built around a multi-line text
 * input and a tone RecyclerView. bind requires nine ids in a fixed order, including the tone title
 * and two Guideline views, and throws a NullPointerException naming the first one that is not
 * found. Only after all nine are found is the root cast and the constructor called, so a partly
 * valid layout never produces a binding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.core.ViewIds;
import com.tencent.libui.widget.MultiEditText;
import com.tencent.libui.widget.NetWorkStateView;

/**
 * 文字转语音页面(待输入)
 */
public final class ToneInputBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView confirmButton;

    @NonNull
    public final NetWorkStateView networkError;

    @NonNull
    public final TextView startGenerate;

    @NonNull
    public final MultiEditText textInput;

    @NonNull
    public final RecyclerView toneList;

    @NonNull
    public final TextView ttsCancelBtn;

    public ToneInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView confirmButton,
            @NonNull NetWorkStateView networkError, @NonNull TextView startGenerate,
            @NonNull MultiEditText textInput, @NonNull RecyclerView toneList,
            @NonNull TextView toneTitle, @NonNull Guideline topGuideline,
            @NonNull TextView ttsCancelBtn, @NonNull Guideline verticalCenterGuideline) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.networkError = networkError;
        this.startGenerate = startGenerate;
        this.textInput = textInput;
        this.toneList = toneList;
        this.ttsCancelBtn = ttsCancelBtn;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Guidelines are zero-size ConstraintLayout helpers, yet they are required here like any other
     * view. A layout without top_guideline fails with "topGuideline" even when every visible
     * control is present.
     */
    @NonNull
    public static ToneInputBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = ViewIds.confirm_button;
            ImageView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                missingId = "confirmButton";
                break missingId;
            }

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

            id = ViewIds.text_input;
            MultiEditText textInput = rootView.findViewById(id);
            if (textInput == null) {
                missingId = "textInput";
                break missingId;
            }

            // The id tone_list_rsv is reported as "toneListRsv", while the field is named
            // toneList, so search a failure message by the id name.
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

            id = ViewIds.top_guideline;
            Guideline topGuideline = rootView.findViewById(id);
            if (topGuideline == null) {
                missingId = "topGuideline";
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

            // The argument order must match the constructor's parameter list. Several neighbours
            // share the TextView or Guideline type, so a swap would still compile.
            return new ToneInputBinding((ConstraintLayout) rootView, confirmButton, networkError,
                startGenerate, textInput, toneList, toneTitle, topGuideline, ttsCancelBtn,
                verticalCenterGuideline);
        }
        // missingId is set on every break path, so concat always receives a name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
