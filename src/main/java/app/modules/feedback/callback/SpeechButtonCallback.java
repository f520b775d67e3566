package app.modules.feedback.callback;

/**
 * Press and release of the voice input button.
 */
public interface SpeechButtonCallback {
    void onSpeechStart();

    void onSpeechStop();
}
