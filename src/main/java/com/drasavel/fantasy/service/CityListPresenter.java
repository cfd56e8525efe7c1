/*
 * Drives a two-level province and city picker. setup creates the adapter over the shared cities
 * list and attaches it to the RecyclerView. onCreate then reads the province id and screen type
 * from the intent, chooses a click listener and loads data, so setup must run first. A province id
 * of Integer.MIN_VALUE means the province level, which is fetched with getProvinces. Any other id
 * loads that province's cities through AddressPresenter. Both response handlers refill the same
 * list and notify the adapter.
 */
package com.drasavel.fantasy.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.mall.CityListActivity;
import com.drasavel.fantasy.adapter.CityAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.ActivityCityListBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.City;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.util.UserSession;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CityListPresenter {
    /**
     * The handlers clear and refill this same list object, which setup hands to the adapter.
     */
    private final List<City> cities = new ArrayList<>();
    /**
     * This is null until setup runs, yet onCreate and both response handlers call it.
     */
    private CityAdapter<City> adapter;

    private final AddressPresenter addressPresenter;

    public CityListPresenter() {
        this.addressPresenter = new AddressPresenter();
    }

    /**
     * In selection mode, the tapped City goes back to the caller under BUNDLE_KEY_CITY and the
     * screen finishes.
     */
    private CityAdapter.CityClickListener createSelectListener(final BaseActivity activity, final int provinceId) {
        return new CityAdapter.CityClickListener() {
            @Override
            public void onCityClick(City city) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_KEY_CITY", city);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The result code tells the caller which level was picked: 1 at the province level
                // (MIN_VALUE), 2 at the city level.
                if (provinceId == Integer.MIN_VALUE) {
                    activity.setResult(1, intent);
                } else {
                    activity.setResult(2, intent);
                }
                activity.finish();
            }
        };
    }

    /**
     * In update mode, tapping a province opens a nested city screen. Tapping a city sends its id
     * to the server, and on success the choice is announced over EventBus rather than through an
     * activity result.
     */
    private CityAdapter.CityClickListener createCityListener(final BaseActivity activity, final int provinceId, final int cityListActivityType) {
        return new CityAdapter.CityClickListener() {
            @Override
            public void onCityClick(City city) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_KEY_CITY", city);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                if (provinceId == Integer.MIN_VALUE) {
                    // Opens another city list screen for the tapped entry's id, keeping the same
                    // screen type.
                    CityListActivity.start(activity, city.getId(), cityListActivityType, 0);
                } else {
                    // send the chosen city to the server
                    ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                            try {
                                // The body's data field must be a Boolean; true means the server
                                // accepted the city.
                                boolean data = (boolean) new JSONObject(response.body()).get("data");
                                if (data) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("BUNDLE_KEY_CITY", city);
                                    Intent intent = new Intent();
                                    intent.putExtras(bundle);
                                    // The event carries the close_city_list_activity ordinal and,
                                    // through setT, the chosen City, so subscribers can close
                                    // their screens and read the choice.
                                    MessageEvent event = new MessageEvent<>(Event.close_city_list_activity.ordinal(), "");
                                    event.setT(city);
                                    EventBus.getDefault().post(event);
                                } else {
                                    // On false, an error toast appears and the screen stays open.
                                    ToastUtil.showToast(activity, activity.getString(R.string.error));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    // The request body is {"cityId": id}; a city with id 42 sends {"cityId":42}.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("cityId", city.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This request's auth header comes from UserSession rather than from the
                    // preference token, and it passes no marker.
                    activity.getApiService().updateCity(object.toString(), UserSession.getAuthHeader(activity))
                            .enqueue(new RetrofitCallback<>(activity, responseHandler, null));
                }
            }
        };
    }

    /**
     * Despite the method name, this fetches provinces; it is used only at the province level.
     */
    private void loadCities(final BaseActivity activity) {
        ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker marker) {
                // Hides the loading indicator that was shown just before enqueue.
                activity.hideLoading();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    Gson gson = new Gson();
                    // Here data is a top-level array, while the city branch reads the nested
                    // data.cities.
                    List<City> fetchedCities = gson.fromJson(jsonObject.get("data").toString(),
                            new TypeToken<ArrayList<City>>() {
                            }.getType());
                    cities.clear();
                    cities.addAll(fetchedCities);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        String authorization = "Bearer " + PreferenceStore.getInstance().getString(activity, "X-FANTASY-TOKEN", "");
        FantasyApi service = activity.getApiService();
        RetrofitCallback callback = new RetrofitCallback<>(activity, responseHandler, null);
        // Shown before enqueue and hidden in onComplete, so the indicator covers the whole
        // request.
        activity.showLoading();
        service.getProvinces(authorization).enqueue(callback);
    }

    private void showCities(final BaseActivity activity, ActivityCityListBinding binding, int provinceId) {
        // MIN_VALUE selects the province level, with the province title and the provinces request.
        if (provinceId == Integer.MIN_VALUE) {
            binding.titleBinding.titleText.setText(activity.getString(R.string.province));
            loadCities(activity);
        } else {
            binding.titleBinding.titleText.setText(activity.getString(R.string.city));
            ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {
                @Override
                public void onComplete(ApiMarker marker) {
                    activity.hideLoading();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        Gson gson = new Gson();
                        String citiesStr = ((JSONObject) jsonObject.get("data")).get("cities").toString();
                        List<City> fetchedCities = gson.fromJson(citiesStr, new TypeToken<ArrayList<City>>() {
                        }.getType());
                        cities.clear();
                        cities.addAll(fetchedCities);
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            activity.showLoading();
            // provinceId is passed as the index argument and selects which province's cities load.
            addressPresenter.loadByIndex(activity, responseHandler, provinceId);
        }
    }

    public void setup(BaseActivity activity, ActivityCityListBinding binding) {
        // The activity must implement BackListener, or this cast throws.
        binding.setPresenter((BackListener) activity);
        adapter = new CityAdapter<>(activity, cities);
        binding.cityList.setLayoutManager(new LinearLayoutManager(activity));
        binding.cityList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        binding.cityList.setAdapter(adapter);
    }

    public void onCreate(BaseActivity activity, ActivityCityListBinding binding) {
        // The extras must be present. getInt returns 0 for a missing key, so a missing province id
        // gives 0, which takes the city branch.
        Bundle bundle = activity.getIntent().getExtras();
        int provinceId = bundle.getInt("BUNDLE_KEY_PROVINCE_ID");
        int cityListActivityType = bundle.getInt("BUNDLE_KEY_CITY_LIST_ACTIVITY_TYPE");

        // The stored int indexes the enum's values, so an out-of-range type throws
        // ArrayIndexOutOfBoundsException; any constant other than _1 or _2 leaves the adapter
        // without a click listener.
        switch (CityListActivity.Type.values()[cityListActivityType]) {
            case _1:
                adapter.setOnCityClickListener(createSelectListener(activity, provinceId));
                break;
            case _2:
                adapter.setOnCityClickListener(createCityListener(activity, provinceId, cityListActivityType));
                break;
        }

        // Loading starts only after the listener is set.
        showCities(activity, binding, provinceId);
    }
}
