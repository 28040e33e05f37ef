/*
 * Implements the advertising identifier calls by writing an interface token into a request parcel
 * and sending it through BinderProxy.transact with a per-call transaction code of 1, 2 or 6. Each
 * method reads its result from the reply parcel and then recycles the reply. The request parcel is
 * recycled inside transact.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BinderProxy implements AdvertisingIdService {
    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel parcelTransact = transact(parcelObtain, 1);
        String string = parcelTransact.readString();
        parcelTransact.recycle();
        return string;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Writes a single int argument of 1 after the token, while the other two calls send only
        // the token.
        parcelObtain.writeInt(1);
        Parcel parcelTransact = transact(parcelObtain, 2);
        // Any nonzero int in the reply counts as true, so 1 and 5 both give true and 0 gives
        // false.
        boolean z = parcelTransact.readInt() != 0;
        parcelTransact.recycle();
        return z;
    }

    @Override
    public final boolean isAdTrackingRestricted() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel parcelTransact = transact(parcelObtain, 6);
        boolean z = false;
        if (parcelTransact.readInt() != 0) {
            z = true;
        }
        parcelTransact.recycle();
        return z;
    }
}
