/*
 * Carries two lists for a speed-test request: WnsIpInfo entries under tag 0 and
 * WnsReportTestIpInfo entries under tag 1. writeTo emits each list with writeCollection only when
 * it is non-null, and readFrom decodes both as optional tags. Decoding relies on two static
 * one-element lists, created on the first readFrom and shared by all instances, which give the
 * stream an element type for each list. Each item is encoded by the readFrom and writeTo of its
 * own element class.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

import java.util.ArrayList;

public final class WnsCmdSpeed4TestReq extends JceStruct implements Cloneable
{
    /**
     * A template list holding one default WnsIpInfo; this class builds it once and never puts
     * decoded data into it.
     */
    public static ArrayList<WnsIpInfo> cache_speed4test;
    /**
     * A template list holding one default WnsReportTestIpInfo, used the same way for tag 1.
     */
    public static ArrayList<WnsReportTestIpInfo> cache_test_ip_info;
    public ArrayList<WnsIpInfo> speed4test = null;
    public ArrayList<WnsReportTestIpInfo> test_ip_info = null;

    public WnsCmdSpeed4TestReq()
    {
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // A shallow copy, so the clone and this object share both list instances; adding to a
            // list through one is seen through the other.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) { }
        return o;
    }

    public void display(StringBuilder stringBuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.speed4test, "speed4test");
        jceDisplayer.append(this.test_ip_info, "test_ip_info");
    }

    public void displaySimple(StringBuilder stringBuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.speed4test, true);
        jceDisplayer.append(this.test_ip_info, false);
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
            // The cast is unchecked, so an argument of another class throws ClassCastException
            // rather than yielding false.
            WnsCmdSpeed4TestReq cmdspeed4testreq = (WnsCmdSpeed4TestReq) obj;
            if (!JceUtil.isEqual(this.speed4test, cmdspeed4testreq.speed4test) || !JceUtil.isEqual(this.test_ip_info, cmdspeed4testreq.test_ip_info))
                flag = false;
            else
                flag = true;
        }
        return flag;
    }

    public ArrayList<WnsIpInfo> getSpeed4test()
    {
        return this.speed4test;
    }

    public ArrayList<WnsReportTestIpInfo> getTest_ip_info()
    {
        return this.test_ip_info;
    }

    public int hashCode()
    {
        try
        {
            // Prints a stack trace and returns 0 on every call, so all instances hash alike.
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
        // The template is built only on the first decode; later calls reuse the same list.
        if (cache_speed4test == null)
        {
            cache_speed4test = new ArrayList<WnsIpInfo>();
            WnsIpInfo wnsipinfo = new WnsIpInfo();
            cache_speed4test.add(wnsipinfo);
        }
        // Tag 0 here pairs with writeCollection at tag 0 below. The cast back to ArrayList depends
        // on the stream returning a list shaped like the template.
        this.speed4test = (ArrayList<WnsIpInfo>)jceinputstream.read((Object) cache_speed4test, 0, false);
        if (cache_test_ip_info == null)
        {
            cache_test_ip_info = new ArrayList<WnsReportTestIpInfo>();
            WnsReportTestIpInfo wnsreporttestipinfo = new WnsReportTestIpInfo();
            cache_test_ip_info.add(wnsreporttestipinfo);
        }
        // Tag 1 is decoded the same way, using its own template of WnsReportTestIpInfo, whose
        // readFrom requires tags 0, 4 and 6 of each item.
        this.test_ip_info = (ArrayList<WnsReportTestIpInfo>)jceinputstream.read((Object) cache_test_ip_info, 1, false);
    }

    public void setSpeed4test(ArrayList<WnsIpInfo> arraylist)
    {
        this.speed4test = arraylist;
    }

    public void setTest_ip_info(ArrayList<WnsReportTestIpInfo> arraylist)
    {
        this.test_ip_info = arraylist;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null list writes nothing for its tag, which is allowed because readFrom reads both
        // tags as optional.
        if (this.speed4test != null)
            jceoutputstream.writeCollection(this.speed4test, 0);
        if (this.test_ip_info != null)
            jceoutputstream.writeCollection(this.test_ip_info, 1);
    }

    /**
     * Stores the given lists as they are, so later changes the caller makes to them also change
     * this request.
     */
    public WnsCmdSpeed4TestReq(ArrayList<WnsIpInfo> speed4test, ArrayList<WnsReportTestIpInfo> test_ip_info)
    {
        this.speed4test = speed4test;
        this.test_ip_info = test_ip_info;
    }

    public String className()
    {
        return "LANRITIX.WnsCmdSpeed4TestReq";
    }

    public String fullClassName()
    {
        return "com.tencent.wns.jce.LANRITIX.WnsCmdSpeed4TestReq";
    }
}
