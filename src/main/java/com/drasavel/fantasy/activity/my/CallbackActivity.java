/*
 * A single text-entry screen that posts either an army notice or a suggestion, chosen by the
 * FromWhere value in the launching intent. initContent reads that value and sets the matching
 * title. submit() then sends the edit text through initRetrofit for _1 or submitCallback for _2.
 * Both requests use a Bearer header built from the stored token, show the server's message on HTTP
 * errors, and close the screen on success.
 */
package com.drasavel.fantasy.activity.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.ActivityCallbackBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.util.KeyboardUtils;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CallbackActivity extends BaseActivityWithTitle {
    private ActivityCallbackBinding binding;

    /**
     * Read once in initContent from the FROM_WHERE extra; submit() switches on it.
     */
    private FromWhere fromWhere;

    /**
     * _1 is the army notice mode and _2 the suggestion mode, as the title and submit mappings
     * show.
     */
    public enum FromWhere {
        _1, _2
    }

    /**
     * Army notice mode: sends the edit text as the new notice; on success it shows a toast and
     * finishes.
     */
    private void initRetrofit() {
        RetrofitCallback retrofitCallback = new RetrofitCallback<>(this, new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                ToastUtil.showToast(CallbackActivity.this, getString(R.string.army_notice_publish_success));
                finish();
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker tag) {
                // The error body is parsed as JSON with a message field; if reading or parsing
                // fails, the error is only logged and no toast appears.
                try {
                    String errorBody = response.errorBody().string();
                    JSONObject object = new JSONObject(errorBody);
                    ToastUtil.showToast(CallbackActivity.this, object.get("message").toString());
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
        // With no stored token the header becomes "Bearer " with an empty value.
        String FANTASY_TOKEN = PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");
        String header = "Bearer " + FANTASY_TOKEN;
        getApiService().updateArmyNotice(header, binding.editText.getText().toString()).enqueue(retrofitCallback);
    }

    private void submitCallback() {
        RetrofitCallback retrofitCallback = new RetrofitCallback<>(this, new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                // Unlike the handler in initRetrofit, this one calls the base onResponse first,
                // then shows the toast and finishes.
                super.onResponse(call, response, tag);
                ToastUtil.showToast(CallbackActivity.this, getString(R.string.callback_submit_success));
                finish();
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker tag) {
                try {
                    String errorBody = response.errorBody().string();
                    JSONObject object = new JSONObject(errorBody);
                    ToastUtil.showToast(CallbackActivity.this, object.get("message").toString());
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
        String FANTASY_TOKEN = PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");
        String header = "Bearer " + FANTASY_TOKEN;
        getApiService().submitSuggestion(header, binding.editText.getText().toString()).enqueue(retrofitCallback);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_callback);
        binding.setViewModel(this);
        initWindow();
        Intent intent = getIntent();
        fromWhere = (FromWhere) intent.getExtras().getSerializable("FROM_WHERE");
        // With no value, the title text stays as the layout set it.
        if (fromWhere != null) {
            switch (fromWhere) {
                case _1:
                    binding.titleBinding.titleText.setText(getString(R.string.title_activity_callback_army_notice));
                    break;
                case _2:
                    binding.titleBinding.titleText.setText(getString(R.string.title_activity_callback));
                    break;
            }
        }
        setStatusBar(binding.rootView);
    }


    /**
     * 隐藏软键盘
     *
     * @param v {@link View}
     */
    public void hideKeyboard(View v) {
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * 按来源提交战队公告或意见反馈
     */
    public void submit(View v) {
        // The request goes out only when submit is tapped, and the text is read at that moment.
        switch (fromWhere) {
            case _1:
                initRetrofit();
                break;
            case _2:
                submitCallback();
                break;
        }
    }
}
