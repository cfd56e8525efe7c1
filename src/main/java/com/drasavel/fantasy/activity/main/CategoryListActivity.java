/*
 * Lists the subcategories of one category for one sport and fetches them once when the screen is
 * created. initContent reads the category ID and a sport index from the intent extras, chooses the
 * title by sport type and attaches the adapter to the shared categories list. It then calls
 * initRetrofit, whose response replaces that list's contents. authToken, categoryId and sportType
 * must all be set before initRetrofit runs, because the request is built from them.
 */
package com.drasavel.fantasy.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ActivityCategoryListBinding;
import com.drasavel.fantasy.adapter.CategoryAdapter;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.BaseResp;
import com.drasavel.fantasy.model.entity.Category;
import com.drasavel.fantasy.model.myenum.LobbyType;
import com.drasavel.fantasy.util.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CategoryListActivity extends BaseActivityWithTitle {
    /**
     * The adapter keeps this instance, so the response handler refills it in place.
     */
    private final List<Category> categories = new ArrayList<>();
    private CategoryAdapter adapter;
    private String authToken;
    private int categoryId;
    private LobbyType sportType;

    private void initRetrofit() {
        // categoryId is sent in two argument positions as a string, together with the sport type's
        // URL parameter.
        Call<String> _call = getApiService().getSubCategories(String.valueOf(categoryId), authToken, String.valueOf(categoryId), sportType.getUrlParam());
        _call.enqueue(new RetrofitCallback<>(this, new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                String respJson = response.body();
                Gson gson = new Gson();
                BaseResp list = (BaseResp) gson.fromJson(respJson, new TypeToken<BaseResp<List<Category>>>() {
                }.getType());
                // Clearing before adding replaces any earlier contents.
                categories.clear();
                categories.addAll((Collection) list.getData());
                adapter.notifyDataSetChanged();
            }
        }, null));
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        ActivityCategoryListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_category_list);
        binding.setViewModel(this);
        authToken = "Bearer " + PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");
        Bundle bundle = this.getIntent().getExtras();
        categoryId = bundle.getInt("BUNDLE_KEY_CATEGORY_ID");

        int sportId = bundle.getInt("BUNDLE_KEY_SPORT_ID");
        // An index at or beyond the number of LobbyType constants falls back to football.
        if (sportId < LobbyType.values().length) {
            sportType = LobbyType.values()[sportId];
        } else {
            sportType = LobbyType.football;
        }
        // A sport type without a case here leaves the title text as the layout set it.
        switch (sportType) {
            case football:
                binding.titleBinding.titleText.setText(this.getString(R.string.title_activity_category_list_1));
                break;
            case basketball:
                binding.titleBinding.titleText.setText(this.getString(R.string.title_activity_category_list_2));
                break;
            case electronicSports:
                binding.titleBinding.titleText.setText(this.getString(R.string.title_activity_category_list_3));
                break;
        }

        adapter = new CategoryAdapter(this, categories);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Runs after the adapter is created, so the response handler's notifyDataSetChanged has an
        // adapter to notify.
        initRetrofit();


        setStatusBar(binding.statusBarView);
    }
}
