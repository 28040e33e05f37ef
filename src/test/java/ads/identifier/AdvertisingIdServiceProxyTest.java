/*
 * Tests the advertising-ID binder proxy under Robolectric against an in-process Binder. The fake
 * service records each transaction code, checks the interface token and writes replies in the
 * parcel layout the proxy reads back. One test drives the three getters and checks which code each
 * one sent; the other sends an unknown code and expects the service's exception to surface from
 * transact.
 */
package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdServiceProxyTest {
    /** A service side that answers the proxy's transaction codes, checking its interface token. */
    static final class FakeService extends Binder {
        int lastCode;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            lastCode = code;
            // enforceInterface throws SecurityException when the proxy wrote a different token, so
            // every call that passes also confirms the token.
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            if (code == 1) {
                reply.writeNoException();
                reply.writeString("ad-id-42");
            } else if (code == 2) {
                assertEquals(1, data.readInt());
                reply.writeNoException();
                // The proxy reads a nonzero int as true: 7 makes isLimitAdTrackingEnabled return
                // true, and the 0 written for code 6 makes isAdTrackingRestricted false.
                reply.writeInt(7);
            } else if (code == 6) {
                reply.writeNoException();
                reply.writeInt(0);
            } else {
                // writeException puts the exception into the reply, and readException on the
                // caller's side rethrows it; the second test relies on this with code 99.
                reply.writeException(new IllegalStateException("unknown code " + code));
            }
            return true;
        }
    }

    @Test
    public void readsIdAndFlagsOverTheBinder() throws RemoteException {
        FakeService service = new FakeService();
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(service);
        assertSame(service, proxy.asBinder());
        assertEquals("ad-id-42", proxy.getId());
        assertTrue(proxy.isLimitAdTrackingEnabled());
        assertEquals(2, service.lastCode);
        assertFalse(proxy.isAdTrackingRestricted());
        assertEquals(6, service.lastCode);
    }

    @Test
    public void transactRethrowsTheRemoteError() {
        BinderProxy proxy = new BinderProxy(new FakeService());
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        assertThrows(IllegalStateException.class, () -> proxy.transact(request, 99));
    }
}
