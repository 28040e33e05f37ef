/*
 * Shows a splash screen that previews an edge-lighting border with a fixed built-in theme, writes
 * that theme's settings to preferences, and then opens MainActivity, sometimes after an app open
 * ad. onCreate starts consent gathering and, when ads may already be requested, calls
 * initializeMobileAdsSdkOther. That method loads the app open and interstitial ads and starts an
 * 8000 ms wait. When the wait ends, adTimedOut decides between showAppOpenAd and going straight to
 * navigateToMain; the ad's dismiss and show-failure callbacks also lead to navigateToMain. The
 * theme values pass through the activity's fields into preferences and the ViewEdgeLight preview,
 * and broadcasts are sent when ServiceOverlay is running or a stored flag is set.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.splash

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import ads.AfterSplash
import ads.InterstitialAdLoader
import app.splash.EmptyAdCallback
import app.splash.ScreenSizeSaver
import app.splash.SplashAdLoadCallback
import app.splash.SplashCallbackHandler
import app.util.ConsentManager
import model.MyTheme
import com.dalnovex.edgelighting.borderlivewallpaper.services.ServiceOverlay
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.main.MainActivity
import com.dalnovex.edgelighting.borderlivewallpaper.views.ViewEdgeLight
import com.devcraftteam.edgelightcolors.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import databinding.ActivitySplashBinding
import app.util.PrefsHelper as PreferenceUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.AppHelper

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    lateinit var googleMobileAdsConsentManager: ConsentManager
    /**
     * Set on the first call to initializeMobileAdsSdkOther, so the SDK setup, the ad loads and the
     * 8000 ms wait run at most once per activity instance, even if that method is reached more
     * than once.
     */
    private val initStarted = AtomicBoolean(false)
    /**
     * The fields from here to shape hold the theme's values between reading the theme and writing
     * them to preferences and the preview; no other method of this class reads them.
     */
    private var background = 0
    private var checkNotch = false
    private var backgroundColor: String? = null
    private var bottom = 0
    private var top = 0
    private var holeCorner = 0
    private var holeRadius = 0
    private var holeRadiusY = 0
    private var holeSharp: String? = null
    private var holeX = 0
    private var holeY = 0
    private var infinityRadiusBottom = 0
    private var infinityHeight = 0
    private var infinitySharp: String? = null
    private var infinityRadius = 0
    private var infinityWidth = 0
    private var backgroundLink: String? = null
    private var notchBottom = 0
    private var notchHeight = 0
    private var notchRadiusBottom = 0
    private var notchRadiusStop = 0
    private var notchTop = 0
    private var size = 0
    private var speed = 0
    /**
     * Public and lateinit; it is assigned from the theme's colors in onCreate, which then indexes
     * its first six entries.
     */
    lateinit var color: IntArray
    private var shape: String? = null

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // This applies to the whole app, not just this activity, so later screens also use light
        // mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        googleMobileAdsConsentManager = ConsentManager.getInstance(
            applicationContext
        )
        // The consent flow may finish later, so ads start from its handler only when requests
        // are allowed; the consent error itself is only logged.
        googleMobileAdsConsentManager.gatherConsent(this, SplashCallbackHandler(this))

        // If requests are already allowed, ads start now; the guard inside
        // initializeMobileAdsSdkOther makes any later call return without repeating the work.
        if (googleMobileAdsConsentManager.canRequestAds) {
            initializeMobileAdsSdkOther()
        }
        // The preview's size is saved once it has been laid out.
        binding.root.post(ScreenSizeSaver(this))
        // Clears the stored TYPE and PATH values each time the splash is created.
        PreferenceUtils.remove(this, "TYPE")
        PreferenceUtils.remove(this, "PATH")
        // Must be assigned before the ViewEdgeLight calls below, because reading a lateinit
        // property before assignment throws.
        elvColorLight = findViewById(R.id.elvColorLight)
        // Seven colors with red at both ends; only the first six are written to preferences below,
        // while the preview receives all seven.
        val colorsss = intArrayOf(
            Color.parseColor("#EB1111"),
            Color.parseColor("#1A11EB"),
            Color.parseColor("#EB11DA"),
            Color.parseColor("#11D6EB"),
            Color.parseColor("#EBDA11"),
            Color.parseColor("#11EB37"),
            Color.parseColor("#EB1111")
        )
        // A fixed built-in theme; which argument fills which theme field follows MyTheme's
        // constructor order.
        val myTheme = MyTheme(
            0,
            "Custom color  ",
            5,
            24,
            2,
            2,
            colorsss,
            "emoji37",
            0,
            "#000000",
            "",
            -200, -200, 150, 80, 80,
            false, DEFAULT_VALUE,
            100, 60, 60, 50, "No",
            100, 50, 30, 30, "No"
        )
        // The theme is placed on this activity's own intent and read straight back, so bundle is
        // never null here and theme always holds these values, which lets theme!! below succeed.
        val myBundle = Bundle()
        myBundle.putSerializable("theme", myTheme)
        intent.putExtra("bundle", myBundle)
        val bundle = intent.getBundleExtra("bundle")
        val theme: MyTheme?
        if (bundle != null) {
            theme = bundle.getSerializable("theme") as MyTheme
            val active = intent.getStringExtra("active")
            if (active != null) {
                active == "update"
            }
        } else {
            theme = null
        }
        checkNotch = theme!!.checkNotch
        notchTop = theme.notchTop
        notchBottom = theme.notchBottom
        notchRadiusStop = theme.notchRadiusTop
        notchRadiusBottom = theme.notchRadiusBottom
        notchHeight = theme.notchHeight
        holeSharp = theme.holeSharp
        holeX = theme.holeX
        holeY = theme.holeY
        holeRadius = theme.holeRadius
        holeRadiusY = theme.holeRadiusY
        holeCorner = theme.holeCorner
        infinitySharp = theme.infinitySharp
        infinityWidth = theme.infinityWidth
        infinityHeight = theme.infinityHeight
        infinityRadius = theme.infinityRadius
        infinityRadiusBottom = theme.infinityRadiusB
        size = theme.size
        speed = theme.speed
        top = theme.top
        bottom = theme.bottom
        color = theme.colors
        shape = theme.shape
        background = theme.background
        backgroundColor = theme.backgroundColor
        backgroundLink = theme.backgroundLink

        // The keys are plain strings, so renaming or respelling one here, such as notch_radiu_stop
        // or holey, disconnects it from any reader that uses the old spelling.
        PreferenceUtils.putInt(size, this, "size")
        PreferenceUtils.putInt(top, this, "top")
        PreferenceUtils.putInt(bottom, this, "bottom")
        PreferenceUtils.putInt(notchTop, this, "notch_top")
        PreferenceUtils.putInt(notchRadiusStop, this, "notch_radiu_stop")
        PreferenceUtils.putInt(notchRadiusBottom, this, "notch_radius_bottom")
        PreferenceUtils.putInt(notchBottom, this, "notch_bottom")
        PreferenceUtils.putInt(notchHeight, this, "notch_height")
        PreferenceUtils.putInt(holeX, this, "hole_x")
        PreferenceUtils.putInt(holeY, this, "holey")
        PreferenceUtils.putInt(holeRadius, this, "holeRadius")
        PreferenceUtils.putInt(holeRadiusY, this, "holeRadius_y")
        PreferenceUtils.putInt(holeCorner, this, "holeCorner")
        PreferenceUtils.putInt(infinityWidth, this, "infinityWidth")
        PreferenceUtils.putInt(infinityHeight, this, "infinityHeight")
        PreferenceUtils.putInt(infinityRadius, this, "infinityRadius")
        PreferenceUtils.putInt(infinityRadiusBottom, this, "infinityRadius_b")
        PreferenceUtils.putString(this, "holeSharp", holeSharp)
        PreferenceUtils.putString(this, "infinitySharp", infinitySharp)
        PreferenceUtils.putInt(speed, this, "speed")
        PreferenceUtils.putBoolean(this, "checkNotch", checkNotch)
        PreferenceUtils.putString(this, "shape", shape)
        PreferenceUtils.putInt(background, this, "background")
        PreferenceUtils.putString(this, "backgroundColor", backgroundColor)
        PreferenceUtils.putString(this, "backgroundLink", backgroundLink)

        // Checks whether any running service has ServiceOverlay's class name; on current Android
        // versions getRunningServices reports only the caller's own services, which is enough for
        // this check.
        val serviceIsChecked = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).getRunningServices(Int.MAX_VALUE).stream().anyMatch { runningServiceInfo: ActivityManager.RunningServiceInfo -> ServiceOverlay::class.java.name == runningServiceInfo.service.className }
        if (serviceIsChecked) {
            val intent = Intent("actionChangeWindowManager")
            intent.putExtra("ControlWindow", "All")
            sendBroadcast(intent)
        }
        // The keys are not in index order: color[3] goes to color5, color[4] to color6 and
        // color[5] to color4. The array needs at least six entries, or indexing throws.
        PreferenceUtils.putString(this, "color1", toHexColor(color[0]))
        PreferenceUtils.putString(this, "color2", toHexColor(color[1]))
        PreferenceUtils.putString(this, "color3", toHexColor(color[2]))
        PreferenceUtils.putString(this, "color5", toHexColor(color[3]))
        PreferenceUtils.putString(this, "color6", toHexColor(color[4]))
        PreferenceUtils.putString(this, "color4", toHexColor(color[5]))
        elvColorLight.animate.setColors(color)
        // shape!! throws if the theme's shape is null; the same value is also stored in MAINPREFS
        // next.
        elvColorLight.loadShapeBitmap(shape!!)
        getSharedPreferences("MAINPREFS", MODE_PRIVATE)
            .edit()
            .putString("shape", shape)
            .apply()
        // This broadcast, with ControlWindow set to Border, does not depend on the service check
        // above, so both broadcasts can be sent in one onCreate.
        if (getSharedPreferences("MAINPREFS", MODE_PRIVATE)
                .getBoolean("ChangeWindowManager", false)
        ) {
            val intent = Intent("actionChangeWindowManager")
            intent.putExtra("ControlWindow", "Border")
            sendBroadcast(intent)
        }
        elvColorLight.configureEdge(
            checkNotch,
            notchTop,
            notchBottom,
            notchHeight,
            notchRadiusStop,
            notchRadiusBottom
        )
        // A null hole or infinity style falls back to No only for the view; the preferences were
        // already written above with whatever value the theme held.
        if (holeSharp == null) {
            holeSharp = "No"
        }
        elvColorLight.addShape(
            holeSharp,
            holeX,
            holeY,
            holeRadius,
            holeRadiusY,
            holeCorner
        )
        if (infinitySharp == null) {
            infinitySharp = "No"
        }
        elvColorLight.addShapeAt(
            infinitySharp,
            infinityWidth,
            infinityHeight,
            infinityRadius,
            infinityRadiusBottom
        )
        // setAnimationSpeed receives size, and setRotationSpeed receives speed converted to a
        // Float.
        elvColorLight.setAnimationSpeed(size)
        elvColorLight.animate.setRotationSpeed(speed.toFloat())
        elvColorLight.animate.setCorners(top, bottom)
        // The AppHelper instance is not kept; only its constructor runs.
        AppHelper(this)
        val delayedCreate = Handler(mainLooper)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val statusBarHeight = resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        val navigationBarHeight =
            resources.getIdentifier(
                "navigation_bar_height",
                "dimen",
                "android"
            )
        resources.getDimensionPixelSize(statusBarHeight)
        resources.getDimensionPixelSize(navigationBarHeight)

        // Counts splash launches: a missing value reads as -1, so the first launch stores 0, the
        // second stores 1, and so on.
        val rateAppcount = getSharedPreferences(
            "MAINPREFS",
            MODE_PRIVATE
        )
            .getInt(
                "time_counter_rate",
                -1
            ) + 1
        getSharedPreferences(
            "MAINPREFS",
            MODE_PRIVATE
        )
            .edit()
            .putInt("time_counter_rate", rateAppcount)
            .apply()
    }

    /**
     * Masks off the alpha byte with 0xFFFFFF and pads the result to six hex digits. For example,
     * Color.parseColor("#EB1111") is 0xFFEB1111, the mask leaves 0xEB1111, and the result is
     * "#EB1111"; 0xFF0000FF gives "#0000FF".
     */
    private fun toHexColor(i: Int): String {
        return "#" + String.format(
            "%06X",
            i and 16777215
        )
    }

    fun initializeMobileAdsSdkOther() {
        if (initStarted.getAndSet(true)) {
            return
        }
        // The load requests below are made right after initialize, without waiting for its
        // completion callback.
        MobileAds.initialize(this, EmptyAdCallback())
        // One request is built here, and only the app open ad load uses it.
        val adRequest = AdRequest.Builder()
            .addKeyword("B3EEABB8EE11C2BE770B684D95219ECB")
            .build()
        // The load result goes to SplashAdLoadCallback, which holds this activity; appOpenAd and
        // adTimedOut are public fields that the wait and showAppOpenAd read.
        AppOpenAd.load(
            this,
            getString(R.string.app_open_id),
            adRequest,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            SplashAdLoadCallback(this)
        )

        InterstitialAdLoader.load(this, getString(R.string.interstitial))
        // AfterSplash.action is given a lambda that opens MainActivity and finishes this activity.
        AfterSplash.action = { navigateToMain() }

        // Waits on the splash, then shows the app open ad if one was loaded; onDestroy cancels the
        // wait, so a splash that was left or recreated opens nothing.
        splashWait = CoroutineScope(Dispatchers.Main).launch {
            // Neither branch runs until 8000 ms have passed since this wait started.
            delay(8000)
            // If adTimedOut is true, the open ad is shown; otherwise the splash goes straight to
            // MainActivity.
            if (adTimedOut) {
                Log.e("TESTAG", "after 8 sec")

                showAppOpenAd()
            } else {
                navigateToMain()
            }
        }

    }

    /**
     * Shows the loaded app open ad once, and appOpenAdShown blocks repeat calls. appOpenAd must be
     * non-null here, because the !! throws otherwise. Dismissing the ad leads to navigateToMain,
     * and so does a failure to show it, but only while the activity is not finishing.
     */
    fun showAppOpenAd() {
        if (appOpenAdShown) return
        Log.e("TESTAG", "app open called")
        val fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                if (!isFinishing) {
                    navigateToMain()
                }
            }

            override fun onAdShowedFullScreenContent() {
                // no op here
            }

            override fun onAdDismissedFullScreenContent() {
                navigateToMain()
            }
        }

        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
        appOpenAd!!.show(this)
        // This is set only after show returns, so a throw from the !! leaves it false.
        appOpenAdShown = true
    }

    override fun onResume() {
        super.onResume()
        // Posting runs the redraw from the view's message queue, after the view is attached, so
        // the resumed preview draws with the settings applied in onCreate.
        elvColorLight.post {
            elvColorLight.invalidate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // splashWait is null when initializeMobileAdsSdkOther never ran, hence the safe call.
        splashWait?.cancel()
    }

    public override fun onStart() {
        super.onStart()
        // Set in onStart so the navigation bar is hidden again each time the activity becomes
        // visible.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    lateinit var elvColorLight: ViewEdgeLight

    @JvmField
    var appOpenAd: AppOpenAd? = null

    @JvmField
    var adTimedOut = false

    /**
     * Makes sure showAppOpenAd calls show at most once.
     */
    private var appOpenAdShown = false

    /**
     * Holds the 8000 ms wait so onDestroy can cancel it; it stays null until
     * initializeMobileAdsSdkOther launches it.
     */
    private var splashWait: Job? = null

    /**
     * The companion is named Navigation; navigateToMain is an extension on SplashActivity declared
     * inside it, so code in this class can call it without a qualifier.
     */
    companion object Navigation {

        /**
         * Passed into the built-in theme in onCreate.
         */
        const val DEFAULT_VALUE: Int = 0

        /**
         * Starts MainActivity and then finishes the splash, so Back does not return to it.
         */
        fun SplashActivity.navigateToMain() {
            startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                )
            )
            finish()
        }
    }
}
