package com.tencent.tavcut.render.player;

import androidx.annotation.Nullable;

import com.tencent.tavcut.rendermodel.RenderModel;

/**
 * The preview player of a render model: it plays the model's composition and reports its position
 * (microseconds) and status to its listeners.
 */
public interface IPlayer {

    enum PlayerStatus { IDLE, READY, PLAYING, PAUSED, STOPPED, FINISHED, ERROR }

    interface PlayerListener {
        default void onPlayerSourceReady(IPlayer player) {
        }

        default void onPositionChanged(long time, long duration) {
        }

        default void onStatusChanged(@Nullable PlayerStatus status, IPlayer player) {
        }
    }

    /** Gives the player the composition to play; a READY source is reported to the listeners. */
    void setRenderModel(RenderModel renderModel);

    @Nullable
    RenderModel getSource();

    void play();

    void pause();

    void stop();

    void seek(long positionUs);

    void seekTo(long positionUs);

    void seekTo(long positionUs, @Nullable Runnable onSeekFinished);

    /** Plays only [startUs, startUs + durationUs). */
    void setPlayRange(long startUs, long durationUs);

    void clearPlayRange();

    void refresh();

    void setLoop(boolean loop);

    void setMuted(boolean muted);

    void setBackgroundColor(int color);

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    PlayerStatus getStatus();

    void setListener(@Nullable PlayerListener listener);

    void addListener(PlayerListener listener);

    void removeListener(PlayerListener listener);

    void release();
}
