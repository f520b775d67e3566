package app.packet;

/**
 * ChunkBuffer - 分片缓冲类
 */
public class ChunkBuffer {
    /**
     * Plain field holder for one fragment; nothing is validated here.
     */
    public int index;  // 分片索引
    public byte[] header;  // 分片头
    public byte[] payload;  // 分片载荷数据
    public byte[] footer;  // 分片尾
}
