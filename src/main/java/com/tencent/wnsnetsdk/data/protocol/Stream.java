/*
 * Holds the header fields and payload of one protocol packet as plain mutable state, with a getter
 * and setter for each. AppID and QUA are static, so setAppID and setQUA change the values that
 * every stream in the process reads, while the other fields belong to one instance.
 */
package com.tencent.wnsnetsdk.data.protocol;

public class Stream {
    /**
     * UpStream writes this shared value into both the packet header and the encoded request body.
     */
    public static int AppID = 65538;
    public static final String BUSI_COMP_CONTROL = "busiCompCtl";
    public static final byte OcAgentVersion = -120;
    public static String QUA = "V1_AND_QZ_3.5.3_610_YYB_D";
    /**
     * Fixed four-byte marker that UpStream writes at the start of each packet, after any extra
     * prefix.
     */
    public static final byte[] WNS = {119, 110, 115, 0};
    public String command = "";
    /**
     * Stays 2 unless a caller sets another cryptor; toByteArray writes it as one byte.
     */
    public byte cryptor = 2;
    public int flag = 0;
    public int seqNo = 0;
    public byte[] stream = null;
    public byte[] ticket = null;
    public long uin = 0;
    /**
     * A char, but it is written to the packet as a single byte. writeHeader also chooses its tail
     * layout from it, and the default 0 matches no layout, so no tail is written.
     */
    public char version = 0;

    public static int getAppID() {
        return AppID;
    }

    public static String getQUA() {
        return QUA;
    }

    public static void setAppID(int appId) {
        AppID = appId;
    }

    public static void setQUA(String qua) {
        QUA = qua;
    }

    public String getCommand() {
        return this.command;
    }

    public byte getCryptor() {
        return this.cryptor;
    }

    public int getFlag() {
        return this.flag;
    }

    public int getSeqNo() {
        return this.seqNo;
    }

    public byte[] getStream() {
        return this.stream;
    }

    public byte[] getTicket() {
        return this.ticket;
    }

    public long getUin() {
        return this.uin;
    }

    public char getVersion() {
        return this.version;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setCryptor(byte cryptor) {
        this.cryptor = cryptor;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public void setStream(byte[] stream) {
        this.stream = stream;
    }

    public void setTicket(byte[] ticket) {
        this.ticket = ticket;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public void setVersion(char version) {
        this.version = version;
    }
}
