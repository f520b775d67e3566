package app.packet;

import java.util.Map;

/**
 * PacketBuffer - 数据包缓冲区类
 */
public class PacketBuffer {
    /**
     * Plain field holder for one packet; nothing is validated here.
     */
    public int type;  // 数据包类型
    public int seq;  // 序列号
    public int offset;  // 分片偏移
    public int total;  // 分片总数
    public int flags;  // 数据包标志
    public byte[] key;  // 密钥
    public byte[] extra;  // 额外数据
    public byte[] signature;  // 数据签名
    public byte[] body;  // 数据包主体数据
    public Map<Integer, byte[]> attributes;  // 属性扩展映射
}
