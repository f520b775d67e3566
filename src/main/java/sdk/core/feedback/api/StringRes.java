package sdk.core.feedback.api;

/**
 * Switches of the feedback tools (GlobalValues.toggle); all on unless a subclass says otherwise.
 */
public class StringRes {
    public boolean isShakeEnable() {
        return true;
    }

    public boolean isScreenRecordEnable() {
        return true;
    }

    public boolean isVoiceInputEnabled() {
        return true;
    }
}
