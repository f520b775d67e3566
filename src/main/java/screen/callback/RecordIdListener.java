package screen.callback;

/**
 * onRecordId fires from startRecording, and onStart fires after recording has been stopped.
 */
public interface RecordIdListener {
    /**
     * 录屏结束时调用
     */
    void onStart();

    /**
     * @param recordId 获取当前录屏视频的id
     */
    void onRecordId(String recordId);

    /** Fired when the recording could not start because a permission was denied. */
    default void onTerminated() {
    }
}
