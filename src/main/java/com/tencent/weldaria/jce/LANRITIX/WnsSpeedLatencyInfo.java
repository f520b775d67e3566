/*
 * Holds four long timing values, conect, upstream, downstram and accepy, as one nested struct
 * under tags 0 to 3. WnsReportTestIpInfo embeds one of these at its own tag 4, so this class's
 * readFrom and writeTo run inside the parent's decode and encode. writeTo writes all four longs on
 * every call, and readFrom marks all four tags as required. A stream produced by this writer
 * therefore carries every tag the reader demands.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsSpeedLatencyInfo extends JceStruct implements Cloneable
{
    /**
     * All four values are plain longs that default to 0; the code attaches no unit or range to
     * them.
     */
    public long conect = 0L;
    public long upstream = 0L;
    public long downstram = 0L;
    public long accepy = 0L;

    public WnsSpeedLatencyInfo()
    {
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Every field is a primitive long, so the shallow copy from Object.clone is fully
            // independent of this object.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) { }
        return o;
    }

    public void display(StringBuilder stringBuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.conect, "conect");
        jceDisplayer.append(this.upstream, "upstream");
        jceDisplayer.append(this.downstram, "downstram");
        jceDisplayer.append(this.accepy, "accepy");
    }

    public void displaySimple(StringBuilder stringBuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.conect, true);
        jceDisplayer.append(this.upstream, true);
        jceDisplayer.append(this.downstram, true);
        jceDisplayer.append(this.accepy, false);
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
            // The cast is unchecked, so an argument of another class throws ClassCastException.
            WnsSpeedLatencyInfo wnsspeedlatencyinfo = (WnsSpeedLatencyInfo) obj;
            // Compares the four longs in tag order, and any single difference, e.g. conect 10
            // against 11, makes the result false.
            if (!JceUtil.isEqual(this.conect, wnsspeedlatencyinfo.conect) || !JceUtil.isEqual(this.upstream, wnsspeedlatencyinfo.upstream) || !JceUtil.isEqual(this.downstram, wnsspeedlatencyinfo.downstram) || !JceUtil.isEqual(this.accepy, wnsspeedlatencyinfo.accepy))
                flag = false;
            else
                flag = true;
        }
        return flag;
    }

    public long getAccepy()
    {
        return this.accepy;
    }

    public long getConect()
    {
        return this.conect;
    }

    public long getDownstram()
    {
        return this.downstram;
    }

    public long getUpstream()
    {
        return this.upstream;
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
        // Each call passes the current field value and true, so tags 0 to 3 are all required; the
        // order must follow writeTo.
        this.conect = jceinputstream.read(this.conect, 0, true);
        this.upstream = jceinputstream.read(this.upstream, 1, true);
        this.downstram = jceinputstream.read(this.downstram, 2, true);
        this.accepy = jceinputstream.read(this.accepy, 3, true);
    }

    public void setAccepy(long l)
    {
        this.accepy = l;
    }

    public void setConect(long l)
    {
        this.conect = l;
    }

    public void setDownstram(long l)
    {
        this.downstram = l;
    }

    public void setUpstream(long l)
    {
        this.upstream = l;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Zero values are still written, e.g. a fresh instance writes four longs of 0, so the
        // required tags are always present.
        jceoutputstream.writeLong(this.conect, 0);
        jceoutputstream.writeLong(this.upstream, 1);
        jceoutputstream.writeLong(this.downstram, 2);
        jceoutputstream.writeLong(this.accepy, 3);
    }

    /**
     * Parameters follow tag order 0 to 3.
     */
    public WnsSpeedLatencyInfo(long conect, long upstream, long downstram, long accepy)
    {
        this.conect = conect;
        this.upstream = upstream;
        this.downstram = downstram;
        this.accepy = accepy;
    }

    public String className()
    {
        return "LANRITIX.WnsSpeedLatencyInfo";
    }

    public String fullClassName()
    {
        return "com.tencent.wns.jce.LANRITIX.WnsSpeedLatencyInfo";
    }
}
