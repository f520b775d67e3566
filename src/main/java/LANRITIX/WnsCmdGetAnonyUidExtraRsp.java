/*
 * Holds one optional byte array, the server key, as JCE tag 0; readFrom reads it as optional and
 * writeTo skips it when null.
 */
package LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

public final class WnsCmdGetAnonyUidExtraRsp extends JceStruct {

	public byte[] public_serverkey = null;
	public static byte[] cache_public_serverkey = null;

	public WnsCmdGetAnonyUidExtraRsp() {

	}

	@Override
	public void readFrom(JceInputStream jis) {
		// Lazily creates the one-byte template that tells the stream to read tag 0 as bytes; the
		// field is static, so every instance shares it.
		if(cache_public_serverkey == null){
			cache_public_serverkey=new byte[1];
			cache_public_serverkey[0]=0;
		}
		this.public_serverkey = jis.read(cache_public_serverkey, 0, false);		
	}

	@Override
	public void writeTo(JceOutputStream jos) {
		if(null!=this.public_serverkey)
			jos.writeBytes(this.public_serverkey, 0);
	}
	
	public WnsCmdGetAnonyUidExtraRsp(byte[] public_serverkey){
		this.public_serverkey = public_serverkey;
	}

}
