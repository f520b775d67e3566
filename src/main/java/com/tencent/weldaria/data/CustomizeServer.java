/*
 * Describes one custom server entry (type string, access address, raw byte buffer and network
 * operator) that can cross processes as a Parcelable and is also Serializable. writeToParcel and
 * readFromParcel move the fields in one order: type, address, buffer, operator byte. CREATOR
 * rebuilds an instance by running readFromParcel on a fresh object. The static equals compares two
 * entries field by field and treats null and empty addresses as equal.
 */
package com.tencent.weldaria.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.weldaria.config.Operator;

import app.util2.IoUtils;

import java.io.Serializable;

public final class CustomizeServer implements Parcelable, Serializable {
    public static final String saveFileName = Const.KEY_CUSTOMMIZE_SERVER_NAME;

    public String type = "";
    public String accAddress = "";
    public byte[] bizBuf = null;
    public Operator operator = Operator.Unknown;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match writeToParcel exactly; readByte yields a byte, which boxes to Byte
     * and so selects the private setOperator(Byte) overload rather than setOperator(Operator).
     */
    public void readFromParcel(Parcel source) {
        setType(source.readString());
        setAccAddress(source.readString());
        setBizBuf(IoUtils.readBytes(source));
        setOperator(source.readByte());
    }

    public String getAccAddress() {
        return accAddress;
    }


    public byte[] getBizBuf() {
        return bizBuf;
    }


    public Operator getOperator() {
        return operator;
    }


    public String getType() {
        return type;
    }


    public void setAccAddress(String accAddress) {
        this.accAddress = accAddress;
    }

    public void setBizBuf(byte[] bizBuf) {
        this.bizBuf = bizBuf;
    }

    private void setOperator(Byte operator) {
        // The four known operators are checked in turn; any other byte falls through to
        // Operator.Unknown, so an unrecognised code never fails the read.
        if (operator == Operator.CMCC.operatorCode()) {
            setOperator(Operator.CMCC);
        } else if (operator == Operator.Unicom.operatorCode()) {
            setOperator(Operator.Unicom);
        } else if (operator == Operator.CMCT.operatorCode()) {
            setOperator(Operator.CMCT);
        } else if (operator == Operator.WIFI.operatorCode()) {
            setOperator(Operator.WIFI);
        } else {
            setOperator(Operator.Unknown);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Reports only the buffer length, 0 when null, never its contents.
        return "[type = " + this.getType()
                + ", accAddress = " + this.getAccAddress()
                + ", bizBuf.len = " + (this.getBizBuf() == null ? 0 : this.getBizBuf().length)
                + "operator = " + this.getOperator().operatorCode()
                + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getType());
        dest.writeString(this.getAccAddress());
        IoUtils.writeBytes(dest, this.bizBuf);
        // The operator code is narrowed to one byte, the width readFromParcel reads back.
        dest.writeByte((byte) this.getOperator().operatorCode());
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public static final Parcelable.Creator<CustomizeServer> CREATOR
            = new Parcelable.Creator<CustomizeServer>() {
        public CustomizeServer createFromParcel(Parcel in) {
            CustomizeServer info = new CustomizeServer();
            info.readFromParcel(in);
            return info;
        }


        public CustomizeServer[] newArray(int size) {
            return new CustomizeServer[size];
        }
    };

    /**
     * The identity check returns true for the same object or two nulls; otherwise both arguments
     * must be non-null, since their getters are called directly.
     */
    public static boolean equals(CustomizeServer lhs, CustomizeServer rhs) {
        if (lhs == rhs) return true;
        if (!TextUtils.equals(lhs.getType(), rhs.getType())) return false;
        // Two addresses that are each null or empty count as equal, so null matches an empty
        // string, while any other pair must match exactly.
        if ((TextUtils.isEmpty(lhs.getAccAddress())
                && TextUtils.isEmpty(rhs.getAccAddress()))
                || TextUtils.equals(lhs.getAccAddress(), rhs.getAccAddress())) {
        } else {
            return false;
        }
        // Distinct Operator values still count as equal when their codes match as bytes.
        if (lhs.getOperator() != rhs.getOperator()) {
            if (lhs.getOperator().operatorCode() != ((byte) rhs.getOperator().operatorCode())) {
                return false;
            }
        }
        if (!equalsByteArray(lhs.getBizBuf(), rhs.getBizBuf())) return false;

        return true;
    }

    /**
     * The same array or two nulls give true and one null gives false; otherwise lengths and then
     * elements are compared, so {1, 2} against {1, 3} fails at index 1.
     */
    public static boolean equalsByteArray(byte[] l, byte[] r) {
        if (l == r) return true;
        if (l == null || r == null) return false;

        if (l.length != r.length) return false;
        for (int i = 0; i < l.length; ++i) {
            if (l[i] != r[i]) return false;
        }
        return true;
    }
}
