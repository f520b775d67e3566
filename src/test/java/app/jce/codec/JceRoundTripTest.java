/*
 * Checks the Jce codec with a handshake reply. Written to a JceOutputStream and read back from its
 * bytes, every field and both redirect entries come back equal. A reader asked for a later tag
 * also skips a whole struct to find it.
 */
package app.jce.codec;

import static org.junit.Assert.assertEquals;

import com.tencent.weldaria.jce.LANRITIX.WnsCmdHandShakeRsp;
import com.tencent.weldaria.jce.LANRITIX.WnsIpInfo;

import org.junit.Test;

import java.util.ArrayList;

public class JceRoundTripTest {

    @Test
    public void handShakeReplyComesBackWithItsRedirectList() {
        ArrayList<WnsIpInfo> redirect = new ArrayList<>();
        WnsIpInfo first = new WnsIpInfo();
        first.ip = 0x7F000001;
        first.port = (short) 8080;
        first.apn = 3;
        first.remark = "首选";
        redirect.add(first);
        WnsIpInfo second = new WnsIpInfo();
        // 50000 does not fit in a short and is stored as -15536, and this entry keeps the default
        // ip, apn and remark, so the list covers both sign handling and defaults.
        second.port = (short) 50000;
        redirect.add(second);
        WnsCmdHandShakeRsp sent = new WnsCmdHandShakeRsp(70000, redirect, (byte) 1, "client", (byte) -2);

        // Both streams use UTF-8, so the Chinese remark is encoded and decoded with the same
        // charset.
        JceOutputStream out = new JceOutputStream(4);
        out.setEncoding("UTF-8");
        sent.writeTo(out);
        JceInputStream in = new JceInputStream(out.toByteArray());
        in.setEncoding("UTF-8");
        WnsCmdHandShakeRsp got = new WnsCmdHandShakeRsp();
        got.readFrom(in);

        assertEquals(70000, got.type);
        assertEquals(1, got.uprinciple);
        assertEquals("client", got.clientinfo);
        assertEquals(-2, got.cross_opr);
        assertEquals(redirect, got.redirect);
    }

    @Test
    public void fieldAfterASkippedHandShakeReplyIsStillFound() {
        ArrayList<WnsIpInfo> redirect = new ArrayList<>();
        redirect.add(new WnsIpInfo());
        JceOutputStream out = new JceOutputStream(4);
        out.setEncoding("UTF-8");
        out.writeStruct(new WnsCmdHandShakeRsp(70000, redirect, (byte) 1, "client", (byte) -2), 0);
        out.writeInt(42, 1);
        JceInputStream in = new JceInputStream(out.toByteArray());
        in.setEncoding("UTF-8");

        // Reading tag 1 as required must skip the whole struct written at tag 0 to reach the int
        // 42.
        assertEquals(42, in.read(0, 1, true));
    }
}
