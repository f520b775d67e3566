// Stand-in for the ThumbPlayer SDK's player interface (the calls the app's WsTpPlayer makes).
package com.tencent.thumbplayer.api;

import android.view.Surface;

import java.util.Map;

public interface ITPPlayer {
    void setOnPreparedListener(ITPPlayerListener.IOnPreparedListener listener);

    void setOnCompletionListener(ITPPlayerListener.IOnCompletionListener listener);

    void setOnInfoListener(ITPPlayerListener.IOnInfoListener listener);

    void setOnSeekCompleteListener(ITPPlayerListener.IOnSeekCompleteListener listener);

    void setOnErrorListener(ITPPlayerListener.IOnErrorListener listener);

    void setOnPlayerStateChangeListener(ITPPlayerListener.IOnStateChangeListener listener);

    void setOnVideoSizeChangedListener(ITPPlayerListener.IOnVideoSizeChangedListener listener);

    void setPlayerOptionalParam(TPOptionalParam param);

    void setDataSource(String url, Map<String, String> headers);

    void setVideoInfo(TPVideoInfo videoInfo);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void seekTo(int positionMs, int mode);

    void setLoopback(boolean loop);

    void setSurface(Surface surface);

    int getCurrentState();

    int getVideoWidth();

    int getVideoHeight();

    long getCurrentPositionMs();

    long getPlayableDurationMs();

    long getDurationMs();
}
