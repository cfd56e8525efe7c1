/*
 * Checks two Me-tab screens from a logged-in start: feedback, whose typed text is sent and which
 * then closes with a toast, and customer service, whose phone number is copied to the clipboard
 * after a confirmation dialog. There is no @Before, so each test calls openMeTab first to create
 * the run and the main screen, and stop() closes the run afterwards. findEdit locates the feedback
 * field by walking the view tree, and both tests read their results back from the stub server, the
 * clipboard and the latest toast.
 */
package com.drasavel.fantasy.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback sent from the Me tab, and customer service's contact copied from its dialog. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Stays null until openMeTab assigns it; every test calls that first, so stop() has a run to
     * close.
     */
    private AppRun run;
    private MainActivity main;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void feedbackSendsTheTypedTextAndClosesWithTheConfirmation() throws Exception {
        openMeTab();
        run.tap(main.getWindow().getDecorView(), "Feedback");
        CallbackActivity feedback = run.follow(CallbackActivity.class);
        run.waitForText(feedback, "Feedback");
        // Takes the first EditText in depth-first order, which on this screen is the feedback text
        // box.
        findEdit(feedback.getWindow().getDecorView())
                .setText("The lineup page loads slowly");
        run.tap(feedback.getWindow().getDecorView(), "Confirm");
        // Polls for up to 200 settle rounds until the screen finishes after the server's answer;
        // the assert below turns a timeout into a failure.
        for (int i = 0; i < 200 && !feedback.isFinishing(); i++) {
            run.settle();
        }
        assertTrue(feedback.isFinishing());
        assertEquals("Feedback submitted", ShadowToast.getTextOfLatestToast());
        // The feedback is posted as a form field named content in the first request on that path.
        assertEquals("The lineup page loads slowly", run.server.requests("/api/suggestion").get(0).form().get("content"));
    }

    @Test
    public void customerServiceShowsTheConfiguredContactAndCopiesThePhone() throws Exception {
        openMeTab();
        run.tap(main.getWindow().getDecorView(), "Customer service");
        CustomerServiceActivity service = run.follow(CustomerServiceActivity.class);
        run.waitForText(service, "400-800-1234");
        // Each of the other contact values must appear as well, not only the phone.
        for (String text : new String[]{"800012345", "FantasyHelpDesk", "help@fantasy.example"}) {
            run.waitForText(service, text);
        }
        // Tapping the phone opens a confirmation dialog; the copy only happens after "Yes" on the
        // latest dialog.
        run.tap(service.getWindow().getDecorView(), "400-800-1234");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        run.tap(dialog, "Yes");
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip holds the copied number.
        assertEquals("400-800-1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Searches depth-first in pre-order, checks the view itself before its children, returns the
     * first EditText found, and returns null for a tree without one.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void openMeTab() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMeTab();
    }
}
