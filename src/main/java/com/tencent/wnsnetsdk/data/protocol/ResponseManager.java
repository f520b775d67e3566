/*
 * Turns responses posted back for requests into final callbacks on those requests. handleResponse
 * reports link-track cost, completes requests without TLV data, decompresses the business payload
 * as busiCompCtl asks, and then reports success or failure; handleTlvResponse delivers TLV chunk
 * data. Both methods are synchronized on the instance, so responses are processed one at a time.
 */
package com.tencent.wnsnetsdk.data.protocol;

import QMF_PROTOCAL.QmfBusiControl;
import QMF_PROTOCAL.QmfLinkTrackCost;

import android.os.SystemClock;

import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wnsnetsdk.util.compress.CompressionFactory;

import internal.jce.wup.attribute.ExtraBundle;
import app.log.LogUtil2;
import internal.wns.core.util.compress.ICompressor;

public class ResponseManager
{
  public OnLinkTrackCallback linkTrackCallback;
  
  public ResponseManager(OnLinkTrackCallback paramOnLinkTrackCallback)
  {
    this.linkTrackCallback = paramOnLinkTrackCallback;
  }
  
  public synchronized void handleResponse(Request paramRequest)
  {
    if (paramRequest == null) {
      return;
    }
    QmfDownstream localQmfDownstream = paramRequest.getStream();
    if (localQmfDownstream == null) {
      return;
    }
    try
    {
      ICompressor localICompressor = null;
      ExtraBundle localExtraBundle;
      if (localQmfDownstream.Extra != null)
      {
        localExtraBundle = new ExtraBundle();
        localExtraBundle.decode(localQmfDownstream.Extra);
        if (localExtraBundle.containsKey("linktrack_accCost"))
        {
          QmfLinkTrackCost localQmfLinkTrackCost = (QmfLinkTrackCost)localExtraBundle.get("linktrack_accCost");
          if ((localQmfLinkTrackCost != null) && (0L != localQmfLinkTrackCost.cost))
          {
            // Total time since the request was created, reported with the server-side cost; a cost
            // of 0 is ignored.
            long l = SystemClock.elapsedRealtime() - paramRequest.getInitTime();
            paramRequest.setAccTime(localQmfLinkTrackCost.cost);
            if (this.linkTrackCallback != null) {
              this.linkTrackCallback.onLinkTrackCallback(paramRequest.getUIN(), paramRequest.getLinkTraceId(), (int)l, localQmfLinkTrackCost.cost);
            }
          }
        }
      }
      else
      {
        localExtraBundle = null;
      }
      // Requests with TLV data are completed in handleTlvResponse instead.
      if (!paramRequest.getHasTlv()) {
        paramRequest.onRequestComplete(localQmfDownstream);
      }
      if (localQmfDownstream.WnsCode == 0)
      {
        if (localExtraBundle == null)
        {
          localExtraBundle = new ExtraBundle();
          localExtraBundle.decode(localQmfDownstream.Extra);
        }
        QmfBusiControl localQmfBusiControl = (QmfBusiControl)localExtraBundle.get("busiCompCtl");
        // Flag 1 selects ZIP and 2 selects GZIP; any other non-zero flag leaves no compressor, so
        // the method returns without calling success or failure.
        if ((localQmfBusiControl != null) && (localQmfBusiControl.compFlag != 0))
        {
          if (1 == localQmfBusiControl.compFlag) {
            localICompressor = CompressionFactory.getCompressor(CompressionFactory.METHOD.ZIP);
          } else if (2 == localQmfBusiControl.compFlag) {
            localICompressor = CompressionFactory.getCompressor(CompressionFactory.METHOD.GZIP);
          }
          if (localICompressor == null)
          {
            LogUtil2.error("ResponseManager", "decompress fail , busiCtrl.compFlag = " + localQmfBusiControl.compFlag);
            return;
          }
          // The payload is replaced in place, so requestSuccess sees the decompressed bytes.
          localQmfDownstream.BusiBuff = localICompressor.decompress(localQmfDownstream.BusiBuff);
        }
        paramRequest.requestSuccess(localQmfDownstream);
      }
      else
      {
        paramRequest.requestFailedWithBizCode(localQmfDownstream.WnsCode, localQmfDownstream.BizCode, localQmfDownstream.WnsErrorMsg);
      }
    }
    catch (Exception localException)
    {
      // Any exception is logged with the request's seq and not rethrown.
      LogUtil2.fatal("ResponseManager", String.format("[S:%d] ", new Object[] { Integer.valueOf(paramRequest.getSeqNo()) }) + "requestComplete fail", localException);
    }
  }
  
  public synchronized void handleTlvResponse(Request paramRequest, boolean paramBoolean, byte[] paramArrayOfByte)
  {
    // When the flag is set, the request is completed with its stored stream before the chunk is
    // passed on.
    if ((true == paramBoolean) && (paramRequest != null)) {
      paramRequest.onRequestComplete(paramRequest.getStream());
    }
    if (paramRequest != null) {
      paramRequest.requestTlvSuccess(paramBoolean, paramArrayOfByte);
    }
  }
}
