/*
 * Builds the pull request. The setters fill the fields, and writeTo encodes them under tags 0 to
 * 7, with ClientContext and ExtendInfo nested as structs at tags 3 and 4 through their own
 * writeTo. Null fields are skipped. The timestamp is always written and stays 0 unless it is set.
 */
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import app.jce.codec.JceOutputStream;

/**
 * The pull request: product and module, who asks, the stored data timestamp and server context,
 * and the ids of the features held locally.
 */
public final class QueryFeatureReq extends JceStruct {

    public String productId = "";
    public String moduleId = "";
    public String moduleVersion = "";
    public ClientContext clientCtx = null;
    public ExtendInfo extendInfo = null;
    /**
     * Always encoded, so an unset request sends 0 at tag 5.
     */
    public long timestamp = 0;
    public ArrayList<Integer> localIdList = null;
    public String serverContext = "";

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleVersion(String moduleVersion) {
        this.moduleVersion = moduleVersion;
    }

    public void setClientCtx(ClientContext clientCtx) {
        this.clientCtx = clientCtx;
    }

    public void setExtendInfo(ExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLocalIdList(ArrayList<Integer> localIdList) {
        this.localIdList = localIdList;
    }

    public void setServerContext(String serverContext) {
        this.serverContext = serverContext;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (productId != null) {
            os.writeString(productId, 0);
        }
        if (moduleId != null) {
            os.writeString(moduleId, 1);
        }
        if (moduleVersion != null) {
            os.writeString(moduleVersion, 2);
        }
        if (clientCtx != null) {
            // Encoded by the nested struct's own writeTo, so the inner tags restart at 0 inside
            // it.
            os.writeStruct(clientCtx, 3);
        }
        if (extendInfo != null) {
            os.writeStruct(extendInfo, 4);
        }
        os.writeLong(timestamp, 5);
        if (localIdList != null) {
            // A null list leaves tag 6 out, while an empty list is written as an empty collection.
            os.writeCollection(localIdList, 6);
        }
        if (serverContext != null) {
            os.writeString(serverContext, 7);
        }
    }
}
