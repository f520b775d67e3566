/*
 * Describes the app and system behind a pull request in JCE form. The setters fill the fields, and
 * writeTo encodes them under tags 0 to 6, skipping any null field. The empty-string defaults are
 * still written.
 */
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceStruct;

import java.util.Map;

import app.jce.codec.JceOutputStream;

/**
 * The app and system the pull request comes from.
 */
public final class ExtendInfo extends JceStruct {

    public String bundleId = "";
    public String channel = "";
    /**
     * This field shares its name with writeTo's stream parameter, which is why writeTo refers to
     * it as this.os.
     */
    public String os = "";
    public String qua = "";
    public String osVersion = "";
    public String sdkVersion = "";
    public Map<String, String> properties = null;

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setQua(String qua) {
        this.qua = qua;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (bundleId != null) {
            os.writeString(bundleId, 0);
        }
        if (channel != null) {
            os.writeString(channel, 1);
        }
        // Here this.os is the field; the plain os is the output stream.
        if (this.os != null) {
            os.writeString(this.os, 2);
        }
        if (qua != null) {
            os.writeString(qua, 3);
        }
        if (osVersion != null) {
            os.writeString(osVersion, 4);
        }
        if (sdkVersion != null) {
            os.writeString(sdkVersion, 5);
        }
        if (properties != null) {
            os.writeMap(properties, 6);
        }
    }
}
