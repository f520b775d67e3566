/*
 * Binds an already inflated text input fragment view. bind() looks up eighteen child views one by
 * one and throws as soon as one is absent, and only then passes them all to the private
 * constructor, so any binding it returns holds every view. There is no inflate method, so the
 * caller inflates the layout and hands its root to bind(). Fields are then read directly, and
 * getRoot() returns the ConstraintLayout root.
 */
package com.tencent.videocut.picker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.CommonTitleBar;
import com.tencent.libui.widget.CompoundDrawableEditText;
import com.tencent.vcut.R;

/**
 * View binding of fragment_text_input.xml.
 */
public final class FragmentTextInputBinding {

    /**
     * Private and reached through getRoot(); the remaining fields are public final and set once.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clIpContainer;
    public final CompoundDrawableEditText edtInputPsgContent;
    public final CompoundDrawableEditText edtInputPsgTitle;
    public final CompoundDrawableEditText edtInputUrl;
    public final ImageView rivIpCover;
    public final View statusBarPlaceholder;
    public final CommonTitleBar titleBar;
    public final TextView tvChooseIpTips;
    public final TextView tvClearInputUrl;
    public final TextView tvDebugMsg;
    public final TextView tvExtractText;
    public final TextView tvGenerateVideo;
    public final TextView tvInputPsgTitleLimitTip;
    public final TextView tvIpSubtitle;
    public final TextView tvIpTitle;
    public final TextView tvSaveDraft;
    public final TextView tvTextNum;
    public final View vLine;

    /**
     * Only bind() calls this, after every argument has passed its null check; the arguments follow
     * the fields in the same order.
     */
    private FragmentTextInputBinding(ConstraintLayout rootView, ConstraintLayout clIpContainer, CompoundDrawableEditText edtInputPsgContent, CompoundDrawableEditText edtInputPsgTitle, CompoundDrawableEditText edtInputUrl, ImageView rivIpCover, View statusBarPlaceholder, CommonTitleBar titleBar, TextView tvChooseIpTips, TextView tvClearInputUrl, TextView tvDebugMsg, TextView tvExtractText, TextView tvGenerateVideo, TextView tvInputPsgTitleLimitTip, TextView tvIpSubtitle, TextView tvIpTitle, TextView tvSaveDraft, TextView tvTextNum, View vLine) {
        this.rootView = rootView;
        this.clIpContainer = clIpContainer;
        this.edtInputPsgContent = edtInputPsgContent;
        this.edtInputPsgTitle = edtInputPsgTitle;
        this.edtInputUrl = edtInputUrl;
        this.rivIpCover = rivIpCover;
        this.statusBarPlaceholder = statusBarPlaceholder;
        this.titleBar = titleBar;
        this.tvChooseIpTips = tvChooseIpTips;
        this.tvClearInputUrl = tvClearInputUrl;
        this.tvDebugMsg = tvDebugMsg;
        this.tvExtractText = tvExtractText;
        this.tvGenerateVideo = tvGenerateVideo;
        this.tvInputPsgTitleLimitTip = tvInputPsgTitleLimitTip;
        this.tvIpSubtitle = tvIpSubtitle;
        this.tvIpTitle = tvIpTitle;
        this.tvSaveDraft = tvSaveDraft;
        this.tvTextNum = tvTextNum;
        this.vLine = vLine;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the inflated layout's root. A parent container would still find every view
     * but would fail the ConstraintLayout cast at the end.
     */
    public static FragmentTextInputBinding bind(View rootView) {
        // Lookups run in alphabetical order of field name, so when several views are missing the
        // exception names the first of them in that order, not in layout order.
        ConstraintLayout clIpContainer = rootView.findViewById(R.id.cl_ip_container);
        if (clIpContainer == null) {
            throw new NullPointerException("Missing required view with ID: clIpContainer");
        }
        // The generic findViewById casts to the declared type on assignment, so an id that names a
        // view of another class throws ClassCastException here rather than returning null.
        CompoundDrawableEditText edtInputPsgContent = rootView.findViewById(R.id.edt_input_psg_content);
        if (edtInputPsgContent == null) {
            throw new NullPointerException("Missing required view with ID: edtInputPsgContent");
        }
        CompoundDrawableEditText edtInputPsgTitle = rootView.findViewById(R.id.edt_input_psg_title);
        if (edtInputPsgTitle == null) {
            throw new NullPointerException("Missing required view with ID: edtInputPsgTitle");
        }
        // Each check throws at once and leaves later views unlooked-up; the message carries the
        // field name, not the XML id.
        CompoundDrawableEditText edtInputUrl = rootView.findViewById(R.id.edt_input_url);
        if (edtInputUrl == null) {
            throw new NullPointerException("Missing required view with ID: edtInputUrl");
        }
        ImageView rivIpCover = rootView.findViewById(R.id.riv_ip_cover);
        if (rivIpCover == null) {
            throw new NullPointerException("Missing required view with ID: rivIpCover");
        }
        // findViewById searches the root and its descendants depth-first, so if the layout repeats
        // an id, the first view found wins.
        View statusBarPlaceholder = rootView.findViewById(R.id.status_bar_placeholder);
        if (statusBarPlaceholder == null) {
            throw new NullPointerException("Missing required view with ID: statusBarPlaceholder");
        }
        CommonTitleBar titleBar = rootView.findViewById(R.id.title_bar);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: titleBar");
        }
        TextView tvChooseIpTips = rootView.findViewById(R.id.tv_choose_ip_tips);
        if (tvChooseIpTips == null) {
            throw new NullPointerException("Missing required view with ID: tvChooseIpTips");
        }
        TextView tvClearInputUrl = rootView.findViewById(R.id.tv_clear_input_url);
        if (tvClearInputUrl == null) {
            throw new NullPointerException("Missing required view with ID: tvClearInputUrl");
        }
        // tv_debug_msg is required like every other view, so a layout without it makes bind()
        // throw.
        TextView tvDebugMsg = rootView.findViewById(R.id.tv_debug_msg);
        if (tvDebugMsg == null) {
            throw new NullPointerException("Missing required view with ID: tvDebugMsg");
        }
        TextView tvExtractText = rootView.findViewById(R.id.tv_extract_text);
        if (tvExtractText == null) {
            throw new NullPointerException("Missing required view with ID: tvExtractText");
        }
        TextView tvGenerateVideo = rootView.findViewById(R.id.tv_generate_video);
        if (tvGenerateVideo == null) {
            throw new NullPointerException("Missing required view with ID: tvGenerateVideo");
        }
        TextView tvInputPsgTitleLimitTip = rootView.findViewById(R.id.tv_input_psg_title_limit_tip);
        if (tvInputPsgTitleLimitTip == null) {
            throw new NullPointerException("Missing required view with ID: tvInputPsgTitleLimitTip");
        }
        TextView tvIpSubtitle = rootView.findViewById(R.id.tv_ip_subtitle);
        if (tvIpSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: tvIpSubtitle");
        }
        TextView tvIpTitle = rootView.findViewById(R.id.tv_ip_title);
        if (tvIpTitle == null) {
            throw new NullPointerException("Missing required view with ID: tvIpTitle");
        }
        TextView tvSaveDraft = rootView.findViewById(R.id.tv_save_draft);
        if (tvSaveDraft == null) {
            throw new NullPointerException("Missing required view with ID: tvSaveDraft");
        }
        TextView tvTextNum = rootView.findViewById(R.id.tv_text_num);
        if (tvTextNum == null) {
            throw new NullPointerException("Missing required view with ID: tvTextNum");
        }
        // This is the last lookup; getting past it means all eighteen views exist.
        View vLine = rootView.findViewById(R.id.v_line);
        if (vLine == null) {
            throw new NullPointerException("Missing required view with ID: vLine");
        }
        // The cast of rootView throws ClassCastException unless the root is a ConstraintLayout;
        // every other argument is known to be non-null by this point.
        return new FragmentTextInputBinding((ConstraintLayout) rootView, clIpContainer, edtInputPsgContent, edtInputPsgTitle, edtInputUrl, rivIpCover, statusBarPlaceholder, titleBar, tvChooseIpTips, tvClearInputUrl, tvDebugMsg, tvExtractText, tvGenerateVideo, tvInputPsgTitleLimitTip, tvIpSubtitle, tvIpTitle, tvSaveDraft, tvTextNum, vLine);
    }
}
