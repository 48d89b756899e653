/*
 * Declares a two-method Binder interface and its client side. asInterface returns the in-process
 * object when the binder has a local interface registered under the descriptor string. Otherwise
 * it wraps the binder in DeviceIdProxy, which packs each call into Parcels and sends it with
 * transact. The stub defines no onTransact here, so it only holds the factory and the proxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {

    String getDeviceId() throws RemoteException;

    boolean isSupported() throws RemoteException;

     abstract class DeviceIdStub extends Binder implements DeviceIdInterface {

        /**
         * Returns null for a null binder, so callers must check the result before use.
         */
        public static DeviceIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (iin != null && iin instanceof DeviceIdInterface) {
                return (DeviceIdInterface) iin;
            }
            // Any binder without a matching local interface is treated as remote and wrapped.
            return new DeviceIdProxy(binder);
        }

         public static class DeviceIdProxy implements DeviceIdInterface {

            /**
             * All proxy calls go through this binder, and asBinder hands it back.
             */
            public IBinder remote;

            public DeviceIdProxy(IBinder remote) {
                super();
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                // Writes the descriptor token, then sends code 1 synchronously (flags 0).
                // readException rethrows an error raised on the service side before the string is
                // read. The finally block recycles both parcels even when transact or
                // readException throws.
                String _result = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                // Uses transaction code 3 and treats any nonzero int in the reply as true.
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
