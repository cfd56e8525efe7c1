/*
 * Drives one full cold start under Robolectric with native graphics on a fixed 360x720 dp xhdpi
 * screen, so every screenshot has real pixels and the same size. AppRun supplies the application
 * and the server it talks to. The launcher is read from the package manager rather than named, and
 * each later screen is picked up with run.follow. settle pumps the main looper between steps so
 * pending answers are drawn before each screenshot. The order matters: the intro is moved to its
 * last page before "Enter" is tapped, and the lobby's binding is read only after MainActivity has
 * settled.
 */
package com.drasavel.fantasy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.activity.main.EntryActivity;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.databinding.MainActivityBinding;
import com.drasavel.fantasy.databinding.MainNavigationBarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program the way the system does, against the stand-in server: the launcher activity
 * of the manifest (SplashActivity), the intro of a first start, MainActivity, then each of the five tabs.
 * Writes a screenshot of each step to target/screenshots. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    /**
     * A relative path, so it lands under the working directory of the test run; start creates it
     * with mkdirs before the first screenshot.
     */
    private final File out = new File("target/screenshots");

    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        out.mkdirs();
        Application app = run.app;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName turns the launch intent's component into a class that buildActivity
        // accepts, and asSubclass throws at once if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Ten rounds of settle, about half a second, let the launcher post its next screen before
        // it is drawn.
        settle(10);
        screenshot(splash, "0_splash");
        // The first start after install shows the intro; its last page enters the main screen.
        EntryActivity entry = run.follow(EntryActivity.class);
        ((ViewPager) entry.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        settle(10);
        screenshot(entry, "1_intro");
        run.tap(entry.getWindow().getDecorView(), "Enter");
        MainActivity main = run.follow(MainActivity.class);
        // The lobby gets forty rounds, about two seconds, because its content depends on server
        // answers that are posted back to the main looper.
        settle(40);
        screenshot(main, "2_lobby");
        // The content view's first child is the root that data binding inflated, so getBinding on
        // it returns the MainActivityBinding and, through it, the navigation bar's labels.
        MainNavigationBarBinding bar = ((MainActivityBinding) DataBindingUtil.getBinding(
                ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0))).navigationBar;
        // Four labels plus the lobby already shot make up the five tabs; names is matched to tabs
        // by index.
        View[] tabs = {bar.myGameLabel, bar.rankingLabel, bar.commodityLabel, bar.myLabel};
        String[] names = {"3_my_games", "4_ranking", "5_mall", "6_me"};
        for (int i = 0; i < tabs.length; i++) {
            ((View) tabs[i].getParent()).performClick();
            settle(40);
            screenshot(main, names[i]);
        }
        // Lists every request the server saw during the run, which helps when a screen comes up
        // empty.
        System.out.println("Requests the stand-in received: " + run.server.requests());
        System.out.println("Screenshots in " + out.getAbsolutePath());
        run.stop();
    }

    /**
     * Each round runs every task queued on the main looper, then sleeps 50 ms so work finishing on
     * other threads can post back; 10 rounds wait about 0.5 s and 40 rounds about 2 s.
     */
    private void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the view must already be measured; a
        // width or height of zero would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // An existing file with the same name is overwritten, so each run replaces the last run's
        // screenshots.
        try (FileOutputStream stream = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
