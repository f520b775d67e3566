package app.packet;

/**
 * PayloadBuffer - 载荷缓冲类
 */
public class PayloadBuffer {
    /**
     * Only the first length bytes of data are meaningful; nothing here checks length against
     * data.length.
     */
    public int length;  // 有效数据长度
    public byte[] data;  // 数据字节数组
}
