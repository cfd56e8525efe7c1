package com.drasavel.fantasy.base;

import android.content.Intent;
import android.databinding.ViewStubProxy;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.service.ContextServiceWrapper;
import com.drasavel.fantasy.util.StatusBarHelper;
import com.drasavel.fantasy.util.ToastUtil;
import com.jp.promptdialog.util.ScaleConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * <p>Base activity: sets up the API service, the loading indicator, EventBus registration
 * and the activity transitions.</p>
 */

public class BaseActivity extends AppCompatActivity implements RetrofitCallback.ActivityHost {

    private ContextServiceWrapper loadingHelper;
    private Integer loadingCount = 0;
    private final Object loadingLock = new Object();

    private FantasyApi apiService;

    // Init Retrofit and its api service
    private void initRetrofit() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("HTTP_LOG", message);
            }
        });
        // Only request lines and status codes are logged, so bodies and headers stay out of the log
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Add interceptor
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                // A run or a test points the app at another server with -Dfantasy.api.url=...
                .baseUrl(System.getProperty("fantasy.api.url", "http://api.service.example"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okHttpClient)
                .build();
        apiService = retrofit.create(FantasyApi.class);
    }

    protected boolean isActivityAlive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !isDestroyed() && !isFinishing();
        } else {
            return !isFinishing();
        }
    }

    /**
     * Inflate view stub, and check if the stub is already inflated
     *
     * @param stub Stub Proxy
     */

    public void inflateViewStub(ViewStubProxy stub) {
        ViewStub viewStub = stub.getViewStub();
        if (viewStub != null) {
            viewStub.inflate();
        }
    }

    /**
     * Starts an activity for result with the custom enter transition
     *
     * @param bundle    Bundle
     * @param cls       class
     * @param requestId requestCode
     */
    public void startActivityAnimated(Bundle bundle, Class cls, int requestId) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestId);

        overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);
    }

    /**
     * Handle event here, any class who extends this base class will have the handler
     *
     * @param event EventBus Event instance
     */
    protected void handleEvent(MessageEvent event) {
        switch (Event.values()[event.getCode()]) {
            case return_2_my:
            case login_out:
                if (this instanceof MainActivity) {
                    View v = null;
                    ((MainActivity) this).clickMy(v);
                } else {
                    finish();
                }
                if (Event.values()[event.getCode()] == Event.login_out) {
                }
                break;
            case return_2_shop:
                if (this instanceof MainActivity) {
                    View v2 = new View(this);
                    ((MainActivity) this).clickCommodity(v2);
                } else {
                    finish();
                }
                break;
            case return_2_main:
                if (this instanceof MainActivity) {
                    ((MainActivity) this).clickMain(null);
                } else {
                    finish();
                }
                break;
            case return_2_my_contest_list:
                if (this instanceof MainActivity) {
                    View v3 = new View(this);
                    ((MainActivity) this).clickMyGame(v3);
                } else {
                    finish();
                }
                break;
            case close_app:
                finish();
                break;
        }
    }

    // Whether finish() plays the exit transition
    public boolean useFinishAnimation() {
        return true;
    }

    @Override
    public boolean isDestroyed2() {
        return !isActivityAlive();
    }

 

    public FantasyApi getApiService() {
        return apiService;
    }

   

    public void showLoading() {
        synchronized (loadingLock) {
            if (loadingCount == 0) {
                loadingHelper.loadData(null);
            }
            loadingCount++;
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (useFinishAnimation()) {
            overridePendingTransition(R.anim.activity_enter_anim_finished, R.anim.activity_exit_anim_finished);
        }
    }

  

    public void hideLoading() {
        synchronized (loadingLock) {
            loadingCount--;
            if (loadingCount <= 0) {
                // Loading will be cancelled
                loadingHelper.cancelAll();
                loadingCount = 0;
            }
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scaled sizes of every bound layout are computed from this screen width.
        ScaleConfig.init(this);

        initRetrofit();

        loadingHelper = new ContextServiceWrapper(this);
        StatusBarHelper.setStatusBarStyle(this, true);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        ToastUtil.cancel();
    }

    /*
     * Receives EventBus messages on the main thread
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {
        handleEvent(event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ToastUtil.cancel();
    }

    // Form screens: the keyboard pans the window and stays hidden until a field is tapped
    protected void initWindow() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void setStatusBar(final View view) {
        final ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (observer != null && observer.isAlive()) {
                    observer.removeOnPreDrawListener(this);
                } else {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                view.getLayoutParams().height = StatusBarHelper.getStatusBarHeight(BaseActivity.this);
                view.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.VISIBLE : View.GONE);
                return false;
            }
        });
    }
}
