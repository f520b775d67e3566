/*
 * Holds nine byte-array credentials, an int version and a per-host map of byte arrays, and carries
 * them across Android Parcel boundaries. CREATOR builds an empty instance and fills it through
 * readFromParcel. That method must read the fields in exactly the order writeToParcel writes them:
 * the nine arrays, then the version, then the map. The public fields can also be set directly,
 * bypassing the setters.
 */
package com.tencent.weldaria.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.IoUtils;

import java.util.Map;

public final class A2Ticket implements Parcelable {
  public byte[] a2;
  public byte[] openid;
  public byte[] openkey;
  public byte[] sid;
  public byte[] skey;
  public byte[] stKey;
  public byte[] stSig;
  public int version;
  public byte[] vkey;
  public byte[] webKey;
  /**
   * Starts as null until a map is set or read from a parcel, which is why getpSkey checks for it
   * before looking up a host.
   */
  public Map<String, byte[]> pSkeyMap = null;

  public static final Parcelable.Creator<A2Ticket> CREATOR = new Parcelable.Creator<A2Ticket>()
  {
    public A2Ticket createFromParcel(Parcel source) {
      A2Ticket ticket = new A2Ticket();
      ticket.readFromParcel(source);
      return ticket;
    }

    public A2Ticket[] newArray(int size) {
      return new A2Ticket[size];
    }
  };

  public byte[] getA2()
  {
    return this.a2;
  }

  public byte[] getOpenid() {
    return this.openid;
  }

  public byte[] getOpenkey() {
    return this.openkey;
  }

  public byte[] getSid() {
    return this.sid;
  }

  public byte[] getSkey() {
    return this.skey;
  }

  public byte[] getStKey() {
    return this.stKey;
  }

  public byte[] getStSig() {
    return this.stSig;
  }

  public int getVersion() {
    return this.version;
  }

  public byte[] getVkey() {
    return this.vkey;
  }

  public byte[] getWebKey() {
    return this.webKey;
  }

  /**
   * Returns null both when no map is set and when the map has no entry for this host, so callers
   * cannot tell the two cases apart.
   */
  public byte[] getpSkey(String host) {
    if (this.pSkeyMap != null) {
      return this.pSkeyMap.get(host);
    }

    return null;
  }

  public Map<String, byte[]> getpSkeyMap() {
    return this.pSkeyMap;
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * The read order must mirror writeToParcel field for field. If only one side is reordered,
   * values land in the wrong fields; for example, the skey bytes would be stored into a2.
   */
  public void readFromParcel(Parcel source)
  {
    setA2(IoUtils.readBytes(source));
    setSkey(IoUtils.readBytes(source));
    setVkey(IoUtils.readBytes(source));
    setOpenid(IoUtils.readBytes(source));
    setOpenkey(IoUtils.readBytes(source));
    setSid(IoUtils.readBytes(source));
    setWebKey(IoUtils.readBytes(source));
    setStKey(IoUtils.readBytes(source));
    setStSig(IoUtils.readBytes(source));
    setVersion(source.readInt());
    // Reads the map written by writeMap as a HashMap and stores that reference through setpSkey.
    setpSkey(source.readHashMap(Map.class.getClassLoader()));
  }

  public void setA2(byte[] a2)
  {
    this.a2 = a2;
  }

  public void setOpenid(byte[] openid)
  {
    this.openid = openid;
  }

  public void setOpenkey(byte[] openkey)
  {
    this.openkey = openkey;
  }

  public void setSid(byte[] sid)
  {
    this.sid = sid;
  }

  public void setSkey(byte[] skey)
  {
    this.skey = skey;
  }

  public void setStKey(byte[] stKey)
  {
    this.stKey = stKey;
  }

  public void setStSig(byte[] stSig)
  {
    this.stSig = stSig;
  }

  public void setVersion(int version)
  {
    this.version = version;
  }

  public void setVkey(byte[] vkey) {
    this.vkey = vkey;
  }

  public void setWebKey(byte[] webKey)
  {
    this.webKey = webKey;
  }

  public void setpSkey(Map<String, byte[]> pSkey)
  {
    this.pSkeyMap = pSkey;
  }

  /**
   * flags is ignored. The sequence here is the wire format that readFromParcel depends on.
   */
  public void writeToParcel(Parcel dest, int flags) {
    IoUtils.writeBytes(dest, getA2());
    IoUtils.writeBytes(dest, getSkey());
    IoUtils.writeBytes(dest, getVkey());
    IoUtils.writeBytes(dest, getOpenid());
    IoUtils.writeBytes(dest, getOpenkey());
    IoUtils.writeBytes(dest, getSid());
    IoUtils.writeBytes(dest, getWebKey());
    IoUtils.writeBytes(dest, getStKey());
    IoUtils.writeBytes(dest, getStSig());

    dest.writeInt(this.version);
    dest.writeMap(this.pSkeyMap);
  }
}
