package com.tencent.ft.utils;

import java.util.UUID;

public class CommonUtils {

    /**
     * A new serial number for each request.
     */
    public static String getSerialNumber() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
