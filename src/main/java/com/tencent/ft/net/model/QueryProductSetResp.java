/*
 * Decodes the set reply: code at tag 0 and a nested ProductSet at tag 1, whose setName sits at its
 * own tag 0. cache_data is the prototype that tells the decoder which struct to build.
 */
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;

/**
 * The set that serves the product, under data.
 */
public final class QueryProductSetResp extends JceStruct {

    public static ProductSet cache_data = new ProductSet();

    public int code = 0;
    public ProductSet data = null;

    @Override
    public void readFrom(JceInputStream is) {
        code = is.read(code, 0, false);
        data = (ProductSet) is.read(cache_data, 1, false);
    }

    public static final class ProductSet extends JceStruct {

        public String setName = "";

        @Override
        public void readFrom(JceInputStream is) {
            setName = is.read(0, false);
        }
    }
}
