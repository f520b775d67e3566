/*
 * Carries the asking client's identity into a pull request in JCE form. The setters fill the
 * fields, and writeTo encodes them under tags 0 to 6. A null field is skipped and is absent on the
 * wire, while the empty-string defaults are still written.
 */
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceStruct;

import java.util.Map;

import app.jce.codec.JceOutputStream;

/**
 * Who asks: user, device, address and session of the pull request.
 */
public final class ClientContext extends JceStruct {

    public String userId = "";
    public String deviceId = "";
    public String hostname = "";
    public String remoteAddress = "";
    public String sessionId = "";
    /**
     * Starts null, so tag 5 is left out unless a map is set.
     */
    public Map<String, String> properties = null;
    public String qimei = "";

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public void setQimei(String qimei) {
        this.qimei = qimei;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // The receiving side matches fields by these tag numbers, not by name or position.
        // Renumbering a tag changes which field a value lands in.
        if (userId != null) {
            os.writeString(userId, 0);
        }
        if (deviceId != null) {
            os.writeString(deviceId, 1);
        }
        if (hostname != null) {
            os.writeString(hostname, 2);
        }
        if (remoteAddress != null) {
            os.writeString(remoteAddress, 3);
        }
        if (sessionId != null) {
            os.writeString(sessionId, 4);
        }
        if (properties != null) {
            os.writeMap(properties, 5);
        }
        if (qimei != null) {
            os.writeString(qimei, 6);
        }
    }
}
