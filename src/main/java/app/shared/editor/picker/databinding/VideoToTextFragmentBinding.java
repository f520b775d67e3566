/*
 * Holds the video-to-text fragment's eight views after bind finds each one by id under an already
 * inflated root. A missing view aborts binding with NullPointerException rather than yielding a
 * partial holder. Several views are typed as plain View, so callers get only View methods on them
 * without a cast. Nothing is kept beyond the final fields that the private constructor sets once.
 */
package app.shared.editor.picker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.vcut.R;

/**
 * View binding of video_to_text_fragment.xml.
 */
public final class VideoToTextFragmentBinding {

    private final View rootView;

    /**
     * Typed EditText, so callers can read and change the user's text directly.
     */
    public final EditText etUserInput;

    public final View ivClearAll;

    public final View ivClose;

    public final View slEditContainer;

    public final TextView tvCopy;

    public final TextView tvGoRecord;

    public final TextView tvGoTts;

    public final View videoToTextContainer;

    /**
     * The call in bind must keep this parameter order. rootView and four other views share the
     * View type, and the three TextViews share theirs, so swapping two of the same type would
     * still compile.
     */
    private VideoToTextFragmentBinding(View rootView, EditText etUserInput, View ivClearAll, View ivClose,
            View slEditContainer, TextView tvCopy, TextView tvGoRecord, TextView tvGoTts,
            View videoToTextContainer) {
        this.rootView = rootView;
        this.etUserInput = etUserInput;
        this.ivClearAll = ivClearAll;
        this.ivClose = ivClose;
        this.slEditContainer = slEditContainer;
        this.tvCopy = tvCopy;
        this.tvGoRecord = tvGoRecord;
        this.tvGoTts = tvGoTts;
        this.videoToTextContainer = videoToTextContainer;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup is checked before the next, so the first absent id in field order is the one
     * named. rootView itself is never checked, and a null root makes the first findViewById throw.
     */
    public static VideoToTextFragmentBinding bind(View rootView) {
        EditText etUserInput = rootView.findViewById(R.id.et_user_input);
        if (etUserInput == null) {
            throw new NullPointerException("Missing required view with ID: etUserInput");
        }
        View ivClearAll = rootView.findViewById(R.id.iv_clear_all);
        if (ivClearAll == null) {
            throw new NullPointerException("Missing required view with ID: ivClearAll");
        }
        View ivClose = rootView.findViewById(R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ivClose");
        }
        View slEditContainer = rootView.findViewById(R.id.sl_edit_container);
        if (slEditContainer == null) {
            throw new NullPointerException("Missing required view with ID: slEditContainer");
        }
        TextView tvCopy = rootView.findViewById(R.id.tv_copy);
        if (tvCopy == null) {
            throw new NullPointerException("Missing required view with ID: tvCopy");
        }
        TextView tvGoRecord = rootView.findViewById(R.id.tv_go_record);
        if (tvGoRecord == null) {
            throw new NullPointerException("Missing required view with ID: tvGoRecord");
        }
        TextView tvGoTts = rootView.findViewById(R.id.tv_go_tts);
        if (tvGoTts == null) {
            throw new NullPointerException("Missing required view with ID: tvGoTts");
        }
        View videoToTextContainer = rootView.findViewById(R.id.video_to_text_container);
        if (videoToTextContainer == null) {
            throw new NullPointerException("Missing required view with ID: videoToTextContainer");
        }
        return new VideoToTextFragmentBinding(rootView, etUserInput, ivClearAll, ivClose, slEditContainer,
                tvCopy, tvGoRecord, tvGoTts, videoToTextContainer);
    }
}
