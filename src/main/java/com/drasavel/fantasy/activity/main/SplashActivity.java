/*
 * Shows a splash screen while two things happen in parallel: the stored refresh token is sent
 * through ApiPresenter.requestDelete, and a 3000 ms Timer runs. SessionCallback logs out or saves
 * new tokens from the response and sets readyToEnter, while the timer sets timeUp. Whichever
 * finishes second, checking both flags while synchronized on the activity, calls enterMain and
 * finishes. A network failure is retried once; after a second failure the app enters anyway.
 */
package com.drasavel.fantasy.activity.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.service.ApiPresenter;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.UserSession;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    /**
     * Created in onCreate before loadConfig, which uses it to send the request.
     */
    private ApiPresenter dataLoader;

    private boolean timeUp = false;
    private boolean readyToEnter = false;
    private final Handler handler = new Handler();
    /**
     * Kept so onDestroy can cancel the pending 3000 ms task.
     */
    private Timer timer;

    /**
     * Handles the token request. failed records the outcome of the latest attempt, and retryTask
     * reissues the request with this same callback.
     */
    private class SessionCallback extends ResponseHandler<String, String> {

        boolean failed = false;

        private final Runnable retryTask = new Runnable() {
            @Override
            public void run() {
                loadConfig(SessionCallback.this);
            }
        };

        @Override
        public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
            failed = false;
            try {
                JSONObject json = new JSONObject(response.body());
                // If data.needLogin is true the session is logged out; if data has refreshToken
                // the new tokens are saved. A body that is not JSON, or lacks data, only prints a
                // stack trace.
                if (((JSONObject) json.get("data")).has("needLogin") && (Boolean) ((JSONObject) json.get("data")).get("needLogin")) {
                    UserSession.logout(SplashActivity.this);
                }
                if (((JSONObject) json.get("data")).has("refreshToken")) {
                    UserSession.saveToken(SplashActivity.this, response);
                    UserSession.saveRefreshToken(SplashActivity.this, response.body());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onHttpError(Call<String> call, Response<String> response, ApiMarker marker) {

        }

        @Override
        public void onFailure(Call<String> call, Throwable t, ApiMarker marker) {
            failed = true;
            // failCount is static, so it is shared by every SplashActivity instance in the
            // process; only the first failure posts the retry.
            if (failCount++ == 0) {
                handler.post(retryTask);
            }
        }

        @Override
        public void onComplete(ApiMarker marker) {
            // Example: the first failure leaves failCount at 1, so entry waits for the retry; if
            // the retry fails, failCount reaches 2 and entry is allowed; if it succeeds, failed is
            // false and entry is allowed.
            if (!failed) {
                readyToEnter = true;
            } else if (failCount >= 2) {
                readyToEnter = true;
            }
            synchronized (SplashActivity.this) {
                if (timeUp && readyToEnter) {
                    // Clearing readyToEnter stops the timer task from calling enterMain a second
                    // time.
                    readyToEnter = false;
                    enterMain();
                    finish();
                }
            }
        }
    }

    private static int failCount = 0;

    private void loadConfig(SessionCallback callback) {
        if (callback != null) {
            String refreshToken = UserSession.getRefreshToken(this);
            // An empty token means there is nothing to send, so the user is logged out and entry
            // is allowed right away; the timer then opens the next screen once its 3000 ms are up.
            if (!refreshToken.isEmpty()) {
                dataLoader.requestDelete(this, refreshToken, callback);
            } else {
                UserSession.logout(this);
                readyToEnter = true;
            }
        }
    }

    private void enterMain() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        // IS_NEW_INSTALL defaults to true and is set to false right away, so EntryActivity opens
        // only on the first run and MainActivity on every later one.
        boolean isNewInstall = preferenceStore.getBoolean2(this, "IS_NEW_INSTALL", true);
        preferenceStore.saveBoolean(this, "IS_NEW_INSTALL", false);
        if (isNewInstall) {
            startActivityAnimated(null, EntryActivity.class, -1);
        } else {
            MainActivity.start(this);
        }
    }

    @Override
    public void startActivityAnimated(Bundle args, Class activity, int requestCode) {
        Intent intent = new Intent(this, activity);
        if (args != null) {
            intent.putExtras(args);
        }
        // A request code of -1 is negative, so startActivityForResult returns no result, which
        // makes it act like startActivity.
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_enter_anim_fade, R.anim.activity_exit_anim_fade);
    }

    @Override
    public boolean useFinishAnimation() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        dataLoader = new ApiPresenter();
        loadConfig(new SessionCallback());
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; if the session check is already done it enters main
                // here, and otherwise it leaves the entry to SessionCallback.onComplete.
                timeUp = true;
                synchronized (SplashActivity.this) {
                    if (readyToEnter) {
                        timeUp = false;
                        enterMain();
                        finish();
                    }
                }
            }
        };
        timer = new Timer();
        timer.schedule(task, 3000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the task if it has not run yet, so no navigation happens after the
        // splash is gone.
        timer.cancel();
        super.onDestroy();
    }
}
