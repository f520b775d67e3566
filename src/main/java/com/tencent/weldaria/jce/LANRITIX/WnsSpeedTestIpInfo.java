/*
 * Describes one speed-test target as an int ip, a string domain and a short port under tags 0 to 2
 * of the Jce stream. writeTo writes ip and port on every call and writes domain only when it is
 * non-null. readFrom reads all three tags as optional, in the same order. display, displaySimple,
 * equals and clone cover the same three fields.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsSpeedTestIpInfo extends JceStruct implements Cloneable
{
    public int ip = 0;
    public String domain = "";
    public short port = 0;

    public WnsSpeedTestIpInfo()
    {
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // ip and port are primitives and domain is an immutable String, so the shallow copy
            // can be changed without affecting this object.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) { }
        return o;
    }

    public void display(StringBuilder stringBuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.ip, "ip");
        jceDisplayer.append(this.domain, "domain");
        jceDisplayer.append(this.port, "port");
    }

    public void displaySimple(StringBuilder stringBuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.ip, true);
        jceDisplayer.append(this.domain, true);
        jceDisplayer.append(this.port, false);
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
            WnsSpeedTestIpInfo wnsspeedtestipinfo = (WnsSpeedTestIpInfo) obj;
            // ip, domain and port must all match, and the first difference ends the check.
            if (!JceUtil.isEqual(this.ip, wnsspeedtestipinfo.ip) || !JceUtil.isEqual(this.domain, wnsspeedtestipinfo.domain) || !JceUtil.isEqual(this.port, wnsspeedtestipinfo.port))
                flag = false;
            else
                flag = true;
        }
        return flag;
    }

    public String getDomain()
    {
        return this.domain;
    }

    public int getIp()
    {
        return this.ip;
    }

    public short getPort()
    {
        return this.port;
    }

    public int hashCode()
    {
        try
        {
            // Prints a stack trace and gives every instance the hash 0.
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
        // Tags 0, 1 and 2 must stay aligned with writeTo, and the false flag makes each of them
        // optional.
        this.ip = jceinputstream.read(this.ip, 0, false);
        this.domain = jceinputstream.read(1, false);
        this.port = jceinputstream.read(this.port, 2, false);
    }

    public void setDomain(String s)
    {
        this.domain = s;
    }

    public void setIp(int i)
    {
        this.ip = i;
    }

    public void setPort(short port)
    {
        this.port = port;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.writeInt(this.ip, 0);
        // A null domain leaves tag 1 out, which readFrom accepts because tag 1 is optional.
        if (this.domain != null)
            jceoutputstream.writeString(this.domain, 1);
        jceoutputstream.writeShort(this.port, 2);
    }

    /**
     * Parameters are in tag order, ip, domain, port, and domain is stored as given, including
     * null.
     */
    public WnsSpeedTestIpInfo(int ip, String domain, short port)
    {
        this.ip = ip;
        this.domain = domain;
        this.port = port;
    }

    public String className()
    {
        return "LANRITIX.WnsSpeedTestIpInfo";
    }

    public String fullClassName()
    {
        return "com.tencent.wns.jce.LANRITIX.WnsSpeedTestIpInfo";
    }
}
