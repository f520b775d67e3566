/*
 * Wraps a single int cost as a JCE struct under tag 0, which readFrom requires and writeTo always
 * writes, so the two methods mirror each other exactly.
 */
package CYTARO;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

public final class QmfLinkTrackCost extends JceStruct{

	public int cost = 0;
	
	public QmfLinkTrackCost(){
		
	}
	@Override
	public void readFrom(JceInputStream jis) {
		this.cost = jis.read(this.cost, 0, true);
	}

	@Override
	public void writeTo(JceOutputStream jos) {
		jos.writeInt(this.cost, 0);
	}

	public QmfLinkTrackCost(int cost){
		this.cost = cost;
	}
	
}
