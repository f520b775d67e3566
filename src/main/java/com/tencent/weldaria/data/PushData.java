/*
 * Carries a batch of push messages across an Android Intent: toIntent flattens an array into
 * numbered extras, and fromIntent rebuilds the array from them. push.count holds the array size,
 * and keys such as push.time0 and push.data0 hold each message's fields. fromIntent can only
 * rebuild what toIntent wrote under the same keys, and the two methods share no other state. Each
 * PushData is a plain mutable holder whose getters and setters read and write the public fields
 * directly.
 */
package com.tencent.weldaria.data;

import android.content.Intent;

/**
 * 推送数据
 *
 */
public final class PushData {
    /** 消息时间戳 **/
    public long time = 0;

    /** 消息数据体 **/
    public byte[] data = null;

    /** 消息添加时间戳 **/
    public long addTime;

    /** 消息来源 **/
    public byte src;

    /** 消息标识 **/
    public byte flag;

    public PushData(long time) {
        this.setTime(time);
    }

    /**
     * 创建一个推送数据对象
     *
     * @return 推送数据对象
     */
    public static PushData create() {
        // The current wall-clock time is only a starting value; fromIntent overwrites it straight
        // away.
        return new PushData(System.currentTimeMillis());
    }

    /**
     * 获取推送时间戳
     *
     * @return 推送时间戳
     */
    public long getTime() {
        return this.time;
    }

    /**
     * 设置推送时间戳
     *
     * @param time
     *            推送时间戳
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * 获取推送数据
     *
     * @return 推送数据
     */
    public byte[] getData() {
        return this.data;
    }

    /**
     * 设置推送数据
     *
     * @param data
     *            推送数据
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public byte getSrc() {
        return src;
    }

    public void setSrc(byte src) {
        this.src = src;
    }

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public static PushData[] fromIntent(Intent intent) {
        // A missing count reads as 0, which yields an empty array rather than null.
        int count = intent.getIntExtra("push.count", 0);
        PushData[] pushDataArr = new PushData[count];
        for (int i = 0; i < count; i++) {
            // The index is the key suffix, so message 2's body sits under "push.data2".
            String countStr = String.valueOf(i);
            pushDataArr[i] = PushData.create();
            // Absent extras fall back to 0, and an absent data extra leaves data null.
            pushDataArr[i].setTime(intent.getLongExtra("push.time" + countStr, 0l));
            pushDataArr[i].setData(intent.getByteArrayExtra("push.data" + countStr));
            pushDataArr[i].setAddTime(intent.getLongExtra("push.addTime" + countStr, 0l));
            pushDataArr[i].setSrc(intent.getByteExtra("push.src" + countStr, (byte)0));
            pushDataArr[i].setFlag(intent.getByteExtra("push.flag" + countStr, (byte)0));
        }
        return pushDataArr;
    }

    public static void toIntent(Intent intent, PushData[] macsPushMsg) {
        // With an empty array, only push.count is written.
        intent.putExtra("push.count", macsPushMsg.length);
        for (int i = 0; i < macsPushMsg.length; i++) {
            intent.putExtra("push.type", 1);
            intent.putExtra("push.time" + String.valueOf(i), macsPushMsg[i].getTime());
            intent.putExtra("push.data" + String.valueOf(i), macsPushMsg[i].getData());
            intent.putExtra("push.addTime" + String.valueOf(i), macsPushMsg[i].getAddTime());
            intent.putExtra("push.src" + String.valueOf(i), macsPushMsg[i].getSrc());
            intent.putExtra("push.flag" + String.valueOf(i), macsPushMsg[i].getFlag());
        }
    }
}
