/*
 * Models a registration response with an int isRegister flag under tag 0 and a gid string under
 * tag 1, both optional on read. writeTo always emits the flag but drops a null gid. equals, clone
 * and the display methods cover the same two fields.
 */
package LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsCmdRegisterGidRsp extends JceStruct implements Cloneable {

	/**
	 * Defaults to -1, not 0; readFrom passes the current value into the read call for tag 0.
	 */
	public int isRegister = -1;
	public String gid = "";

	public WnsCmdRegisterGidRsp() {

	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	// 重写
	public boolean equals(Object o) {
		// Null gives false; otherwise isRegister and gid are compared through JceUtil.isEqual.
		if (o == null) {
			return false;
		}
		WnsCmdRegisterGidRsp rsp = (WnsCmdRegisterGidRsp) o;

		return JceUtil.isEqual(isRegister, rsp.isRegister) && JceUtil.isEqual(gid, rsp.gid);
	}

	// 重写
	public Object clone() {
		Object o = null;
		try {
			// Object.clone makes a shallow field copy, which is enough here because the fields are
			// an int and an immutable string.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public String className() {
		return "LANRITIX.WnsCmdRegisterGidRsp";
	}

	// 重写
	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.append(this.isRegister, "isRegister");
		displayer.append(this.gid, "gid");
	}

	// 重写
	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.append(isRegister, true);
		_ds.append(gid, false);
	}

	public String fullClassName() {
		return "LANRITIX.WnsCmdRegisterGidRsp";
	}

	public String getGid() {
		return gid;
	}

	public int getIsRegister() {
		return isRegister;
	}

	public void readFrom(JceInputStream _is) {
		this.isRegister = _is.read(this.isRegister, 0, false);
		this.gid = _is.read(1, false);
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setIsRegister(int isRegister) {
		this.isRegister = isRegister;
	}

	public void writeTo(JceOutputStream _os) {
		_os.writeInt(this.isRegister, 0);
		if (null != this.gid) {
			_os.writeString(this.gid, 1);
		}
	}
	
	public WnsCmdRegisterGidRsp(int isRegister,String gid){
		this.isRegister = isRegister;
		this.gid = gid;
	}

}
