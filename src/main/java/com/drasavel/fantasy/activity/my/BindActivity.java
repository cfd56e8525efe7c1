/*
 * Binds a phone number to the user's account: the user asks for a verification code for the
 * number, then submits the number and the code. bindListeners wires the text watchers, the
 * checkbox and the buttons, which keep the submit button enabled only while both fields are filled
 * and the agreement box is checked. In strict mode, read from the intent by applyStrictMode, the
 * title's clickable layout is hidden, success stores the number in the session, and back logs the
 * user out. Otherwise success returns the number to the caller as a result.
 */
package com.drasavel.fantasy.activity.my;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.ActivityBindBinding;
import com.drasavel.fantasy.b.ClickHandler;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.service.UserSession;
import com.drasavel.fantasy.util.KeyboardUtils;
import com.drasavel.fantasy.util.RegexUtils;
import com.drasavel.fantasy.util.ToastUtil;
import com.jp.promptdialog.util.ScreenMetrics;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BindActivity extends BaseActivityWithTitle {

    /**
     * False unless the intent's extras set BUNDLE_KEY_STRICT; it is read by the submit response
     * handler and by onBackPressed.
     */
    private boolean strict;

    private void applyStrictMode(ActivityBindBinding binding) {
        Bundle bundle = getIntent().getExtras();
        // The intent may carry no extras, since launch accepts a null bundle; strict then stays
        // false.
        if (bundle != null) {
            strict = getIntent().getExtras().getBoolean("BUNDLE_KEY_STRICT");
        }
        if (strict) {
            binding.titleInclude.clickableLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Validation reads the two edit fields directly, while mobile and code are what gets sent; the
     * only caller passes those same field texts.
     */
    private void submitBind(
            ActivityBindBinding binding,
            final String mobile,
            String code
    ) {
        if (!RegexUtils.isPhoneNumber(binding.phoneEdit.getText().toString())) {
            ToastUtil.showToast(this, getString(R.string.please_fill_correct_mobile));
        } else if (!RegexUtils.isVerifyCode(binding.codeEdit.getText().toString())) {
            ToastUtil.showToast(this, getString(R.string.please_fill_correct_verification_code));
        } else {
            ResponseHandler retrofitCallback = new ResponseHandler<String, String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // The body is expected as {data: {ok, msg}}. When ok is false, msg is
                        // shown as a toast; a missing data object or field raises JSONException,
                        // which is only logged.
                        if (!(boolean) ((JSONObject) jsonObject.get("data")).get("ok")) {
                            // 显示失败原因
                            String reason = (String) ((JSONObject) jsonObject.get("data")).get("msg");
                            ToastUtil.showToast(BindActivity.this, reason);
                        } else {
                            // Strict: writes the number onto the session user, creating a new User
                            // when none is stored, then closes the screen.
                            if (strict) {
                                UserSession userSession = new UserSession(BindActivity.this);
                                User user = userSession.getUser();
                                if (user == null) user = new User();
                                user.setMobile(mobile);
                                userSession.saveUser(user);
                                finish();
                            } else {
                                // Non-strict: returns the number under BUNDLE_KEY_MOBILE_PHONE
                                // with MyModifyActivity's _1 result code, for the caller's
                                // onActivityResult.
                                Bundle bundle = new Bundle();
                                bundle.putString("BUNDLE_KEY_MOBILE_PHONE", mobile);
                                Intent intent = new Intent();
                                intent.putExtras(bundle);
                                setResult(MyModifyActivity.ResultCode._1.ordinal(), intent);
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            // The request body is a JSON string with mobile and verificationCode.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("mobile", mobile);
                jsonObject.put("verificationCode", code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getApiService()
                    .updateMobile(jsonObject.toString(), com.drasavel.fantasy.util.UserSession.getAuthHeader(this))
                    .enqueue(
                            new RetrofitCallback<>(
                                    this,
                                    retrofitCallback,
                                    null
                            )
                    );

        }
    }

    /**
     * Applies one enabled state to the background, the enabled and clickable flags and the text
     * color together: white text when enabled, the btn_text color otherwise.
     */
    private void updateSubmitButton(ActivityBindBinding binding, boolean canEnable) {
        binding.submitButton
                .setBackgroundResource(canEnable ? R.drawable.selector_submit_btn : R.drawable.shape_get_code_btn_normal);
        binding.submitButton.setEnabled(canEnable);
        binding.submitButton.setClickable(canEnable);
        binding.submitButton.setTextColor(canEnable ? 0xFFFFFFFF : ContextCompat.getColor(this, R.color.btn_text));
    }

    /**
     * 启动 BindActivity
     *
     * @param activity    BaseActivity
     * @param bundle      传递数据，可能为 {@code null}
     * @param requestCode 请求标识符
     */
    public static void launch(BaseActivity activity, Bundle bundle, int requestCode) {
        activity.startActivityAnimated(
                bundle,
                BindActivity.class,
                requestCode
        );
    }

    private void bindListeners(final ActivityBindBinding binding) {
        // The checkbox icon is sized for the screen at 16 times the minimum side ratio, rounded; a
        // ratio of 1.5 gives 24 by 24 pixels.
        Drawable rightIcon = ContextCompat.getDrawable(this, R.drawable.selector_checkbox);
        float sideRatio = ScreenMetrics.getInstance(this).getMinSideRatio();
        rightIcon.setBounds(0, 0, Math.round(16 * sideRatio), Math.round(16 * sideRatio));
        binding.agreeCheckBox.setCompoundDrawables(rightIcon, null, null, null);
        // The layout shows the current session user, which may be null.
        binding.setUser(new UserSession(this).getUser());

        View.OnClickListener privacyPasswordButtonHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityAnimated(
                        null,
                        ProtocolActivity.class,
                        -1
                );
            }
        };
        // The title text opens ProtocolActivity and the subtitle opens PrivacyPolicyActivity.
        binding.titleText.setOnClickListener(privacyPasswordButtonHandler);
        View.OnClickListener privacyPasswordButtonHandler2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityAnimated(
                        null,
                        PrivacyPolicyActivity.class,
                        -1
                );
            }
        };
        binding.subtitleText.setOnClickListener(privacyPasswordButtonHandler2);

        // The countdown starts off; the phone watcher turns it on only after a number has been
        // typed.
        binding.sendCodeButton.setEnableCountDown(false);
        TextWatcher inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String another = binding.phoneEdit.getText().toString();
                updateSubmitButton(binding, !TextUtils.isEmpty(s.toString())&&!TextUtils.isEmpty(another)&&binding.agreeCheckBox.isChecked());
            }
        };
        binding.codeEdit.addTextChangedListener(inputWatcher);

        TextWatcher inputWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Passes true only when the phone field is non-empty and no countdown is running;
                // while a countdown is running it passes false.
                binding.sendCodeButton.setEnableCountDown(!TextUtils.isEmpty(s.toString()) && !binding.sendCodeButton.isCountingDown());
                String another = binding.codeEdit.getText().toString();
                updateSubmitButton(binding, !TextUtils.isEmpty(s.toString())&&!TextUtils.isEmpty(another)&&binding.agreeCheckBox.isChecked());
                // A complete, valid number moves focus on to the code field.
                if (RegexUtils.isPhoneNumber(s.toString())) {
                    binding.codeEdit.requestFocus();
                }
            }
        };
        binding.phoneEdit.addTextChangedListener(inputWatcher2);

        // Send-code tap: checks the number's format first, then asks the server to send a code to
        // that number.
        final ClickHandler sendCodeHandler = new ClickHandler() {
            @Override
            public void onClick(View v) {
                if (!RegexUtils.isPhoneNumber(binding.phoneEdit.getText().toString())) {
                    ToastUtil.showToast(BindActivity.this, getString(R.string.please_fill_correct_mobile));
                } else {
                    ResponseHandler retrofitCallback = new ResponseHandler<String, String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (!(boolean) ((JSONObject) jsonObject.get("data")).get("ok")) {
                                    // 显示失败原因
                                    String reason = (String) ((JSONObject) jsonObject.get("data")).get("msg");
                                    ToastUtil.showToast(BindActivity.this, reason);
                                } else {
                                    // invoke() is reached only when the server reports ok, just
                                    // before the success toast.
                                    invoke();
                                    ToastUtil.showToast(BindActivity.this, getString(R.string.get_verification_code_success));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    getApiService()
                            .sendProfileVerificationCode(
                                    binding.phoneEdit.getText().toString(),
                                    com.drasavel.fantasy.util.UserSession.getAuthHeader(BindActivity.this)
                            )
                            .enqueue(
                                    new RetrofitCallback<>(
                                            BindActivity.this,
                                            retrofitCallback,
                                            null
                                    )
                            );


                }
            }
        };
        // The handler is given the send-code button through setCallback before it becomes that
        // button's click listener.
        sendCodeHandler.setCallback(binding.sendCodeButton);
        binding.sendCodeButton.setOnClickListener(sendCodeHandler);

        View.OnClickListener submitButtonHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is required again at tap time; if it is unchecked, a toast asks the
                // user to read the agreement and the privacy policy.
                if (binding.agreeCheckBox.isChecked()) {
                    submitBind(
                            binding,
                            binding.phoneEdit.getText().toString(),
                            binding.codeEdit.getText().toString()
                    );
                } else {
                    ToastUtil.showToast(BindActivity.this,
                            getString(R.string.please_read_user_agreement_and_privacy_policy));
                }
            }
        };
        binding.submitButton.setOnClickListener(submitButtonHandler);

        binding.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both fields are rechecked as well, so ticking the box enables submit only if
                // both fields are already filled.
                updateSubmitButton(binding, !TextUtils.isEmpty(binding.phoneEdit.getText().toString()) && !TextUtils.isEmpty(binding.codeEdit.getText().toString()) && binding.agreeCheckBox.isChecked());

            }
        });

        setStatusBar(binding.statusBarView);

        
    }


    @Override
    protected void initContent(Bundle savedInstanceState) {
        ActivityBindBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_bind);
        binding.setListener(this);

        initWindow();

        // Strict mode is applied before the listeners are wired; both need only the binding
        // created by setContentView.
        applyStrictMode(binding);

        bindListeners(binding);

    }

    /**
     * 隐藏软键盘
     *
     * @param v {@link View}
     */
    public void hideKeyboard(View v) {
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        // Strict mode: back does not simply leave. It logs out, posts a login_out event on the
        // default EventBus, and finishes.
        if (strict) {
            com.drasavel.fantasy.util.UserSession.logout((Context) this);
            EventBus.getDefault().post(new MessageEvent<>(Event.login_out.ordinal(), ""));
            finish();
        } else {
            super.onBackPressed();
        }

    }
}
