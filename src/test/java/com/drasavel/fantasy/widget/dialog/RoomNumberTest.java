/*
 * Tests the private-room join flow in the lobby under Robolectric with AppRun and its stub server.
 * start scrolls the lobby to the room-number row, taps it, and keeps the dialog that opens in
 * room. type enters digits through touch and key events, and dialogWith polls for the next dialog
 * by its text. A known code leads to a price dialog whose Yes posts the join and starts CtsDtlAct
 * with the contest. An unknown code clears the input and keeps the dialog open, and a refused join
 * shows the server's message as a toast.
 */
package com.drasavel.fantasy.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.widget.CodeType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The lobby's "Private Rooms" row opens the room-number dialog; a six-digit code joins that room. */
@RunWith(RobolectricTestRunner.class)
public class RoomNumberTest {

    private AppRun run;
    private MainActivity main;
    /**
     * The room-number dialog found in start; the tests type into it and check whether it stays
     * shown.
     */
    private Dialog room;

    @Before
    public void start() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMain();
        // The row may be off screen, so it is scrolled into view before the wait and the tap.
        run.scrollTo(main.getWindow().getDecorView(), "Join by room number");
        run.waitForText(main, "Join by room number");
        run.tap(main.getWindow().getDecorView(), "Join by room number");
        room = dialogWith("Enter the room number");
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void codeLooksUpTheRoomAndConfirmedPriceJoinsItAndOpensTheContest() throws Exception {
        // Nothing is tapped after the six digits, so the room lookup starts from the typing alone.
        type("482913");
        Dialog price = dialogWith("Joining costs 20");
        assertFalse(room.isShowing());
        run.tap(price.getWindow().getDecorView(), "Yes");
        Intent contest = run.startedActivity();
        assertEquals(CtsDtlAct.class.getName(), contest.getComponent().getClassName());
        Contest joined = (Contest) contest.getSerializableExtra("BUNDLE_KEY_CONTEST");
        // The contest in the intent is the looked-up room, id 6105, not the typed code 482913.
        assertEquals(6105, joined.getId());
        assertEquals("Friday Night Room", joined.getName());
        // The join is a POST to a path ending in the room code, with the access token sent as a
        // Bearer authorization header.
        StubServer.Request join = run.server.requests("/apiOfEntryCreate/api/contests/482913").get(0);
        assertEquals("POST", join.method);
        assertEquals("Bearer access-token-2", join.headers.get("authorization"));
        run.waitForText(Robolectric.buildActivity(CtsDtlAct.class, contest).setup().get(), "Room number: 482913");
    }

    @Test
    public void unknownCodeClearsTheInputAndARefusedJoinShowsTheServerMsg() throws Exception {
        CodeType code = type("000000");
        // Waits up to 200 settles for the input to empty, since it is cleared only when the
        // lookup's answer arrives.
        for (int i = 0; i < 200 && code.getText().length() > 0; i++) {
            run.settle();
        }
        assertEquals(1, run.server.requests("/contests/unofficial/000000").size());
        assertEquals("", code.getText().toString());
        assertTrue(room.isShowing());
        assertNotNull(AppRun.findText(room.getWindow().getDecorView(), "Enter the room number"));

        // 555777 is a room that is found but whose join the server refuses.
        type("555777");
        run.tap(dialogWith("Joining costs 20").getWindow().getDecorView(), "Yes");
        // Waits up to 200 settles for a toast to appear.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            run.settle();
        }
        assertEquals("This room is full", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(run.app).getNextStartedActivity());
    }

    /** Taps the room-number input, which takes the focus, and types the code with the keys. */
    private CodeType type(String digits) throws InterruptedException {
        // The input is looked up in the dialog, which has its own window, not in the activity.
        CodeType code = (CodeType) room.findViewById(R.id.code_input);
        long time = SystemClock.uptimeMillis();
        // A DOWN then an UP at the view's centre, with the same time, makes a tap that gives the
        // input focus so the following key events reach it.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(time, time, action, code.getWidth() / 2f, code.getHeight() / 2f, 0);
            code.dispatchTouchEvent(touch);
            // Each MotionEvent from obtain is recycled back to the pool once dispatched.
            touch.recycle();
        }
        for (char c : digits.toCharArray()) {
            // Digit keycodes run consecutively from KEYCODE_0, so '7' gives KEYCODE_0 + 7, which
            // is KEYCODE_7; only the characters 0 to 9 map to digit keys.
            int key = KeyEvent.KEYCODE_0 + (c - '0');
            room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        // One settle lets the input react to the last digit before the caller checks it.
        run.settle();
        return code;
    }

    /** Waits up to 10 s for a shown dialog with the text. */
    private Dialog dialogWith(String text) throws InterruptedException {
        // Each pass checks only the latest dialog, so an earlier dialog that is still showing is
        // never returned.
        for (int i = 0; i < 200; i++) {
            run.settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && AppRun.findText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        // The failure lists every request the stub server saw, to show how far the flow got.
        throw new AssertionError("no dialog with \"" + text + "\"; requests: " + run.server.requests());
    }
}
