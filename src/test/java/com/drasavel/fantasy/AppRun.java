package com.drasavel.fantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.databinding.MainActivityBinding;
import com.drasavel.fantasy.activity.main.SplashActivity;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.service.UserSession;
import com.drasavel.fantasy.util.PreferenceStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Runs the program as a user does, for the tests: the stand-in server, the start from
 * SplashActivity, each activity that the app starts next, and waits for what the screen shows.
 */
public class AppRun {

    public final StubServer server;
    public final Application app = RuntimeEnvironment.getApplication();

    public AppRun() throws IOException {
        server = new StubServer(new File("stubs/server/data")).start(0);
        System.setProperty("fantasy.api.url", server.url());
    }

    public void stop() {
        server.stop();
    }

    /** What an earlier login leaves stored: the refresh token, the user and the user id. */
    public AppRun loggedIn() {
        return loggedInAs(10001, "Ann");
    }

    /** The same for another user of the stand-in: 10002 has no clan, 10003 is a clan member. */
    public AppRun loggedInAs(long userId, String nickName) {
        PreferenceStore.getInstance().saveString(app, "X_FANTASY_REFRESH_TOKEN", "refresh-token-1");
        PreferenceStore.getInstance().saveString(app, "X_FANTASY_USER_ID", String.valueOf(userId));
        User user = new User();
        user.setUserId(userId);
        user.setNickName(nickName);
        new UserSession(app).saveUser(user);
        return this;
    }

    /** A start after the first one: the intro and the lobby's teaching have been seen. */
    public AppRun laterStart() {
        PreferenceStore.getInstance().saveBoolean(app, "IS_NEW_INSTALL", false);
        PreferenceStore.getInstance().saveBoolean(app, "IS_NEW_INSTALL2", false);
        return this;
    }

    /** Launches SplashActivity and follows it to MainActivity, waiting until the lobby shows. */
    public MainActivity startToMain() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = follow(MainActivity.class);
        waitForText(main, "Match of the Day");
        return main;
    }

    /** startToMain, then the Me tab. */
    public MainActivity startToMeTab() throws InterruptedException {
        MainActivity main = startToMain();
        tapMeTab(main);
        settle();
        return main;
    }

    /** Taps the Me tab (the fourth) in the shell's navigation bar. */
    public static void tapMeTab(MainActivity main) {
        MainActivityBinding shell = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        ((View) shell.navigationBar.myLabel.getParent()).performClick();
    }

    /** The next activity that the app started, which must be of the given class, set up. */
    public <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        Intent next = startedActivity();
        if (!type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The next activity that the app started, waiting up to 16 s for it. */
    public Intent startedActivity() throws InterruptedException {
        for (int i = 0; i < 320; i++) {
            settle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        throw new AssertionError("no activity started; requests: " + server.requests());
    }

    /** Waits up to 20 s until the activity shows the text, its screen drawn meanwhile (pages slide in as they are drawn). */
    public void waitForText(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 400 && findText(activity.getWindow().getDecorView(), text) == null; i++) {
            settle();
            draw(activity.getWindow().getDecorView());
        }
        if (findText(activity.getWindow().getDecorView(), text) == null) {
            throw new AssertionError("\"" + text + "\" not shown in " + texts(activity.getWindow().getDecorView()));
        }
    }

    /** Waits up to 20 s until the latest toast says the text. */
    public void waitForToast(String text) throws InterruptedException {
        for (int i = 0; i < 400 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            settle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the shown view with that text: the view itself or its nearest clickable parent. */
    public void tap(View root, String text) throws InterruptedException {
        View view = findText(root, text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("no clickable \"" + text + "\" in " + texts(root));
        }
        view.performClick();
        settle();
    }

    /** Scrolls the view into the window as a user does, and checks that the user then sees it. */
    public void show(View view) throws InterruptedException {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        if (!seen(view)) {
            throw new AssertionError("not shown in the window: " + view);
        }
    }

    /** Types into a field that the user sees. */
    public void type(TextView field, String text) throws InterruptedException {
        show(field);
        field.setText(text);
    }

    /** Taps a view that the user sees. */
    public void click(View view) throws InterruptedException {
        show(view);
        view.performClick();
        settle();
    }

    /** Lets 50 ms pass, on the main looper's clock (animations, frames) and for the server's threads. */
    public void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }

    /** The first view with that text that a user can read (see {@link #seen}). */
    public static View findText(View view, String text) {
        if (view instanceof TextView && seen(view) && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && seen(view)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Swipes the shown lists and scrolling screens under root up, as a user does, until the text shows (at most 20 swipes). */
    public void scrollTo(View root, String text) throws InterruptedException {
        for (int i = 0; i < 20 && findText(root, text) == null; i++) {
            swipeUp(root);
            settle();
        }
    }

    private static void swipeUp(View view) {
        if (view.isShown() && view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight() / 2);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                swipeUp(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Whether a user sees the view: shown, and some of it inside the window, not cut away by its parents. */
    public static boolean seen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** The first view of that class in the tree that a user sees, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && seen(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A finger down and up at x (a fraction of the width), mid-height. The view is drawn first, as
     * the screen is before a touch: tab strips and seek bars take their geometry from drawing. The
     * screen then keeps being drawn for a second, so that what the touch started (a page sliding
     * in) runs its course.
     */
    public void tapAt(View view, float x) throws InterruptedException {
        draw(view);
        long time = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, x * view.getWidth(), view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        for (int i = 0; i < 20; i++) {
            settle();
            draw(view.getRootView());
        }
    }

    /** Draws the view, as a device does before the user touches it: seek bars and tab strips take their geometry from it. */
    public static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
