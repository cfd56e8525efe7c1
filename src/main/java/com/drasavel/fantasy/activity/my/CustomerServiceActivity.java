/*
 * Shows the support contact screen. It fetches a config from the server and binds its contact
 * value, fills the other labels from the app's own icon, name and version, and lets the user copy
 * the phone text. loadConfig sends the request through RetrofitCallback with a handler that
 * overrides parseResponse to turn the body into a CustomerServiceConfig and onSuccess to bind it.
 * initContent builds the binding, starts that request and wires the copy dialog to the phone text.
 */
package com.drasavel.fantasy.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.CustomerServiceBinding;
import com.drasavel.fantasy.model.entity.CustomerServiceConfig;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.util.AppUtils;
import com.drasavel.fantasy.util.ClipboardUtils;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CustomerServiceActivity extends BaseActivityWithTitle {

    /**
     * The handler keeps the binding passed in from initContent, so the config is bound to that
     * view whenever the reply arrives.
     */
    private void loadConfig(final CustomerServiceBinding binding) {
        final FantasyApi customerService = getApiService();
        // onComplete is left empty, so nothing extra runs when the call ends.
        final ResponseHandler handler = new ResponseHandler<String, CustomerServiceConfig>() {
            @Override
            public void onComplete(@Nullable ApiMarker marker) {
            }

            @Override
            public void onSuccess(CustomerServiceConfig response) {
                bindConfig(response);
            }

            // Reads the body as JSON and passes its data field, turned back into a string, to
            // Gson. If the body is not JSON or has no data field, the exception is printed and js
            // stays null.
            private CustomerServiceConfig parseConfig(Response<String> response) {
                String js = null;
                try {
                    JSONObject obj = new JSONObject(response.body());
                    js = obj.get("data").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                return gson.fromJson(js, new TypeToken<CustomerServiceConfig>() {
                }.getType());
            }

            // Only the contact comes from the config. The QR image gets the app icon, the email
            // label gets the app name, and the footer gets the version name filled into the
            // version_code_colon format.
            private void bindConfig(CustomerServiceConfig config) {
                binding.setContact(config.getContactUs().getContact());
                binding.qrCode.setImageDrawable(AppUtils.getAppIcon(CustomerServiceActivity.this));
                binding.emailText.setText(AppUtils.getAppName(CustomerServiceActivity.this));
                String format = String.format(getString(R.string.version_code_colon), AppUtils.getVersionName(CustomerServiceActivity.this));
                binding.footerLabel.setText(format);
            }

            @Override
            public CustomerServiceConfig parseResponse(Response response) {
                return parseConfig(response);
            }
        };
        final RetrofitCallback callback = new RetrofitCallback<>(this, handler, null);
        customerService.getConfig().enqueue(callback);
    }

    public static void start(BaseActivity activity) {
        // Opens with no extras and request code -1.
        activity.startActivityAnimated(null, CustomerServiceActivity.class, -1);
    }

    @Override
    protected void initContent(Bundle state) {
        CustomerServiceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_service);
        binding.setPresenter(this);
        isActivityAlive();
        loadConfig(binding);
        // Each tap builds a new dialog that asks whether to copy the phone number.
        binding.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final PromptDialogWithBtn dialog = new PromptDialogWithBtn();
                View.OnClickListener copyListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The text copied is whatever the phone field shows at the moment the
                        // positive button is pressed.
                        ClipboardUtils.setClipboardText(CustomerServiceActivity.this, binding.phoneText.getText().toString());
                        ToastUtil.showToast(CustomerServiceActivity.this, getString(R.string.cp_successfully));
                        dialog.dismiss();
                    }
                };

                View.OnClickListener cancelListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                };

                dialog.setTitleResId(R.string.prompt_title_1)
                        .setMessageResId(R.string.copy_mobile_phone_number)
                        .setPositiveResId(R.string.prompt_yes, copyListener)
                        .setNegativeResId(R.string.prompt_no, cancelListener);
                // The dialog is shown only when it is neither visible nor already added to the
                // fragment manager.
                if (!dialog.isVisible() && !dialog.isAdded()) {
                    dialog.show(getSupportFragmentManager(), null);
                }
            }
        });
        setStatusBar(binding.statusBar);
    }
}
