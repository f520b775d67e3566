package report.store;

/**
 * Implementations decide how one upload is sent, and report its outcome through Callback2.
 */
public abstract class ReportSender {
    /**
     * 发送一次数据
     *
     * @param data      要上传的数据
     * @param tag       关联标记
     * @param callback2 结果回调
     */
    public abstract boolean send(byte[] data, int size, boolean sync, boolean encrypt, Object tag, Callback2 callback2, int times);

    public interface Callback2 {
        public void onResult(boolean result, Object tag);
    }

    public Callback2 callback;
    public Object tag;


}
