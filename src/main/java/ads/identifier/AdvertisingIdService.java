/*
 * Declares remote calls that return an advertising identifier and two tracking flags, each able to
 * throw RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;
    boolean isAdTrackingRestricted() throws RemoteException;
}
