/*
 * Wraps a remote IBinder and sends transactions through it, handing the reply parcel to
 * subclasses, which read and recycle it.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

    public final IBinder remote;

    public BinderProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel transact(Parcel parcelObtain, int i) throws RemoteException {
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            this.remote.transact(i, parcelObtain, parcelObtain2, 0);
            // Rethrows any exception the remote side wrote into the reply before the caller reads
            // results.
            parcelObtain2.readException();
            return parcelObtain2;
        } catch (RuntimeException e) {
            // On a RuntimeException the reply is recycled here because the caller never receives
            // it, and finally recycles the request.
            parcelObtain2.recycle();
            throw e;
        } finally {
            parcelObtain.recycle();
        }
    }

}
