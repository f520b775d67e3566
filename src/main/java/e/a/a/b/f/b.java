/*
 * Client side of a Binder interface identified by the token
 * android.support.v4.media.session.IMediaSession, with two calls: registering a callback binder
 * and sending a media-button KeyEvent. The static a(IBinder) returns the local object when it
 * lives in the same process. Otherwise it wraps the binder in the a_2 proxy, which marshals each
 * call into a Parcel transaction.
 */
package e.a.a.b.f;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;

public interface b extends IInterface {
    void a(e.a.a.b.f.a callback) throws RemoteException;

    boolean a(KeyEvent mediaButton) throws RemoteException;

    abstract class a extends Binder implements b {
        public static b a(IBinder obj) {
            if (obj == null) {
                return null;
            }

            // queryLocalInterface finds an implementation only in the process that owns the
            // binder, so a remote binder falls through to the proxy.
            IInterface iInterface = obj.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if (iInterface != null && iInterface instanceof b) {
                return (b) iInterface;
            }

            return new a_2(obj);
        }

        public static class a_2 implements b {
            public IBinder b;

            public a_2(IBinder remote) {
                this.b = remote;
            }

            @Override
            public IBinder asBinder() {
                return b;
            }

            @Override
            public void a(e.a.a.b.f.a callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    data.writeStrongBinder(callback == null ? null : callback.asBinder());
                    // Transaction code 3 must match the receiving side; the reply carries only a
                    // possible exception, which readException rethrows here.
                    b.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels come from a pool and are returned here even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean a(KeyEvent mediaButton) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // A leading 1 or 0 tells the receiver whether a KeyEvent follows, so a null
                    // event is sent as just 0.
                    if (mediaButton != null) {
                        _data.writeInt(1);
                        mediaButton.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    b.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int in the reply reads as true.
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
