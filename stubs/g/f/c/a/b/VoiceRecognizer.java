// Stand-in for the WeChat voice SDK's recognizer (speech service, not available here): it records nothing, recognizes nothing, and reports the start and end of each session.
package g.f.c.a.b;

import android.content.Context;

import com.qq.wx.dcl.recognizer.VoiceRecordState;

public class VoiceRecognizer {
    private static final VoiceRecognizer INSTANCE = new VoiceRecognizer();
    private VoiceRecognizerListener listener;
    private boolean initialized;
    private boolean running;

    public static VoiceRecognizer getInstance() {
        return INSTANCE;
    }

    public void setVoiceDetect(boolean detect) {
    }

    public void setListener(VoiceRecognizerListener listener) {
        this.listener = listener;
    }

    public void setSaveVoice(boolean save) {
    }

    public void setContinuous(boolean continuous) {
    }

    public void setResultType(int type) {
    }

    public void setSilentTime(int millis) {
    }

    /** 0 once a context is given; -1 without one. */
    public int init(Context context, String appId) {
        initialized = context != null;
        return initialized ? 0 : -1;
    }

    /** -1 before a successful init. */
    public int start() {
        if (!initialized) {
            return -1;
        }
        running = true;
        if (listener != null) {
            listener.onRecordState(VoiceRecordState.Start);
        }
        return 0;
    }

    public void stop() {
        if (running && listener != null) {
            listener.onRecordState(VoiceRecordState.Complete);
        }
        running = false;
    }
}
