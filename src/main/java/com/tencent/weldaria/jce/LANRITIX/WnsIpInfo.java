/*
 * Describes one endpoint as an int ip, a short port, a byte apn and a string remark, encoded under
 * tags 0 to 3 of the Jce stream. WnsCmdSpeed4TestReq carries a list of these, so readFrom and
 * writeTo here run once per list item. The three numeric fields are written on every call, while
 * remark is skipped when null. readFrom reads all four tags as optional and passes each field's
 * current value into the stream call.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsIpInfo extends JceStruct implements Cloneable
{
    public int ip = 0;
    public short port = 0;
    public byte apn = 0;
    public String remark = "";

    public WnsIpInfo()
    {
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Every field is a primitive or an immutable String, so this shallow copy can be
            // changed freely without affecting the original.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) { }
        return o;
    }

    public void display(StringBuilder stringBuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.ip, "ip");
        jceDisplayer.append(this.port, "port");
        jceDisplayer.append(this.apn, "apn");
        jceDisplayer.append(this.remark, "remark");
    }

    public void displaySimple(StringBuilder stringBuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.ip, true);
        jceDisplayer.append(this.port, true);
        jceDisplayer.append(this.apn, true);
        jceDisplayer.append(this.remark, false);
    }

    public boolean equals(Object obj)
    {
        boolean flag;
        if (obj == null)
        {
            flag = false;
        }
        else
        {
            // The cast is unchecked; an argument of another class throws ClassCastException.
            WnsIpInfo wnsipinfo = (WnsIpInfo) obj;
            // All four fields must match, and the check stops at the first difference, e.g. two
            // entries with equal ip but ports 80 and 443 are unequal.
            if (!JceUtil.isEqual(this.ip, wnsipinfo.ip) || !JceUtil.isEqual(this.port, wnsipinfo.port) || !JceUtil.isEqual(this.apn, wnsipinfo.apn) || !JceUtil.isEqual(this.remark, wnsipinfo.remark))
                flag = false;
            else
                flag = true;
        }
        return flag;
    }

    public byte getApn()
    {
        return this.apn;
    }

    public int getIp()
    {
        return this.ip;
    }

    public short getPort()
    {
        return this.port;
    }

    public String getRemark()
    {
        return this.remark;
    }

    public int hashCode()
    {
        try
        {
            // Returns 0 for every instance after printing a stack trace.
            throw new Exception("Need define key first!");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The tag order 0 to 3 must match writeTo; each false flag lets the tag be absent from the
        // stream.
        this.ip = jceinputstream.read(this.ip, 0, false);
        this.port = jceinputstream.read(this.port, 1, false);
        this.apn = jceinputstream.read(this.apn, 2, false);
        this.remark = jceinputstream.read(3, false);
    }

    public void setApn(byte apn)
    {
        this.apn = apn;
    }

    public void setIp(int i)
    {
        this.ip = i;
    }

    public void setPort(short port)
    {
        this.port = port;
    }

    public void setRemark(String s)
    {
        this.remark = s;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Numeric fields are written even when zero, so this writer always emits tags 0 to 2; only
        // tag 3 can be missing.
        jceoutputstream.writeInt(this.ip, 0);
        jceoutputstream.writeShort(this.port, 1);
        jceoutputstream.writeByte(this.apn, 2);
        if (this.remark != null)
            jceoutputstream.writeString(this.remark, 3);
    }

    /**
     * Parameters follow tag order 0 to 3.
     */
    public WnsIpInfo(int ip, short port, byte apn, String remark)
    {
        this.ip = ip;
        this.port = port;
        this.apn = apn;
        this.remark = remark;
    }

    public String className()
    {
        return "LANRITIX.WnsIpInfo";
    }

    public String fullClassName()
    {
        return "com.tencent.wns.jce.LANRITIX.WnsIpInfo";
    }
}
