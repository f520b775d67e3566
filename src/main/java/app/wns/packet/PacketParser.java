/*
 * Parses one downstream packet held in packet. decode reads the fixed header fields from a byte
 * stream and stores the flag bits, uin and sequence in public fields. It then hands the bytes
 * after the header to decodeBody, which decrypts by encryption type, optionally decompresses, and
 * deserializes a QmfDownstream through WupTool. Callers must call setPacket first and read the
 * getters after decode returns. Fields persist between calls, so one decode's state is visible to
 * the next.
 */
package app.wns.packet;

import com.tencent.wnsnetsdk.data.WnsCmdMap;
import com.tencent.wnsnetsdk.data.protocol.Stream;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wnsnetsdk.security.data.SecurityNativeData;
import com.tencent.wnsnetsdk.util.compress.CompressionFactory;

import app.util2.BitUtils;
import wns.util.ByteUtils;
import app.log.LogUtil2;
import app.wns.sdk.packet.decoder.DataDecoder;
import net.obdavel.security.cert.SecurityDataProcessor;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class PacketParser {

    public static final String TAG = "g.i.z.s.i";
    /**
     * Sequence number taken from the header by readHeaderLength for versions 3 to 5; for other
     * versions it keeps whatever an earlier decode stored, starting at 0.
     */
    public int seq = 0;
    /**
     * Result of the last decryption step in decodeBody, which resets it to 0; it is not the
     * header's result code field, which decode reads and discards.
     */
    public int retCode = 0;
    public long uin = 0;
    public boolean isServerPush = false;
    public boolean hasExtraHeader = false;
    public boolean isPing = false;
    public byte encType = 0;
    public boolean needsAck = false;
    public boolean isFragmented = false;
    public boolean isDataEncrypted;
    /**
     * Raw bytes for the next decode; null makes decode return null.
     */
    public byte[] packet;

    public boolean isFragmented() {
        return isFragmented;
    }

    public byte getEncType() {
        return encType;
    }

    public int getRetCode() {
        return retCode;
    }

    public int getSeq() {
        return seq;
    }

    public long getUin() {
        return uin;
    }

    public boolean isDataEncrypted() {
        return isDataEncrypted;
    }

    public boolean isServerPush() {
        return isServerPush;
    }

    public boolean hasExtraHeader() {
        return hasExtraHeader;
    }

    public boolean isPing() {
        return isPing;
    }

    public boolean needsAck() {
        return needsAck;
    }

    public QmfDownstream decode(SecurityDataProcessor securityData)
            throws IOException {
        // Only isPing is reset up front; if this packet is a ping, the other flag fields keep the
        // values from the previous decode.
        isPing = false;
        if (packet == null) {
            return null;
        }
        ByteArrayInputStream is = new ByteArrayInputStream(packet);
        // 固定为wns时,则为合法wns协议
        byte[] companyId = ByteUtils.readBytes(is, 4);
        // The first four bytes must equal the Stream.WNS magic; anything else is rejected with
        // null before any other field changes.
        if (!ByteUtils.bytesEqual(companyId, Stream.WNS)) {
            return null;
        }
        // 包长,包括包头信息以及应用包
        @SuppressWarnings("unused")
        byte[] _packetLen = ByteUtils.readBytes(is, 4);
        // The version byte decides how many extra header bytes readHeaderLength consumes.
        int version = is.read();
        // 1byte 的加密方式
        encType = (byte) is.read();
        byte[] _flag = ByteUtils.readBytes(is, 4);
        // The flag word packs the per-packet bits tested below, and decodeBody reads the
        // compression bits 0x02, 0x04 and 0x08 from the same value.
        int flag = ByteUtils.bytesToInt(_flag);

        // 判断是否为ping返回
        if ((flag & 0x100) == 256) {
            LogUtil2.info(TAG, "this is ping request");
            isPing = true;
            return null;
        }

        if ((flag & 0x10) == 16) {
            needsAck = true;
        } else {
            needsAck = false;
        }

        if ((flag & 0x20) == 32) {
            isFragmented = true;
        } else {
            isFragmented = false;
        }
        if ((flag & 0x800) == 2048) {
            hasExtraHeader = true;
        } else {
            hasExtraHeader = false;
        }

        if ((flag & 0x40) == 64) {
            isServerPush = true;
        } else {
            isServerPush = false;
        }

        // Bit 0x200 is applied to the shared WnsCmdMap singleton, so every decoded packet changes
        // this process-wide setting, not just this parser.
        if (BitUtils.hasFlags(flag, 0x200)) {
            // 设置短命令是否开启
            WnsCmdMap.instance().setEnableShortCommand(true);
        } else {
            WnsCmdMap.instance().setEnableShortCommand(false);
        }

        // 是否加密
        if (BitUtils.hasFlags(flag, 0x80)) {
            isDataEncrypted = true;
        } else {
            isDataEncrypted = false;
        }

        // resultCode
        @SuppressWarnings("unused")
        byte[] _resultCode = ByteUtils.readBytes(is, 4);
        // uin 8个字节
        byte[] _uin = new byte[8];
        ByteUtils.readBytesInto(is, _uin, 0, _uin.length);
        this.uin = ByteUtils.bytesToLong(_uin);
        // src_ip_len
        byte[] _ipLen = new byte[2];
        ByteUtils.readBytesInto(is, _ipLen, 0, _ipLen.length);
        // src_ip
        int ipLen = ByteUtils.bytesToShort(_ipLen);
        byte[] _ip = new byte[ipLen];
        ByteUtils.readBytesInto(is, _ip, 0, ipLen);
        // 包头的长度 4+4+1+1+4+4(result_code)+8+2+ipLen
        int headerLen = 28 + ipLen;
        headerLen = readHeaderLength(is, headerLen, version);
        // decodeBody indexes the original packet array by headerLen instead of reading on from the
        // stream, so headerLen must count every byte consumed above.
        QmfDownstream downstream = decodeBody(packet, headerLen,
                securityData, _ip, encType, seq, flag);
        if (downstream == null) {
            LogUtil2.error(
                    TAG,
                    "[C:"
                            + seq
                            + "]downstream is null, headerLen ="
                            + headerLen
                            + ", flag = "
                            + flag
                            + ", enc = "
                            + encType
                            + " , datas="
                            + ByteUtils.toHex(packet));
            return null;
        } else {
            if (version > 2) {
                // 使用包头中的序列号
                if (downstream.Seq != seq && downstream.Seq < 1) {
                    downstream.Seq = seq;
                }
            }
            return downstream;
        }
    }

    /**
     * Consumes the version-specific header tail from the same stream, sets seq where the version
     * carries one, and returns headerLen grown by the bytes consumed.
     */
    public final int readHeaderLength(ByteArrayInputStream is, int headerLen,
            int version) throws IOException {
        switch (version) {
            case 5:
                // 保留
                @SuppressWarnings("unused")
                byte[] _preserver = ByteUtils.readBytes(is, 4);
                // sequence
                byte[] _seq = ByteUtils.readBytes(is, 4);
                seq = ByteUtils.bytesToInt(_seq);
                // extraLen
                byte[] _extraLen = new byte[2];
                ByteUtils.readBytesInto(is, _extraLen, 0, _extraLen.length);
                int extraLen = ByteUtils.bytesToShort(_extraLen);
                headerLen += 4 + 4 + 2;
                // Extra header bytes are skipped, not kept, but their length still counts toward
                // headerLen.
                if (extraLen > 0) {
                    ByteUtils.readBytes(is, extraLen);
                    headerLen += extraLen;
                }
                break;
            case 4:
            case 3: {
                // 消息序列号
                @SuppressWarnings("unused")
                byte[] _sequence = ByteUtils.readBytes(is, 4);
                headerLen += 4;
                // 服务器seq
                byte[] _serverSeq = ByteUtils.readBytes(is, 4);
                seq = ByteUtils.bytesToInt(_serverSeq);
                headerLen += 4;
                break;
            }
            case 2: {
                // 保留4个字节
                @SuppressWarnings("unused")
                byte[] _reserved = ByteUtils.readBytes(is, 4);
                headerLen += 4;
                break;
            }
            default:
                break;
        }
        return headerLen;
    }

    /**
     * Turns the body after headerLen into a QmfDownstream. encType 0 uses the bytes as they are,
     * 12 decrypts through securityData, and 2 uses DataDecoder. Any other value leaves nothing to
     * parse, so null is returned. A null securityData gives null even for unencrypted bodies.
     */
    public final QmfDownstream decodeBody(byte[] data, int headerLen,
            SecurityDataProcessor securityData, byte[] cmd, int encType,
            int seq, int flag) {
        retCode = 0;
        if (securityData == null || data == null) {
            return null;
        }
        // headerLen must not exceed data.length, or this allocation throws.
        byte[] rawData = new byte[data.length - headerLen];
        System.arraycopy(data, headerLen, rawData, 0, data.length - headerLen);

        // 解密
        byte[] application = null;
        if (encType == 0) {
            application = rawData;
        }
        if (encType == 12) {
            SecurityNativeData userData = new SecurityNativeData();
            userData.setSeq(seq);
            userData.setData(rawData);
            userData.setJceData(cmd);
            SecurityNativeData decryptData = securityData
                    .processJceData(userData);
            if (decryptData == null) {
                LogUtil2.error(TAG,
                        "fail to decrypt server data as decryptData == null");
            } else {
                // Decryption codes 2801 to 2899 and 711 are recorded in retCode but still fall
                // back to the raw bytes; any other non-zero code records retCode and leaves
                // application null, ending in null.
                if (decryptData.getRetCode() == 0) {
                    application = decryptData.getData();
                } else if ((decryptData.getRetCode() < 2900)
                        && (decryptData.getRetCode() > 2800)) {
                    retCode = decryptData.getRetCode();
                    application = rawData;
                    LogUtil2.warn(
                            TAG,
                            "fail to decrypt server data as:"
                                    + decryptData.getRetCode()
                                    + " but try to use origin data");
                } else {
                    if (decryptData.getRetCode() == 711) {
                        retCode = decryptData.getRetCode();
                        application = rawData;
                        LogUtil2.warn(TAG,
                                "fail to decrypt server data when decode appData, but try to use origin data");
                    } else {
                        retCode = decryptData.getRetCode();
                        LogUtil2.error(
                                TAG,
                                "fail to decrypt server data as:"
                                        + decryptData.getRetCode());
                    }
                }
            }
        }
        if (encType == 2) {
            DataDecoder decoder = new DataDecoder();
            application = decoder.decode(rawData);
        }
        if (application != null) {
            // 是否是压缩包
            if (BitUtils.hasFlags(flag, 0x02)) {
                data = null;
                // Zip 模式
                if (BitUtils.hasFlags(flag, 0x08)) {
                    data = CompressionFactory.a(
                            CompressionFactory.METHOD.ZIP).a(application);
                }
                // snappy 模式
                else if (BitUtils.hasFlags(flag, 0x04)) {
                    data = CompressionFactory.a(
                            CompressionFactory.METHOD.SNAPPY).a(application);
                }
                // 其它模式
                else {
                    data = CompressionFactory.a(
                            CompressionFactory.METHOD.NONE).a(application);
                }
                return WupTool.decode(QmfDownstream.class, data);
            } else {
                return WupTool.decode(QmfDownstream.class, application);
            }
        } else {
            // data is still the whole packet here, so the logged length is the packet length, not
            // the body length.
            LogUtil2.error(
                    TAG,
                    "decrypt failed , data.len = "
                            + (null == data ? 0 : data.length));
        }
        return null;
    }

    public void setPacket(byte[] packet) {
        this.packet = packet;
    }
}
