/*
 * Models a login request that holds a client key under JCE tag 0 and an id string under tag 1.
 * Both are optional on read and skipped on write when null. Besides the codec pair, it supplies a
 * field-wise equals, a shallow clone, two JceDisplayer renderings and plain getters and setters.
 */
package LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsCmdLoginNoUinReq extends JceStruct implements Cloneable{
	public byte[] public_clientkey = null;
	public static byte[] cache_public_clientkey = null;
	public String nouin_id = "";

	public WnsCmdLoginNoUinReq() {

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
		// A null argument returns false before the cast; otherwise both fields are compared
		// through JceUtil.isEqual.
		if (o == null) {
			return false;
		}
		WnsCmdLoginNoUinReq req = (WnsCmdLoginNoUinReq) o;

		return (JceUtil.isEqual(public_clientkey, req.public_clientkey) && JceUtil.isEqual(this.nouin_id, req.nouin_id));

	}

	// 重写
	public Object clone() {
		Object o = null;
		try {
			// Object.clone gives a shallow copy, so the clone shares the public_clientkey array
			// with this instance.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public String className() {
		return "LANRITIX.WnsCmdLoginNoUinReq";
	}

	// 重写
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.append(this.public_clientkey, "public_clientkey");
		_ds.append(this.nouin_id, "nouin_id");
	}

	// 重写
	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.append(public_clientkey, true);
		_ds.append(nouin_id, false);
	}

	public String fullClassName() {
		return "com.tencent.wns.jce.LANRITIX.WnsCmdLoginNoUinReq";
	}

	public String getNouin_id() {
		return nouin_id;
	}

	public byte[] getPublic_clientkey() {
		return public_clientkey;
	}

	public void readFrom(JceInputStream _is) {
		// The template is created on the first read and then reused by every instance, since the
		// field is static.
		if (null == cache_public_clientkey) {
			cache_public_clientkey = new byte[1];
			cache_public_clientkey[0] = 0;
		}
		this.public_clientkey = _is.read(cache_public_clientkey, 0, false);
		this.nouin_id = _is.read(1, false);
	}

	public void setNouin_id(String nouin_id) {
		this.nouin_id = nouin_id;
	}

	public void setPublic_clientkey(byte[] public_clientkey) {
		this.public_clientkey = public_clientkey;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.public_clientkey) {
			_os.writeBytes(this.public_clientkey, 0);
		}
		if (null != this.nouin_id) {
			_os.writeString(this.nouin_id, 1);
		}
	}
	
	public WnsCmdLoginNoUinReq(byte[] public_clientkey, String nouin_id) {
		this.public_clientkey = public_clientkey;
		this.nouin_id = nouin_id;
	}
}
