/*
 * Receives speech recognition events: completion, volume level, recognized text and error code.
 */
package app.speech;

/**
 * 语音回调
 */
public interface SpeechCallback {
    void onComplete();

    void onVolume(int volume);

    void onResult(String text);

    void  onError(int code);
}
