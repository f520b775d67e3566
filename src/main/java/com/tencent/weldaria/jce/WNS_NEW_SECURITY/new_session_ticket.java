/*
 * Jce struct for a lifetime int and three strings (iv, add, ticket) at tags 0 to 3. readFrom and
 * writeTo walk the tags in the same ascending order, so a new field needs the next free tag in
 * both methods.
 */
package com.tencent.weldaria.jce.WNS_NEW_SECURITY;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

public final class new_session_ticket extends JceStruct {
    public int life_time = 0;
    public String iv = "";
    public String add = "";
    public String ticket = "";

    public new_session_ticket() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.life_time = jceInputStream.read(this.life_time, 0, false);
        this.iv = jceInputStream.read(1, false);
        this.add = jceInputStream.read(2, false);
        this.ticket = jceInputStream.read(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // life_time is always written, but each string is written only when it is non-null, so
        // passing null to the four-argument constructor leaves that tag out of the output.
        jceOutputStream.writeInt(this.life_time, 0);
        String iv = this.iv;
        if (iv != null) {
            jceOutputStream.writeString(iv, 1);
        }
        String add = this.add;
        if (add != null) {
            jceOutputStream.writeString(add, 2);
        }
        String ticket = this.ticket;
        if (ticket != null) {
            jceOutputStream.writeString(ticket, 3);
        }
    }

    public new_session_ticket(int lifeTime, String iv, String add, String ticket) {
        this.life_time = lifeTime;
        this.iv = iv;
        this.add = add;
        this.ticket = ticket;
    }
}
