// Stand-in for the ThumbPlayer SDK's player: decodes nothing; keeps state, position and duration (read from a local file) on a clock and runs the callbacks on the main thread.
package com.tencent.thumbplayer.api;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.File;
import java.util.Map;

public class LocalTPPlayer implements ITPPlayer {
    static final int IDLE = 1;
    static final int INITIALIZED = 2;
    static final int PREPARING = 3;
    static final int PREPARED = 4;
    static final int STARTED = 5;
    static final int PAUSED = 6;
    static final int COMPLETE = 7;
    static final int STOPPED = 9;
    static final int ERROR = 10;
    static final int RELEASED = 11;
    /** Error type for a source that is not a readable local file. */
    static final int ERROR_SOURCE = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::onReachEnd;
    private ITPPlayerListener.IOnPreparedListener preparedListener;
    private ITPPlayerListener.IOnCompletionListener completionListener;
    private ITPPlayerListener.IOnInfoListener infoListener;
    private ITPPlayerListener.IOnSeekCompleteListener seekCompleteListener;
    private ITPPlayerListener.IOnErrorListener errorListener;
    private ITPPlayerListener.IOnStateChangeListener stateListener;
    private ITPPlayerListener.IOnVideoSizeChangedListener sizeListener;
    private int state = IDLE;
    private String url;
    private boolean loop;
    private long durationMs;
    private int width;
    private int height;
    private long positionMs;
    private long startedAt;

    @Override public void setOnPreparedListener(ITPPlayerListener.IOnPreparedListener l) { preparedListener = l; }
    @Override public void setOnCompletionListener(ITPPlayerListener.IOnCompletionListener l) { completionListener = l; }
    @Override public void setOnInfoListener(ITPPlayerListener.IOnInfoListener l) { infoListener = l; }
    @Override public void setOnSeekCompleteListener(ITPPlayerListener.IOnSeekCompleteListener l) { seekCompleteListener = l; }
    @Override public void setOnErrorListener(ITPPlayerListener.IOnErrorListener l) { errorListener = l; }
    @Override public void setOnPlayerStateChangeListener(ITPPlayerListener.IOnStateChangeListener l) { stateListener = l; }
    @Override public void setOnVideoSizeChangedListener(ITPPlayerListener.IOnVideoSizeChangedListener l) { sizeListener = l; }

    @Override
    public void setPlayerOptionalParam(TPOptionalParam param) {
    }

    @Override
    public void setDataSource(String url, Map<String, String> headers) {
        checkState(state == IDLE, "setDataSource");
        this.url = url;
        setState(INITIALIZED);
    }

    @Override
    public void setVideoInfo(TPVideoInfo videoInfo) {
    }

    @Override
    public void prepareAsync() {
        checkState(state == INITIALIZED || state == STOPPED, "prepareAsync");
        setState(PREPARING);
        handler.post(() -> {
            if (state != PREPARING) {
                return;
            }
            File file = localFile(url);
            if (file == null || !file.isFile()) {
                setState(ERROR);
                if (errorListener != null) {
                    errorListener.onError(this, ERROR_SOURCE, 0, 0, 0);
                }
                return;
            }
            readMetadata(file);
            positionMs = 0;
            setState(PREPARED);
            if (sizeListener != null && width > 0 && height > 0) {
                sizeListener.onVideoSizeChanged(this, width, height);
            }
            if (preparedListener != null) {
                preparedListener.onPrepared(this);
            }
        });
    }

    @Override
    public void start() {
        checkState(state == PREPARED || state == PAUSED || state == COMPLETE || state == STARTED, "start");
        if (state == STARTED) {
            return;
        }
        if (state == COMPLETE) {
            positionMs = 0;
        }
        startedAt = SystemClock.uptimeMillis();
        setState(STARTED);
        handler.postDelayed(completion, Math.max(0, durationMs - positionMs));
    }

    @Override
    public void pause() {
        checkState(state == STARTED || state == PAUSED || state == PREPARED, "pause");
        if (state == STARTED) {
            positionMs = getCurrentPositionMs();
            handler.removeCallbacks(completion);
            setState(PAUSED);
        }
    }

    @Override
    public void stop() {
        checkState(state != IDLE && state != RELEASED && state != ERROR, "stop");
        handler.removeCallbacks(completion);
        positionMs = 0;
        setState(STOPPED);
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        url = null;
        durationMs = 0;
        positionMs = 0;
        width = 0;
        height = 0;
        setState(IDLE);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        setState(RELEASED);
    }

    @Override
    public void seekTo(int positionMs, int mode) {
        checkState(state >= PREPARED && state <= COMPLETE, "seekTo");
        long target = Math.max(0, Math.min(positionMs, durationMs));
        this.positionMs = target;
        if (state == STARTED) {
            startedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(completion);
            handler.postDelayed(completion, durationMs - target);
        }
        handler.post(() -> {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete(this);
            }
        });
    }

    @Override
    public void setLoopback(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public int getCurrentState() {
        return state;
    }

    @Override
    public int getVideoWidth() {
        return width;
    }

    @Override
    public int getVideoHeight() {
        return height;
    }

    @Override
    public long getCurrentPositionMs() {
        if (state != STARTED) {
            return positionMs;
        }
        return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - startedAt);
    }

    @Override
    public long getPlayableDurationMs() {
        return durationMs;
    }

    @Override
    public long getDurationMs() {
        return durationMs;
    }

    private void onReachEnd() {
        if (loop) {
            positionMs = 0;
            startedAt = SystemClock.uptimeMillis();
            // A media of no known length (0) plays on without coming round again, rather than every 0 ms.
            if (durationMs > 0) {
                handler.postDelayed(completion, durationMs);
            }
            return;
        }
        positionMs = durationMs;
        setState(COMPLETE);
        if (completionListener != null) {
            completionListener.onCompletion(this);
        }
    }

    private void readMetadata(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            durationMs = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing was opened
            }
        }
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static File localFile(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null) {
            return new File(url);
        }
        return "file".equals(uri.getScheme()) && uri.getPath() != null ? new File(uri.getPath()) : null;
    }

    private void checkState(boolean allowed, String call) {
        if (!allowed) {
            throw new IllegalStateException(call + " in state " + state);
        }
    }

    private void setState(int newState) {
        int old = state;
        state = newState;
        if (stateListener != null && old != newState) {
            stateListener.onStateChange(old, newState);
        }
    }
}
