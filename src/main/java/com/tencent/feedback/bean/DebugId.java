/*
 * Holds one integer that Gson reads from the JSON key debugid.
 */
package com.tencent.feedback.bean;

import com.google.gson.annotations.SerializedName;

public class DebugId {

    @SerializedName("debugid")
    public int debugId;

    public int getDebugId() {
        return debugId;
    }
}
