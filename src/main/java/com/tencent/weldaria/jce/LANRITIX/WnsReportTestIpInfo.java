/*
 * Records one test result for an endpoint. Its fields are a return code, the target ip, domain and
 * port, a nested WnsSpeedLatencyInfo with four timing values, signal and lbs strings, an apn byte
 * and the client ip, encoded under tags 0 to 8. writeTo emits the fields in tag order and skips
 * only the three strings when they are null. readFrom reads them back in the same order. It marks
 * tags 0, 4 and 6 as required and the rest as optional, and decodes the nested struct through a
 * static template created on first use.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsReportTestIpInfo
  extends JceStruct
  implements Cloneable
{
  /**
   * A template WnsSpeedLatencyInfo shared by all instances and passed to the stream for tag 4; it
   * is built on the first readFrom.
   */
  public static WnsSpeedLatencyInfo cache_latencyInfo;
  public byte apn = 0;
  public int clientip = 0;
  public String domain = "";
  public int ip = 0;
  public WnsSpeedLatencyInfo latencyInfo = null;
  public String lbs = "";
  public short port = 0;
  public short retCmd = 0;
  public String signal = "";
  
  public WnsReportTestIpInfo() {}
  
  /**
   * Arguments come in tag order 0 to 8, and latencyInfo is stored by reference, not copied.
   */
  public WnsReportTestIpInfo(short retCmd, int ip, String domain, short port, WnsSpeedLatencyInfo latencyInfo, String signal, byte apn, String lbs, int clientip)
  {
    this.retCmd = retCmd;
    this.ip = ip;
    this.domain = domain;
    this.port = port;
    this.latencyInfo = latencyInfo;
    this.signal = signal;
    this.apn = apn;
    this.lbs = lbs;
    this.clientip = clientip;
  }
  
  public Object clone()
  {
    Object copy = null;
    try
    {
      // A shallow copy, so the clone and this object share one latencyInfo instance; changing its
      // timings through either is seen through both.
      Object cloned = super.clone();
      copy = cloned;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }
  
  public void display(StringBuilder builder, int i)
  {
    JceDisplayer displayer = new JceDisplayer(builder, i);
    displayer.append(this.retCmd, "retCmd");
    displayer.append(this.ip, "ip");
    displayer.append(this.domain, "domain");
    displayer.append(this.port, "port");
    displayer.append(this.latencyInfo, "latencyInfo");
    displayer.append(this.signal, "signal");
    displayer.append(this.apn, "apn");
    displayer.append(this.lbs, "lbs");
    displayer.append(this.clientip, "clientip");
  }
  
  public void displaySimple(StringBuilder builder, int i)
  {
    JceDisplayer displayer = new JceDisplayer(builder, i);
    displayer.append(this.retCmd, true);
    displayer.append(this.ip, true);
    displayer.append(this.domain, true);
    displayer.append(this.port, true);
    displayer.append(this.latencyInfo, true);
    displayer.append(this.signal, true);
    displayer.append(this.apn, true);
    displayer.append(this.lbs, true);
    displayer.append(this.clientip, false);
  }
  
  public boolean equals(Object obj)
  {
    boolean bool = false;
    if (obj != null)
    {
      // The cast is unchecked, so a non-matching class throws ClassCastException.
      WnsReportTestIpInfo other = (WnsReportTestIpInfo)obj;
      // All nine fields must match, checked in tag order; the first difference, e.g. retCmd 0
      // against 1, makes the result false.
      if ((JceUtil.isEqual(this.retCmd, other.retCmd)) && (JceUtil.isEqual(this.ip, other.ip)) && (JceUtil.isEqual(this.domain, other.domain)) && (JceUtil.isEqual(this.port, other.port)) && (JceUtil.isEqual(this.latencyInfo, other.latencyInfo)) && (JceUtil.isEqual(this.signal, other.signal)) && (JceUtil.isEqual(this.apn, other.apn)) && (JceUtil.isEqual(this.lbs, other.lbs)) && (JceUtil.isEqual(this.clientip, other.clientip))) {
        bool = true;
      }
    }
    return bool;
  }
  
  public byte getApn()
  {
    return this.apn;
  }
  
  public int getClientip()
  {
    return this.clientip;
  }
  
  public String getDomain()
  {
    return this.domain;
  }
  
  public int getIp()
  {
    return this.ip;
  }
  
  public WnsSpeedLatencyInfo getLatencyInfo()
  {
    return this.latencyInfo;
  }
  
  public String getLbs()
  {
    return this.lbs;
  }
  
  public short getPort()
  {
    return this.port;
  }
  
  public short getRetCmd()
  {
    return this.retCmd;
  }
  
  public String getSignal()
  {
    return this.signal;
  }
  
  public int hashCode()
  {
    try
    {
      // Every instance hashes to 0, and a stack trace is printed on each call.
      throw new Exception("Need define key first!");
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    return 0;
  }
  
  public void readFrom(JceInputStream input)
  {
    // The true flag makes retCmd required, unlike ip at tag 1.
    this.retCmd = input.read(this.retCmd, 0, true);
    this.ip = input.read(this.ip, 1, false);
    this.domain = input.read(2, false);
    this.port = input.read(this.port, 3, false);
    // Created only while still null, so later decodes reuse the one shared template.
    if (cache_latencyInfo == null) {
      cache_latencyInfo = new WnsSpeedLatencyInfo();
    }
    // Tag 4 is required, and the cast depends on the stream returning a struct of the template's
    // class.
    this.latencyInfo = ((WnsSpeedLatencyInfo)input.read(cache_latencyInfo, 4, true));
    this.signal = input.read(5, false);
    // apn is the third required tag. writeTo always writes tags 0, 4 and 6 because none of them
    // sits behind a null check.
    this.apn = input.read(this.apn, 6, true);
    this.lbs = input.read(7, false);
    this.clientip = input.read(this.clientip, 8, false);
  }
  
  public void setApn(byte apn)
  {
    this.apn = apn;
  }
  
  public void setClientip(int clientip)
  {
    this.clientip = clientip;
  }
  
  public void setDomain(String domain)
  {
    this.domain = domain;
  }
  
  public void setIp(int ip)
  {
    this.ip = ip;
  }
  
  public void setLatencyInfo(WnsSpeedLatencyInfo latencyInfo)
  {
    this.latencyInfo = latencyInfo;
  }
  
  public void setLbs(String lbs)
  {
    this.lbs = lbs;
  }
  
  public void setPort(short port)
  {
    this.port = port;
  }
  
  public void setRetCmd(short retCmd)
  {
    this.retCmd = retCmd;
  }
  
  public void setSignal(String signal)
  {
    this.signal = signal;
  }
  
  public void writeTo(JceOutputStream output)
  {
    // Numeric fields and latencyInfo are written on every call. Only the strings at tags 2, 5 and
    // 7 are dropped when null, which readFrom allows because those tags are optional.
    output.writeShort(this.retCmd, 0);
    output.writeInt(this.ip, 1);
    if (this.domain != null) {
      output.writeString(this.domain, 2);
    }
    output.writeShort(this.port, 3);
    output.writeStruct(this.latencyInfo, 4);
    if (this.signal != null) {
      output.writeString(this.signal, 5);
    }
    output.writeByte(this.apn, 6);
    if (this.lbs != null) {
      output.writeString(this.lbs, 7);
    }
    output.writeInt(this.clientip, 8);
  }
  
  public String className()
  {
    return " WnsReportTestIpInfo";
  }
  
  public String fullClassName()
  {
    return " WnsReportTestIpInfo";
  }
}
