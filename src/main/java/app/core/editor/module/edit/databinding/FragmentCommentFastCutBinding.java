/*
 * Binds the inflated fast cut caption panel. bind finds the six child views by id, throws
 * NullPointerException if any is absent, and passes them with the root to the private constructor.
 * Instances therefore hold only views that were found, callers use the public fields directly, and
 * the root stays a plain View.
 */
package app.core.editor.module.edit.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.vcut.R;

/**
 * View binding of fragment_comment_fast_cut.xml: the caption list, the multi-select switch and the
 * cancel, confirm, delete and status texts.
 */
public final class FragmentCommentFastCutBinding {

    private final View rootView;

    public final CheckBox cbMultipleSelect;

    public final RecyclerView rvCaptions;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvDelete;

    public final TextView tvStatus;

    /**
     * Private, so instances come only from bind, after its null check.
     */
    private FragmentCommentFastCutBinding(View rootView, CheckBox cbMultipleSelect, RecyclerView rvCaptions,
            TextView tvCancel, TextView tvConfirm, TextView tvDelete, TextView tvStatus) {
        this.rootView = rootView;
        this.cbMultipleSelect = cbMultipleSelect;
        this.rvCaptions = rvCaptions;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDelete = tvDelete;
        this.tvStatus = tvStatus;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups search the tree under rootView, which may be any view type. The check comes after
     * all six lookups, and its message names no single id.
     */
    public static FragmentCommentFastCutBinding bind(View rootView) {
        CheckBox cbMultipleSelect = rootView.findViewById(R.id.cb_multiple_select);
        RecyclerView rvCaptions = rootView.findViewById(R.id.rv_captions);
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
        TextView tvDelete = rootView.findViewById(R.id.tv_delete);
        TextView tvStatus = rootView.findViewById(R.id.tv_status);
        if (cbMultipleSelect == null || rvCaptions == null || tvCancel == null || tvConfirm == null
                || tvDelete == null || tvStatus == null) {
            throw new NullPointerException("Missing a required view of fragment_comment_fast_cut");
        }
        return new FragmentCommentFastCutBinding(rootView, cbMultipleSelect, rvCaptions, tvCancel,
                tvConfirm, tvDelete, tvStatus);
    }
}
