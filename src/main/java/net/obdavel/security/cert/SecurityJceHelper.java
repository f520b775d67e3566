/*
 * Converts between handshake and application-data records encoded with WupTool and the app's
 * generic buffer types. Binary fields are carried as strings through ISO-8859-1, which maps each
 * byte 0–255 to exactly one char, so toIso8859String and toIso8859Bytes round-trip arbitrary bytes
 * unchanged. buildClientHello and buildAppData encode outgoing records. parseServerHello,
 * parseAppData and parseSessionTicket decode incoming ones, check them, and copy fields into
 * buffer slots whose names do not match their meaning. Each parser returns null when decoding
 * fails or a required check fails.
 */
package net.obdavel.security.cert;

import android.text.TextUtils;

import com.tencent.wnsnetsdk.jce.WNS_NEW_SECURITY.key_share;
import com.tencent.wnsnetsdk.jce.WNS_NEW_SECURITY.new_session_ticket;
import com.tencent.wnsnetsdk.jce.WNS_NEW_SECURITY.wns_application_data;
import com.tencent.wnsnetsdk.jce.WNS_NEW_SECURITY.wns_request_handshake;
import com.tencent.wnsnetsdk.jce.WNS_NEW_SECURITY.wns_response_handshake;

import app.log.LogUtil2;
import app.packet.ChunkBuffer;
import app.packet.PacketBuffer;
import app.packet.PayloadBuffer;
import app.wns.packet.WupTool;

import net.talbetia.CertStore;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class SecurityJceHelper {
    /**
     * ISO-8859-1 is a one-byte-per-char charset, so byte values survive being held in Java
     * strings.
     */
    public static final String JCE_CHAR_SET = "ISO-8859-1";

    /**
     * Encodes a client hello with version 100; any null byte array becomes a null string field.
     * The extra map's versions entry is CertStore's description for the given debug flag.
     */
    public static byte[] buildClientHello(byte[] random, int cipher_suite, int group, byte[] key_exchange, byte[] pskKey, byte[] encryptTag, boolean isDebug) {
        wns_request_handshake reqHandshake = new wns_request_handshake();
        reqHandshake.version = 100;
        // content type 22 marks a handshake record, handshake type 1 a client hello
        reqHandshake.content_type = 22;
        reqHandshake.handshake_type = 1;
        reqHandshake.random = toIso8859String(random);
        reqHandshake.cipher_suite = cipher_suite;

        key_share req_key_share = new key_share();
        req_key_share.group = group;
        req_key_share.key_exchange_data = toIso8859String(key_exchange);
        reqHandshake.req_key_share = req_key_share;

        reqHandshake.pre_share_key = toIso8859String(pskKey);
        reqHandshake.encrypt_tag = toIso8859String(encryptTag);

        reqHandshake.extra = new HashMap<>();
        String versions = CertStore.describeVersions(isDebug);
        reqHandshake.extra.put("versions", versions);
        LogUtil2.debug("SecurityJCEHelper", "makeClientHello handshake versions:" + versions + " isDebug:" + isDebug);

        return WupTool.encode(reqHandshake, JCE_CHAR_SET);
    }

    /**
     * Decodes an application-data record; type receives the cipher level and data the encrypt tag
     * bytes.
     */
    public static PayloadBuffer parseAppData(byte[] jceAppData) {
        wns_application_data jceApplication = WupTool.decode(wns_application_data.class, jceAppData, JCE_CHAR_SET);
        if (jceApplication == null) {
            return null;
        }

        // content type 23 marks application data
        if (jceApplication.content_type != 23) {
            LogUtil2.error("SecurityJCEHelper", "fail to parse appData when content_type:" + jceApplication.content_type);
            return null;
        }

        PayloadBuffer appData = new PayloadBuffer();
        int dataSize = jceApplication.data_size;
        appData.type = jceApplication.cipher_level;
        appData.data = toIso8859Bytes(jceApplication.encrypt_tag);

        return appData;
    }

    /**
     * Fields land in PacketBuffer slots: seq holds res_code, body the random, type the cipher
     * suite, flags and extra the key share group and data, attributes the encrypt tags by id,
     * signature the certificate verify, key the session ticket, offset the current version and
     * total the highest new version.
     */
    public static PacketBuffer parseServerHello(byte[] jceRspHandshake) {
        wns_response_handshake pHandshake = WupTool.decode(wns_response_handshake.class, jceRspHandshake, JCE_CHAR_SET);
        if (pHandshake == null) {
            return null;
        }

        // a server hello is a handshake record (22) with handshake type 2
        if (pHandshake.content_type != 22 || pHandshake.handshake_type != 2) {
            LogUtil2.error("SecurityJCEHelper", "fail to parse serverHello when content_type:" + pHandshake.content_type
                    + " handshake_type:" + pHandshake.handshake_type);
            return null;
        }

        PacketBuffer serverHello = new PacketBuffer();
        serverHello.seq = pHandshake.res_code;
        serverHello.body = toIso8859Bytes(pHandshake.random);
        serverHello.type = pHandshake.cipher_suite;

        key_share resShare = pHandshake.res_key_share;
        // Without a key share, flags and extra are left unset.
        if (resShare != null) {
            serverHello.flags = resShare.group;
            serverHello.extra = toIso8859Bytes(resShare.key_exchange_data);
        }
        serverHello.attributes = new HashMap<>();

        // Empty tag values are skipped, so an empty tag and an absent one look the same to
        // callers.
        for (Map.Entry<Integer, String> entry : pHandshake.encrypt_tag.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                serverHello.attributes.put(entry.getKey(), toIso8859Bytes(entry.getValue()));
            }
        }

        serverHello.signature = toIso8859Bytes(pHandshake.certificate_verify);
        serverHello.key = toIso8859Bytes(pHandshake.new_session_ticket);

        if (pHandshake.extra != null) {
            String rsp_curVersion = pHandshake.extra.get("version");
            LogUtil2.debug("SecurityJCEHelper", "rsp_curVersion:" + rsp_curVersion);
            if (!TextUtils.isEmpty(rsp_curVersion)) {
                try {
                    // A non-numeric version is ignored and offset stays unset.
                    serverHello.offset = Integer.parseInt(rsp_curVersion);
                } catch (NumberFormatException e) {
                }
            }

            String rsp_new_versions = pHandshake.extra.get("new_versions");
            LogUtil2.debug("SecurityJCEHelper", "rsp_new_versions:" + rsp_new_versions);
            if (!TextUtils.isEmpty(rsp_new_versions)) {
                // Example: new_versions "[3,7,5]" gives total 7; a malformed list or one with no
                // positive entry yields 0, leaving total unset.
                int newMax = parseMaxVersion(rsp_new_versions);
                if (newMax > 0) {
                    serverHello.total = newMax;
                }
            }
        }

        return serverHello;
    }

    /**
     * Requires non-empty ticket, add and iv; life_time goes to index, iv to payload, add to footer
     * and ticket to header.
     */
    public static ChunkBuffer parseSessionTicket(byte[] jceSessionTicket) {
        new_session_ticket sessionTicket = WupTool.decode(new_session_ticket.class, jceSessionTicket, JCE_CHAR_SET);
        if (sessionTicket == null) {
            LogUtil2.error("SecurityJCEHelper", "fail to parse certificateVerify when jceSessionTicket == null");
            return null;
        }

        if (TextUtils.isEmpty(sessionTicket.ticket)) {
            LogUtil2.error("SecurityJCEHelper", "fail to parse sessionTicket when ticket == null");
            return null;
        }
        if (TextUtils.isEmpty(sessionTicket.add)) {
            LogUtil2.error("SecurityJCEHelper", "fail to parse sessionTicket when add == null");
            return null;
        }
        if (TextUtils.isEmpty(sessionTicket.iv)) {
            LogUtil2.error("SecurityJCEHelper", "fail to parse sessionTicket when iv == null");
            return null;
        }

        ChunkBuffer chunkBuffer = new ChunkBuffer();
        chunkBuffer.index = sessionTicket.life_time;
        chunkBuffer.payload = toIso8859Bytes(sessionTicket.iv);
        chunkBuffer.footer = toIso8859Bytes(sessionTicket.add);
        chunkBuffer.header = toIso8859Bytes(sessionTicket.ticket);

        return chunkBuffer;
    }

    /**
     * Encodes an application-data record with content type 23, the counterpart of parseAppData.
     */
    public static byte[] buildAppData(int data_size, int cipher_level, byte[] encryptTag) {
        wns_application_data application_data = new wns_application_data();
        application_data.content_type = 23;
        application_data.data_size = data_size;
        application_data.cipher_level = cipher_level;
        application_data.encrypt_tag = toIso8859String(encryptTag);
        return WupTool.encode(application_data, JCE_CHAR_SET);
    }

    /**
     * Returns the largest entry of a JSON integer array, or 0 if the array is empty, has no
     * positive entry, or is not valid JSON; non-numeric entries count as 0.
     */
    public static int parseMaxVersion(String versoinStr) {
        try {
            JSONArray versions = new JSONArray(versoinStr);
            int maxVersion = 0;
            for (int i = 0; i < versions.length(); i++) {
                int v = versions.optInt(i, 0);
                if (v > maxVersion) {
                    maxVersion = v;
                }
            }
            return maxVersion;
        } catch (JSONException e) {
            return 0;
        }
    }


    /**
     * Returns null rather than an empty array for null or empty input, so an empty string field
     * reads the same as a missing one.
     */
    public static byte[] toIso8859Bytes(String str) {
        byte[] data = null;
        if (TextUtils.isEmpty(str)) {
            return data;
        }
        Charset charset = Charset.forName(JCE_CHAR_SET);
        data = str.getBytes(charset);
        return data;
    }

    /**
     * Only null input gives null; Java requires ISO-8859-1 support, so the catch is not expected
     * to run.
     */
    public static String toIso8859String(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, JCE_CHAR_SET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
