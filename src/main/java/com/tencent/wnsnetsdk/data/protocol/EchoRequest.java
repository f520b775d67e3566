/*
 * Builds a wns.echo request, sent with crypt type 0, whose business body is a zero-filled byte
 * array of a size the caller chooses. Success and failure are only logged, and no callback is
 * notified.
 */
package com.tencent.wnsnetsdk.data.protocol;

import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;

import app.log.LogUtil2;

public class EchoRequest extends Request {
  private static final String TAG = "EchoRequest";

  /**
   * Byte length of the body. The constructor always overwrites the 128 default, and a negative
   * value would make getBusiData throw NegativeArraySizeException.
   */
  public int bufferSize = 128;

  public EchoRequest(long uin, int bufferSize) {
    super(uin);
    setCommand("wns.echo");
    this.bufferSize = bufferSize;
  }

  @Override
  public byte getCryptType() {
    return 0;
  }

  @Override
  public byte[] getBusiData() {
    LogUtil2.info(TAG, String.format("[Session No:%d] ", mSessionNO)
        + String.format("[S:%d] ", this.getSeqNo())
        + "EchoRequest buildBusiData mBufSize = " + bufferSize);
    // A new array is built on each call, so a bufferSize of 64 sends 64 zero bytes.
    return new byte[bufferSize];
  }

  @Override
  public void requestSuccess(QmfDownstream stream) {
    LogUtil2.info(TAG, String.format("[Session No:%d] ", mSessionNO)
        + String.format("[S:%d] ", this.getSeqNo())
        + "EchoRequest success");
  }

  @Override
  public void requestFailedWithBizCode(int wnsCode, int bizCode, String content) {
    LogUtil2.error(TAG, String.format("[Session No:%d] ", mSessionNO)
        + String.format("[S:%d] ", this.getSeqNo())
        + "EchoRequest Failed wnsCode = " + wnsCode + " ,bizCode = " + bizCode);
  }
}
