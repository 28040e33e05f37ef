/*
 * Keeps an edge-light animation drawn over other apps while running as a foreground service. On
 * creation it reads stored sizes, inflates the overlay layout, sizes it to the real display for
 * the current orientation, adds it to the window manager, and then posts an ongoing notification
 * to run in the foreground. Each start registers a receiver for window-control broadcasts,
 * rebuilds the overlay if it is gone, and drives ViewEdgeLight's shape, call sequence and speed
 * from MAINPREFS. Orientation changes swap the stored width and height, and mirror the view at one
 * landscape rotation. onDestroy detaches the view and unregisters the receiver.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.services

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.home.DashboardActivity
import com.dalnovex.edgelighting.borderlivewallpaper.views.ViewEdgeLight
import com.devcraftteam.edgelightcolors.R

import java.util.Locale

/**
 * Foreground service that puts a full-screen edge-light overlay window on top of other apps. It
 * reacts to the app's "actionChangeWindowManager" broadcasts and cannot be bound.
 */
class ServiceOverlay : Service() {
    /**
     * Assigned only at the end of setupOverlay, once the inflated layout is found; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewEdgeLight: ViewEdgeLight
    /**
     * Portrait width and height that onConfigurationChanged applies or swaps; loaded from
     * MAINPREFS in setupOverlay and -1 when never stored.
     */
    private var savedWidth = 0
    private var savedHeight = 0

    /**
     * The receiver currently registered, kept so the next start or onDestroy can unregister it.
     */
    private var receiver: ControlReceiver? = null
    private var windowManager: WindowManager? = null
    /**
     * Not the params the overlay is added with; onStartCommand writes widths and heights into it.
     */
    private var windowLayoutParams: WindowManager.LayoutParams? = null
    /**
     * The params the overlay view is added with in setupOverlay and later pushed through
     * updateViewLayout.
     */
    private var overlayLayoutParams: WindowManager.LayoutParams? = null
    private var overlayView: View? = null
    private var notificationManager: NotificationManager? = null

    /**
     * Setup the overlay view and layout parameters.
     * Handles different Android versions and configurations.
     */
    @SuppressLint("WrongConstant", "InflateParams")
    private fun setupOverlay() {
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Both sizes use -1 as the value when the preference is missing.
        savedWidth =
            baseContext.getSharedPreferences("MAINPREFS", 0)
                .getInt("width", -1)
        savedHeight =
            baseContext.getSharedPreferences("MAINPREFS", 0)
                .getInt("height", -1)

        // Create basic overlay layout parameters (will be updated below)
        this.windowLayoutParams = WindowManager.LayoutParams().apply {
            this.type = 2038
            this.flags = 8 or 32 or 256 or 512 or 262144
            this.width = -1
            this.height = -1
        }

        val inflater = LayoutInflater.from(this)
        // Inflated with a null parent because the window manager, not a view group, becomes its
        // parent through addView below.
        overlayView = inflater.inflate(R.layout.layout_appoverlay, null)
        windowLayoutParams?.apply {
            this.gravity = Gravity.TOP
            this.format = PixelFormat.TRANSPARENT
            this.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
        overlayView?.systemUiVisibility = (0x00000002 or 0x00000400 or 0x00001000)
        windowManager?.let { wm ->
            overlayLayoutParams = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                2010,
                8 or 16 or 32 or 256 or 512 or 524288 or 4194304,
                -3
            )
            overlayLayoutParams?.gravity = Gravity.TOP or Gravity.LEFT

            val resources = resources
            // getIdentifier returns 0 when no such framework resource exists, so only a positive
            // id is safe to read.
            @SuppressLint("InternalInsetResource", "DiscouragedApi") val navBarRes =
                resources.getIdentifier("config_showNavigationBar", "bool", "android")
            val hasNavBarRes = navBarRes > 0
            var navigationBarIsRight = false
            // The flag becomes true only when the framework reports a navigation bar and the
            // display is at ROTATION_270.
            if (hasNavBarRes && resources.getBoolean(navBarRes)) {
                navigationBarIsRight =
                    (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation == Surface.ROTATION_270
            }
            if (navigationBarIsRight) {
                @SuppressLint("InternalInsetResource", "DiscouragedApi") val navBarWidthRes =
                    resources.getIdentifier("navigation_bar_height", "dimen", "android")
                // The offset comes from the framework bar height dimension, or 0 without it.
                // Example: a 126-pixel dimension sets x to 126, shifting the overlay by that
                // amount.
                val navBarWidth =
                    if (navBarWidthRes > 0 && navBarRes > 0 && resources.getBoolean(navBarRes)) resources.getDimensionPixelSize(
                        navBarWidthRes
                    ) else 0
                overlayLayoutParams?.x = navBarWidth
            }
            // From API 31 the window is drawn at 80% opacity.
            if (Build.VERSION.SDK_INT >= 31) overlayLayoutParams?.alpha = 0.8f
            if (Build.VERSION.SDK_INT < 26) {
                val manager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
                @Suppress("UNUSED_VARIABLE") val showing =
                    manager.inKeyguardRestrictedInputMode()
                if (manager.inKeyguardRestrictedInputMode()) {
                    overlayLayoutParams?.type = 2010
                }
            }
            // The window type is set here on every path: the overlay type from API 26, otherwise a
            // legacy type, with another one for one specific device brand.
            if (Build.VERSION.SDK_INT >= 26) {
                overlayLayoutParams?.type = 2038
            } else {
                overlayLayoutParams?.type = 2006
                val brand = android.os.Build.BRAND.lowercase(Locale.getDefault())
                if (brand == "samsung") {
                    overlayLayoutParams?.type = 2002
                }
            }

            // Real size includes system bar areas; index 0 receives the display's x size and index
            // 1 its y size.
            @SuppressLint("UseKtx") val coordDisplay = IntArray(2)
            val orient = resources.configuration.orientation
            (getSystemService(WINDOW_SERVICE) as WindowManager).run {
                defaultDisplay.run {
                    Point().run {
                        getRealSize(this)
                        coordDisplay[0] = this.x
                        coordDisplay[1] = this.y
                    }
                }
            }
            // Portrait keeps the order and other orientations swap it. Example: coordDisplay
            // [2400, 1080] in landscape gives width 1080 and height 2400.
            overlayLayoutParams!!.run {
                width = if (orient == Configuration.ORIENTATION_PORTRAIT) coordDisplay[0]
                else coordDisplay[1]
                height = if (orient == Configuration.ORIENTATION_PORTRAIT) coordDisplay[1]
                else coordDisplay[0]
            }

            // The view is attached here, so the overlay shows as soon as setupOverlay runs from
            // onCreate or a later start.
            wm.addView(overlayView, overlayLayoutParams)
        }
        overlayView?.let {
            viewEdgeLight = it.findViewById<View>(R.id.edvLightColorWindow) as ViewEdgeLight
        }

    }

    override fun onCreate() {
        super.onCreate()
        //setup add notification
        setupOverlay()
        // Tapping the notification opens the dashboard; FLAG_IMMUTABLE is required for
        // PendingIntents from API 31.
        val toDashboard = PendingIntent.getActivity(
            this, 0, Intent(this, DashboardActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        if (notificationManager == null) {
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }
        // Channels exist only from API 26; this one has minimum importance and is hidden on the
        // lock screen, and recreating an existing channel id does not duplicate it.
        val n: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= 26) {
            val nc = NotificationChannelGroup("animation", "animations")
            notificationManager?.createNotificationChannelGroup(nc)
            var mChannel = NotificationChannel(
                "serviceChannel",
                "Service Notification", NotificationManager.IMPORTANCE_MIN
            )

            // Configure the notification channel.
            mChannel.enableLights(false)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET

            notificationManager?.createNotificationChannel(mChannel)
            NotificationCompat.Builder(
                this,
                "serviceChannel"
            )
        } else {
            @Suppress("DEPRECATION") NotificationCompat.Builder(
                this
            )
        }
        // The custom layout replaces the standard notification content.
        val contentView = RemoteViews(
            packageName,
            R.layout.layout_notification
        )
        val notification: Notification = n.setContent(contentView)
            .setSmallIcon(R.drawable.app_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setWhen(0L)
            .setOnlyAlertOnce(true)
            .setContentIntent(toDashboard)
            .setOngoing(true)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        // If the service was started with startForegroundService, this call must come soon after,
        // or the system stops the app.
        startForeground(123, notification)

    }

    /**
     * The view is removed only while still attached, and overlayView is cleared so a later start
     * can add a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        windowManager?.let { wm ->
            overlayView?.let { view ->
                wm.removeView(view)
                overlayView = null
            }
        }
        receiver?.let {
            unregisterReceiver(it)
        }

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start registers a new receiver, so the one from an earlier start is let go first.
        receiver?.let { unregisterReceiver(it) }
        receiver = ControlReceiver()
        val filter = IntentFilter("actionChangeWindowManager")
        // Registered with the context, where the senders' sendBroadcast calls arrive.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(receiver, filter)
        // When no overlay exists, setupOverlay builds and adds one, which also assigns
        // viewEdgeLight used below.
        if (overlayView == null) setupOverlay()
        if (intent != null && intent.action != null) {
            when {
                // Removes the notification and asks the service to stop; stopSelf does not destroy
                // synchronously, so the calls after this block still run.
                intent.action == "test.action.stop" -> {
                    stopForeground(true)
                    stopSelf()
                }


                else -> {
                    // Any other action runs the ViewEdgeLight call sequence, applies the stored
                    // size as speed, and copies width and height extras, defaulting to 1080 and
                    // 1920.
                    viewEdgeLight.setShape("actionDemoLiveWallpaper")
                    viewEdgeLight.start()
                    viewEdgeLight.stop()
                    viewEdgeLight.resume()
                    viewEdgeLight.pause()

                    val sizeWindow =
                        baseContext.getSharedPreferences(
                            "MAINPREFS",
                            0
                        ).getInt("size", -1)

                    // Receives -1 when size was never stored.
                    viewEdgeLight.setAnimationSpeed(sizeWindow)
                    viewEdgeLight.restart()
                    viewEdgeLight.reset()
                    windowLayoutParams?.apply {
                        width = intent.getIntExtra("width", 1080)
                        height = intent.getIntExtra("height", 1920)
                    }
                }
            }
        }
        // Runs on every start, including the null intent after a sticky restart, so
        // windowLayoutParams ends with the MAINPREFS sizes whatever extras were given.
        viewEdgeLight.setShape("actionDemoLiveWallpaper")
        viewEdgeLight.start()
        viewEdgeLight.stop()
        viewEdgeLight.resume()
        viewEdgeLight.pause()
        viewEdgeLight.restart()
        viewEdgeLight.reset()
        windowLayoutParams?.apply {
            width = baseContext.getSharedPreferences(
                "MAINPREFS",
                0
            ).getInt("width", -1)
            height = baseContext.getSharedPreferences(
                "MAINPREFS",
                0
            ).getInt("height", -1)
        }
        val sizeWindow =
            baseContext.getSharedPreferences("MAINPREFS", 0)
                .getInt("size", -1)
        viewEdgeLight.setAnimationSpeed(sizeWindow)
        // START_STICKY lets the system recreate the service after it is killed and call this with
        // a null intent, which the check above handles.
        return START_STICKY
    }

    /**
     * Binding is not offered; returning null rejects bind requests.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Only a stored size of exactly 0 is replaced by the current overlay size; a missing
        // preference leaves -1, which LayoutParams reads as MATCH_PARENT.
        if (savedWidth == 0) {
            savedWidth = overlayLayoutParams!!.width
        }
        if (savedHeight == 0) {
            savedHeight = overlayLayoutParams!!.height
        }
        val orientation = configuration.orientation
        // Only portrait and landscape change the params; any other value keeps them and still
        // reaches updateViewLayout.
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                overlayLayoutParams!!.apply {
                    width = savedWidth
                    height = savedHeight
                }
                // Portrait restores the stored size and clears any mirroring set in landscape.
                viewEdgeLight.rotationY = 0f
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Mirrored around the vertical axis only at ROTATION_90; ROTATION_270 and other
                // rotations show it unmirrored.
                if (windowManager!!.defaultDisplay.rotation == Surface.ROTATION_90) {
                    viewEdgeLight.rotationY = 180f
                } else viewEdgeLight.rotationY = 0f
                // Swaps the stored pair: 1080 by 2400 becomes width 2400, height 1080.
                overlayLayoutParams?.apply {
                    width = savedHeight
                    height = savedWidth
                }
            }

        }
        // Requires overlayView to still be attached to this window manager.
        windowManager?.updateViewLayout(overlayView, overlayLayoutParams)
    }

    /**
     * Inner class so it can reach the service's viewEdgeLight.
     */
    inner class ControlReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                intent.action == "actionChangeWindowManager" -> {
                    // Without this extra, the broadcast changes nothing.
                    val controlWindow = intent.getStringExtra("ControlWindow")
                    if (controlWindow != null) {
                        when (controlWindow) {
                            "Notch" -> {
                                viewEdgeLight.stop()
                                viewEdgeLight.resume()
                                viewEdgeLight.pause()
                            }

                            "Border" -> {
                                // controller!! throws if ViewEdgeLight has no controller.
                                viewEdgeLight.controller!!.applyMotion("actionDemoLiveWallpaper")
                                viewEdgeLight.restart()
                                viewEdgeLight.reset()
                            }

                            "Color" -> viewEdgeLight.start()
                            else -> {
                                viewEdgeLight.start()
                                viewEdgeLight.controller!!.applyMotion("actionDemoLiveWallpaper")
                                viewEdgeLight.restart()
                                viewEdgeLight.reset()
                                viewEdgeLight.stop()
                                viewEdgeLight.resume()
                                viewEdgeLight.pause()
                            }
                        }
                        // Runs after every ControlWindow value, so each branch ends with the shape
                        // set.
                        viewEdgeLight.setShape("actionDemoLiveWallpaper")
                    }
                }
            }

        }
    }
}
