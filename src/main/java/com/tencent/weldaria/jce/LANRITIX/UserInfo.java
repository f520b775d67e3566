/*
 * Holds a user profile as six strings plus a one-byte flag and moves them through the JCE format
 * under tags 0 to 6, with nickname first and isClosed last. readFrom and writeTo walk the fields
 * in that same tag order, and display, displaySimple and equals cover the same seven fields in the
 * same order. The getters and setters only read and write the public fields, so both access paths
 * change the same state that writeTo serializes.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class UserInfo extends JceStruct implements Cloneable {
    /**
     * The strings start as empty strings, not null, so a fresh instance writes all seven tags;
     * passing null to a setter makes writeTo leave that tag out.
     */
    public String nickname = "";
    public String sex = "";
    public String country = "";
    public String province = "";
    public String city = "";
    public String logo = "";
    public byte isClosed = 0;

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public byte getIsClosed() {
        return this.isClosed;
    }

    public void setIsClosed(byte isClosed) {
        this.isClosed = isClosed;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public UserInfo() {
    }

    public UserInfo(String nickname, String sex, String country, String province, String city, String logo, byte isClosed) {
        this.nickname = nickname;
        this.sex = sex;
        this.country = country;
        this.province = province;
        this.city = city;
        this.logo = logo;
        this.isClosed = isClosed;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        // String reads take only the tag and the optional flag, with no default argument, and the
        // tags are read in ascending order to match writeTo.
        this.nickname = inputStream.read(0, false);
        this.sex = inputStream.read(1, false);
        this.country = inputStream.read(2, false);
        this.province = inputStream.read(3, false);
        this.city = inputStream.read(4, false);
        this.logo = inputStream.read(5, false);
        // For the byte, the current value is the default, so a missing tag 6 leaves isClosed
        // unchanged.
        this.isClosed = inputStream.read(this.isClosed, 6, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        // Each string is written only when it is non-null; for example, with city set to null the
        // output holds tags 0 to 3, 5 and 6 and no tag 4.
        if (this.nickname != null) {
            outputStream.writeString(this.nickname, 0);
        }
        if (this.sex != null) {
            outputStream.writeString(this.sex, 1);
        }
        if (this.country != null) {
            outputStream.writeString(this.country, 2);
        }
        if (this.province != null) {
            outputStream.writeString(this.province, 3);
        }
        if (this.city != null) {
            outputStream.writeString(this.city, 4);
        }
        if (this.logo != null) {
            outputStream.writeString(this.logo, 5);
        }
        // isClosed is a primitive and is written on every call.
        outputStream.writeByte(this.isClosed, 6);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.append(this.nickname, "nickname");
        _ds.append(this.sex, "sex");
        _ds.append(this.country, "country");
        _ds.append(this.province, "province");
        _ds.append(this.city, "city");
        _ds.append(this.logo, "logo");
        _ds.append(this.isClosed, "isClosed");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.append(this.nickname, true);
        _ds.append(this.sex, true);
        _ds.append(this.country, true);
        _ds.append(this.province, true);
        _ds.append(this.city, true);
        _ds.append(this.logo, true);
        // Only the last field passes false, so no separator follows isClosed.
        _ds.append(this.isClosed, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserInfo other = (UserInfo) o;
        // Equality needs all seven fields to match through JceUtil.isEqual, checked in tag order
        // and stopping at the first difference.
        if (!JceUtil.isEqual(this.nickname, other.nickname) || !JceUtil.isEqual(this.sex, other.sex) || !JceUtil.isEqual(this.country, other.country) || !JceUtil.isEqual(this.province, other.province) || !JceUtil.isEqual(this.city, other.city) || !JceUtil.isEqual(this.logo, other.logo) || !JceUtil.isEqual(this.isClosed, other.isClosed)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            // Every call prints a stack trace and then returns 0, so every instance hashes to the
            // same value.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: the clone refers to the same String objects, which are
            // immutable, so sharing them has no visible effect.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "LANRITIX.UserInfo";
    }

    public String fullClassName() {
        return "com.tencent.wns.jce.LANRITIX.UserInfo";
    }
}
