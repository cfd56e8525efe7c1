package com.drasavel.fantasy.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.test.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** JumpActivity and TestActivity, which nothing in the app starts: started as the system would. */
@RunWith(RobolectricTestRunner.class)
public class JumpActivityTest {

    @Test
    public void aLinkWithAPathStaysOpenAndOneWithoutCloses() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fantasy://open/contest/9900"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity matches the intent against the manifest's intent filters.
        assertEquals(JumpActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        assertFalse(Robolectric.buildActivity(JumpActivity.class, link).setup().get().isFinishing());

        // Built directly, so no filter match is needed; only the missing path differs in a way
        // that matters here.
        Intent bare = new Intent(Intent.ACTION_VIEW, Uri.parse("fantasy://open"));
        assertTrue(Robolectric.buildActivity(JumpActivity.class, bare).setup().get().isFinishing());
    }

    @Test
    public void testActivityShowsNameAndPasswordFieldsAndItsButton() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The form is the first child of the content view; its children are two text fields and
        // then the button.
        ViewGroup form = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Name", ((EditText) form.getChildAt(0)).getHint().toString());
        assertEquals("Password", ((EditText) form.getChildAt(1)).getHint().toString());
        // The third child, the button, must be visible.
        assertTrue(form.getChildAt(2).isShown());
        assertTrue(AppRun.findText(form, "Login") instanceof Button);
    }
}
