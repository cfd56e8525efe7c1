/*
 * Lets the user edit their nickname, send it to the server and hand the accepted value back to the
 * caller as an activity result. start launches it with the nickname request code. bindViews wires
 * the text field and the rows, then fills the field from the stored user. A submit builds a JSON
 * body and queues the update call. NicknameCallback holds the sent nickname; when the server
 * answers with "data" true, it finishes with result code _1 and a "BUNDLE_KEY_NICKNAME" extra,
 * which MyModifyActivity reads in its onActivityResult.
 */
package com.drasavel.fantasy.activity.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ActivityModifyNicknameBinding;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.service.UserSession;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.api2.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ModifyNicknameActivity extends BaseActivity {

    /**
     * The request code is the ordinal of modify_nick_name_activity (0). MyModifyActivity maps it
     * back through RequestCode.values() when the result arrives.
     */
    public static void start(BaseActivity activity) {
        activity.startActivityAnimated(null, ModifyNicknameActivity.class, MyModifyActivity.RequestCode.modify_nick_name_activity.ordinal());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews((ActivityModifyNicknameBinding) DataBindingUtil.setContentView(this, R.layout.activity_modify_nickname));
    }

    private void bindViews(final ActivityModifyNicknameBinding binding) {
        binding.cancelRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname is captured at click time, so the result carries the text that was
                // sent even if the field is edited before the response arrives.
                final String nickname = binding.nickname.getText().toString();
                NicknameCallback callback = new NicknameCallback(nickname);
                callback.setContext(ModifyNicknameActivity.this);
                JSONObject payload = new JSONObject();
                try {
                    // The body is {"nickName": <text>}. If put throws, the exception is only
                    // printed and the still-empty object is sent.
                    payload.put("nickName", nickname);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // RetrofitCallback passes the response to NicknameCallback. The auth header comes
                // from the util UserSession, while the stored user comes from the service
                // UserSession.
                getApiService().updateNickname(payload.toString(), com.drasavel.fantasy.util.UserSession.getAuthHeader(ModifyNicknameActivity.this)).enqueue(new RetrofitCallback<>(ModifyNicknameActivity.this, callback, null));
            }
        });
        binding.nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables the submit row, greys the title and hides the clear row, so
                // an empty nickname cannot be sent. Any non-empty text, whitespace included, turns
                // them back on.
                if (s.toString().isEmpty()) {
                    binding.cancelRow.setEnabled(false);
                    binding.cancelRow.setClickable(false);
                    binding.title.setTextColor(Color.GRAY);
                    binding.saveRow.setVisibility(View.GONE);
                } else {
                    binding.cancelRow.setEnabled(true);
                    binding.cancelRow.setClickable(true);
                    binding.title.setTextColor(Color.WHITE);
                    binding.saveRow.setVisibility(View.VISIBLE);
                }
            }
        });
        // The watcher is already attached, so it also runs for this initial text and leaves the
        // rows in the matching state.
        binding.nickname.setText(new UserSession(this).getUser().getNickName());
        binding.saveRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires the watcher, which disables submit and hides this row.
                binding.nickname.setText("");
            }
        });
        binding.backRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setStatusBar(binding.statusBar);
    }

    /**
     * Handles the nickname update response. It keeps the nickname captured at submit, so the
     * result reports the value sent, not the field's current text.
     */
    class NicknameCallback extends ResponseHandler<String, String> {
        private final String nickname;

        public NicknameCallback(String nickname) {
            super();
            this.nickname = nickname;
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
            try {
                JSONObject result = new JSONObject(response.body());
                // A "data" of true means the change was accepted. A false shows a generic error
                // toast and leaves the screen open. An unparsable body or a missing key is only
                // printed.
                final boolean success = (boolean) result.get("data");
                if (success) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_NICKNAME", nickname);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    // Result code _1 (ordinal 1) is the only code MyModifyActivity applies as a
                    // change.
                    setResult(MyModifyActivity.ResultCode._1.ordinal(), intent);
                    finish();
                } else {
                    ToastUtil.showToast(ModifyNicknameActivity.this, getString(R.string.error));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
