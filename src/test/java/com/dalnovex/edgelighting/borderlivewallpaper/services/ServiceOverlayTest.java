/*
 * Starts ServiceOverlay with the live settings seeded in MAINPREFS, then inspects the overlay
 * window it adds and the StampPathView inside it. Changes reach the overlay by writing prefs and
 * then broadcasting "actionChangeWindowManager" with a ControlWindow name. send idles the main
 * looper after broadcasting, so the receiver has run before the checks. The tests cover the
 * foreground notification, how stored keys map to drawing fields, orientation changes and
 * teardown.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.home.DashboardActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.views.ViewEdgeLight;
import com.devcraftteam.edgelightcolors.R;

import java.util.List;

import app.util.StampPathView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ServiceOverlayTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MAINPREFS", 0);

    /** Seeds the live settings as the splash writes them, then starts the overlay as MainActivity does. */
    private ServiceController<ServiceOverlay> start() {
        SharedPreferences.Editor edit = prefs.edit().putBoolean("ChangeWindowManager", true)
                .putString("shape", "line").putInt("size", 40).putInt("speed", 5).putInt("top", 30).putInt("bottom", 60)
                .putBoolean("checkNotch", true).putInt("notch_top", 120).putString("holeSharp", "circle")
                .putString("infinitySharp", "No").putInt("width", 1080).putInt("height", 2400);
        // "#0000" + i + "0" gives "#000010" for color1 up to "#000060" for color6, so each slot
        // holds a distinct value.
        for (int i = 1; i <= 6; i++) edit.putString("color" + i, "#0000" + i + "0");
        edit.apply();
        Intent intent = new Intent(app, ServiceOverlay.class).setAction("test.action.start");
        // Start flags 0 and start id 1.
        return Robolectric.buildService(ServiceOverlay.class, intent).create().startCommand(0, 1);
    }

    private List<View> windows(ServiceOverlay service) {
        // Robolectric's window manager shadow lists the views currently added through the
        // service's window manager.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private StampPathView drawing(ServiceOverlay service) {
        // The first window's ViewEdgeLight exposes its StampPathView in the animate field.
        return ((ViewEdgeLight) windows(service).get(0).findViewById(R.id.edvLightColorWindow)).animate;
    }

    private void send(String control) {
        app.sendBroadcast(new Intent("actionChangeWindowManager").putExtra("ControlWindow", control));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheLiveThemeAndFollowsTheEditor() {
        ServiceOverlay service = start().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("serviceChannel", notification.getChannelId());
        assertEquals(R.layout.layout_notification, notification.contentView.getLayoutId());
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(1, windows(service).size());
        StampPathView drawing = drawing(service);
        assertEquals(Color.parseColor("#000010"), drawing.colors[0]);
        assertEquals(40f, drawing.strokeWidth, 0f);
        assertEquals(5f, drawing.rotationSpeed, 0f);
        // The mapping goes by stored key, not by name: top sets inset, bottom sets cornerRadius,
        // checkNotch sets closed, notch_top sets tipOffset and holeSharp sets shape.
        assertEquals(30, drawing.inset);
        assertEquals(60, drawing.cornerRadius);
        assertTrue(drawing.closed);
        assertEquals(120, drawing.tipOffset);
        assertEquals("circle", drawing.shape);

        // The editor's size slider stores the size and broadcasts "Border".
        prefs.edit().putInt("size", 90).apply();
        send("Border");
        // The drawing object is the one fetched before the broadcast, so the receiver updates it
        // in place rather than replacing it.
        assertEquals(90f, drawing.strokeWidth, 0f);
    }

    @Test
    public void eachControlRedrawsItsPart() {
        StampPathView drawing = drawing(start().get());
        prefs.edit().putString("color1", "#112233").apply();
        send("Color");
        assertEquals(Color.parseColor("#112233"), drawing.colors[0]);

        prefs.edit().putBoolean("checkNotch", false).putString("holeSharp", "round").apply();
        // "Notch" rereads checkNotch and holeSharp: false opens the path and "round" replaces the
        // shape.
        send("Notch");
        assertFalse(drawing.closed);
        assertEquals("round", drawing.shape);

        prefs.edit().putInt("speed", 9).putString("infinitySharp", "infinityU").putString("color2", "#445566").apply();
        // "All" rereads several groups at once: speed, infinitySharp (stored as motif) and the
        // colour slots, with color2 landing in colors[1].
        send("All");
        assertEquals(9f, drawing.rotationSpeed, 0f);
        assertEquals("infinityU", drawing.motif);
        assertEquals(Color.parseColor("#445566"), drawing.colors[1]);
    }

    @Test
    public void landscapeSwapsTheWindowSizeAndItStaysUntouchable() {
        ServiceOverlay service = start().get();
        // A copy of the service's configuration is changed and passed in, as a rotation would
        // deliver it.
        Configuration config = new Configuration(service.getResources().getConfiguration());
        View window = windows(service).get(0);
        for (int orientation : new int[] {Configuration.ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_PORTRAIT}) {
            config.orientation = orientation;
            service.onConfigurationChanged(config);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
            assertEquals(landscape ? 2400 : 1080, params.width);
            // The window size comes from the stored width 1080 and height 2400; landscape swaps it
            // to 2400 by 1080, and the portrait pass checks that the swap is undone.
            assertEquals(landscape ? 1080 : 2400, params.height);
            // Touches pass through the translucent overlay to the apps below.
            assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
            // The window keeps 0.8 alpha in both orientations.
            assertEquals(0.8f, params.alpha, 0f);
        }
    }

    @Test
    public void stoppingRemovesTheWindowAndTheReceiver() {
        // The switch stops it with stopService: the service is destroyed. It was started twice.
        ServiceController<ServiceOverlay> controller = start().startCommand(0, 2);
        ServiceOverlay service = controller.get();
        controller.destroy();
        assertTrue(windows(service).isEmpty());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(wrapper -> wrapper.broadcastReceiver instanceof ServiceOverlay.ControlReceiver));

        // A "test.action.stop" start leaves the foreground and stops the service.
        ServiceOverlay other = start().get();
        Intent stop = new Intent(app, ServiceOverlay.class).setAction("test.action.stop");
        // The stop action is delivered straight to onStartCommand with start id 2; the service
        // must then leave the foreground and stop itself.
        other.onStartCommand(stop, 0, 2);
        assertTrue(shadowOf(other).isForegroundStopped());
        assertTrue(shadowOf(other).isStoppedBySelf());
    }
}
