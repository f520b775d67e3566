package com.tencent.weldaria.jce.WNS_NEW_SECURITY;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.c;
import app.jce.codec.d_2;

/**
 * life_time is always written. iv, add and ticket are each written only when non-null, so a struct
 * built with nulls drops those fields.
 */
public final class new_session_ticket extends JceStruct {
    public int life_time = 0;
    public String iv = "";
    public String add = "";
    public String ticket = "";

    public new_session_ticket() {
    }

    @Override
    public void readFrom(c jceInputStream) {
        // Field numbers 0 to 3 here must match those in writeTo.
        this.life_time = jceInputStream.a(this.life_time, 0, false);
        this.iv = jceInputStream.a(1, false);
        this.add = jceInputStream.a(2, false);
        this.ticket = jceInputStream.a(3, false);
    }

    @Override
    public void writeTo(d_2 jceOutputStream) {
        jceOutputStream.a(this.life_time, 0);
        String iv = this.iv;
        if (iv != null) {
            jceOutputStream.a(iv, 1);
        }
        String add = this.add;
        if (add != null) {
            jceOutputStream.a(add, 2);
        }
        String ticket = this.ticket;
        if (ticket != null) {
            jceOutputStream.a(ticket, 3);
        }
    }

    public new_session_ticket(int lifeTime, String iv, String add, String ticket) {
        this.life_time = lifeTime;
        this.iv = iv;
        this.add = add;
        this.ticket = ticket;
    }
}
