/*
 * Wraps a single long trace id as a JCE struct under tag 0, which readFrom requires and writeTo
 * always emits, so reading undoes writing.
 */
package CYTARO;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

public final class QmfLinkTrackId extends JceStruct{

	public long traceId = 0L;
	
	public QmfLinkTrackId(){
		
	}
	@Override
	public void readFrom(JceInputStream jis) {
		this.traceId = jis.read(this.traceId, 0, true);
	}

	@Override
	public void writeTo(JceOutputStream jos) {
		jos.writeLong(this.traceId, 0);
	}
	public QmfLinkTrackId(long traceId){
		
		this.traceId = traceId;
	}
}
