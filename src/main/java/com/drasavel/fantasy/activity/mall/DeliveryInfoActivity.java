/*
 * Edits a delivery address and saves it to the server. The address arrives under
 * "BUNDLE_KEY_ADDRESS", and a blank one is made if it is absent. One field holds it, and the form,
 * the province and city pickers and the submit handler all change it in place. Picking a province
 * sets it and then fetches that province's cities to default the city; picking a city sets only
 * the city. A successful save returns the address with result code 1 and finishes, while a failed
 * one leaves the form open.
 */
package com.drasavel.fantasy.activity.mall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.DeliveryInfoBinding;
import com.drasavel.fantasy.model.entity.Address;
import com.drasavel.fantasy.model.entity.City;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.service.AddressPresenter;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DeliveryInfoActivity extends BaseActivityWithTitle {
  private AddressPresenter presenter;
  private DeliveryInfoBinding binding;
  /**
   * The working copy. bindClicks captures this same object, so the city picker sees later province
   * changes.
   */
  private Address address;

  /**
   * The layout is bound to the address as passed, possibly null. The text fields are filled from
   * that address or a new blank one, so a missing address gives empty fields and a blank Address
   * to edit.
   */
  private Address fillForm(DeliveryInfoBinding binding) {
    Address address = (Address) getIntent().getExtras().getSerializable("BUNDLE_KEY_ADDRESS");
    binding.setAddress(address);
    if (address == null) {
      address = new Address();
    }
    binding.etRemark.setText(address.getRecipient());
    binding.etAmount.setText(address.getPhone());
    binding.etInput.setText(address.getAddressDetail());
    return address;
  }

  /**
   * Both pickers start CityListActivity with request code 1. The province picker passes
   * Integer.MIN_VALUE as the province id; the city picker passes the current province id.
   */
  private void bindClicks(final DeliveryInfoBinding binding, final Address addressInfo) {
    View.OnClickListener provinceListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CityListActivity.start(DeliveryInfoActivity.this, Integer.MIN_VALUE,
            CityListActivity.Type._1.ordinal(), 1);
      }
    };
    binding.rlActions.setOnClickListener(provinceListener);

    View.OnClickListener cityListener = new View.OnClickListener() {
      @Override public void onClick(View view) {
        // getProvinceId is read at tap time, so after a province pick the city list is for the new
        // province.
        CityListActivity.start(DeliveryInfoActivity.this, addressInfo.getProvinceId(),
            CityListActivity.Type._1.ordinal(), 1);
      }
    };
    binding.rlContainer.setOnClickListener(cityListener);

    View.OnClickListener submitListener = new View.OnClickListener() {
      @Override public void onClick(View view) {
        ResponseHandler<String, String> handler = new ResponseHandler<String, String>() {
          @Override public void onResponse(Call<String> call, Response<String> response,
              ApiMarker marker) {
            try {
              JSONObject rootObject = new JSONObject(response.body());
              Object data = rootObject.get("data");
              // data.ok picks the success or the failure dialog. A body that is not JSON, or lacks
              // data.ok, is only logged and shows no dialog.
              boolean ok = (Boolean) ((JSONObject) data).get("ok");
              if (ok) {
                showResultDialog(true);
              } else {
                showResultDialog(false);
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onComplete(ApiMarker marker) {
            hideLoading();
          }

          @Override public void onHttpError(Call<String> call, Response<String> response,
              ApiMarker marker) {
            try {
              // Error responses carry their text under "message" in the error body, and any
              // failure reading it is only logged.
              JSONObject rootObject = new JSONObject(response.errorBody().string());
              String message = (String) rootObject.get("message");
              ToastUtil.showToast(DeliveryInfoActivity.this, message);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        };
        // Loading is hidden in onComplete. The three text fields are copied into address only
        // here; province and city were already set by onActivityResult.
        showLoading();
        address.setRecipient(binding.etRemark.getText().toString());
        address.setPhone(binding.etAmount.getText().toString());
        address.setAddressDetail(binding.etInput.getText().toString());
        presenter.loadByAddress(DeliveryInfoActivity.this, handler, address);
      }
    };
    binding.btnSubmit.setOnClickListener(submitListener);
  }

  /**
   * requestCode is passed on so the caller's onActivityResult receives the saved address. A null
   * address opens an empty form.
   */
  public static void start(BaseActivity activity,
      Address address, int requestCode) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("BUNDLE_KEY_ADDRESS", address);
    activity.startActivityAnimated(bundle,
        DeliveryInfoActivity.class, requestCode);
  }

  /**
   * On success the positive button returns the edited address under "BUNDLE_KEY_ADDRESS" with
   * result code 1 and finishes. On failure it only dismisses, leaving the form for another try.
   */
  private void showResultDialog(boolean saveSuccess) {
    final PromptDialogWithBtn dialog = new PromptDialogWithBtn();

    String message;
    View.OnClickListener positiveListener;
    if (saveSuccess) {
      message = getString(R.string.has_saved_success);
      positiveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dialog.dismiss();
          Bundle bundle = new Bundle();
          bundle.putSerializable("BUNDLE_KEY_ADDRESS", address);
          Intent intent = new Intent();
          intent.putExtras(bundle);
          setResult(1, intent);
          finish();
        }
      };
    } else {
      message = getString(R.string.save_failed);
      positiveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dialog.dismiss();
        }
      };
    }

    dialog.setTitleResId(R.string.prompt_title_1)
        .setMessageText(message)
        .setPositiveResId(R.string.yes, positiveListener);
    if (!dialog.isVisible() && !dialog.isAdded()) {
      dialog.show(getSupportFragmentManager(), null);
    }
  }

  @Override
  protected void initContent(Bundle savedInstanceState) {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_delivery_info);
    binding.setPresenter(this);
    isActivityAlive();
    presenter = new AddressPresenter();
    // fillForm runs before bindClicks so the listeners capture the same Address that this field
    // holds.
    address = fillForm(binding);
    bindClicks(binding, address);
    setStatusBar(binding.viewStatusBar);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (null != data) {
      Bundle bundle = data.getExtras();
      final City city = (City) bundle.getSerializable("BUNDLE_KEY_CITY");
      // Result code 1 means a province was picked and 2 means a city was picked; other codes are
      // ignored. With a null city the old values stay, but code 1 still reloads cities.
      switch (resultCode) {
        case 1:
          if (city != null) {
            address.setProvinceId(city.getId());
            address.setProvinceName(city.getName());
          }
          // Once the province changes, default the city to the first one of that province
          ResponseHandler<String, String> handler = new ResponseHandler<String, String>() {
            @Override public void onResponse(Call<String> call, Response<String> response,
                ApiMarker marker) {
              try {
                JSONObject rootObject = new JSONObject(response.body());
                Object data = rootObject.get("data");
                String jsonData = ((JSONObject) data).get("cities").toString();
                Gson gson = new Gson();
                ArrayList<City> cityList = gson.fromJson(jsonData, new TypeToken<ArrayList<City>>() {
                }.getType());
                // An empty or missing list keeps the previous city.
                if (cityList != null && cityList.size() > 0) {
                  address.setCityId(cityList.get(0).getId());
                  address.setCityName(cityList.get(0).getName());
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }

            // This runs after the response either way, so the layout is rebound and loading hidden
            // even when parsing fails.
            @Override
            public void onComplete(ApiMarker marker) {
              binding.setAddress(address);
              hideLoading();
            }
          };
          showLoading();
          presenter.loadByIndex(DeliveryInfoActivity.this, handler, address.getProvinceId());
          break;
        case 2:
          if (city != null) {
            address.setCityId(city.getId());
            address.setCityName(city.getName());
          }
          binding.setAddress(address);
          break;
        default:
          break;
      }
    }
  }
}
