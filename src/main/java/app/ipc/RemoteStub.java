/*
 * Binder base object that serves as its own local interface for the descriptor it is given, and
 * routes each incoming transaction to handleTransact after the standard checks.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range go to Binder first; user codes must carry this interface's descriptor.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the caller wrote a different
            // descriptor token into the parcel.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransact(code, data, reply);
    }

    /**
     * Gets every user code, and any higher code that Binder did not consume.
     */
    public boolean handleTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        throw null;
    }
}
