/*
 * Describes one request for WNSSDKHelper.transfer: uid string, command, payload, timeout,
 * priority, optional token, compression, extra map and start-service flag. The anony flag picks
 * the anonymous send path and makes uidString go out as an anonymous id instead of a uid.
 */
package com.tencent.wns.api.data;

import java.util.HashMap;

public class TransferArgs {
    public String uidString;
    public long uid = 0; // 已经废弃
    public boolean anony = false;
    public String command;
    public byte[] busiData = null;
    /**
     * timeout and priority stay 0 unless set and are forwarded unchanged.
     */
    public int timeout;
    public byte priority;
    /**
     * When set, this token takes precedence over one from the login service.
     */
    public TokenArgs tokenArgs = null;
    public boolean needCompress = false;
    public HashMap<String, String> externMap = null;
    public Object extra = null;
    public boolean enableStartServiceCmd = false;

    public TransferArgs() {

    }

    /**
     * connectionless is stored as anony, so true routes the request through the anonymous path.
     */
    public TransferArgs(String uid, boolean connectionless, String cmd, byte[] postData) {
        this.uidString = uid;
        this.anony = connectionless;
        this.command = cmd;
        this.busiData = postData;
    }

    /**
     * The number becomes its decimal string, so 12345 gives "12345"; the uid field itself stays 0.
     */
    public TransferArgs(long uid, boolean connectionless, String cmd, byte[] postData) {
        this("" + uid, connectionless, cmd, postData);
    }

    public boolean isNeedCompress() {
        return needCompress;
    }

    public HashMap<String, String> getExternMap() {
        return externMap;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setExternMap(HashMap<String, String> externMap) {
        this.externMap = externMap;
    }

    @Deprecated
    public long getUid() {
        return uid;
    }
    
    @Deprecated
    public void setUid(long uid) {
        // Keeps both fields in step, whereas setUidString alone leaves uid untouched.
        this.uid = uid;
        setUidString("" + uid);
    }

    public String getUidString() {
        return uidString;
    }

    public void setUidString(String uidString) {
        this.uidString = uidString;
    }

    public boolean isAnony() {
        return anony;
    }

    public void setAnony(boolean anony) {
        this.anony = anony;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public byte[] getBusiData() {
        return busiData;
    }

    public void setBusiData(byte[] busiData) {
        this.busiData = busiData;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public byte getPriority() {
        return priority;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public TokenArgs getTokenArgs() {
        return tokenArgs;
    }

    public void setTokenArgs(TokenArgs tokenArgs) {
        this.tokenArgs = tokenArgs;
    }

    public void setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
    }

    public void setEnableStartServiceCmd(boolean enable) {
        this.enableStartServiceCmd = enable;
    }

    public boolean isEnableStartServiceCmd() {
        return this.enableStartServiceCmd;
    }
}
