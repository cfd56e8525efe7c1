/*
 * Lets the user pick one of two sexes, submits the choice to the server and returns it to the
 * caller. Tapping the left or right layout calls saveSex, which posts the SexEnum ordinal as JSON
 * along with the auth header. When the response's "data" flag is true, it puts the ordinal in the
 * result extras, marks the chosen side and finishes; otherwise it shows an error toast. The
 * current user from the service-layer UserSession is bound for the initial display.
 */
package com.drasavel.fantasy.activity.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.SexActivityBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.myenum.SexEnum;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.util.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SexActivity extends BaseActivityWithTitle {

    /**
     * Left maps to SexEnum.boy and right to SexEnum.girl. The binding is final so the anonymous
     * listeners can capture it.
     */
    private void bindClickListeners(final SexActivityBinding binding) {
        binding.layoutLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                saveSex(binding, true);
            }
        });
        binding.layoutRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               saveSex(binding, false);
            }
        });
    }

    /*
   性别处理
    */
    private void setSexVisibility(SexActivityBinding dataBinding, boolean left) {
        // Exactly one of the two check images is visible at a time. The other is GONE rather than
        // INVISIBLE, so it takes no space.
        if (left) {
            dataBinding.imageLeft.setVisibility(View.VISIBLE);
            dataBinding.imageRight.setVisibility(View.GONE);
        } else {
            dataBinding.imageLeft.setVisibility(View.GONE);
            dataBinding.imageRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 外部跳转入口
     */
    public static void start(BaseActivity baseActivity, int fromRequestCode) {
        // Forwards fromRequestCode unchanged as the third argument of startActivityAnimated, with
        // no extras.
        baseActivity.startActivityAnimated(null, SexActivity.class, fromRequestCode);
    }

    //提交性别修改
    private void saveSex(final SexActivityBinding binding, final boolean leftResult) {
        // The ordinal, not the enum, is both sent and returned, so the declaration order of
        // SexEnum defines the stored value.
        final int sex = leftResult ?  SexEnum.boy.ordinal() : SexEnum.girl.ordinal();
        ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // If "data" is missing, the JSONException is logged and an error toast is
                    // shown. A non-boolean value throws ClassCastException, which is
                    // not caught here.
                    boolean data = (boolean) jsonObject.get("data");
                    if (data) {
                        Bundle bundle = new Bundle();
                        // The caller reads the new value from this key in the result intent.
                        bundle.putInt("BUNDLE_KEY_SEX", sex);//值用于存储处理
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(MyModifyActivity.ResultCode._1.ordinal(), intent);
                        //view层显示
                        setSexVisibility(binding, leftResult);
                        finish();
                    } else {
                        ToastUtil.showToast(SexActivity.this, getString(R.string.error));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(SexActivity.this, getString(R.string.error));
                }
            }
        };
        responseHandler.setContext(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // put with a literal key cannot fail here; the catch exists only because JSONException
            // is a checked exception.
            jsonObject.put("sex", sex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is asynchronous: the response is handled later in responseHandler, and the
        // screen stays open until then.
        getApiService().updateSex(jsonObject.toString(), UserSession.getAuthHeader(this)).enqueue(new RetrofitCallback<>(this, responseHandler, null));
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        SexActivityBinding sexActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_sex);
        sexActivityBinding.setPresenter(this);
        isActivityAlive();
        bindClickListeners(sexActivityBinding);
        //从数据层获取值
        sexActivityBinding.setUser(new com.drasavel.fantasy.service.UserSession(this).getUser());
        setStatusBar(sexActivityBinding.statusBar);
    }

}
