/*
 * Models a registration request with three strings, username, nickname and logoid, under JCE tags
 * 0 to 2. All three are optional on read, and each is written only when non-null, so a null field
 * is simply left out of the encoded struct. equals, display and displaySimple handle the fields in
 * that same tag order, and clone gives a field-by-field copy.
 */
package LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsCmdRegisterGidReq extends JceStruct implements Cloneable {
	public String username = "";
	public String nickname = "";
	public String logoid = "";

	public WnsCmdRegisterGidReq() {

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
		// Null gives false; otherwise the three strings are compared pairwise with
		// JceUtil.isEqual.
		if (o == null) {
			return false;
		}
		WnsCmdRegisterGidReq req = (WnsCmdRegisterGidReq) o;

		return JceUtil.isEqual(username, req.username) && JceUtil.isEqual(nickname, req.nickname)
				&& JceUtil.isEqual(logoid, req.logoid);
	}

	// 重写
	public Object clone() {
		Object o = null;
		try {
			// Strings are immutable, so the shallow copy from Object.clone is enough to keep the
			// two objects independent.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public String className() {
		return "LANRITIX.WnsCmdRegisterGidReq";
	}

	// 重写
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.append(this.username, "username");
		_ds.append(this.nickname, "nickname");
		_ds.append(this.logoid, "logoid");
	}

	// 重写
	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.append(username, true);
		_ds.append(nickname, true);
		_ds.append(logoid, false);
	}

	public String fullClassName() {
		return "LANRITIX.WnsCmdRegisterGidReq";
	}

	public String getLogoid() {
		return logoid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUsername() {
		return username;
	}

	public void readFrom(JceInputStream _is) {
		// Tags 0 to 2 here must stay the same as those used in writeTo, or a round trip would not
		// restore the same fields.
		this.username = _is.read(0, false);
		this.nickname = _is.read(1, false);
		this.logoid = _is.read(2, false);
	}

	public void setLogoid(String logoid) {
		this.logoid = logoid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.username) {
			_os.writeString(this.username, 0);
		}
		if (null != this.nickname) {
			_os.writeString(this.nickname, 1);
		}
		if (null != this.logoid) {
			_os.writeString(this.logoid, 2);
		}
	}
	
	public WnsCmdRegisterGidReq(String username,String nickname,String logoid){
		this.username = username;
		this.nickname = nickname;
		this.logoid = logoid;
	}

}
