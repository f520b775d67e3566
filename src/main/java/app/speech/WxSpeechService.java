/*
 * Wraps VoiceRecognizer for speech input. init sets its options, installs a listener that forwards
 * recognizer events to the SpeechCallback, and initialises it with the app ID; start and stop then
 * drive recording. If init or start fails, a toast shows the returned code.
 */
package app.speech;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.qq.wx.dcl.recognizer.VoiceRecordState;

import g.f.c.a.b.VoiceRecognizer;
import g.f.c.a.b.VoiceRecognizerListener;
import g.f.c.a.b.VoiceResult;

/**
 * 微信语音识别封装
 */

public class WxSpeechService {
    public SpeechCallback callback;

    public Context context;

    public WxSpeechService(Context context) {
        init(context);
    }

    public static WxSpeechService create(Context context) {
        return new WxSpeechService(context);
    }

    /**
     * Each setting is applied through VoiceRecognizer.getInstance() before init is called on it.
     */
    public void init(Context context) {
        this.context = context;

        VoiceRecognizer.getInstance().setVoiceDetect(true);
        VoiceRecognizer.getInstance().setListener(new VoiceRecognizerListener() {
            @Override
            public void onRecordState(VoiceRecordState voiceRecordState) {
                // Only the state named "Complete" is passed on; other states are dropped.
                if ("Complete".equals(voiceRecordState.name())) {
                    callback.onComplete();
                }

            }

            @Override
            public void onError(int errorCode) {
                // Call setCallback before start: onError checks for a null callback, but the
                // complete, result and volume paths call it directly.
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }


            @Override
            public void onResult(VoiceResult voiceResult) {
                String result = voiceResult.text;
                // Empty or null text is not forwarded.
                if (!TextUtils.isEmpty(result)) {
                    callback.onResult(result);
                }
            }

            @Override
            public void onVolume(int volumeLevel) {
                callback.onVolume(volumeLevel);
            }

            @Override
            public void onGetVoicePackage(byte[] bytes, String s) {
                // Voice packages are only logged and never reach the callback.
                Log.e("WxSpeechService", "onGetVoicePackage" + s);
            }
        });

        VoiceRecognizer.getInstance().setSaveVoice(false);
        VoiceRecognizer.getInstance().setContinuous(true);

        VoiceRecognizer.getInstance().setResultType(1);
        VoiceRecognizer.getInstance().setSilentTime(500);

        int ret = VoiceRecognizer.getInstance().init(context, "YOUR_WX_SPEECH_APP_ID");
        // A negative return means init failed. The service object is still created and keeps the
        // context.
        if (ret < 0) {
            Toast.makeText(context, "初始化语音识别失败" + ret, Toast.LENGTH_SHORT).show();
        }
    }

    public void stop(){
        VoiceRecognizer.getInstance().stop();
    }

    public void setCallback(SpeechCallback cb) {
        callback = cb;
    }


    public void start() {
        int ret = VoiceRecognizer.getInstance().start();
        if (ret < 0) {
            // Uses the context saved in init to show the toast.
            Toast.makeText(context, "语音识别失败" + ret, Toast.LENGTH_SHORT).show();
        }
    }
}
