/*
 * Wraps the five views of a player control bar: a fullscreen button, a play controller button, a
 * progress seek bar, and the elapsed and total time labels. inflate adds the control layout into a
 * parent and then binds against that parent, so the lookups search the parent and all its
 * descendants. bind fails fast with a NullPointerException if any view is missing, so a returned
 * binding has all five fields set.
 */
package player.controls.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import player.controls.BaseFragment;
import app.edit.core.ViewIds;

/**
 * 播放控制视图绑定类
 */
public final class PlayerControlsBinding {

    public final ImageView fullscreenView;

    public final ImageView controllerView;

    public final SeekBar indicatorSeekBar;

    public final TextView playerTimeView;

    public final TextView totalTimeView;

    public PlayerControlsBinding(View root,
                                 ImageView fullscreen,
                                 ImageView controller,
                                 SeekBar indicator,
                                 TextView playerTime,
                                 TextView totalTime) {
        this.fullscreenView = fullscreen;
        this.controllerView = controller;
        this.indicatorSeekBar = indicator;
        this.playerTimeView = playerTime;
        this.totalTimeView = totalTime;
    }

    public static PlayerControlsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected up front because the layout must be attached to it and bind
        // then searches it for the views.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument inflate attaches the inflated views to parent,
        // which is why bind(parent) on the next line can find them.
        inflater.inflate(BaseFragment.ws_default_ctrl_view_layout, parent);
        return bind(parent);
    }

    /**
     * Looks up the views in a fixed order. The first one that is absent aborts with a
     * NullPointerException whose message carries a fixed name for that view, so no partly filled
     * binding is ever returned.
     */
    public static PlayerControlsBinding bind(View rootView) {
        // 全屏按钮
        ImageView fullscreen = rootView.findViewById(ViewIds.imageView_fullscreen);
        if (fullscreen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imageViewFullscreen"));
        }
        // 播放控制按钮
        ImageView controller = rootView.findViewById(ViewIds.imageView_player_controller);
        if (controller == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imageViewPlayerController"));
        }
        // 进度条
        SeekBar indicator = rootView.findViewById(ViewIds.seekBar_indicator);
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("seekBarIndicator"));
        }
        // 播放时长
        TextView playerTime = rootView.findViewById(ViewIds.textView_player_time);
        if (playerTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("textViewPlayerTime"));
        }
        // 视频总时长
        TextView totalTime = rootView.findViewById(ViewIds.textView_total_time);
        if (totalTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("textViewTotalTime"));
        }

        return new PlayerControlsBinding(rootView, fullscreen, controller, indicator, playerTime, totalTime);
    }
}
