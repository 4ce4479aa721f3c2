/*
 * Binder interface with one call that sends a Bundle to a service and gets back an int.
 * Stub.asInterface turns an IBinder into a ReceiverService. In the same process it uses the local
 * object; otherwise it uses a Proxy that packs the call into Parcels and sends it across the
 * binder.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {

    int handleBundle(Bundle bundle) throws RemoteException;

    public abstract class Stub extends Binder implements ReceiverService {

        public static ReceiverService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A local implementation registered under this descriptor is returned directly, with
            // no marshalling. Otherwise the binder is remote and is wrapped in a Proxy. A null
            // binder gives null.
            IInterface localInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (localInterface == null || !(localInterface instanceof ReceiverService)) {
                return new Proxy(iBinder);
            }
            return (ReceiverService) localInterface;
        }

        private static class Proxy implements ReceiverService {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public int handleBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The order must match what the receiving side reads: interface token, then
                    // the presence flag with the optional bundle, sent under transaction code 1.
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    ParcelHelper.writeNullable(data, bundle, 0);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the int
                    // result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

    }

    public abstract class ParcelHelper {

        // Writes a presence flag, followed by the parcelable when it is not null
        private static void writeNullable(Parcel parcel, Parcelable parcelable, int i) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }
    }

}
