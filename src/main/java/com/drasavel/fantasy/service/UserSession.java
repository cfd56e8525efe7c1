package com.drasavel.fantasy.service;

import android.content.Context;
import android.text.TextUtils;

import com.drasavel.fantasy.util.ParcelFileStore;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.model.entity.User;

/**
 * Reads and writes the stored User under a fixed file name, gated on the saved token.
 */
public class UserSession {
    private final Context context;

    public UserSession(Context context) {
        this.context = context;
    }
    
    private String getToken() {
        return PreferenceStore.getInstance().getString(this.context, "X-FANTASY-TOKEN", "");
    }

    /**
     * Returns null whenever no X-FANTASY-TOKEN is stored, even if a user file exists.
     */
    public User getUser() {
        User obj = null;
        if (!TextUtils.isEmpty(getToken())) {
            obj = ParcelFileStore.getInstance().loadUser(this.context,
                    "USER_ENTITY_FILE_NAME");
        }
        return obj;
    }
    
    /**
     * Saves regardless of token, so the user stays hidden from getUser until a token is stored.
     */
    public void saveUser(User user) {
        ParcelFileStore.getInstance().saveObject(this.context,
                user, "USER_ENTITY_FILE_NAME");
    }

    /**
     * Keeps no copy of the user in memory (getUser reads the file each time), so nothing is
     * dropped: a login calls this right after saving the profile, which must stay.
     */
    public void clear() {
    }
}
