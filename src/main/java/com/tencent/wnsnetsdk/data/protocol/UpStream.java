/*
 * Serializes an outgoing request in two stages. createUpStream turns business data into an encoded
 * QmfUpstream body, optionally ZIP-compressed, with a control block recording the original length;
 * it returns the bytes rather than storing them. toByteArray frames whatever the stream field
 * holds behind a binary header: marker, length, version, cryptor, flag, app ID, uin, optional
 * ticket, and a version-dependent tail from writeHeader. Lengths are patched in after the array is
 * built, and an optional zero-filled prefix of extraHeaderLen bytes can precede the marker.
 */
package com.tencent.wnsnetsdk.data.protocol;

import QMF_PROTOCAL.QmfBusiControl;

import android.text.TextUtils;

import com.tencent.wnsnetsdk.data.WnsCmdMap;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfClientIpInfo;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfTokenInfo;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfUpstream;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wnsnetsdk.util.compress.CompressionFactory;

import app.codec.wup.attr.ExtraAttribute;
import wns.util.ByteUtils;
import app.util2.BitUtils;
import app.log.LogUtil2;
import app.wns.packet.WupTool;
import app.wns.core.util.compress.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class UpStream extends Stream {
    public static String logTag = "UpStream";
    /**
     * When positive, this must be at least 9, because toByteArray writes two ints into bytes 1
     * through 8 of the prefix.
     */
    public int extraHeaderLen = 0;
    /**
     * Copied into every control block that createUpStream builds; defaults to 1.
     */
    public int rspCompFlag = 1;

    public final void writeHeader(char headerVersion, ByteArrayOutputStream out) throws IOException {
        // Tail layout by version: 2 writes one zero int; 3 and 4 write a zero int, then seqNo; 5
        // adds a short command length and the ASCII command bytes; any other version writes
        // nothing. For version 5 with command "abc", the tail is 4 + 4 + 2 + 3 = 13 bytes.
        if (headerVersion != 2) {
            if (headerVersion == 3 || headerVersion == 4) {
                out.write(ByteUtils.intToBytes(0));
                out.write(ByteUtils.intToBytes(getSeqNo()));
            } else if (headerVersion == 5) {
                out.write(ByteUtils.intToBytes(0));
                out.write(ByteUtils.intToBytes(getSeqNo()));
                byte[] commandBytes = null;
                if (!TextUtils.isEmpty(this.command)) {
                    // If encoding throws or the command exceeds 32767 bytes, commandBytes stays
                    // null, so a length of 0 is written with no command and the tail stays well
                    // formed.
                    try {
                        commandBytes = this.command.getBytes("US-ASCII");
                        if (commandBytes == null || commandBytes.length > 32767 || commandBytes.length < 0) {
                            commandBytes = null;
                        }
                    } catch (Exception ignored) {
                    }
                }
                out.write(ByteUtils.shortToBytes(commandBytes != null ? (short) commandBytes.length : 0));
                if (commandBytes != null && commandBytes.length > 0) {
                    out.write(commandBytes);
                }
            }
        } else {
            out.write(ByteUtils.intToBytes(0));
        }
    }

    public final QmfBusiControl buildBusiControl(boolean compFlag, int lenBeforeComp, int rspCompFlag, boolean noexit) {
        QmfBusiControl qmfBusiControl = new QmfBusiControl();
        qmfBusiControl.compFlag = compFlag ? 1 : 0;
        // lenBeforeComp is the length before compression, and it is filled in even when
        // compression is skipped.
        qmfBusiControl.lenBeforeComp = lenBeforeComp;
        qmfBusiControl.rspCompFlag = rspCompFlag;
        qmfBusiControl.noexit = noexit;
        return qmfBusiControl;
    }

    public byte[] createUpStream(byte[] busiData, boolean needCompress, ExtraAttribute extra, RetryInfo retryInfo, String deviceInfo, long sessionId, boolean sessionIdChanged, QmfTokenInfo qmfTokenInfo, String firstExtra, String secondExtra) {
        // Every failure (missing data, no compressor, failed compression, failed encode) returns
        // null rather than throwing, so callers must check for null.
        if (busiData == null) {
            LogUtil2.error(logTag, "NO BUSI DATA BYE!");
            return null;
        }
        QmfUpstream qmfUpstream = null;
        // The control block takes the uncompressed length, so 500 bytes that compress to 120 still
        // record 500.
        QmfBusiControl buildBusiControl = buildBusiControl(needCompress, busiData.length, this.rspCompFlag, false);
        extra.setEncodeName("UTF-8");
        String qua = getQUA();
        // Unless the session ID changed, the token key becomes a single zero byte and device info
        // and QUA are sent empty. Full identity therefore travels only on a session change, and
        // qmfTokenInfo must be non-null on this path.
        if (!sessionIdChanged) {
            qmfTokenInfo.setKey(new byte[]{0});
            deviceInfo = "";
            qua = "";
        } else {
            LogUtil2.warn(logTag, "sessionIdChanged=" + sessionIdChanged + ", sessionId=" + sessionId + ",deviceInfo=" + deviceInfo);
        }
        String command = this.command;
        // Only the local copy is swapped for the short form, so this.command keeps the long name
        // for writeHeader and logs.
        if (WnsCmdMap.instance().enableShortCommand()) {
            command = WnsCmdMap.instance().getShortCommand(this.command);
        }
        if (needCompress) {
            Compressor compressor = CompressionFactory.getCompressor(CompressionFactory.METHOD.ZIP);
            if (compressor == null) {
                LogUtil2.error(logTag, "NO COMPRESS METHOD!");
                return null;
            }
            byte[] compressedData = compressor.compress(busiData);
            if (compressedData == null) {
                LogUtil2.error(logTag, "I AM SO SORRY,MAY BE NO MEMORY!");
                return null;
            }
            // Both branches build the same upstream except for the payload, which is compressed
            // here and raw below.
            qmfUpstream = new QmfUpstream(this.seqNo, getAppID(), this.uin, qua, command, deviceInfo, qmfTokenInfo, new QmfClientIpInfo((byte) 0, (short) 0, 0, null), compressedData, extra.encode(), 1048576, sessionId, retryInfo, buildBusiControl, firstExtra, secondExtra);
            try {
                return WupTool.encode(qmfUpstream);
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                // On an encode failure, the whole upstream is dumped into the log so the offending
                // field can be seen.
                qmfUpstream.display(sb, 1);
                LogUtil2.error(logTag, "encode wup fail = " + sb.toString(), e);
                return null;
            }
        } else {
            QmfUpstream plainUpstream = new QmfUpstream(this.seqNo, getAppID(), this.uin, qua, command, deviceInfo, qmfTokenInfo, new QmfClientIpInfo((byte) 0, (short) 0, 0, null), busiData, extra.encode(), 1048576, sessionId, retryInfo, buildBusiControl, firstExtra, secondExtra);
            try {
                return WupTool.encode(plainUpstream);
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                plainUpstream.display(sb, 1);
                LogUtil2.error(logTag, "encode wup fail = " + sb.toString(), e);
                return null;
            }
        }
    }

    public byte[] toByteArray() {
        try {
            if (this.stream == null) {
                LogUtil2.info(logTag, "null == upstream || null == crt");
                return null;
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (this.extraHeaderLen > 0) {
                byteArrayOutputStream.write(new byte[this.extraHeaderLen]);
            }
            byteArrayOutputStream.write(WNS);
            // Placeholder for the length, which is patched once the full array size is known.
            byteArrayOutputStream.write(new byte[]{0, 0, 0, 0});
            // write(int) keeps only the low byte of the char version.
            byteArrayOutputStream.write(this.version);
            byteArrayOutputStream.write(this.cryptor);
            // A nonzero prefix also ORs 524288 into the flag field itself, so the bit stays set
            // for any later call.
            if (this.extraHeaderLen > 0) {
                this.flag = BitUtils.or(this.flag, 524288);
            }
            byteArrayOutputStream.write(ByteUtils.intToBytes(this.flag));
            byteArrayOutputStream.write(ByteUtils.intToBytes(getAppID()));
            byteArrayOutputStream.write(ByteUtils.longToBytes(this.uin));
            if (this.ticket != null) {
                // The ticket length is cast to short, so only tickets up to 32767 bytes keep a
                // correct length; without a ticket, a length of 0 is written.
                byteArrayOutputStream.write(ByteUtils.shortToBytes((short) this.ticket.length));
                byteArrayOutputStream.write(this.ticket);
            } else {
                byteArrayOutputStream.write(ByteUtils.shortToBytes((short) 0));
            }
            writeHeader(this.version, byteArrayOutputStream);
            if (this.stream != null) {
                byteArrayOutputStream.write(this.stream);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // The patched length runs from the marker to the end and excludes the prefix. For
            // example, no prefix, no ticket, version 2 and a 10-byte stream give
            // 4+4+1+1+4+4+8+2+4+10 = 42.
            byte[] intToBytes = ByteUtils.intToBytes(byteArray.length - this.extraHeaderLen);
            byteArray[this.extraHeaderLen + 4] = intToBytes[0];
            byteArray[this.extraHeaderLen + 5] = intToBytes[1];
            byteArray[this.extraHeaderLen + 6] = intToBytes[2];
            byteArray[this.extraHeaderLen + 7] = intToBytes[3];
            // With a prefix, byte 0 stays zero, bytes 1-4 carry the prefix length, and bytes 5-8
            // carry the full array length including the prefix.
            if (this.extraHeaderLen > 0) {
                byte[] intToBytes2 = ByteUtils.intToBytes(this.extraHeaderLen);
                byteArray[1] = intToBytes2[0];
                byteArray[2] = intToBytes2[1];
                byteArray[3] = intToBytes2[2];
                byteArray[4] = intToBytes2[3];
                byte[] intToBytes3 = ByteUtils.intToBytes(byteArray.length);
                byteArray[5] = intToBytes3[0];
                byteArray[6] = intToBytes3[1];
                byteArray[7] = intToBytes3[2];
                byteArray[8] = intToBytes3[3];
            }
            return byteArray;
        } catch (IOException e) {
            LogUtil2.error(logTag, "pack : pack failed", e);
            return null;
        }
    }
}
