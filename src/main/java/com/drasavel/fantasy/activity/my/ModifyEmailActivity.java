/*
 * Lets the user change the account email on a screen that reuses the nickname layout. There the
 * nickname field holds the email, cancelRow acts as the submit control and saveRow clears the
 * field. setupViews wires a watcher that toggles those controls, prefills the stored email, and
 * sends a valid address to the server. EmailUpdateCallback turns a true reply into a result that
 * carries the new address. start launches the screen with the modify_email_activity request code
 * so the caller can match the result.
 */
package com.drasavel.fantasy.activity.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.ActivityModifyNicknameBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.util.RegexUtils;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.util.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ModifyEmailActivity extends BaseActivity {

    /**
     * Keeps the address that was submitted, so the result reports that value even if the field
     * changes while the request runs.
     */
    class EmailUpdateCallback extends ResponseHandler<String, String> {

        private final String email;

        public EmailUpdateCallback(String email) {
            this.email = email;
        }

        @Override
        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response, ApiMarker load) {
            try {
                JSONObject obj = new JSONObject(response.body());
                // data must be a JSON boolean. True sets the result to the ordinal of
                // ResultCode._1, with the address under BUNDLE_KEY_EMAIL, and closes the screen;
                // false shows an error toast and stays.
                if ((Boolean) obj.get("data")) {
                    Bundle args = new Bundle();
                    args.putString("BUNDLE_KEY_EMAIL", email);
                    Intent intent = new Intent();
                    intent.putExtras(args);
                    setResult(MyModifyActivity.ResultCode._1.ordinal(), intent);
                    finish();
                } else {
                    ToastUtil.showToast(ModifyEmailActivity.this, getString(R.string.error));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setupViews(final ActivityModifyNicknameBinding contentBinding) {

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables the submit row, greys the title and hides the clear row; any
                // text re-enables the submit row, turns the title white and shows the clear row.
                if (s.toString().isEmpty()) {
                    contentBinding.cancelRow.setEnabled(false);
                    contentBinding.cancelRow.setClickable(false);
                    contentBinding.title.setTextColor(Color.GRAY);
                    contentBinding.saveRow.setVisibility(View.GONE);
                } else {
                    contentBinding.cancelRow.setEnabled(true);
                    contentBinding.cancelRow.setClickable(true);
                    contentBinding.title.setTextColor(Color.WHITE);
                    contentBinding.saveRow.setVisibility(View.VISIBLE);
                }
            }
        };
        contentBinding.cancelRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text that fails the email check is ignored, with no message and no request.
                if (RegexUtils.isEmailAddress(contentBinding.nickname.getText().toString())) {
                    String email = contentBinding.nickname.getText().toString();
                    EmailUpdateCallback callback = new EmailUpdateCallback(email);
                    callback.setContext(ModifyEmailActivity.this);
                    JSONObject object = new JSONObject();
                    try {
                        // The body is a JSON object with a single email field.
                        object.put("email", email);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The call sends the auth header from UserSession and is wrapped in a
                    // RetrofitCallback around EmailUpdateCallback.
                    getApiService().updateEmail(object.toString(), UserSession.getAuthHeader(ModifyEmailActivity.this)).enqueue(new RetrofitCallback<>(ModifyEmailActivity.this, callback, null));
                }
            }
        });
        contentBinding.nickname.addTextChangedListener(watcher);
        // The watcher is attached before this prefill, so setText runs it and the rows start in
        // the state that matches the stored email.
        contentBinding.nickname.setText(new com.drasavel.fantasy.service.UserSession(this).getUser().getEmail());
        contentBinding.saveRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text runs the watcher, which hides this row and disables submit.
                contentBinding.nickname.setText("");
            }
        });
        contentBinding.backRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setStatusBar(contentBinding.statusBar);
    }

    public static void start(BaseActivity activity) {
        // The request code is the ordinal of RequestCode.modify_email_activity.
        activity.startActivityAnimated(null, ModifyEmailActivity.class, MyModifyActivity.RequestCode.modify_email_activity.ordinal());
    }

    @Override
    protected void onCreate(@Nullable Bundle state) {
        // Extends BaseActivity directly and does all setup in onCreate, after super.onCreate.
        super.onCreate(state);
        ActivityModifyNicknameBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_modify_nickname);
        setupViews(contentBinding);
        // The counter label from the nickname layout is set to the email string.
        contentBinding.nicknameCount.setText(getString(R.string.email));
    }
}
