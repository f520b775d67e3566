/*
 * Drives the client side of a secure channel through a handshake state machine backed by a native
 * crypto library that is loaded once per process. Construction loads the library, creates a native
 * handle, and picks a 0RTT handshake when a cached pre-shared key is valid, otherwise a 1RTT key
 * exchange. A consult command passed to decryptData builds the client hello and moves to a waiting
 * state. The server reply passed to processJceData is then parsed, checked and decrypted, which
 * moves to a data state. After that, decryptData(SecurityNativeData) encrypts outgoing payloads
 * and the receive methods decrypt incoming ones, using the PSK only when the handshake was 0RTT.
 * Every transition goes through setState, which notifies the listener, and handshake failures move
 * to STATE_End and return a result object carrying a numeric code.
 */
package com.tencent.wnsnetsdk.security;

import com.tencent.wnsnetsdk.data.SecurityInfo;
import com.tencent.wnsnetsdk.security.data.HandshakeNativeData;
import com.tencent.wnsnetsdk.security.data.SecurityNativeData;

import net.obdavel.security.cert.SecurityDataProcessor;
import net.obdavel.security.cert.SecurityJceHelper;
import net.obdavel.security.cert.SecurityStateListener;
import net.obdavel.security.cert.SecurityUtils;
import app.packet.ChunkBuffer;
import app.packet.PacketBuffer;
import app.packet.PayloadBuffer;
import app.log.LogUtil2;
import net.talbetia.CertStore;
import net.talbetia.SecurityInfoCache;

/**
 * Security state machine.
 */
public class SecurityBuilder implements SecurityDataProcessor {

    private static final String TAG = "SecurityBuilder";

    /**
     * Shared by all instances and set only by loadNativeLibrary. Each data method checks it first,
     * so none of them calls a native method when the library failed to load.
     */
    public static volatile boolean libraryLoaded = false;

    /**
     * Set when signature verification fails while debugEnv is on, and cleared by any successful
     * verification. A builder constructed while it is set uses the normal certificate even if
     * debugEnv was requested.
     */
    public static volatile boolean debugCertFallback = false;

    /**
     * Handle returned by nativeCreateSecurityHandle and passed to every native call. It stays 0
     * when the library is not loaded, and finalize skips closing in that case.
     */
    public long nativeHandle = 0;

    /**
     * Transitions happen only through setState. A handshake state leads to its _Wait state once a
     * client hello is built, and _Wait leads to the matching _Data state once the server reply
     * decrypts; failures lead to STATE_End.
     */
    public enum SecurityState {
        STATE_INIT,
        STATE_0RTT_Handshake, //from STATE_INIT, when securityInfo is valid
        STATE_0RTT_Handshake_Wait,//from STATE_0RTT_Handshake, means waiting the 0RTT handshake response
        STATE_0RTT_Data,
        STATE_1RTT_Handshake, //from STATE_INIT when securityInfo is invalid, or from STATE_0RTT_Handshake when the psk can't be set
        STATE_1RTT_Handshake_Wait,
        STATE_1RTT_Data,
        STATE_End
    }

    /**
     * Volatile so isAvailable and the dispatch methods see the latest value, but reads and
     * setState are not done under a lock.
     */
    public volatile SecurityState state = SecurityState.STATE_INIT;

    /**
     * Cached PSK record chosen by loadSecurityInfo and read by the 0RTT builder and PSK
     * decryption. processSessionTicket saves new records to the cache and does not replace this
     * field.
     */
    public SecurityInfo securityInfo = null;

    //randomkey for current connection, valid when state in [ 1RTT_HANDSHAKE_WAIT ~~ 1RTT_DATA ]
    public byte[] clientRandom = null;

    /**
     * Receives every state transition and certificate version notices. It is assigned only after
     * the native handle exists, so the STATE_End set on a failed library load is not reported to
     * it.
     */
    public SecurityStateListener listener = null;

    /**
     * When true, the constructor asks CertStore for debug certificates, a failed verification sets
     * debugCertFallback, and certificate update notices are suppressed.
     */
    public boolean debugEnv = false;

    /**
     * Holding the class lock around the check-and-load means only the first successful load
     * reloads the cache from the database and clears certificate info. The native handle is
     * created with certificate index 0 before loadSecurityInfo picks the first handshake state,
     * and key goes to native code as the session key.
     */
    public SecurityBuilder(byte[] key, SecurityStateListener listener, boolean debugEnv) {
        boolean loaded;
        synchronized (SecurityBuilder.class) {
            loaded = libraryLoaded;
            if (!libraryLoaded) {
                loaded = loadNativeLibrary();
                if (loaded) {
                    boolean res = SecurityInfoCache.loadFromDb();
                    CertStore.clearCertInfo();
                    LogUtil2.debug(TAG, "load securityInfoFromDB:" + res);
                }
            }
        }
        if (loaded) {
            this.debugEnv = debugEnv;
            if (debugEnv && debugCertFallback) {
                LogUtil2.debug(TAG, "debug env has hit error, just use normal certificates");
                this.debugEnv = false;
            }
            // Reads this.debugEnv, not the parameter, so the fallback decided above takes effect.
            nativeHandle = nativeCreateSecurityHandle(0, CertStore.getCertBytes(0, this.debugEnv), key);
            this.listener = listener;
            LogUtil2.debug(TAG, "init nativeRef:" + nativeHandle);
            loadSecurityInfo();
        } else {
            // Without the library no native handle is created, and the data methods return result
            // 709 while libraryLoaded stays false.
            setState(SecurityState.STATE_End);
        }
    }

    /**
     * Static synchronized, so it uses the same class monitor the constructor already holds, and
     * that lock is simply re-entered. Any Throwable from the load is caught and logged, leaving
     * the flag false so a later call tries again.
     */
    public static synchronized boolean loadNativeLibrary() {
        if (libraryLoaded) {
            return libraryLoaded;
        }

        try {
            System.loadLibrary("wnscrypt");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            LogUtil2.debug(TAG, "System.loadLibrary UnsatisfiedLinkError failed", e);
            libraryLoaded = false;
        } catch (Throwable e) {
            LogUtil2.debug(TAG, "System.loadLibrary failed, throw", e);
            libraryLoaded = false;
        }

        return libraryLoaded;
    }

    @Override
    public SecurityNativeData processJceData(SecurityNativeData data) {
        if (!libraryLoaded) {
            LogUtil2.error(TAG, "fail to call decrypt while not load so");
            return SecurityUtils.createResultData(709);
        }
        if (!SecurityUtils.isDecryptDataValid(data)) {
            LogUtil2.error(TAG, "fail to call decrypt while data == null");
            return SecurityUtils.createResultData(710);
        }
        SecurityNativeData reData = data;
        if (state == SecurityState.STATE_0RTT_Handshake_Wait) {
            reData = processRecv0RTTHandshake(data);
        } else if (state == SecurityState.STATE_1RTT_Handshake_Wait) {
            reData = processRecv1RTTHandshake(data);
        } else if (state == SecurityState.STATE_0RTT_Data) {
            reData = processRecvAppData(data, true);
        } else if (state == SecurityState.STATE_1RTT_Data) {
            reData = processRecvAppData(data, false);
        } else {
            LogUtil2.error(TAG, "fail to call decrypt while in invalid state:" + state);
            reData = SecurityUtils.createResultData(701);
        }

        return reData;
    }

    @Override
    public SecurityNativeData encryptData(SecurityNativeData data) {
        if (!libraryLoaded) {
            LogUtil2.error(TAG, "fail to call decrypt while not load so");
            return SecurityUtils.createResultData(709);
        }
        if (state == SecurityState.STATE_0RTT_Data) {
            SecurityNativeData reData = decryptData(data.getData(), data.getTag(), 0, data.getSeq(), true);
            if (!SecurityUtils.isDataValid(reData)) {
                reData = SecurityUtils.createResultData(703);
            }
            return reData;
        } else if (state == SecurityState.STATE_1RTT_Data) {
            SecurityNativeData reData = decryptData(data.getData(), data.getTag(), 0, data.getSeq(), false);
            if (!SecurityUtils.isDataValid(reData)) {
                reData = SecurityUtils.createResultData(703);
            }
            return reData;
        } else {
            LogUtil2.error(TAG, "fail to call decrypt while in invalid state:" + state);
            return SecurityUtils.createResultData(701);
        }
    }

    @Override
    public boolean isAvailable() {
        SecurityState cur = state;
        return cur == SecurityState.STATE_0RTT_Handshake_Wait
                || cur == SecurityState.STATE_0RTT_Data
                || cur == SecurityState.STATE_1RTT_Data;
    }

    @Override
    public SecurityNativeData decryptData(SecurityNativeData data) {
        if (!libraryLoaded) {
            LogUtil2.error(TAG, "fail to call encrypt while not load so");
            return SecurityUtils.createResultData(709);
        }
        if (!SecurityUtils.isDataValid(data)) {
            LogUtil2.error(TAG, "fail to call encrypt while data == null");
            return SecurityUtils.createResultData(710);
        }

        SecurityNativeData reData = data;
        if (data.isConsultCmd) {
            reData = handleConsult(data);
        } else if (state == SecurityState.STATE_0RTT_Handshake_Wait) {
            reData = encryptData(data, true);
        } else if (state == SecurityState.STATE_0RTT_Data) {
            reData = encryptData(data, true);
        } else if (state == SecurityState.STATE_1RTT_Data) {
            reData = encryptData(data, false);
        } else {
            LogUtil2.error(TAG, "fail to call encrypt while in invalid state:" + state);
            reData = SecurityUtils.createResultData(701);
        }
        return reData;
    }

    @Override
    public void finalize() {
        try {
            LogUtil2.debug(TAG, "finalize, nativeRef:" + nativeHandle);
            if (nativeHandle != 0) {
                nativeClose(nativeHandle);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Valid only before a hello is sent. In 0RTT_Handshake the PSK is pushed into native code
     * first; if that fails, the builder switches to 1RTT and serves the same command with a key
     * exchange. A consult in any other state, including a second consult after a hello, returns
     * 701.
     */
    public final SecurityNativeData handleConsult(SecurityNativeData data) {
        SecurityNativeData reData = data;
        switch (state) {
            case STATE_0RTT_Handshake:
                if (setPskToNative()) {
                    reData = build0RTTHandshake(data);
                } else {
                    setState(SecurityState.STATE_1RTT_Handshake);
                    reData = build1RTTHandshake(data);
                }
                break;
            case STATE_1RTT_Handshake:
                reData = build1RTTHandshake(data);
                break;
            default:
                LogUtil2.error(TAG, "invalid state[" + state + "] when hit consultCmd");
                reData = SecurityUtils.createResultData(701);
                break;
        }
        return reData;
    }

    /**
     * Encrypts the caller's early data with the PSK and wraps the resulting tag, together with the
     * cached ticket, in a client hello without random or key share. An invalid cached record gives
     * 708 and a failed encryption gives 702, both ending the session. clientRandom is not set on
     * this path.
     */
    public final SecurityNativeData build0RTTHandshake(SecurityNativeData data) {
        SecurityNativeData reData = data;
        SecurityInfo info = securityInfo;
        if (SecurityUtils.isSecurityInfoValid(info)) {
            data.usePSK = true;
            reData = nativeEncrypt(nativeHandle, data);
            if (!SecurityUtils.isEncryptDataValid(reData)) {
                setState(SecurityState.STATE_End);
                reData = SecurityUtils.createResultData(702);
            } else {
                byte[] jceData = SecurityJceHelper.buildClientHello(null, 0, 0, null, info.getTicket(), reData.getTag(), debugEnv);
                reData.jceData = jceData;
                setState(SecurityState.STATE_0RTT_Handshake_Wait);
            }

        } else {
            setState(SecurityState.STATE_End);
            reData = SecurityUtils.createResultData(708);
        }
        return reData;
    }


    /**
     * Asks native code for a key share and client random. The random is kept in clientRandom
     * because verifyServerData later prepends it to the signed input. A null result, a nonzero
     * code, or a missing random or key gives 705 and ends the session.
     */
    public final SecurityNativeData build1RTTHandshake(SecurityNativeData data) {
        SecurityNativeData reData = data;
        HandshakeNativeData handshakeNativeData = nativeGeneratePubKey(nativeHandle);
        if (handshakeNativeData == null) {
            LogUtil2.error(TAG, "process1RTTHandshake#nativeGeneratePubKey handshakeNativeData == null");
            setState(SecurityState.STATE_End);
            return SecurityUtils.createResultData(705);
        } else if (handshakeNativeData.retCode == 0 && handshakeNativeData.random != null && handshakeNativeData.exchangeKey != null) {
            clientRandom = handshakeNativeData.random;
            byte[] jceData = SecurityJceHelper.buildClientHello(handshakeNativeData.random, handshakeNativeData.ciphType,
                    handshakeNativeData.cruvGroup, handshakeNativeData.exchangeKey, null, null, debugEnv);
            reData.setJceData(jceData);
            setState(SecurityState.STATE_1RTT_Handshake_Wait);
        } else {
            LogUtil2.error(TAG, "process1RTTHandshake#nativeGeneratePubKey retCode = " + handshakeNativeData.retCode);
            setState(SecurityState.STATE_End);
            return SecurityUtils.createResultData(705);
        }
        return reData;
    }

    /**
     * Decrypts the stored PSK and installs it in the native handle along with the record's IV and
     * additional data. A nonzero native code is logged and reported as false, so handleConsult
     * falls back to 1RTT.
     */
    public final boolean setPskToNative() {
        boolean res = false;
        byte[] psk = decryptPsk();
        if (psk == null) {
            return false;
        } else {
            SecurityInfo info = securityInfo;
            int ret = nativeSetPSK(nativeHandle, psk, info.getPskIv(), info.getPskAdd());
            if (ret == 0) {
                res = true;
            }else {
                LogUtil2.error(TAG, "fail to set psk to native as ret:" + ret);
                res = false;
            }
        }
        return res;
    }

    /**
     * The stored PSK is itself sealed by the native handle in PSK mode at level 10000, with the
     * truncated creation time as seq, matching how encryptPsk sealed it. Returns null for an
     * invalid record, for a record marked as system-encrypted, or when native decryption fails.
     */
    public final byte[] decryptPsk() {
        byte[] plainPsk = null;

        SecurityInfo info = securityInfo;
        if (!SecurityUtils.isSecurityInfoValid(info)) {
            return null;
        } else if (!info.isUseSysEncrypt()) {
            SecurityNativeData encryptData = new SecurityNativeData();
            encryptData.level = 10000;
            // processSessionTicket passes (int) curTime to encryptPsk and stores the same curTime
            // as createTime, so this cast gives back the seq used when sealing. For example, a
            // createTime of 4294967301 casts to 5.
            encryptData.seq = (int) info.getCreateTime();
            encryptData.usePSK = true;
            encryptData.data = info.getPskKey();
            encryptData.tag = info.getEncryptTag();
            SecurityNativeData decryptData = nativeDecrypt(nativeHandle, encryptData);
            if (decryptData != null) {
                if (decryptData.retCode == 0 && decryptData.data != null) {
                    plainPsk = decryptData.data;
                } else {
                    LogUtil2.error(TAG, "fail to decode psk when ret:" + decryptData.retCode);
                }
            } else {
                LogUtil2.error(TAG, "fail to decode psk when decryptData == null");
            }
        }
        return plainPsk;
    }

    /**
     * Handles the server reply to a 0RTT hello. An unparseable reply gives 707, and a reply
     * failing the 0RTT check returns its seq as the result code, or 707 when that seq is 0.
     * Otherwise attribute 4 is the tag for the early response, which is decrypted with the PSK
     * before moving to 0RTT_Data.
     */
    public final SecurityNativeData processRecv0RTTHandshake(SecurityNativeData data) {
        SecurityNativeData reData;
        PacketBuffer packetBuffer = SecurityJceHelper.parseServerHello(data.jceData);
        if (packetBuffer == null) {
            //parse data from server failed, just reset current connection
            LogUtil2.error(TAG, "fail to processRecv0RTTHandshake, try to reset current session");
            setState(SecurityState.STATE_End);
            reData = SecurityUtils.createResultData(707);
        } else {
            if (!SecurityUtils.isRecv0RttHandshakeValid(packetBuffer)) {
                setState(SecurityState.STATE_End);
                if (packetBuffer.seq == 0) {
                    reData = SecurityUtils.createResultData(707);
                } else {
                    reData = SecurityUtils.createResultData(packetBuffer.seq);
                }
            } else {
                //now can create decryptData to decode appData;
                byte[] tag = packetBuffer.attributes.get(4);
                data.setUsePSK(true);
                data.setTag(tag);
                reData = nativeDecrypt(nativeHandle, data);
                if (!SecurityUtils.isDataValid(reData)) {
                    LogUtil2.error(TAG, "processRecv0RTTHandshake# fail to nativeDecrypt");
                    setState(SecurityState.STATE_End);
                    reData = SecurityUtils.createResultData(703);
                } else {
                    setState(SecurityState.STATE_0RTT_Data);
                }
            }
        }

        return reData;
    }

    /**
     * The argument named tag becomes the payload, and the one named key becomes the authentication
     * tag, of the native request. A null return from native code is passed straight back to the
     * caller.
     */
    public final SecurityNativeData decryptData(byte[] tag, byte[] key, int level, int seq, boolean usePsk) {
        SecurityNativeData encryptData = new SecurityNativeData();
        encryptData.setUsePSK(usePsk);
        encryptData.setTag(key);
        encryptData.setData(tag);
        encryptData.setLevel(level);
        encryptData.setSeq(seq);
        SecurityNativeData decryptData = nativeDecrypt(nativeHandle, encryptData);
        return decryptData;
    }

    /**
     * Parses the application-data header from jceData and uses its data field as the tag and its
     * length field as the level, then decrypts data's payload with them and the packet seq. A
     * missing header gives 711 and a failed decryption gives 703; both end the session.
     */
    public final SecurityNativeData processRecvAppData(SecurityNativeData data, boolean usePsk) {
        SecurityNativeData reData;
        //after encrypt happen, data contains all information to decrypt
        PayloadBuffer payloadBuffer = SecurityJceHelper.parseAppData(data.getJceData());
        if (payloadBuffer != null && payloadBuffer.data != null) {
            reData = decryptData(data.getData(), payloadBuffer.data, payloadBuffer.length, data.getSeq(), usePsk);
            if (!SecurityUtils.isDataValid(reData)) {
                setState(SecurityState.STATE_End);
                reData = SecurityUtils.createResultData(703);
            }
        } else {
            LogUtil2.error(TAG, "fail to processRecvAppData while jceData == null!!");
            setState(SecurityState.STATE_End);
            reData = SecurityUtils.createResultData(711);
        }
        return reData;
    }

    /**
     * Decrypts the server signature with the negotiated key, then verifies it natively against
     * clientRandom, hostId and guid concatenated in that order, so clientRandom must already be
     * set by build1RTTHandshake. A positive offset first switches the native verify key to the
     * certificate at that index, and a failed switch returns false without changing the debug
     * fallback.
     */
    public final boolean verifyServerData(byte[] signature, byte[] tag, int seq, byte[] hostId, byte[] guid, int offset) {
        boolean res = false;
        SecurityNativeData decryptData = decryptData(signature, tag, 0, seq, false);
        if (!SecurityUtils.isDataValid(decryptData)) {
            return res;
        }

        byte[] realAppData = decryptData.getData();
        // For example, a 32-byte random, a 4-byte hostId and a 16-byte guid give a 52-byte input,
        // with hostId starting at 32 and guid at 36.
        byte[] verifyInput = new byte[clientRandom.length + hostId.length + guid.length];
        System.arraycopy(clientRandom, 0, verifyInput, 0, clientRandom.length);
        System.arraycopy(hostId, 0, verifyInput, clientRandom.length, hostId.length);
        System.arraycopy(guid, 0, verifyInput, clientRandom.length + hostId.length, guid.length);
        if (offset > 0) {
            int updateVerifyRet = nativeUpdateVerifyKey(nativeHandle, CertStore.getCertBytes(offset, debugEnv));
            if (updateVerifyRet != 0) {
                LogUtil2.error(TAG, "Fail to call nativeUpdateVerifyKey, ret:" + updateVerifyRet);
                return res;
            }
        }

        // In a debug environment a failed check sets the shared fallback, so later builders use
        // normal certificates; any success clears it.
        int ret = nativeVerifyData(nativeHandle, realAppData, verifyInput);
        if (ret != 0) {
            if (debugEnv) {
                LogUtil2.warn(TAG, "In debug ip, try to fallback verify with normal certificates");
                debugCertFallback = true;
            }
        } else {
            debugCertFallback = false;
        }
        res = (ret == 0);
        return res;
    }


    /**
     * Decrypts the session ticket sent by the server and stores the negotiated psk
     * so that later connections can use the 0RTT handshake.
     */
    public final void processSessionTicket(byte[] data, byte[] tag, int seq) {
        // Any decryption, parse or native failure returns silently, so a bad ticket never fails
        // the handshake that carries it.
        SecurityNativeData decryptData = decryptData(data, tag, 0, seq, false);
        if (!SecurityUtils.isDataValid(decryptData)) {
            return;
        }
        byte[] realData = decryptData.data;
        ChunkBuffer sessionTicket = SecurityJceHelper.parseSessionTicket(realData);
        if (sessionTicket == null) {
            return;
        } else {
            //create a new securityInfo
            long curTime = System.currentTimeMillis();
            // The ticket's index is treated as a lifetime in seconds: an index of 3600 with a
            // curTime of 1000000 gives an expireTime of 4600000.
            long expireTime = curTime + sessionTicket.index * 1000;
            LogUtil2.debug(TAG, "processSessionTicket when expireTime:" + expireTime + " lifeTime:" + sessionTicket.index);
            byte[] secretKey = nativeGetPSK(nativeHandle);
            if (secretKey == null) {
                return;
            } else {
                // The raw PSK from native code is sealed with seq (int) curTime, which decryptPsk
                // recomputes from the createTime set below.
                SecurityInfo securityInfo = encryptPsk(secretKey, (int) curTime);
                if (securityInfo != null) {
                    securityInfo.setCreateTime(curTime);
                    securityInfo.setExpireTime(expireTime);
                    // The ticket chunk's header, payload and footer become the ticket, IV and
                    // additional data later passed to buildClientHello and nativeSetPSK.
                    securityInfo.setTicket(sessionTicket.header);
                    securityInfo.setPskIv(sessionTicket.payload);
                    securityInfo.setPskAdd(sessionTicket.footer);
                    // The record goes only to the cache; this builder's securityInfo field keeps
                    // its old value.
                    LogUtil2.debug(TAG, "processSessionTicket and save securityInfo for id:" + SecurityInfoCache.saveInfo(securityInfo));
                }
            }
        }
    }

    /**
     * Called by setState before the state changes. The PSK counts as unusable when 0RTT_Handshake
     * moves anywhere but its Wait state, or Wait moves anywhere but 0RTT_Data, such as the
     * fallback to 1RTT_Handshake or any move to STATE_End. The current record is then handed to
     * SecurityInfoCache.
     */
    public final void clearInvalidPsk(SecurityState curState, SecurityState newState) {
        boolean need = false;
        if (curState == SecurityState.STATE_0RTT_Handshake
                && newState != SecurityState.STATE_0RTT_Handshake_Wait) {
            need = true;
        }

        if (curState == SecurityState.STATE_0RTT_Handshake_Wait
                && newState != SecurityState.STATE_0RTT_Data) {
            need = true;
        }
        if (need && securityInfo != null) {
            LogUtil2.debug(TAG, "clear current psk as 0RTT state not invalid, clear:" + securityInfo);
            SecurityInfoCache.isValid(securityInfo);
        }
    }

    /**
     * The listener sees the old and new state before the field changes, and clearInvalidPsk runs
     * with the same pair. Both depend on state still holding the old value, so the assignment must
     * come last.
     */
    public final void setState(SecurityState aim) {
        LogUtil2.debug(TAG, "securityState: old:" + state + " -->" + aim);
        if (listener != null) {
            listener.onStateChanged(state, aim);
        }
        clearInvalidPsk(state, aim);
        state = aim;
    }

    /**
     * Handles the server hello of a 1RTT exchange in this order: check for certificate updates,
     * feed the server key share to native code, verify the server signature, store the session
     * ticket, and decrypt the response with the tag in attribute 4. Failures end the session with
     * 707 or the reply's seq for a bad hello, 706 for the key share, 704 for verification and 703
     * for decryption.
     */
    public final SecurityNativeData processRecv1RTTHandshake(SecurityNativeData data) {
        SecurityNativeData reData;
        PacketBuffer packetBuffer = SecurityJceHelper.parseServerHello(data.jceData);
        if (packetBuffer == null) {
            LogUtil2.error(TAG, "fail to processRecv1RTTHandshake, just reset current session");
            setState(SecurityState.STATE_End);
            reData = SecurityUtils.createResultData(707);
        } else {
            //check cert update logic;
            handleCertUpdate(packetBuffer);
            if (!SecurityUtils.isRecv1RttHandshakeValid(packetBuffer)) {
                LogUtil2.error(TAG, "fail to processRecv1RTTHandshake, just reset current session");
                setState(SecurityState.STATE_End);
                if (packetBuffer.seq == 0) {
                    reData = SecurityUtils.createResultData(707);
                } else {
                    reData = SecurityUtils.createResultData(packetBuffer.seq);
                }
            } else {
                HandshakeNativeData handshakeData = new HandshakeNativeData(0, packetBuffer.type,
                        packetBuffer.flags, packetBuffer.extra, packetBuffer.body, 0);

                handshakeData.isClient = true;

                int ret = nativeOnRecvServerPubKey(nativeHandle, handshakeData);
                if (ret != 0) {
                    setState(SecurityState.STATE_End);
                    LogUtil2.error(TAG, "fail to processRecv1RTTHandshake while call nativeOnRecvServerPubKey ret:" + ret);
                    reData = SecurityUtils.createResultData(706);
                } else {
                    //verify the server cert;
                    if (!verifyServerData(packetBuffer.signature, packetBuffer.attributes.get(1), data.getSeq(), packetBuffer.body, packetBuffer.extra, packetBuffer.offset)) {
                        setState(SecurityState.STATE_End);
                        LogUtil2.error(TAG, "fail to processRecv1RTTHandshake while not verifyData");
                        reData = SecurityUtils.createResultData(704);
                    } else {
                        //record security info!
                        processSessionTicket(packetBuffer.key, packetBuffer.attributes.get(2), data.getSeq());

                        //decrypt the data!
                        byte[] realAppData = packetBuffer.attributes.get(4);
                        SecurityNativeData decryptData = decryptData(data.data, realAppData, 0, data.getSeq(), false);
                        if (!SecurityUtils.isDataValid(decryptData)) {
                            setState(SecurityState.STATE_End);
                            LogUtil2.error(TAG, "fail to processRecv1RTTHandshake while realAppData is null");
                            reData = SecurityUtils.createResultData(703);
                        } else {
                            setState(SecurityState.STATE_1RTT_Data);
                            //tag && data in decryptData
                            reData = decryptData;
                        }
                    }
                }
            }
        }

        return reData;
    }

    /**
     * Encrypts in place with the chosen key mode and attaches an app-data header holding the
     * ciphertext length, level and tag, which processRecvAppData parses on the receiving side. A
     * failed encryption gives 702 and ends the session.
     */
    public final SecurityNativeData encryptData(SecurityNativeData data, boolean usePsk) {
        SecurityNativeData reData = data;
        data.setUsePSK(usePsk);
        reData = nativeEncrypt(nativeHandle, data);
        if (!SecurityUtils.isEncryptDataValid(reData)) {
            setState(SecurityState.STATE_End);
            reData = SecurityUtils.createResultData(702);
        } else {
            byte[] jceData = SecurityJceHelper.buildAppData(reData.data.length, reData.getLevel(), reData.getTag());
            reData.jceData = jceData;
        }

        return reData;
    }

    /**
     * Only the reply's seq is inspected, and total carries the certificate version. Notices go to
     * the listener only for a positive version outside a debug environment.
     */
    public final void handleCertUpdate(PacketBuffer packetBuffer) {
        // 2821: the certificate can be updated
        if (packetBuffer.seq == 2821) {
            // Clearing seq also stops the 2820 check below from matching the same reply.
            packetBuffer.seq = 0;
            LogUtil2.debug(TAG, "parseForCertUpdate retCode == WNS_CODE_HANDSHAKE_ERROR_CERT_CAN_UPDATE, updateVersion:" + packetBuffer.total);
            int version = packetBuffer.total;
            if (version > 0 && listener != null && !debugEnv) {
                listener.onVersionChange(version, 2821);
            }
        }

        // 2820: the certificate must be updated
        if (packetBuffer.seq == 2820) {
            LogUtil2.debug(TAG, "parseForCertUpdate retCode == WNS_CODE_HANDSHAKE_ERROR_CERT_FORCE_UPDATE,force to updateVersion:" + packetBuffer.total);
            int version = packetBuffer.total;
            if (version > 0 && listener != null && !debugEnv) {
                listener.onVersionChange(version, 2820);
            }
        }
    }

    /**
     * Seals a raw PSK in PSK mode at level 10000 with the given seq, and stores the ciphertext and
     * tag in a new record marked as not system-encrypted so decryptPsk takes the native path.
     * Returns null when native encryption fails, and the caller fills in the times, ticket, IV and
     * additional data.
     */
    public final SecurityInfo encryptPsk(byte[] pskKey, int seq) {
        SecurityInfo securityInfo = null;
        SecurityNativeData encryptData = new SecurityNativeData();
        encryptData.setUsePSK(true);
        encryptData.setSeq(seq);
        encryptData.setLevel(10000);
        encryptData.setData(pskKey);
        SecurityNativeData decryptData = nativeEncrypt(nativeHandle, encryptData);
        if (SecurityUtils.isDataValid(decryptData)) {
            securityInfo = new SecurityInfo();
            securityInfo.setUseSysEncrypt(false);
            securityInfo.setEncryptTag(decryptData.getTag());
            securityInfo.setPskKey(decryptData.getData());
        }

        return securityInfo;
    }

    /**
     * Chooses the first handshake. A valid cached PSK is kept in securityInfo and gives
     * 0RTT_Handshake; otherwise the state becomes 1RTT_Handshake. It is called from the
     * constructor after the native handle exists.
     */
    public final void loadSecurityInfo() {
        SecurityInfo info = SecurityInfoCache.getValidPsk();
        if (SecurityUtils.isSecurityInfoValid(info)) {
            securityInfo = info;
            setState(SecurityState.STATE_0RTT_Handshake);
        } else {
            setState(SecurityState.STATE_1RTT_Handshake);
        }
    }

    /**
     * Native entry points bound by the wnscrypt library. Each takes the handle from
     * nativeCreateSecurityHandle, and the callers above treat an integer result as success only
     * when it is 0.
     */
    public native long nativeCreateSecurityHandle(int ciphType, byte[] cer, byte[] sessionKey);

    public native int nativeClose(long nativeHandler);

    public native HandshakeNativeData nativeGeneratePubKey(long nativeHandler);

    public native int nativeVerifyData(long nativeHandler, byte[] signature, byte[] hostId);

    public native int nativeUpdateVerifyKey(long nativeHandler, byte[] cert);

    public native int nativeOnRecvServerPubKey(long nativeHandler, HandshakeNativeData handshakeNativeData);

    public native SecurityNativeData nativeDecrypt(long nativeHandler, SecurityNativeData securityNativeData);

    public native SecurityNativeData nativeEncrypt(long nativeHandler, SecurityNativeData securityNativeData);

    public native int nativeSetPSK(long nativeHandler, byte[] key, byte[] ivAndaad, byte[] tag);

    public native byte[] nativeGetPSK(long nativeHandler);
}
