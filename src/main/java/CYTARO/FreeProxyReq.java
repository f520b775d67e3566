/*
 * Carries a proxy request as a JCE struct with eight tagged fields, read and written in tag order
 * 0 to 7. readFrom marks tags 0 to 5 as required and the two byte-array tags as optional. writeTo
 * always emits tags 0 to 5 and adds tags 6 and 7 only when their arrays are set.
 */
package CYTARO;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

public final class FreeProxyReq extends JceStruct{

	/**
	 * Shared one-byte templates handed to the stream so that it reads tags 6 and 7 as byte arrays;
	 * the static block fills both once, when the class loads.
	 */
	public static byte[] cache_buf;
	public static byte[] cache_ex_buf;
	
	public int appid = 0;
	public long wid = 0L;
	public String uid = "";
	public String cmd = "";
	public int isp = 0;
	public String msg = "";
	public byte[] buf = null;
	public byte[] ex_buf = null;
	
	public FreeProxyReq(){
		
	}
	
	static{
		cache_buf = new byte[1];
		cache_buf[0] = 0;
		cache_ex_buf = new byte[1];
		cache_ex_buf[0] = 0;
	}

	@Override
	public void readFrom(JceInputStream jis) {
		this.appid = jis.read(this.appid, 0, true);
		this.wid  = jis.read(this.wid, 1, true);
		this.uid = jis.read(2, true);
		this.cmd = jis.read(3, true);
		this.isp = jis.read(this.isp, 4, true);
		this.msg = jis.read(5, true);
		this.buf = jis.read(cache_buf, 6, false);
		this.ex_buf = jis.read(cache_ex_buf, 7, false);
	}

	@Override
	public void writeTo(JceOutputStream jos) {
		jos.writeInt(this.appid, 0);
		jos.writeLong(this.wid, 1);
		jos.writeString(this.uid, 2);
		jos.writeString(this.cmd, 3);
		jos.writeInt(this.isp, 4);
		jos.writeString(this.msg, 5);
		if(this.buf != null){
			jos.writeBytes(this.buf, 6);
		}
		if(this.ex_buf != null){
			jos.writeBytes(this.ex_buf, 7);
		}
	}
	
	public FreeProxyReq(int appid, long wid, String uid, String cmd, int isp, String msg, byte[] buf, byte[] ex_buf){
		this.appid = appid;
		this.wid = wid;
		this.uid = uid;
		this.cmd = cmd;
		this.isp = isp;
		this.msg = msg;
		this.buf = buf;
		this.ex_buf = ex_buf;
	}
}
