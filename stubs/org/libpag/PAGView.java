// Stand-in for the PAG animation view: draws nothing; keeps its file path, progress, repeat count and play state and tells its listeners.
package org.libpag;

import android.content.Context;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private String path;
    private double progress;
    private int repeatCount = 1;
    private int scaleMode;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, EGLContext sharedContext) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the PAG file to show ("assets://" paths name an asset); false for an empty path. */
    public boolean setPath(String path) {
        this.path = path;
        progress = 0.0;
        return path != null && !path.isEmpty();
    }

    public String getPath() {
        return path;
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0.0, Math.min(1.0, progress));
    }

    public double getProgress() {
        return progress;
    }

    /** 0 repeats forever. */
    /** How the animation fits the view (a PAGScaleMode value); kept, as nothing is drawn. */
    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /** Length in microseconds; the stand-in decodes no file, so it has no frames and lasts 0. */
    public long duration() {
        return 0L;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Starts the animation; with no frames to draw, a finite one ends at once. */
    public void play() {
        if (playing) {
            return;
        }
        playing = true;
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationStart(this);
        }
        if (repeatCount > 0) {
            playing = false;
            progress = 1.0;
            for (PAGViewListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationEnd(this);
            }
        }
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationCancel(this);
        }
    }

    public void addListener(PAGViewListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }
}
