/*
 * Binder IPC contract for passing a CmdRequest, plus a CmdRequestIpcCallback to answer on, from
 * one process to another. The proxy packs the request and the callback's binder into a Parcel and
 * transacts synchronously. The stub's onTransact unpacks them in the same order and calls
 * sendRequest on the implementation. sendRequest returns nothing, so any result has to come back
 * through the callback's binder rather than this call's reply.
 */
package app.network.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface NetworkAidlInterface extends IInterface {
    void sendRequest(CmdRequest request, CmdRequestIpcCallback callback) throws RemoteException;

    public static abstract class NetworkAidlStub extends Binder implements NetworkAidlInterface {

        public static class NetworkAidlProxy implements NetworkAidlInterface {
            public android.os.IBinder remote;

            public NetworkAidlProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void sendRequest(CmdRequest request, CmdRequestIpcCallback callback) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A 1 or 0 marker lets a null request cross; onTransact checks it before
                    // calling CmdRequest.CREATOR.
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Only the callback's binder is sent, not the object itself. A null callback
                    // is written as a null binder and comes out of asInterface as null on the
                    // receiving side.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    this.remote.transact(TRANSACTION_sendRequest, data, reply, 0);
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

        private static final java.lang.String DESCRIPTOR = "com.tencent.videocut.base.network.INetworkAidlInterface";
        static final int TRANSACTION_sendRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public NetworkAidlStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static NetworkAidlInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Callers in the same process get the stub object directly, so sendRequest runs
            // without parceling; any other binder is wrapped in NetworkAidlProxy.
            if (((iin != null) && (iin instanceof NetworkAidlInterface))) {
                return ((NetworkAidlInterface) iin);
            }
            return new NetworkAidlProxy(obj);
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case TRANSACTION_sendRequest:
                    data.enforceInterface(DESCRIPTOR);
                    CmdRequest _request;
                    if (data.readInt() != 0) {
                        _request = CmdRequest.CREATOR.createFromParcel(data);
                    } else {
                        _request = null;
                    }
                    CmdRequestIpcCallback _callback;
                    // Turns the received binder back into a callback: a proxy if the callback
                    // lives in another process, or the original object if it lives here.
                    _callback = CmdRequestIpcCallback.CmdRequestIpcCallbackStub.asInterface(data.readStrongBinder());
                    this.sendRequest(_request, _callback);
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
