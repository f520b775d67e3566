/*
 * Binder IPC contract for delivering a CmdResponse, tagged with a long id, back to a caller. The
 * stub runs in the receiving process and turns incoming transactions into onResponse calls, while
 * the proxy runs in the sending process and packs the same call into a Parcel. asInterface chooses
 * between the local object and a proxy. Both sides must write and read the arguments in the same
 * order.
 */
package app.network.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface CmdRequestIpcCallback extends IInterface {
    void onResponse(long seqId, CmdResponse cmdResponse) throws RemoteException;

    public static abstract class CmdRequestIpcCallbackStub extends Binder implements CmdRequestIpcCallback {

        /**
         * Client-side forwarder: each call goes over the wrapped remote binder synchronously and
         * returns only after the other side replies.
         */
        public static class CmdRequestIpcCallbackProxy implements CmdRequestIpcCallback {
            public android.os.IBinder remote;

            public CmdRequestIpcCallbackProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onResponse(long id, CmdResponse response) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    // An int marker of 1 or 0 precedes the response so that a null CmdResponse can
                    // cross the boundary. onTransact reads this marker before deciding whether to
                    // unparcel.
                    if (response != null) {
                        data.writeInt(1);
                        response.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(TRANSACTION_onResponse, data, reply, 0);
                    // Rethrows on this side any exception that the remote onTransact wrote into
                    // the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }
        }

        private static final java.lang.String DESCRIPTOR = "com.tencent.videocut.base.network.CmdRequestIpcCallback";
        static final int TRANSACTION_onResponse = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public CmdRequestIpcCallbackStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static CmdRequestIpcCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface finds the object registered by attachInterface in the
            // constructor. A caller in the same process therefore gets the stub itself with no
            // parceling, while a foreign binder is wrapped in a proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof CmdRequestIpcCallback))) {
                return ((CmdRequestIpcCallback) iin);
            }
            return new CmdRequestIpcCallbackProxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case TRANSACTION_onResponse:
                    data.enforceInterface(DESCRIPTOR);
                    long _id = data.readLong();
                    CmdResponse _response;
                    if (data.readInt() != 0) {
                        _response = CmdResponse.CREATOR.createFromParcel(data);
                    } else {
                        _response = null;
                    }
                    this.onResponse(_id, _response);
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
