// Stand-in for the WeChat voice SDK's listener (speech service, not available here).
package g.f.c.a.b;

import com.qq.wx.dcl.recognizer.VoiceRecordState;

public interface VoiceRecognizerListener {
    void onRecordState(VoiceRecordState state);

    void onError(int errorCode);

    void onResult(VoiceResult result);

    void onVolume(int volumeLevel);

    void onGetVoicePackage(byte[] bytes, String s);
}
