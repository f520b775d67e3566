/*
 * Holds the views of a caption panel layout, looked up by id under a root view. bind casts the
 * root to ConstraintLayout and calls require once for each of the seventeen views, in the same
 * order as the private constructor's parameters, then passes them all to it. The first view
 * missing from the layout ends binding with a NullPointerException that gives that view's field
 * name, so a binding is never built with a null view.
 */
package app.common.edit.module.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.iconlist.SelectableStyleItem;
import com.tencent.vcut.R;

/**
 * View binding of fragment_text_sticker_caption.xml.
 */
public final class FragmentTextStickerCaptionBinding {

    /**
     * Kept private and exposed only through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Every view field is final and public, set once by the constructor.
     */
    public final SelectableStyleItem addAudio;
    public final SelectableStyleItem addMusic;
    public final SelectableStyleItem addRecord;
    public final SelectableStyleItem addTts;
    public final SelectableStyleItem addVideo;
    public final ImageView audioIcon;
    public final TextView audioTitle;
    public final TextView cancelRecognition;
    public final ImageView musicIcon;
    public final TextView musicTitle;
    public final ImageView recordIcon;
    public final TextView recordTitle;
    public final TextView startRecognition;
    public final ImageView ttsIcon;
    public final TextView ttsTitle;
    public final ImageView videoIcon;
    public final TextView videoTitle;

    /**
     * The parameter order must match the order of the arguments in bind, since several
     * neighbouring parameters share a type and a swap would still compile.
     */
    private FragmentTextStickerCaptionBinding(ConstraintLayout rootView, SelectableStyleItem addAudio, SelectableStyleItem addMusic, SelectableStyleItem addRecord, SelectableStyleItem addTts, SelectableStyleItem addVideo, ImageView audioIcon, TextView audioTitle, TextView cancelRecognition, ImageView musicIcon, TextView musicTitle, ImageView recordIcon, TextView recordTitle, TextView startRecognition, ImageView ttsIcon, TextView ttsTitle, ImageView videoIcon, TextView videoTitle) {
        this.rootView = rootView;
        this.addAudio = addAudio;
        this.addMusic = addMusic;
        this.addRecord = addRecord;
        this.addTts = addTts;
        this.addVideo = addVideo;
        this.audioIcon = audioIcon;
        this.audioTitle = audioTitle;
        this.cancelRecognition = cancelRecognition;
        this.musicIcon = musicIcon;
        this.musicTitle = musicTitle;
        this.recordIcon = recordIcon;
        this.recordTitle = recordTitle;
        this.startRecognition = startRecognition;
        this.ttsIcon = ttsIcon;
        this.ttsTitle = ttsTitle;
        this.videoIcon = videoIcon;
        this.videoTitle = videoTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * T is inferred at the call site; a view of the wrong type passes through here and fails with
     * a ClassCastException in bind.
     */
    private static <T extends View> T require(View rootView, int id, String name) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // The message gives the field name passed in, not the resource id's name.
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }

    /**
     * A root that is not a ConstraintLayout throws a ClassCastException before any lookup. The
     * arguments are evaluated left to right, so the first missing view in this order is the one
     * reported.
     */
    public static FragmentTextStickerCaptionBinding bind(View rootView) {
        return new FragmentTextStickerCaptionBinding((ConstraintLayout) rootView,
                require(rootView, R.id.add_audio, "addAudio"),
                require(rootView, R.id.add_music, "addMusic"),
                require(rootView, R.id.add_record, "addRecord"),
                require(rootView, R.id.add_tts, "addTts"),
                require(rootView, R.id.add_video, "addVideo"),
                require(rootView, R.id.audio_icon, "audioIcon"),
                require(rootView, R.id.audio_title, "audioTitle"),
                require(rootView, R.id.cancel_recognition, "cancelRecognition"),
                require(rootView, R.id.music_icon, "musicIcon"),
                require(rootView, R.id.music_title, "musicTitle"),
                require(rootView, R.id.record_icon, "recordIcon"),
                require(rootView, R.id.record_title, "recordTitle"),
                require(rootView, R.id.start_recognition, "startRecognition"),
                require(rootView, R.id.tts_icon, "ttsIcon"),
                require(rootView, R.id.tts_title, "ttsTitle"),
                require(rootView, R.id.video_icon, "videoIcon"),
                require(rootView, R.id.video_title, "videoTitle"));
    }
}
