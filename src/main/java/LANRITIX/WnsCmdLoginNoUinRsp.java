/*
 * Models a login response carrying a server key (tag 0), an int id (tag 1) and a long id (tag 2),
 * all optional on read. writeTo omits only a null key and always writes both ids, even at their
 * default of 0. equals, clone, display and displaySimple handle the same three fields in tag
 * order.
 */
package LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsCmdLoginNoUinRsp extends JceStruct implements Cloneable {

	public byte[] public_serverkey = null;
	public int uin_id = 0;
	public long uin_id_ex = 0L;
	public static byte[] cache_public_serverkey = null;

	public WnsCmdLoginNoUinRsp() {

	}

	// 重写
	public boolean equals(Object o) {
		// A null argument yields false; otherwise all three fields must match through
		// JceUtil.isEqual.
		if (o == null) {
			return false;
		}
		WnsCmdLoginNoUinRsp rsp = (WnsCmdLoginNoUinRsp) o;

		return (JceUtil.isEqual(public_serverkey, rsp.public_serverkey) && JceUtil.isEqual(uin_id, rsp.uin_id)
				&& JceUtil.isEqual(uin_id_ex, rsp.uin_id_ex));

	}

	// 重写
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy: the public_serverkey array is shared between the original and the
			// clone.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public String className() {
		return "LANRITIX.WnsCmdLoginNoUinRsp";
	}

	// 重写
	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.append(this.public_serverkey, "public_serverkey");
		displayer.append(this.uin_id, "uin_id");
		displayer.append(this.uin_id_ex, "uin_id_ex");
	}

	// 重写
	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.append(this.public_serverkey, true);
		displayer.append(this.uin_id, true);
		displayer.append(this.uin_id_ex, false);
	}

	public String fullClassName() {
		return "LANRITIX.WnsCmdLoginNoUinRsp";
	}

	@Override
	public int hashCode() {
		// Always logs a stack trace and returns 0, so every instance hashes to the same code.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public void readFrom(JceInputStream jis) {
		// Creates the static one-byte template on first use; it only tells the stream to read tag
		// 0 as a byte array.
		if (null == cache_public_serverkey) {
			cache_public_serverkey = new byte[1];
			cache_public_serverkey[0] = 0;
		}
		this.public_serverkey = jis.read(cache_public_serverkey, 0, false);
		this.uin_id = jis.read(this.uin_id, 1, false);
		this.uin_id_ex = jis.read(this.uin_id_ex, 2, false);
	}

	public void writeTo(JceOutputStream jos) {
		if (null != this.public_serverkey) {
			jos.writeBytes(this.public_serverkey, 0);
		}
		jos.writeInt(this.uin_id, 1);
		jos.writeLong(this.uin_id_ex, 2);
	}
	
	public WnsCmdLoginNoUinRsp(byte[] public_serverkey,int uin_id,long uin_id_ex){
		this.public_serverkey = public_serverkey;
		this.uin_id = uin_id;
		this.uin_id_ex = uin_id_ex;
	}

}
