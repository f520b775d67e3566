/*
 * Tracks requests sent on one connection by sequence number and routes each incoming downstream
 * either to the request waiting for it or to a registered push handler. handleRequest serializes a
 * request, attaching a session id when that is enabled, and stores it in requestMap if it expects
 * a response. OnRecv feeds received bytes to the shared PacketParser and passes the result to
 * handleResponse, which matches it by Seq and posts it through SessionManager, or else hands it to
 * dispatchPush. onTlvRecv handles TLV chunks for the request whose seq the parser read last,
 * decrypting and decompressing them, so it must run after the parser has read that header. The
 * timeout, forceAllTimeout and remainRequest paths drain requestMap and pendingRequests and either
 * fail their requests or resend them, and the sink is told about session errors and resends.
 */
package com.tencent.wnsnetsdk.data.protocol;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.wnsnetsdk.data.push.BusinessPush;
import com.tencent.wnsnetsdk.data.push.GroupPushHandler;
import com.tencent.wnsnetsdk.data.push.IPush;
import com.tencent.wnsnetsdk.data.push.LogUploadPush;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfTokenInfo;
import com.tencent.wnsnetsdk.security.data.SecurityNativeData;
import com.tencent.wnsnetsdk.service.WnsGlobal;
import com.tencent.wnsnetsdk.util.compress.CompressionFactory;

import internal.jce.wup.attribute.ExtraBundle;
import internal.wns.core.common.ContextHolder;
import wns.util.ByteUtils;
import net.taltarex.ConfigUtils;
import app.log.LogUtil2;
import net.obdavel.security.cert.SecurityDataProcessor;
import internal.wns.core.service.AccountManager;
import app.service2.WakeLockManager;
import app.net.message.RequestHolder;
import app.net.message.SessionManager;
import app.wns.packet.DeviceInfos;
import app.wns.packet.PacketParser;
import internal.wns.core.util.compress.ICompressor;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RequestManager
{
  /**
   * In-flight requests keyed by sequence number: only serialized requests that expect a response
   * are kept, until a response, a timeout or a forced failure removes them. Its size is the weight
   * reported by getWeight.
   */
  public ConcurrentHashMap<Integer, Request> requestMap = new ConcurrentHashMap();
  /**
   * Filled only by addPendingRequest and keyed by sequence number; forceAllTimeout fails its
   * entries and remainRequest resends them.
   */
  public ConcurrentHashMap<Integer, Request> pendingRequests = new ConcurrentHashMap();
  /**
   * Keys are either full commands (for "wns" commands) or the part of a command before its first
   * dot; dispatchPush picks which kind to look up.
   */
  public ConcurrentHashMap<String, IPush> pushHandlers = new ConcurrentHashMap();
  public RequestManagerSink sink = null;
  /**
   * One parser is shared by OnRecv and onTlvRecv, and onTlvRecv reads the seq and encryption type
   * this parser kept from the last parsed header.
   */
  public PacketParser parser = new PacketParser();
  public boolean sessionIdSupported = false;
  /**
   * Last session id computed for a sent request; 0 means none, and responses with code 1053 or
   * 1065 set it back to 0 so the next request sends a freshly computed id.
   */
  public long sessionId = 0L;
  
  public RequestManager(RequestManagerSink paramRequestManagerSink)
  {
    // The group key is matched against a command prefix, while the two "wns." keys below are
    // matched against whole commands; GroupPush and the audio chat signal share one handler.
    this.pushHandlers.put("GroupPush", GroupPushHandler.getInstance());
    this.pushHandlers.put("wns.PushAudioChatSignal", GroupPushHandler.getInstance());
    this.pushHandlers.put("wns.logupload", LogUploadPush.Instance());
    this.pushHandlers.put("wns.push", BusinessPush.Instance());
    this.sink = paramRequestManagerSink;
  }
  
  /**
   * Returns true only when a full downstream was parsed and handled; null input, ping responses,
   * parse failures and IOException all return false.
   */
  public boolean OnRecv(byte[] paramArrayOfByte, SecurityDataProcessor paramSecurityDataProcessor)
  {
    if (paramArrayOfByte == null) {
      return false;
    }
    this.parser.feed(paramArrayOfByte);
    try
    {
      // Taken before parsing and passed on as the receive begin time of the matched request.
      long l = SystemClock.elapsedRealtime();
      QmfDownstream localQmfDownstream = this.parser.parse(paramSecurityDataProcessor);
      if (localQmfDownstream == null)
      {
        // A ping response carries no downstream: the first tracked "wns.ping" request is dropped
        // from requestMap and no response is posted for it.
        if (this.parser.isPingResponse())
        {
          Iterator localIterator = this.requestMap.keySet().iterator();
          while (localIterator.hasNext())
          {
            Integer localInteger = (Integer)localIterator.next();
            Request localRequest = (Request)this.requestMap.get(localInteger);
            if ((localRequest != null) && (localRequest.getCommand() == "wns.ping"))
            {
              this.requestMap.remove(localInteger);
              return false;
            }
          }
          return false;
        }
        // no downstream could be parsed: answer the request with an error stream
        QmfDownstream localErrorStream = new QmfDownstream();
        // Giving the error stream the parser's seq lets handleResponse find the waiting request;
        // it gets code 601 unless the parser has its own non-zero error code, which is narrowed to
        // short.
        localErrorStream.Seq = this.parser.getSeq();
        localErrorStream.WnsCode = 601;
        if (this.parser.getErrorCode() != 0) {
          localErrorStream.WnsCode = ((short)this.parser.getErrorCode());
        }
        localErrorStream.WnsErrorMsg = com.tencent.wnsnetsdk.data.Error.getErrorMessage(localErrorStream.WnsCode);
        handleResponse(this.parser.getUin(), this.parser.hasTlv(), this.parser.needPushAck(), localErrorStream, l);
        return false;
      }
      // Refreshed from every parsed downstream; if support turns off, setSessionIdSupported also
      // resets sessionId to 0.
      setSessionIdSupported(this.parser.isSessionIdSupported());
      if (this.parser.hasServerNotify()) {
        SessionManager.getInstance().onServerNotify();
      }
      handleResponse(this.parser.getUin(), this.parser.hasTlv(), this.parser.needPushAck(), localQmfDownstream, l);
      // Overload is reported only after the response is handled, so the current request still gets
      // its result before the sink sees error 621.
      if ((this.parser.isServerOverload()) && (this.sink != null)) {
        this.sink.onSessionError(621);
      }
      return true;
    }
    catch (IOException localIOException)
    {
      LogUtil2.fatal("RequestManager", "OnRecv IOException");
    }
    return false;
  }
  
  /**
   * Hashes the token key, the device info and the QUA string with String.hashCode, so the result
   * always lies in int range. A request with no token key uses the fixed two bytes {1, 1} instead.
   * The same token, device and QUA give the same id, which is what lets handleRequest detect an
   * unchanged session.
   */
  public final long computeSessionId(Request paramRequest)
  {
    QmfTokenInfo localQmfTokenInfo = paramRequest.getTokenInfo();
    byte[] arrayOfByte;
    if ((localQmfTokenInfo != null) && (localQmfTokenInfo.getKey() != null)) {
      arrayOfByte = localQmfTokenInfo.getKey();
    } else {
      arrayOfByte = new byte[] { 1, 1 };
    }
    String str = Request.getQUA();
    str = ByteUtils.bytesToString(arrayOfByte) + DeviceInfos.getInstance().buildDeviceInfo(false) + str;
    long l = str.hashCode();
    return l;
  }
  
  public void addPendingRequest(Request paramRequest)
  {
    // A null request is ignored; a second request with the same seqNo replaces the first.
    if (paramRequest != null) {
      this.pendingRequests.put(Integer.valueOf(paramRequest.getSeqNo()), paramRequest);
    }
  }
  
  /**
   * Extends a tracked request's timeout at most once, so that at least half of the configured
   * RequestTimeout is left.
   */
  public void addReadTimeout(int paramInt)
  {
    Request localRequest = (Request)this.requestMap.get(Integer.valueOf(paramInt));
    if ((localRequest != null) && (!localRequest.hasAddTimeOut()))
    {
      // Remaining time = request timeout minus time since the request was created.
      int i = localRequest.getReqeustTimeOut() - (int)(SystemClock.elapsedRealtime() - localRequest.getInitTime());
      int j = ConfigUtils.getInt("RequestTimeout", 1000, 3600000, 60000) / 2;
      // Example with config 60000: j = 30000; a 60000 ms request that is 40000 ms old has 20000
      // left, which is below 30000, so it gets 10000 more.
      if (i < j)
      {
        localRequest.addTimeOut(j - i);
        localRequest.setHasAddTimeout(true);
      }
    }
  }
  
  /**
   * Sends a push ack with the push's uin, command and seq, the current time in seconds, and the
   * optional "PUSH_ATTACH" string from the downstream's Extra.
   */
  public final void ackPush(QmfDownstream paramQmfDownstream)
  {
    ExtraBundle localExtraBundle = new ExtraBundle();
    localExtraBundle.decode(paramQmfDownstream.Extra);
    String str = null;
    if ((!localExtraBundle.isEmpty()) && (localExtraBundle.containsKey("PUSH_ATTACH"))) {
      str = (String)localExtraBundle.get("PUSH_ATTACH");
    }
    SessionManager.getInstance().sendPushAck(paramQmfDownstream.Uin, paramQmfDownstream.ServiceCmd, paramQmfDownstream.Seq, System.currentTimeMillis() / 1000L, str);
  }
  
  /**
   * Works in two passes: timed-out requests are first taken out of requestMap into a local queue,
   * and only then are their callbacks run. Returns how many requests were reported.
   */
  public int checkRequestsTimeout()
  {
    ConcurrentLinkedQueue localConcurrentLinkedQueue = new ConcurrentLinkedQueue();
    Iterator localIterator = this.requestMap.keySet().iterator();
    while (localIterator.hasNext())
    {
      Integer localInteger = (Integer)localIterator.next();
      Request localRequest = (Request)this.requestMap.get(localInteger);
      if ((localRequest != null) && (localRequest.isRequestTimeout()))
      {
        this.requestMap.remove(localInteger);
        localConcurrentLinkedQueue.add(localRequest);
      }
    }
    int i = 0;
    localIterator = localConcurrentLinkedQueue.iterator();
    while (localIterator.hasNext())
    {
      Request localRequest = (Request)localIterator.next();
      if (localRequest != null)
      {
        LogUtil2.error("RequestManager", "Request read time out command = " + localRequest.getCommand() + " seqNo = " + localRequest.getSeqNo());
        // Each timed-out request is completed and notified with the same code 515 and message
        // "read time out".
        localRequest.onRequestComplete(515);
        localRequest.notifyError(515, "read time out");
        i++;
      }
    }
    localConcurrentLinkedQueue.clear();
    return i;
  }
  
  /**
   * Fails every request in requestMap and pendingRequests with the given code and message through
   * requestFailedWithBizCode.
   */
  public void forceAllTimeout(int paramInt, String paramString)
  {
    ConcurrentLinkedQueue localConcurrentLinkedQueue = new ConcurrentLinkedQueue();
    Iterator localIterator = this.requestMap.keySet().iterator();
    Object localObject1;
    while (localIterator.hasNext())
    {
      localObject1 = (Integer)localIterator.next();
      if (localObject1 != null)
      {
        localObject1 = (Request)this.requestMap.remove(localObject1);
        if (localObject1 != null)
        {
          localConcurrentLinkedQueue.add(localObject1);
          // Removing the same seq from pendingRequests here keeps a request found in both maps
          // from being queued, and so failed, a second time.
          removePendingRequest((Request)localObject1);
        }
      }
    }
    localIterator = this.pendingRequests.entrySet().iterator();
    while (localIterator.hasNext())
    {
      localObject1 = (Request)((Map.Entry)localIterator.next()).getValue();
      if (localObject1 != null)
      {
        // Removing entries while walking the entry set is allowed on ConcurrentHashMap, whose
        // iterators are weakly consistent.
        removePendingRequest((Request)localObject1);
        localConcurrentLinkedQueue.add(localObject1);
      }
    }
    localIterator = localConcurrentLinkedQueue.iterator();
    while (localIterator.hasNext())
    {
      Request localRequest = (Request)localIterator.next();
      if (localRequest != null)
      {
        LogUtil2.error("RequestManager", "forceAllTimeout requestMap request = " + localRequest.getCommand() + " error code = " + paramInt);
        localRequest.requestFailedWithBizCode(paramInt, 0, paramString);
      }
    }
    localConcurrentLinkedQueue.clear();
  }
  
  /**
   * Looks up by the given request's seqNo, so the result can be a different request object with
   * that seq, or null.
   */
  public Request getPendingRequest(Request paramRequest)
  {
    if (paramRequest == null) {
      return null;
    }
    return (Request)this.pendingRequests.get(Integer.valueOf(paramRequest.getSeqNo()));
  }
  
  public ConcurrentHashMap<Integer, Request> getRequestMap()
  {
    return this.requestMap;
  }
  
  public long getSessionId()
  {
    return this.sessionId;
  }
  
  public int getWeight()
  {
    return this.requestMap.size();
  }
  
  /**
   * Returns the serialized bytes, or null when the request is null or executeRequest yields
   * nothing.
   */
  public byte[] handleRequest(Request paramRequest, SecurityDataProcessor paramSecurityDataProcessor)
  {
    byte[] arrayOfByte;
    if (paramRequest != null)
    {
      // Flag passed to executeRequest; it becomes false only when session ids are supported and
      // the computed id equals the current one.
      boolean bool = true;
      // "wns.consult" (any case) and "wns.ping" skip the session id step, so the current sessionId
      // is passed with the flag still true.
      if ((!paramRequest.getCommand().equalsIgnoreCase("wns.consult")) && (!paramRequest.getCommand().equals("wns.ping")))
      {
        if (this.sessionIdSupported)
        {
          // Example: the first request computes id X, stores it and sends with the flag true; the
          // next request with the same token, device and QUA computes X again and sends with the
          // flag false.
          long l = computeSessionId(paramRequest);
          if (l == this.sessionId) {
            bool = false;
          } else {
            this.sessionId = l;
          }
        }
      }
      else {
        LogUtil2.info("RequestManager", "ping or securityHandshake has no sessionid");
      }
      arrayOfByte = paramRequest.executeRequest(this.sessionId, bool, paramSecurityDataProcessor);
      if (arrayOfByte != null)
      {
        // Requests that expect no response are not tracked, so a downstream with their seq would
        // not be matched and would go to dispatchPush.
        if (paramRequest.isNeedResponse()) {
          this.requestMap.put(Integer.valueOf(paramRequest.getSeqNo()), paramRequest);
        }
      }
      else {
        LogUtil2.error("RequestManager", "sendBuf is NULL handle Request fail");
      }
    }
    else
    {
      arrayOfByte = null;
    }
    return arrayOfByte;
  }
  
  /**
   * Arguments are the uin, whether the response has TLV data, whether a push ack is wanted, the
   * downstream and the receive begin time.
   */
  public void handleResponse(long paramLong1, boolean paramBoolean1, boolean paramBoolean2, QmfDownstream paramQmfDownstream, long paramLong2)
  {
    if (paramQmfDownstream == null)
    {
      LogUtil2.warn("RequestManager", "handleResponse : null QmfDownstream.");
      return;
    }
    StringBuilder localStringBuilder = new StringBuilder();
    Object[] arrayOfObject = new Object[1];
    RequestManagerSink localRequestManagerSink = this.sink;
    arrayOfObject[0] = localRequestManagerSink != null ? localRequestManagerSink.getSessionNo() : 0;
    LogUtil2.info("RequestManager", localStringBuilder.append(String.format("[Session No:%d] ", arrayOfObject)).append(String.format("[S:%d] ", Integer.valueOf(paramQmfDownstream.Seq))).append(String.format("[C:%s] ", paramQmfDownstream.ServiceCmd)).append("handleResponse [WnsCode = ").append(paramQmfDownstream.WnsCode).append("]").toString());
    Request localRequest = (Request)this.requestMap.get(Integer.valueOf(paramQmfDownstream.Seq));
    // With TLV data the entry stays in requestMap so onTlvRecv can find the request by seq; it is
    // removed there when a chunk arrives with its second flag set.
    if (!paramBoolean1) {
      this.requestMap.remove(Integer.valueOf(paramQmfDownstream.Seq));
    }
    // A request is matched only if the commands agree ignoring case or the downstream has no
    // command; a seq hit with another command goes to dispatchPush like an unknown seq.
    if ((localRequest != null) && ((localRequest.getCommand().equalsIgnoreCase(paramQmfDownstream.ServiceCmd)) || (TextUtils.isEmpty(paramQmfDownstream.ServiceCmd))))
    {
      localRequest.setHasTlv(paramBoolean1);
      localRequest.setRecvBeginTime(paramLong2);
      localRequest.setRecvTime(SystemClock.elapsedRealtime());
      if (!paramBoolean1) {
        localRequest.setRecvEndTime(SystemClock.elapsedRealtime());
      }
      // Code 1915 also sends a version error notice through reportError, and handling then goes
      // on.
      if (paramQmfDownstream.WnsCode == 1915) {
        reportError(paramQmfDownstream);
      }
      int i = paramQmfDownstream.WnsCode;
      // Invalid session hash: the session id is cleared and the request goes back to the sink for
      // resending, with no response posted.
      if (i == 1053)
      {
        LogUtil2.error("RequestManager", "handleResponse WnsCode == Error.WNS_CODE_ACC_INVALID_SESSIONHASH");
        setSessionId(0L);
        RequestManagerSink localSink = this.sink;
        if (localSink != null) {
          localSink.reSend(localRequest);
        }
        return;
      }
      // Code 1062 tells the sink of a session error so it reconnects, and the response is still
      // posted below.
      if (i == 1062)
      {
        LogUtil2.warn("RequestManager", "handleResponse WnsCode == " + paramQmfDownstream.WnsCode + ", reconnect");
        RequestManagerSink localSink = this.sink;
        if (localSink != null) {
          localSink.onSessionError(paramQmfDownstream.WnsCode);
        }
      }
      // Code 1065 clears the session id so the next request sends a new one; the response is still
      // delivered.
      if (paramQmfDownstream.WnsCode == 1065) {
        setSessionId(0L);
      }
      if (localRequest.isNeedResponse())
      {
        localRequest.setResponseUin(paramLong1);
        localRequest.setStream(paramQmfDownstream);
        // Whole responses are posted with type 0, while onTlvRecv posts TLV chunks with type 1.
        SessionManager.getInstance().postResponse(localRequest, 0);
      }
      return;
    }
    dispatchPush(paramLong1, paramBoolean2, paramQmfDownstream);
  }
  
  /**
   * True when every tracked request has been marked sent by onSendEnd; an empty map gives true.
   */
  public boolean isAllSendDone()
  {
    Iterator localIterator = this.requestMap.keySet().iterator();
    while (localIterator.hasNext())
    {
      Request localRequest = (Request)this.requestMap.get((Integer)localIterator.next());
      if ((localRequest != null) && (!localRequest.isSent())) {
        return false;
      }
    }
    return true;
  }
  
  public boolean isEmpty()
  {
    return this.requestMap.isEmpty();
  }
  
  public void markEnterBackgroundFlag()
  {
    Iterator localIterator = this.requestMap.keySet().iterator();
    while (localIterator.hasNext())
    {
      Request localRequest = (Request)this.requestMap.get((Integer)localIterator.next());
      if (localRequest != null) {
        localRequest.setHitBackground(true);
      }
    }
  }
  
  /**
   * Removes the request and fails it with 515 "read time out"; an untracked seq does nothing.
   */
  public void notifyReadTimeout(int paramInt)
  {
    Request localRequest = (Request)this.requestMap.remove(Integer.valueOf(paramInt));
    if (localRequest != null) {
      localRequest.requestFailedWithBizCode(515, 0, "read time out");
    }
  }
  
  /**
   * Returns false for a seq that is not tracked, which includes requests that expect no response.
   */
  public boolean onSendBegin(int paramInt)
  {
    if (this.requestMap.containsKey(Integer.valueOf(paramInt)))
    {
      Request localRequest = (Request)this.requestMap.get(Integer.valueOf(paramInt));
      if (localRequest != null) {
        localRequest.setSendBeginTime(SystemClock.elapsedRealtime());
      }
      return true;
    }
    return false;
  }
  
  public boolean onSendEnd(int paramInt)
  {
    if (this.requestMap.containsKey(Integer.valueOf(paramInt)))
    {
      Request localRequest = (Request)this.requestMap.get(Integer.valueOf(paramInt));
      if (localRequest != null)
      {
        localRequest.setSendEndTime(SystemClock.elapsedRealtime());
        // The sent mark set here is what isAllSendDone checks.
        localRequest.sent(true);
      }
      return true;
    }
    return false;
  }
  
  /**
   * Handles one TLV chunk for the request whose seq the parser holds. The first flag marks
   * ZIP-compressed data, the second ends the request (removes it and records its end time) and the
   * third marks encrypted data; paramInt is the expected decompressed length.
   */
  public boolean onTlvRecv(boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, int paramInt, byte[] paramArrayOfByte, SecurityDataProcessor paramSecurityDataProcessor)
  {
    int i = this.parser.getSeq();
    Request localRequest = (Request)this.requestMap.get(Integer.valueOf(i));
    if (localRequest == null)
    {
      LogUtil2.error("RequestManager", "onTlvRecv request == null");
      return false;
    }
    if (paramBoolean2)
    {
      i = this.parser.getSeq();
      this.requestMap.remove(Integer.valueOf(i));
      long l = SystemClock.elapsedRealtime();
      localRequest.setRecvEndTime(l);
    }
    if (localRequest.isNeedResponse())
    {
      // Default failure code; a failed decrypt that returns a result replaces it with that
      // result's return code.
      int j = 554;
      // An encrypted chunk must be longer than the 16-byte GCM tag; one of 16 bytes or fewer fails
      // at once with 554.
      if ((paramBoolean3) && (paramArrayOfByte.length <= 16))
      {
        LogUtil2.error("RequestManager", "onTlvRecv data.len <= TLV_HEADER_GCM_TAG_LENGTH");
        this.requestMap.remove(Integer.valueOf(this.parser.getSeq()));
        localRequest.onRequestComplete(554);
        localRequest.notifyError(554, "onTlvRecv decrypt fail!");
        return false;
      }
      // Encrypted chunks are accepted only when the parser reports encryption type 12 (AES-GCM, as
      // the log says).
      if ((paramBoolean3) && (this.parser.getEncType() != 12))
      {
        LogUtil2.error("RequestManager", "onTlvRecv parser.getEncType() != ENC.AES_GCM");
        this.requestMap.remove(Integer.valueOf(this.parser.getSeq()));
        localRequest.onRequestComplete(554);
        localRequest.notifyError(554, "onTlvRecv decrypt fail!");
        return false;
      }
      // The statistic records the chunk length plus 9.
      localRequest.addTlvLengthAndStatistic(paramArrayOfByte.length + 9);
      byte[] arrayOfByte1 = null;
      // Type 0 passes the data through as plain text; any other case that is not encrypted with
      // type 12 leaves the data null and fails below.
      if (this.parser.getEncType() == 0) {
        arrayOfByte1 = paramArrayOfByte;
      }
      if ((paramBoolean3) && (this.parser.getEncType() == 12))
      {
        // the first 16 bytes are the GCM tag, the rest is the encrypted payload
        byte[] arrayOfByte2 = new byte[16];
        System.arraycopy(paramArrayOfByte, 0, arrayOfByte2, 0, 16);
        // Example: a 100-byte chunk gives a 16-byte tag and 84 bytes of ciphertext, decrypted
        // under the parser's seq.
        byte[] arrayOfByte3 = new byte[paramArrayOfByte.length - 16];
        System.arraycopy(paramArrayOfByte, 16, arrayOfByte3, 0, paramArrayOfByte.length - 16);
        SecurityNativeData localSecurityNativeData1 = new SecurityNativeData();
        localSecurityNativeData1.setData(arrayOfByte3);
        localSecurityNativeData1.setSeq(this.parser.getSeq());
        localSecurityNativeData1.setTag(arrayOfByte2);
        SecurityNativeData localSecurityNativeData2 = paramSecurityDataProcessor.decrypt(localSecurityNativeData1);
        // Decryption counts only when a result comes back with return code 0 and non-null data.
        if ((localSecurityNativeData2 != null) && (localSecurityNativeData2.getRetCode() == 0) && (localSecurityNativeData2.getData() != null))
        {
          arrayOfByte1 = localSecurityNativeData2.getData();
        }
        else
        {
          if (localSecurityNativeData2 != null) {
            j = localSecurityNativeData2.getRetCode();
          }
          LogUtil2.error("RequestManager", "fail to decrypt server TLV data as :" + (localSecurityNativeData2 == null ? "decryptData == null" : (Object)Integer.valueOf(localSecurityNativeData2.getRetCode())));
        }
      }
      if (arrayOfByte1 == null)
      {
        // Every failure path here removes the entry and completes and notifies the request with
        // the same code.
        this.requestMap.remove(Integer.valueOf(this.parser.getSeq()));
        localRequest.onRequestComplete(j);
        localRequest.notifyError(j, "onTlvRecv decrypt fail!");
        return false;
      }
      RequestHolder localRequestHolder;
      if ((arrayOfByte1 != null) && (paramBoolean1))
      {
        ICompressor localICompressor = CompressionFactory.getCompressor(CompressionFactory.METHOD.ZIP);
        if (localICompressor == null)
        {
          LogUtil2.error("RequestManager", "onTlvRecv createCompression fail");
          return false;
        }
        byte[] arrayOfByte4 = localICompressor.decompress(arrayOfByte1);
        if (arrayOfByte4 == null)
        {
          this.requestMap.remove(Integer.valueOf(this.parser.getSeq()));
          localRequest.onRequestComplete(555);
          localRequest.notifyError(555, "onTlvRecv decompress fail uncompressBuf = null!");
          return false;
        }
        // The decompressed size must equal the expected length; for example, expecting 1000 but
        // getting 998 fails with 556.
        if (paramInt != arrayOfByte4.length)
        {
          this.requestMap.remove(Integer.valueOf(this.parser.getSeq()));
          localRequest.onRequestComplete(556);
          localRequest.notifyError(556, "onTlvRecv decompress fail uncompressLen[" + paramInt + "]  != uncompressBuf.length[" + arrayOfByte4.length + "]");
          return false;
        }
        localRequestHolder = new RequestHolder(localRequest, paramBoolean2, arrayOfByte4);
      }
      else
      {
        localRequestHolder = new RequestHolder(localRequest, paramBoolean2, arrayOfByte1);
      }
      // TLV info on the request is reset after each chunk is posted.
      localRequest.resetTlvInfo();
      SessionManager.getInstance().postResponse(localRequestHolder, 1);
    }
    // Also returns true when the request expects no response; such a chunk is only counted by seq
    // lookup and otherwise dropped.
    return true;
  }
  
  /**
   * Empties requestMap: requests the sink says are not fully sent are resent, and the rest are
   * failed with a code taken from paramInt. Then every pending request is resent. With a null
   * sink, every tracked request is failed.
   */
  public void remainRequest(int paramInt)
  {
    Object localObject1 = this.requestMap.keySet().iterator();
    while (((Iterator)localObject1).hasNext())
    {
      Integer localInteger = (Integer)((Iterator)localObject1).next();
      Request localRequest = (Request)this.requestMap.remove(localInteger);
      if (localRequest != null)
      {
        RequestManagerSink localRequestManagerSink = this.sink;
        if ((localRequestManagerSink != null) && (!localRequestManagerSink.isSendDone(localInteger)))
        {
          LogUtil2.error("RequestManager", "remainRequest remain  request = " + localRequest.getCommand() + "," + "seqNo = " + localRequest.getSeqNo());
          SessionManager.getInstance().resendRequest(localRequest);
        }
        else
        {
          LogUtil2.error("RequestManager", "remainRequest timeout  request = " + localRequest.getCommand() + "," + "seqNo = " + localRequest.getSeqNo() + ",mSink=" + this.sink + " ,errorCode:" + paramInt);
          // 621 and 700 are kept, codes 2801 to 2899 are kept as handshake errors, and anything
          // else, 2800 included, becomes 532.
          if (paramInt == 621) {
            localRequest.requestFailedWithBizCode(621, 0, "send done but server overload");
          } else if (paramInt == 700) {
            localRequest.requestFailedWithBizCode(700, 0, "security has entered a illegal state");
          } else if ((paramInt > 2800) && (paramInt < 2900)) {
            localRequest.requestFailedWithBizCode(paramInt, 0, "security handshake error");
          } else {
            localRequest.requestFailedWithBizCode(532, 0, "send done but network broken");
          }
        }
        // Also dropping the request from pendingRequests keeps the loop below from resending it a
        // second time.
        removePendingRequest(localRequest);
      }
    }
    localObject1 = this.pendingRequests.entrySet().iterator();
    while (((Iterator)localObject1).hasNext())
    {
      Request localRequest = (Request)((Map.Entry)((Iterator)localObject1).next()).getValue();
      removePendingRequest(localRequest);
      SessionManager.getInstance().resendRequest(localRequest);
    }
  }
  
  /**
   * Removes only the first "wns.handshake" entry found, then stops.
   */
  public void removeHandshakeRequest()
  {
    Iterator localIterator = this.requestMap.keySet().iterator();
    while (localIterator.hasNext())
    {
      Integer localInteger = (Integer)localIterator.next();
      Request localRequest = (Request)this.requestMap.get(localInteger);
      if ((localRequest != null) && (localRequest.getCommand() == "wns.handshake"))
      {
        this.requestMap.remove(localInteger);
        return;
      }
    }
  }
  
  public Request removePendingRequest(Request paramRequest)
  {
    if (paramRequest != null) {
      return (Request)this.pendingRequests.remove(Integer.valueOf(paramRequest.getSeqNo()));
    }
    return null;
  }
  
  /**
   * Removes only the first "wns.consult" entry found, then stops.
   */
  public void removeSecurityHandshakeRequest()
  {
    Iterator localIterator = this.requestMap.keySet().iterator();
    while (localIterator.hasNext())
    {
      Integer localInteger = (Integer)localIterator.next();
      Request localRequest = (Request)this.requestMap.get(localInteger);
      if ((localRequest != null) && (localRequest.getCommand() == "wns.consult"))
      {
        this.requestMap.remove(localInteger);
        return;
      }
    }
  }
  
  public void setSessionId(long paramLong)
  {
    this.sessionId = paramLong;
  }
  
  /**
   * Support is on only when config "EnableSessionId" is 1 and the server reports it; whenever it
   * is off, sessionId goes back to 0 so no old id is reused.
   */
  public void setSessionIdSupported(boolean paramBoolean)
  {
    if (ConfigUtils.getInt("EnableSessionId", 0, 1, 1) == 1) {
      this.sessionIdSupported = paramBoolean;
    } else {
      this.sessionIdSupported = false;
    }
    if (!this.sessionIdSupported) {
      setSessionId(0L);
    }
  }
  
  /**
   * Routes a downstream that matched no request to a push handler and acks it when asked. Pushes
   * are dropped for an unknown command, or when neither the uin nor account 999 has an account.
   */
  public final void dispatchPush(long paramLong, final boolean paramBoolean, final QmfDownstream paramQmfDownstream)
  {
    String str1 = paramQmfDownstream.ServiceCmd;
    if ((str1 != null) && (str1.length() > 0))
    {
      // "wns" commands are looked up by the full command, others by the prefix before the first dot
      String str2 = str1.indexOf(46) < 0 ? str1 : str1.substring(0, str1.indexOf(46));
      IPush localIPush;
      if (!"wns".equals(str2)) {
        localIPush = (IPush)this.pushHandlers.get(str2);
      } else {
        localIPush = (IPush)this.pushHandlers.get(str1);
      }
      if (localIPush == null)
      {
        LogUtil2.error("RequestManager", " got a unknown message1: cmd=" + paramQmfDownstream.ServiceCmd + ", seqNo=" + paramQmfDownstream.Seq);
        return;
      }
      if ((AccountManager.INSTANCE.getAccount(paramLong) == null) && (AccountManager.INSTANCE.getAccount(999L) == null))
      {
        LogUtil2.error("RequestManager", "receive others push ,uin=" + paramLong);
        return;
      }
      LogUtil2.warn("RequestManager", "is push message coming");
      // Group pushes are handled asynchronously; in the background a wake lock is held for the
      // configured WakeLockHandlePushLife, and it is released in the callback after the optional
      // ack.
      if ("GroupPush".equals(str2))
      {
        int i = -1;
        if (!WnsGlobal.isForeground())
        {
          long l = ConfigUtils.getLong("WakeLockHandlePushLife", 0L, 2147483647L, 1000L);
          i = WakeLockManager.getInstance().acquire(ContextHolder.getContext(), l);
        }
        // The anonymous callback can capture only an effectively final local; in the foreground
        // the value stays -1.
        final int wakeLockSeqCopy = i;
        localIPush.handlePushAsync(paramQmfDownstream, new IPush.HandlePushCallback()
        {
          @Override
          public void handledSucc()
          {
            if (paramBoolean) {
              RequestManager.this.ackPush(paramQmfDownstream);
            }
            WakeLockManager.getInstance().release(wakeLockSeqCopy);
          }
        });
      }
      else if ((localIPush.handlePush(paramQmfDownstream)) && (paramBoolean))
      {
        ackPush(paramQmfDownstream);
      }
      return;
    }
    // Reached for a null or empty command.
    LogUtil2.error("RequestManager", " got a unknown message2: cmd=" + paramQmfDownstream.ServiceCmd + ", seqNo=" + paramQmfDownstream.Seq);
  }
  
  /**
   * Sends a version error notice with the WnsCode, the server's message and the optional
   * "app_dl_url" from Extra; a built-in message is used when the server sent none.
   */
  public final void reportError(QmfDownstream paramQmfDownstream)
  {
    ExtraBundle localExtraBundle = new ExtraBundle();
    localExtraBundle.decode(paramQmfDownstream.Extra);
    String str1 = null;
    if ((!localExtraBundle.isEmpty()) && (localExtraBundle.containsKey("app_dl_url"))) {
      str1 = (String)localExtraBundle.get("app_dl_url");
    }
    String str2 = paramQmfDownstream.WnsErrorMsg;
    if (str2 == null) {
      str2 = "\u5bf9\u4e0d\u8d77\uff0c\u60a8\u7684QQ\u53f7\u7801\u6ca1\u6709\u83b7\u5f97\u5185\u6d4b\u8d44\u683c\uff0c\u8bf7\u4e0b\u8f7d\u5916\u7f51\u6b63\u5f0f\u7248\u4f7f\u7528\u3002";
    }
    SessionManager.getInstance().notifyVersionError(paramQmfDownstream.WnsCode, str2, str1);
  }
}
