/*
 * Handles an incoming data URI: the activity finishes at once when there is no URI, and otherwise
 * stays open without doing anything further with the link.
 */
package com.drasavel.fantasy.activity.main;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.drasavel.fantasy.base.BaseActivity;

import java.util.List;

public class JumpActivity extends BaseActivity {

    public String nativeAppTag = "NativeAppActivity";

    /**
     * Set to this in onCreate.
     */
    public Activity activity = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Uri uri = getIntent().getData();
        if (uri != null) {
            List<String> pathSegments = uri.getPathSegments();
            uri.getQuery();
            this.getIntent().getScheme();
            this.getIntent().getDataString();
            // A link without a path is closed right away.
            if (pathSegments == null || pathSegments.size() <= 0) {
                finish();
            }
        } else {
            finish();
        }
    }
}
