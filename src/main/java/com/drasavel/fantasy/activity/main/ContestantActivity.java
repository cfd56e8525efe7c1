/*
 * Shows the entries of a contest passed as a Serializable in the intent extras, with
 * pull-to-refresh and load-more paging of up to 100 users per request. loadContestants fetches
 * from index 0 and replaces the shared users list. loadMoreContestants fetches from a given start
 * index and appends. Both read data.entries and data.count from the body, enable load-more while
 * fewer users are held than count, and update the offset field. The list and offset are saved in
 * onSaveInstanceState and read back in initContent.
 */
package com.drasavel.fantasy.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ActivityContestantBinding;
import com.drasavel.fantasy.adapter.ContestantAdapter;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.util.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ContestantActivity extends BaseActivityWithTitle {
    /**
     * The adapter keeps this instance, so it is only changed in place.
     */
    private final List<User> users = new ArrayList<>();
    private ContestantAdapter adapter;
    /**
     * Start index of the next page. It is set after each parsed response, and in
     * loadMoreContestants it is hidden by the parameter of the same name.
     */
    private int offset = 0;

    private void loadContestants(final ActivityContestantBinding binding, final Contest contest, final String authToken) {
        // Always requests from index 0 whatever the offset field holds, which matches the
        // clear-and-replace in the handler.
        Call<String> call = getApiService().getContestEntries(String.valueOf(contest.getId()), contest.getContestType(), authToken, 0, 100);
        call.enqueue(new RetrofitCallback<>(this, new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker marker) {
                binding.swipeRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t, ApiMarker marker) {
                super.onFailure(call, t, marker);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    String respJson = response.body();
                    JSONObject obj = new JSONObject(respJson);
                    String jsonstr = ((JSONObject) obj.get("data"))
                            .get("entries").toString();
                    Gson gson = new Gson();
                    List<User> listData = gson.fromJson(jsonstr,
                            new TypeToken<List<User>>() {
                            }.getType());
                    JSONObject jo = new JSONObject(respJson);

                    // The body is parsed again to read count. Going through toString and
                    // Integer.valueOf accepts count either as a JSON number or as a numeric
                    // string.
                    int count = Integer.valueOf(((JSONObject) jo.get("data")).get("count").toString());
                    users.clear();
                    users.addAll(listData);
                    adapter.notifyDataSetChanged();

                    // For example, a count of 230 with 100 users held leaves load-more enabled.
                    binding.swipeRefreshLayout.setLoadmoreEnable(users.size() < count);

                    // After the clear and addAll, the page size equals the held list size.
                    offset = listData.size();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker marker) {
                super.onHttpError(call, response, marker);
            }
        }, null));
    }

    /**
     * The offset parameter is the field's value at the moment onLoading fired.
     */
    private void loadMoreContestants(final ActivityContestantBinding binding, Contest contest, final String authToken, final int offset) {
        Call<String> call = getApiService().getContestEntries(String.valueOf(contest.getId()), contest.getContestType(), authToken, offset, 100);
        call.enqueue(new RetrofitCallback<>(this, new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker marker) {
                // Ends the load-more indicator instead of the refresh indicator.
                binding.swipeRefreshLayout.finishLoadmore();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    String respJson = response.body();
                    JSONObject obj = new JSONObject(respJson);
                    String jsonstr = ((JSONObject) obj.get("data"))
                            .get("entries").toString();
                    Gson gson = new Gson();
                    List<User> listData = gson.fromJson(jsonstr,
                            new TypeToken<List<User>>() {
                            }.getType());
                    JSONObject jo = new JSONObject(respJson);

                    int count = Integer.valueOf(((JSONObject) jo.get("data")).get("count").toString());
                    // Appends without removing duplicates, so the requested page must start where
                    // the held list ends.
                    users.addAll(listData);
                    adapter.notifyDataSetChanged();

                    binding.swipeRefreshLayout.setLoadmoreEnable(users.size() < count);

                    // The qualifier is needed to reach the field that the parameter hides. Tracing
                    // the example: 100 held plus 100 new gives 200 of 230, still enabled. A last
                    // page of 30 gives 230 and turns load-more off.
                    ContestantActivity.this.offset = users.size();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null));
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        users.clear();
        if (savedInstanceState != null) {
            // Reads the list stored under the same key in onSaveInstanceState.
            ArrayList list = savedInstanceState.getParcelableArrayList("BUNDLE_KEY_RANKING_LIST");
            if (users != null && list != null) {
                users.addAll(list);
            }
            offset = savedInstanceState.getInt("BUNDLE_KEY_CURRENT_OFFSET");
        }
        final Bundle bundle = this.getIntent().getExtras();
        // The contest must be present in the extras, because every request reads its ID and
        // contest type.
        final Contest contest = (Contest) bundle.getSerializable("BUNDLE_KEY_CONTEST");
        final ActivityContestantBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_contestant);
        binding.setViewModel(this);
        binding.titleBinding.titleText.setText(this.getString(R.string.contestant));

        final String authToken = "Bearer " + PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");
        adapter = new ContestantAdapter(this, users);
        // Runs on every creation, including after a restore, and replaces the restored users when
        // it succeeds.
        loadContestants(binding, contest, authToken);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Load-more stays off until a response shows whether more entries than those held exist.
        binding.swipeRefreshLayout.setLoadmoreEnable(false);
        binding.swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContestants(binding, contest, authToken);
            }

            @Override
            public void onLoading() {
                // Passes the current field value as the start of the next page.
                loadMoreContestants(binding, contest, authToken, offset);
            }

            @Override
            public void onRefreshPulStateChange(float i, int magnitude) {
            }

            @Override
            public void onLoadmorePullStateChange(float i, int magnitude) {
            }
        });

        setStatusBar(binding.statusBar);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The cast holds because users is created as an ArrayList. User items must be Parcelable
        // for this entry.
        outState.putParcelableArrayList("BUNDLE_KEY_RANKING_LIST", (ArrayList) users);
        outState.putInt("BUNDLE_KEY_CURRENT_OFFSET", offset);
        super.onSaveInstanceState(outState);
    }
}
