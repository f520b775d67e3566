/*
 * Asks which set serves a product by sending only the product id under tag 0. A null id writes
 * nothing.
 */
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceOutputStream;

/**
 * Asks which set (server group) serves a product.
 */
public final class QueryProductSetReq extends JceStruct {

    public String productId = "";

    public QueryProductSetReq(String productId) {
        this.productId = productId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (productId != null) {
            os.writeString(productId, 0);
        }
    }
}
