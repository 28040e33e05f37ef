/*
 * Abstract Binder base for local service implementations, holding only the constant INIT_FLAG, set
 * to zero.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
    }
}
