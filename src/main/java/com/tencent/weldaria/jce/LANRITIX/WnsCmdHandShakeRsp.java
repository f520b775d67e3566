/*
 * Holds a handshake reply as five tagged fields, tags 0 to 4, and converts it to and from the JCE
 * binary form. readFrom and writeTo use the same tag numbers, so an instance written by one can be
 * read back by the other. display and displaySimple render the same fields in that tag order for
 * logging. The static cache_redirect list is shared by every instance; the first readFrom call
 * builds it, and later reads reuse it as the element template for decoding the redirect list.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

import java.util.ArrayList;

public final class WnsCmdHandShakeRsp extends JceStruct implements Cloneable {
    /**
     * Template list passed to the reader for tag 1; its single WnsIpInfo entry tells the decoder
     * what element type to build. It is static and created lazily, so all instances share one
     * copy.
     */
    public static ArrayList<WnsIpInfo> cache_redirect;
    public int type;
    public ArrayList<WnsIpInfo> redirect;
    public byte uprinciple;
    public String clientinfo;
    public byte cross_opr;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.type, "type");
        jceDisplayer.append(this.redirect, "redirect");
        jceDisplayer.append(this.uprinciple, "uprinciple");
        jceDisplayer.append(this.clientinfo, "clientinfo");
        jceDisplayer.append(this.cross_opr, "cross_opr");
    }

    @Override
    public void displaySimple(StringBuilder stringBuilder, int i) {
        // Prints values only, with no names; every call but the last passes true to ask for a
        // separator after the value, so the output ends without one.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.type, true);
        jceDisplayer.append(this.redirect, true);
        jceDisplayer.append(this.uprinciple, true);
        jceDisplayer.append(this.clientinfo, true);
        jceDisplayer.append(this.cross_opr, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        WnsCmdHandShakeRsp wnsCmdHandShakeRsp = (WnsCmdHandShakeRsp) obj;
        if (JceUtil.isEqual(this.type, wnsCmdHandShakeRsp.type) && JceUtil.isEqual(this.redirect, wnsCmdHandShakeRsp.redirect) && JceUtil.isEqual(this.uprinciple, wnsCmdHandShakeRsp.uprinciple) && JceUtil.isEqual(this.clientinfo, wnsCmdHandShakeRsp.clientinfo) && JceUtil.isEqual(this.cross_opr, wnsCmdHandShakeRsp.cross_opr)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "LANRITIX.WnsCmdHandShakeRsp";
    }

    public String fullClassName() {
        return "com.tencent.wns.jce.LANRITIX.WnsCmdHandShakeRsp";
    }

    public String getClientinfo() {
        return this.clientinfo;
    }

    public byte getCross_opr() {
        return this.cross_opr;
    }

    public ArrayList<WnsIpInfo> getRedirect() {
        return this.redirect;
    }

    public int getType() {
        return this.type;
    }

    public byte getUprinciple() {
        return this.uprinciple;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is the only field read as required, so input lacking it makes the reader throw
        // instead of keeping the old value; the other four tags are optional.
        this.type = jceInputStream.read(this.type, 0, true);
        // Built only once, on the first read by any instance; later reads reuse it unchanged.
        if (cache_redirect == null) {
            cache_redirect = new ArrayList<>();
            cache_redirect.add(new WnsIpInfo());
        }
        // The raw cast is needed because the reader returns the decoded list typed only as Object;
        // the result replaces whatever redirect held before.
        this.redirect = (ArrayList) jceInputStream.read((Object) cache_redirect, 1, false);
        this.uprinciple = jceInputStream.read(this.uprinciple, 2, false);
        // Strings are read by tag alone, with no template or default value passed.
        this.clientinfo = jceInputStream.read(3, false);
        this.cross_opr = jceInputStream.read(this.cross_opr, 4, false);
    }

    public void setClientinfo(String clientinfo) {
        this.clientinfo = clientinfo;
    }

    public void setCross_opr(byte cross_opr) {
        this.cross_opr = cross_opr;
    }

    public void setRedirect(ArrayList<WnsIpInfo> redirect) {
        this.redirect = redirect;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUprinciple(byte uprinciple) {
        this.uprinciple = uprinciple;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitive fields are always written, so tags 0, 2 and 4 are present in every output,
        // even when their values are 0.
        jceOutputStream.writeInt(this.type, 0);
        ArrayList<WnsIpInfo> redirect = this.redirect;
        // A null list is left out entirely, so a reader sees tag 1 as absent; an empty list is
        // still written.
        if (redirect != null) {
            jceOutputStream.writeCollection(redirect, 1);
        }
        jceOutputStream.writeByte(this.uprinciple, 2);
        String clientinfo = this.clientinfo;
        // The default constructor sets clientinfo to "", which is non-null, so a fresh instance
        // writes an empty string at tag 3.
        if (clientinfo != null) {
            jceOutputStream.writeString(clientinfo, 3);
        }
        jceOutputStream.writeByte(this.cross_opr, 4);
    }

    /**
     * In a fresh instance redirect is null, so writeTo omits tag 1 until a list is set, while
     * clientinfo is "" and tag 3 is written.
     */
    public WnsCmdHandShakeRsp() {
        this.type = 0;
        this.redirect = null;
        this.uprinciple = 0;
        this.clientinfo = "";
        this.cross_opr = 0;
    }

    /**
     * The fields are first reset to the defaults and then overwritten with the arguments, so null
     * redirect or clientinfo arguments stay null and writeTo omits their tags.
     */
    public WnsCmdHandShakeRsp(int type, ArrayList<WnsIpInfo> redirect, byte uprinciple, String clientinfo, byte cross_opr) {
        this.type = 0;
        this.redirect = null;
        this.uprinciple = 0;
        this.clientinfo = "";
        this.cross_opr = 0;
        this.type = type;
        this.redirect = redirect;
        this.uprinciple = uprinciple;
        this.clientinfo = clientinfo;
        this.cross_opr = cross_opr;
    }
}
