package com.zui.deviceidservice;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the device's id service (a system service not to be had here): a binder that
 * checks the interface token and answers transaction 1 with the id and 3 with the supported flag
 * it is given.
 */
public class DeviceIdService extends Binder {

    private static final String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";
    private final String deviceId;
    private final boolean supported;

    public DeviceIdService(String deviceId, boolean supported) {
        this.deviceId = deviceId;
        this.supported = supported;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 3) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(deviceId);
        } else {
            reply.writeInt(supported ? 1 : 0);
        }
        return true;
    }
}
