/*
 * Inflates or binds the video preview layout and exposes seven required child views with the
 * FrameLayout root. Both inflate overloads end in bind, which resolves each view through the
 * generic require helper. The first id that is not found throws a NullPointerException naming its
 * field.
 */
package app.shared.videocut.modules.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.player.view.WsVideoView;
import com.tencent.vcut.R;

import org.libpag.PAGView;

/**
 * View binding of fragment_video_preview.xml.
 */
public final class FragmentVideoPreviewBinding {

    private final FrameLayout rootView;

    public final WsVideoView videoView;

    public final ImageView play;

    public final PAGView videoLoading;

    public final ImageView back;

    public final TextView tvPlayerTime;

    public final SeekBar seekBarIndicator;

    public final TextView tvTotalTime;

    private FragmentVideoPreviewBinding(FrameLayout rootView, WsVideoView videoView, ImageView play,
            PAGView videoLoading, ImageView back, TextView tvPlayerTime, SeekBar seekBarIndicator,
            TextView tvTotalTime) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.play = play;
        this.videoLoading = videoLoading;
        this.back = back;
        this.tvPlayerTime = tvPlayerTime;
        this.seekBarIndicator = seekBarIndicator;
        this.tvTotalTime = tvTotalTime;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentVideoPreviewBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is left unattached and its XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentVideoPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added afterwards, so parent supplies its layout
        // params; attachToParent true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVideoPreviewBinding bind(View rootView) {
        // Arguments are evaluated left to right, so views are checked in field order and the first
        // absent one ends the binding.
        return new FragmentVideoPreviewBinding((FrameLayout) rootView,
                require(rootView, R.id.video_view, "videoView"),
                require(rootView, R.id.play, "play"),
                require(rootView, R.id.video_loading, "videoLoading"),
                require(rootView, R.id.back, "back"),
                require(rootView, R.id.tv_player_time, "tvPlayerTime"),
                require(rootView, R.id.seek_bar_indicator, "seekBarIndicator"),
                require(rootView, R.id.tv_total_time, "tvTotalTime"));
    }

    /**
     * T is inferred from the constructor parameter at each call, so a view of another class fails
     * with ClassCastException there.
     */
    private static <T extends View> T require(View rootView, int id, String name) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
