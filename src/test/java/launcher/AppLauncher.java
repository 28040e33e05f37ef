/*
 * Finds the launcher activity with a MAIN/LAUNCHER intent limited to the app's package, then
 * follows a chain of screens. Each activity goes through Robolectric's full setup, its queued
 * main-looper work runs, and snapshot draws its window to a file. After that the clock moves one
 * second at a time until the screen starts an activity with a named component, which becomes the
 * next screen. One counter of seconds serves all screens, so the whole run, not each screen, gets
 * RUN_SECONDS of simulated time.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity first, then
 * every activity that a started one starts, running the main looper and its clock meanwhile.
 * A PNG of every screen reached goes to target/screens/. It only does the host's part.
 * Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    /**
     * The budget is never reset: if the first screen waits 8 seconds for the next one, only 12
     * remain for every later screen.
     */
    private static final long RUN_SECONDS = 20;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // With no launcher entry there is nothing to start, so the run fails instead of passing
        // empty.
        if (found.isEmpty()) throw new AssertionError("the manifest names no launcher activity");
        String name = found.get(0).activityInfo.name;
        Class<?> launcherClass;
        try {
            launcherClass = Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A launcher class that is not built is not a failure: the pom's exclude list is
            // printed and the run ends. The greedy leading .* makes the last excludes block the
            // one printed; with none the regex does not match and the whole pom is printed.
            String pom = Files.readString(Path.of("pom.xml"));
            System.out.println("The launcher activity " + name + " is not built yet; still excluded in pom.xml:\n"
                    + pom.replaceAll("(?s).*<excludes>(.*?)</excludes>.*", "$1").replaceAll("</?exclude>", "").trim());
            return;
        }
        File screens = new File("target/screens");
        screens.mkdirs();
        // The explicit component gives the first screen a non-null getComponent(), as later
        // screens have after the check below.
        Intent next = new Intent(main).setClassName(app, name);
        int count = 0;
        long second = 0;
        while (next != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("start " + cls.getName());
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            // Runs work posted during setup so the picture shows the settled screen.
            ShadowLooper.idleMainLooper();
            // Files are numbered in start order, so a first screen of class Home gives 1-Home.png.
            snapshot(activity, new File(screens, (++count) + "-" + cls.getSimpleName() + ".png"));
            next = null;
            // second++ compares before it counts up, so at most RUN_SECONDS one-second steps run
            // in the whole run; once they are spent, next stays null and the outer loop ends.
            while (next == null && second++ < RUN_SECONDS) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                // Takes and removes the oldest started intent that is still recorded, or gives
                // null.
                next = shadowOf(app).getNextStartedActivity();
                // An implicit intent names no class to build, so it is logged and the wait goes
                // on.
                if (next != null && next.getComponent() == null) {
                    System.out.println("started outside the app: " + next);
                    next = null;
                }
            }
        }
    }

    /**
     * Draws at the display's pixel size; with the class's w360dp-h640dp-xhdpi qualifiers (density
     * 2) that is 720 by 1280.
     */
    public static void snapshot(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY fixes the root at the full display size, whatever its layout params ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Real pixels come from the NATIVE graphics mode set on the class.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("wrote " + out);
    }
}
