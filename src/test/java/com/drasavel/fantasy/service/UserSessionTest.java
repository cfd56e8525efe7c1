/*
 * Checks that what UserSession.getUser returns depends on the access token under X-FANTASY-TOKEN.
 * A saved user reads back as null until that token is stored, then reads back with its nickname
 * and mobile intact.
 */
package com.drasavel.fantasy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored user is shown only while a token is stored. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void savedUserIsReadBackOnlyWithAToken() {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setNickName("Ann");
        user.setMobile("13800138000");
        UserSession session = new UserSession(context);
        session.saveUser(user);

        assertNull(session.getUser());

        // Only the token changes between the two reads; the user is not saved again.
        PreferenceStore.getInstance().saveString(context, "X-FANTASY-TOKEN", "token-1");
        User stored = session.getUser();
        assertEquals("Ann", stored.getNickName());
        assertEquals("13800138000", stored.getMobile());
    }
}
