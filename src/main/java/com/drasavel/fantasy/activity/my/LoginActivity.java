/*
 * Runs the login screen: phone login with a verification code, a second phone path taken when the
 * agree checkbox is ticked, and a WeChat login. initContent creates the presenter and the wealth
 * service, stores the binding, and then calls initLoginForm. The text watchers set up there call
 * updateSubmitButton, and the send-code handler asks the presenter for a code. loginByMobile
 * stores the tokens from the login reply, reports the channel, and loads the user's wealth and the
 * shop goods before MOBILE_LOGIN_SUCCESS is posted. handleEvent reacts to the login events and
 * closes the screen with result -100 on either success event.
 */
package com.drasavel.fantasy.activity.my;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.LoginActivityBinding;
import com.drasavel.fantasy.b.ClickHandler;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.service.ApiPresenter;
import com.drasavel.fantasy.service.GameRepository;
import com.drasavel.fantasy.service.ShopService;
import com.drasavel.fantasy.service.WealthService;
import com.drasavel.fantasy.util.KeyboardUtils;
import com.drasavel.fantasy.util.RegexUtils;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.util.UserSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.util.ScreenMetrics;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivityWithTitle {

    /**
     * Sends the code, phone and WeChat requests. It is created first in initContent, before any
     * listener can use it.
     */
    ApiPresenter apiPresenter;

    /**
     * Loads the user's wealth by user id once a phone login succeeds.
     */
    private WealthService mobileLoginService;

    /**
     * Set in initContent and read later by updateSubmitButton, handleEvent and the login methods,
     * so none of them may run before initContent.
     */
    private LoginActivityBinding binding;

    private void initLoginForm(final LoginActivityBinding binding) {
        // setCompoundDrawables needs the bounds set first. The side is 16 times the screen ratio,
        // rounded, so a ratio of 1.5 gives a 24 by 24 pixel box.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.selector_checkbox);
        float minSideRatio = ScreenMetrics.getInstance(this).getMinSideRatio();
        drawable.setBounds(0, 0, Math.round(16.0F * minSideRatio), Math.round(minSideRatio * 16.0F));
        binding.rememberCheckBox.setCompoundDrawables(drawable, null, null, null);

        // The send-code button starts with its countdown turned off; the phone watcher turns it on
        // once a number is typed.
        binding.sendCodeButton.setEnableCountDown(false);
        TextWatcher codeTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String phoneNumber = binding.phoneInput.getText().toString();
                // Both fields must be non-empty for this to pass true; a code with an empty phone
                // field passes false.
                updateSubmitButton(!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(phoneNumber));
            }
        };
        binding.codeInput.addTextChangedListener(codeTextWatcher);
        TextWatcher phoneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The countdown is enabled only while the phone text is non-empty and no countdown
                // is running.
                binding.sendCodeButton.setEnableCountDown(!TextUtils.isEmpty(editable.toString()) && !binding.sendCodeButton.isCountingDown());
                final String verificationCode = binding.codeInput.getText().toString();

                updateSubmitButton(!TextUtils.isEmpty(editable.toString()) && !TextUtils.isEmpty(verificationCode));
                // Once the text counts as a full phone number for RegexUtils, focus moves to the
                // code field.
                if (RegexUtils.isPhoneNumber(editable.toString())) {
                    binding.codeInput.requestFocus();
                }
            }
        };
        binding.phoneInput.addTextChangedListener(phoneTextWatcher);
        final ClickHandler sendCodeClickHandler = new ClickHandler() {
            @Override
            public void onClick(View v) {
                //Validate mobile phone number.
                String phoneNumber = binding.phoneInput.getText().toString();
                // An invalid number only shows a toast and sends no request.
                if (!RegexUtils.isPhoneNumber(phoneNumber)) {
                    ToastUtil.showToast(LoginActivity.this, getString(R.string.please_fill_correct_mobile));
                } else {
                    ResponseHandler responseHandler = new ResponseHandler<String, String>() {
                        @Override
                        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response, ApiMarker load) {
                            try {
                                JSONObject js = new JSONObject(response.body());
                                // data must be an object with a boolean ok. When ok is false,
                                // data.msg is shown as the toast text.
                                Boolean isSendMessage = (Boolean) ((JSONObject) js.get("data")).get("ok");
                                if (!isSendMessage) {
                                    String errorMsg = (String) ((JSONObject) js.get("data")).get("msg");
                                    ToastUtil.showToast(LoginActivity.this, errorMsg);
                                } else {
                                    // invoke() runs only after the server reports ok, before the
                                    // success toast.
                                    invoke();
                                    ToastUtil.showToast(LoginActivity.this, getString(R.string.get_verification_code_success));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    apiPresenter.request(LoginActivity.this, binding.phoneInput.getText().toString(), responseHandler);
                }
            }
        };
        // The send-code button is registered with the handler before the handler becomes its click
        // listener.
        sendCodeClickHandler.setCallback(binding.sendCodeButton);
        binding.sendCodeButton.setOnClickListener(sendCodeClickHandler);
    }

    public static void start(BaseActivity activity) {
        activity.startActivityAnimated(null, LoginActivity.class, -1);
    }

    /**
     * A ticked agree box overrides the field check: enable false with the box ticked still gives
     * true, so the button is enabled even with empty fields.
     */
    private void updateSubmitButton(boolean enable) {
        boolean
                shouldEnable = binding.agreeCheckBox.isChecked() || enable;
        // When enabled, the button gets the submit selector and white text; when disabled, it gets
        // the normal get-code shape and the btn_text color.
        binding.loginButton.setBackgroundResource(shouldEnable ? R.drawable.selector_submit_btn
                : R.drawable.shape_get_code_btn_normal);
        binding.loginButton.setEnabled(shouldEnable);
        binding.loginButton.setClickable(shouldEnable);
        binding.loginButton.setTextColor(shouldEnable ? Color.WHITE : ContextCompat.getColor(LoginActivity.this, R.color.btn_text));
    }

    @Override
    protected void initContent(Bundle state) {
        apiPresenter = new ApiPresenter();
        mobileLoginService = new WealthService();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setActivity(this);
        binding.setViewModel(this);

        // Tapping the logo hides the whole content layout.
        binding.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.contentLayout.setVisibility(View.GONE);
            }
        });

        View.OnClickListener onProtocolClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The protocol and privacy screens open with no extras and request code -1.
                startActivityAnimated(null, ProtocolActivity.class, -1);
            }
        };
        binding.phoneLabel.setOnClickListener(onProtocolClickListener);

        View.OnClickListener onPrivacyClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityAnimated(null, PrivacyPolicyActivity.class, -1);
            }
        };
        binding.passwordLabel.setOnClickListener(onPrivacyClickListener);

        isActivityAlive();
        // initLoginForm runs after binding is set, because its watchers call updateSubmitButton,
        // which reads that field.
        initLoginForm(binding);
        setStatusBar(binding.statusBarView);
    }

    @Override
    protected void handleEvent(MessageEvent messageEvent) {
        // The event code is used as an Event ordinal, so it must lie within Event.values(). Events
        // not listed here cause no action.
        switch (Event.values()[messageEvent.getCode()]) {
            case MOBILE_LOGIN_SUCCESS:
            case WE_CHAT_LOGIN_SUCCESS:
                // Both success events finish with result code -100.
                setResult(-100);
                finish();
                break;
            case WE_CHAT_LOGIN_FAILED:
                ToastUtil.showToast(this, getString(R.string.error));
                break;
            case WE_CHAT_LOGIN_END:
                hideLoading();
                // Makes the WeChat avatar tappable again; loginByWeChat turns it off when a WeChat
                // login starts.
                binding.avatarImage.setClickable(true);
                break;
        }
    }

    public void hideKeyboard(View v) {
        KeyboardUtils.hideKeyboard(this);
    }

    public void loginByMobile(View v) {
        ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response, ApiMarker load) {
                try {
                    // The tokens are saved before the body is parsed, so they stay stored even if
                    // reading data.userId then throws.
                    UserSession.saveToken(LoginActivity.this, response);
                    UserSession.saveRefreshToken(LoginActivity.this, response.body());
                    JSONObject obj = new JSONObject(response.body());
                    // userId comes from data.userId and is converted to a string whatever its JSON
                    // type.
                    String userId = ((JSONObject) obj.get("data")).get("userId").toString();
                    new GameRepository().reportChannel(LoginActivity.this);
                    // Handles the wealth reply for this userId; the phone login completes only
                    // inside this callback.
                    ResponseHandler handler = new ResponseHandler() {
                        @Override
                        public void onResponse(Call call, Response response, ApiMarker load) {
                            try {
                                JSONObject object = new JSONObject((String) response.body());
                                Gson gson = new Gson();
                                // Expects the body's data field to hold the user object as JSON.
                                User user = gson.fromJson(object.get("data").toString(), new TypeToken<User>() {
                                }.getType());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The session is cleared (the saved profile stays), goods are reloaded,
                            // and only then is MOBILE_LOGIN_SUCCESS sent. handleEvent closes this screen on that
                            // event.
                            com.drasavel.fantasy.service.UserSession userManager = new com.drasavel.fantasy.service.UserSession(LoginActivity.this);
                            userManager.clear();

                            ShopService shopService = new ShopService();
                            shopService.loadGoods(LoginActivity.this);

                            EventBus.getDefault().post(new MessageEvent<>(Event.MOBILE_LOGIN_SUCCESS.ordinal(), ""));
                        }
                    };
                    // Wealth is requested with the userId and the nested handler. Goods are loaded
                    // right after, without waiting for that reply, and loaded again inside the
                    // handler.
                    mobileLoginService.loadWealthByKey(LoginActivity.this, userId, handler);
                    ShopService shopService = new ShopService();
                    shopService.loadGoods(LoginActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(LoginActivity.this, getString(R.string.error));
                }
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker load) {
                super.onHttpError(call, response, load);
            }
        };
        // The handler gets this activity as its context before it is passed to the presenter.
        responseHandler.setContext(this);
        // With the agree box ticked, only the phone text is sent, through requestUpdate, and none
        // of the checks below apply.
        if (binding.agreeCheckBox.isChecked()) {
            apiPresenter.requestUpdate(this, binding.phoneInput.getText().toString(), responseHandler);
        } else {
            //Validate mobile phone number.
            if (!RegexUtils.isPhoneNumber(binding.phoneInput.getText().toString())) {
                ToastUtil.showToast(this, getString(R.string.please_fill_correct_mobile));
                return;
            }
            if (!RegexUtils.isVerifyCode(binding.codeInput.getText().toString())) {
                ToastUtil.showToast(this, getString(R.string.please_fill_correct_verification_code));
                return;
            }
            // The remember checkbox must be ticked; its toast asks the user to read the user
            // agreement and privacy policy.
            if (!binding.rememberCheckBox.isChecked()) {
                ToastUtil.showToast(this, getString(R.string.please_read_user_agreement_and_privacy_policy));
                return;
            }
            // Only after all three checks pass are the phone and code sent together.
            apiPresenter.requestWithSecondKey(this, binding.phoneInput.getText().toString(), binding.codeInput.getText().toString(), responseHandler);
        }

    }

    public void loginByWeChat(View view) {
        // The avatar stays unclickable until handleEvent receives WE_CHAT_LOGIN_END.
        binding.avatarImage.setClickable(false);
        apiPresenter.init(this);
    }
}
