/*
 * Holds a push-registration reply made of two fields: a byte array UID under tag 1 and a string
 * sUID under tag 2. The class converts them to and from the Jce tagged stream. writeTo emits each
 * field only when it is non-null, and readFrom reads both tags as optional. readFrom passes the
 * shared cache_UID array as the template for the byte-array tag. display and displaySimple format
 * the same two fields, and equals compares them through JceUtil.isEqual.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsCmdPushRegisterRsp extends JceStruct implements Cloneable
{
    /**
     * A one-element byte array built by the first readFrom and then shared by every instance; it
     * is passed to the stream as the template for tag 1.
     */
    public static byte[] cache_UID;
    public byte[] UID = null;
    public String sUID = "";

    public WnsCmdPushRegisterRsp()
    {
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Object.clone makes a shallow copy, so the clone shares the same UID array as this
            // object. The catch cannot fire because the class implements Cloneable.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) { }
        return o;
    }

    public void display(StringBuilder stringBuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.UID, "UID");
        jceDisplayer.append(this.sUID, "sUID");
    }

    public void displaySimple(StringBuilder stringBuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.UID, true);
        jceDisplayer.append(this.sUID, false);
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
            // The cast is unchecked, so passing an object of another class throws
            // ClassCastException instead of returning false.
            WnsCmdPushRegisterRsp cmdpushregisterrsp = (WnsCmdPushRegisterRsp) obj;
            if (!JceUtil.isEqual(this.UID, cmdpushregisterrsp.UID) || !JceUtil.isEqual(this.sUID, cmdpushregisterrsp.sUID))
                flag = false;
            else
                flag = true;
        }
        return flag;
    }

    public String getSUID()
    {
        return this.sUID;
    }

    public byte[] getUID()
    {
        return this.UID;
    }

    public int hashCode()
    {
        try
        {
            // Always returns 0, after printing the stack trace of an exception it throws and
            // catches itself, so every instance gets the same hash.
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
        // The template is built only while the static field is still null, so every later decode
        // reuses the same array.
        if (cache_UID == null)
        {
            byte uidCache[] = new byte[1];
            byte zero = 0;
            uidCache[zero] = (byte) zero;
            cache_UID = uidCache;
        }
        // Tags 1 and 2 must stay equal to the ones writeTo uses, or values written by one side
        // land in the wrong field on the other.
        this.UID = jceinputstream.read(cache_UID, 1, false);
        this.sUID = jceinputstream.read(2, false);
    }

    public void setSUID(String s)
    {
        this.sUID = s;
    }

    public void setUID(byte uid[])
    {
        this.UID = uid;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null field writes no tag at all, which the reader accepts because readFrom marks both
        // tags optional.
        if (this.UID != null)
            jceoutputstream.writeBytes(this.UID, 1);
        if (this.sUID != null)
            jceoutputstream.writeString(this.sUID, 2);
    }

    /**
     * Stores the given array by reference, so later changes the caller makes to it are seen
     * through this object.
     */
    public WnsCmdPushRegisterRsp(byte uid[], String s)
    {
        this.UID = uid;
        this.sUID = s;
    }

    public String className()
    {
        return "LANRITIX.WnsCmdPushRegisterRsp";
    }

    public String fullClassName()
    {
        return "com.tencent.wns.jce.LANRITIX.WnsCmdPushRegisterRsp";
    }
}
