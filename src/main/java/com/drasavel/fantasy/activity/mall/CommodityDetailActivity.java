/*
 * Shows one good, lets the user pick a delivery address and exchanges the good for points. The
 * good arrives under "BUNDLE_KEY_GOOD". The user's saved address is fetched and written as one
 * line into titleText, and that same text later decides whether an exchange may start. Tapping
 * goodsLayout opens DeliveryInfoActivity with request code 1, and its result replaces the shown
 * address. The exchange button asks for confirmation, then buys through ShopService; on success it
 * posts pay_success and opens ExchangeSuccessActivity.
 */
package com.drasavel.fantasy.activity.mall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.ActivityCommodityDetailBinding;
import com.drasavel.fantasy.model.entity.Address;
import com.drasavel.fantasy.model.entity.Good;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.service.ShopService;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CommodityDetailActivity extends BaseActivityWithTitle {

  /**
   * Kept as a field so onActivityResult can update the address line and the click target after
   * initContent.
   */
  private ActivityCommodityDetailBinding binding;
  private ShopService presenter;

  /**
   * Reads the token stored under "X-FANTASY-TOKEN" (empty if unset) and sends it as a Bearer
   * header to fetch the saved address. It then shows the address and makes goodsLayout open the
   * editor prefilled with it.
   */
  private void loadAddress(final ActivityCommodityDetailBinding binding) {
    ResponseHandler<String, String> handler = new ResponseHandler<String, String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
        try {
          // A body that is not JSON, or has no "data", ends in the catch and leaves the address
          // line unset; the goods layout then opens the editor with no address.
          JSONObject rootObject = new JSONObject(response.body());
          String data = rootObject.get("data").toString();
          Gson gson = new Gson();
          // The "data" value is turned back into text by toString and parsed again by Gson into an
          // Address.
          final Address address = gson.fromJson(data, new TypeToken<Address>() {
          }.getType());
          showAddress(binding, address);

          View.OnClickListener myClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              DeliveryInfoActivity.start(CommodityDetailActivity.this, address, 1);
            }
          };
          binding.goodsLayout.setOnClickListener(myClick);
        } catch (JSONException e) {
          e.printStackTrace();
          binding.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              DeliveryInfoActivity.start(CommodityDetailActivity.this, (Address) null, 1);
            }
          });
        }
      }
    };
    String token = PreferenceStore.getInstance().getString(this,
        "X-FANTASY-TOKEN", "");
    token = "Bearer " + token;
    FantasyApi api = getApiService();
    RetrofitCallback<String> callback = new RetrofitCallback<>(this, handler, null);
    api.getUserAddress(token).enqueue(callback);
  }

  /**
   * A null address leaves the line as it was. Null fields become empty strings joined by single
   * spaces, so phone "555" with every other field null gives " 555   ". Any non-null Address
   * therefore writes at least four spaces, which bindExchange counts as a filled address.
   */
  private void showAddress(ActivityCommodityDetailBinding binding, Address address) {
    if (address != null) {
      String recipient = "";
      if (address.getRecipient() != null) {
        recipient = address.getRecipient();
      }

      String phone = "";
      if (address.getPhone() != null) {
        phone = address.getPhone();
      }

      String province = "";
      if (address.getProvinceName() != null) {
        province = address.getProvinceName();
      }

      String city = "";
      if (address.getCityName() != null) {
        city = address.getCityName();
      }

      String detailAddress = "";
      if (address.getAddressDetail() != null) {
        detailAddress = address.getAddressDetail();
      }

      binding.titleText
          .setText(recipient + " " + phone + " " + province + " "
              + city + " " + detailAddress);
    }
  }

  /**
   * Only goods of type 1 need an address. If titleText is empty the tap shows a please-fill toast;
   * otherwise the confirmation dialog opens. The text is read at tap time, so an address shown
   * later counts.
   */
  private void bindExchange(final ActivityCommodityDetailBinding binding, final Good good) {
    View.OnClickListener myClick = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (binding.titleText.getText().toString().isEmpty() && good.getGoodsType() == 1) {
          ToastUtil.showToast(CommodityDetailActivity.this, getString(R.string.please_fill));
        } else {
          showExchangeDialog(good);
        }
      }
    };
    binding.subtitleText.setOnClickListener(myClick);
  }

  /**
   * The good travels as a Serializable under the key initContent reads back.
   */
  public static void start(BaseActivity activity,
      Good good) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("BUNDLE_KEY_GOOD", good);
    activity.startActivityAnimated(bundle, CommodityDetailActivity.class,
        -1);
  }

  /**
   * Yes runs exchange and dismisses; No only dismisses. A new dialog is built on every call.
   */
  private void showExchangeDialog(final Good good) {
    final PromptDialogWithBtn dialog = new PromptDialogWithBtn();
    View.OnClickListener yesOnClick = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        exchange(good);
        dialog.dismiss();
      }
    };

    View.OnClickListener noOnClick = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    };

    // The price is cast to int before formatting, so any fractional part is dropped; for example,
    // 12.7 appears as 12.
    String message = String.format(getString(R.string.exchange_prompt_content),
        (int) good.getPrice());
    dialog.setTitleResId(R.string.prompt_title_1)
        .setMessageText(message)
        .setPositiveResId(R.string.prompt_yes, yesOnClick)
        .setNegativeResId(R.string.prompt_no, noOnClick);
    if (!dialog.isVisible() && !dialog.isAdded()) {
      dialog.show(getSupportFragmentManager(), null);
    }
  }

  /**
   * If the server reports "ok", pay_success is posted before the success screen opens. Otherwise
   * the server's "msg" is shown. A body without these keys ends in the catch with a notice.
   */
  private void exchange(Good good) {
    ResponseHandler<String, String> handler = new ResponseHandler<String, String>() {
      @Override public void onResponse(Call<String> call, Response<String> response, ApiMarker
          marker) {
        try {
          JSONObject rootObject = new JSONObject(response.body());
          boolean success = (boolean) ((JSONObject) rootObject.get("data")).get("ok");
          if (success) {
            MessageEvent<String> event =
                new MessageEvent(Event.pay_success.ordinal(), "");
            EventBus.getDefault().post(event);
            ExchangeSuccessActivity.start(CommodityDetailActivity.this);
          } else {
            String message = (String) ((JSONObject) rootObject.get("data")).get("msg");
            ToastUtil.showToast(CommodityDetailActivity.this, message);
          }
        } catch (JSONException e) {
          e.printStackTrace();
          ToastUtil.showToast(CommodityDetailActivity.this, getString(R.string.error));
        }
      }
    };
    presenter.buyGood(this, good, handler);
  }

  /**
   * The binding must exist before the good is bound, and presenter must be set before the exchange
   * button can reach exchange. This method expects the extras written by start.
   */
  @Override
  protected void initContent(Bundle savedInstanceState) {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_commodity_detail);
    binding.setViewModel(this);
    isActivityAlive();
    presenter = new ShopService();
    Bundle bundle = getIntent().getExtras();
    Good good = (Good) bundle.getSerializable("BUNDLE_KEY_GOOD");
    binding.setGood(good);
    bindExchange(binding, good);
    loadAddress(binding);
    setStatusBar(binding.footerView);
  }

  /**
   * Any result carrying data is treated as an address pick, whatever the request code;
   * DeliveryInfoActivity returns it under "BUNDLE_KEY_ADDRESS". The click target is rebound so the
   * editor reopens with the new address. A null address leaves the shown line untouched.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (null != data) {
      Bundle bundle = data.getExtras();
      final Address address = (Address) bundle.getSerializable("BUNDLE_KEY_ADDRESS");
      View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          DeliveryInfoActivity.start(CommodityDetailActivity.this, address, 1);
        }
      };
      binding.goodsLayout.setOnClickListener(myClick);
      showAddress(binding, address);
    }
  }
}
