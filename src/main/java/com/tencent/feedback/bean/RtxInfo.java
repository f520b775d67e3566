/*
 * Gson fills staffName from the JSON key staffname, and getStuffName returns it; organization has
 * no getter.
 */
package com.tencent.feedback.bean;

import com.google.gson.annotations.SerializedName;

public class RtxInfo {

    @SerializedName("staffname")
    public String staffName;

    public String organization;

    public String getStuffName() {
        return staffName;
    }
}
