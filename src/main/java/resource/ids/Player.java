/*
 * Declares a media player: configuration, binding to a VideoView, source setup, playback control
 * and position queries. Nested listener interfaces report preparation, first frame, buffering,
 * seeking, size changes, errors, state changes, downloads and play progress. A source is set, then
 * prepared with prepareAsync, then started; play bundles those three steps.
 */
package resource.ids;

import android.content.Context;
import android.view.Surface;

import com.tencent.player.core.PlayerEventRegistry;

import media.player.api.factory.PlayerConfig;

/**
 * A media player: times are in microseconds. States: 4 prepared, 5 playing, 6 paused, 7 completed,
 * 9 stopped, 10 error, 11 released.
 */
public interface Player {

    void applyConfig(PlayerConfig playerConfig);

    void bindVideoView(VideoView view);

    int getVideoWidth();

    int getVideoHeight();

    int getCurrentState();

    boolean isPlaying();

    /** Sets the source, prepares and starts once prepared. */
    void play(Context context, VideoInfo2 videoInfo);

    void setDataSource(Context context, VideoInfo2 videoInfo);

    void prepareAsync();

    void release();

    void reset();

    void seekTo(long micros, boolean accurate);

    void seekTo(long micros);

    /**
     * Positions, like seek targets and the duration, are in microseconds.
     */
    long getCurrentPosition();

    long getBufferedPosition();

    VideoInfo2 getVideoInfo();

    long getDuration();

    void setLoopback(boolean loop);

    void setSurface(Surface surface);

    void pause();

    void start();

    void stop();

    /**
     * The interval is in microseconds, like the values passed to OnPlayProgressListener.
     */
    void setProgressInterval(long micros);

    /** Buffering time-out in milliseconds. */
    void setTimeout(long timeoutMs);

    PlayerEventRegistry getEventRegistry();

    interface OnPreparedListener {
        void onPrepared(Player mp);
    }

    interface OnCompletionListener {
        void onCompletion(Player mp);
    }

    interface OnFirstFrameRenderStartListener {
        void onFirstFrameRenderStart(Player mp);
    }

    interface OnBufferingListener {
        void onBufferingStart(Player mp);

        void onBufferingEnd(Player mp);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(Player mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(Player mp, int width, int height);
    }

    interface OnErrorListener {
        void onError(Player mp, int what, int extra);
    }

    interface OnStateChangeListener {
        /**
         * Both values use the state numbers listed on the interface; for example, a pause while
         * playing goes from 5 to 6.
         */
        void onStateChange(int preState, int curState);
    }

    interface OnDownloadListener {
        void onServerIp(String serverIp);

        void onDownloadProgress(int speed, long downloadSize, long totalSize);

        void onRequestMoreData();
    }

    interface OnPlayProgressListener {
        /**
         * Both values are in microseconds, matching getCurrentPosition and getDuration.
         */
        void onPlayProgress(long curPositionUs, long durationUs);
    }
}
