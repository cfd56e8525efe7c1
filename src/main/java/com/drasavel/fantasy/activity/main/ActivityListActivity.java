/*
 * Shows a pull-to-refresh list of contests for the category ID passed in the intent extras, and
 * fetches pages of up to 100 items from the server. loadContests replaces the shared contests
 * list, while loadMoreContests appends the page that starts at offset. Both expect a body whose
 * "data" object holds a "data" array and a "count" total, and both set offset to the held size.
 * The list and offset are saved in onSaveInstanceState and read back in initContent. A full reload
 * also runs when either of two bus events arrives in handleEvent.
 */
package com.drasavel.fantasy.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ActivityListBinding;
import com.drasavel.fantasy.adapter.ContestAdapter;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.MessageEvent;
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

public class ActivityListActivity extends BaseActivityWithTitle {
    /**
     * The adapter and both loaders share this one list instance, so it is only changed in place
     * with clear and addAll and is never reassigned. Because it is created as an ArrayList, the
     * cast in onSaveInstanceState holds.
     */
    private final List<Contest> contests = new ArrayList<>();
    private ContestAdapter adapter;
    private ActivityListBinding binding;
    /**
     * Start index of the next page to request. It is set to the held list size after each parsed
     * response and reset to 0 when a full reload begins.
     */
    private int offset = 0;
    /**
     * Read from the intent extras in initContent, and sent with every request made here.
     */
    private int categoryId;

    /**
     * 加载联赛活动列表
     */
    private void loadContests(final ActivityListBinding binding, final List<Contest> list, final ContestAdapter adapter, int categoryId) {
        // The reset comes before the call is built, so a refresh always asks for the first page.
        offset = 0;
        String authToken = "Bearer " + PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");
        // The last two arguments are the start index and the page size of 100.
        Call<String> call = getApiService().getMainCategoryContests(authToken, categoryId, offset, 100);
        call.enqueue(new RetrofitCallback<>(this, new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker marker) {
                // Stops the pull-to-refresh indicator when the handler reports completion.
                binding.swipeRefreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    String respJson = response.body();
                    Gson gson = new Gson();
                    JSONObject obj = new JSONObject(respJson);
                    // A missing "data" key throws JSONException, which the catch below absorbs, so
                    // the list, offset and load-more state stay as they were.
                    JSONObject dataObj = (JSONObject) obj.get("data");
                    String jsonstr = dataObj.get("data").toString();
                    List<Contest> listData = gson.fromJson(jsonstr, new TypeToken<List<Contest>>() {
                    }.getType());
                    // Clearing first makes a refresh replace the held items instead of adding to
                    // them.
                    list.clear();
                    list.addAll(listData);
                    adapter.notifyDataSetChanged();

                    // For example, a first page of 100 items with a count of 250 gives offset 100,
                    // and load-more stays enabled because 100 < 250.
                    offset = list.size();
                    int count = (int) dataObj.get("count");
                    binding.swipeRefreshLayout.setLoadmoreEnable(list.size() < count);
                } catch (JSONException e) {
                    // On a parse error only a stack trace is printed, and the previous list and
                    // offset remain.
                    e.printStackTrace();
                }
            }
        }, null));
    }

    /**
     * Appends the page that starts at offset. The load-more switch is turned off here once the
     * held list reaches the server count.
     */
    private void loadMoreContests(final ActivityListBinding binding, final List<Contest> list, final ContestAdapter adapter, int categoryId) {
        String authToken = "Bearer " + PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");
        // Uses the offset field as it stands, which only the response handlers advance.
        Call<String> call = getApiService().getMainCategoryContests(authToken, categoryId, offset, 100);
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
                    Gson gson = new Gson();
                    JSONObject obj = new JSONObject(respJson);
                    JSONObject dataObj = (JSONObject) obj.get("data");
                    String jsonstr = dataObj.get("data").toString();
                    List<Contest> listData = gson.fromJson(jsonstr, new TypeToken<List<Contest>>() {
                    }.getType());
                    // Appends without clearing or removing duplicates, so the page must continue
                    // from where the held list ends.
                    list.addAll(listData);
                    adapter.notifyDataSetChanged();

                    offset = list.size();
                    int count = (int) dataObj.get("count");
                    binding.swipeRefreshLayout.setLoadmoreEnable(list.size() < count);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null));
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Empties the list before any restored items are added, so state is not carried over
        // twice.
        contests.clear();
        if (savedInstanceState != null) {
            // Reads the list stored under the same key in onSaveInstanceState.
            ArrayList list = savedInstanceState.getParcelableArrayList("BUNDLE_KEY_CONTEST_LIST");
            if (list != null) {
                contests.addAll(list);
            }
            offset = savedInstanceState.getInt("BUNDLE_KEY_CURRENT_OFFSET");
        }
        // Stored in the field because handleEvent reloads through it later.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activity_list);
        binding.setViewModel(this);

        adapter = new ContestAdapter(this, contests);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The intent must carry extras. A missing category key yields Bundle's default of 0.
        categoryId = this.getIntent().getExtras().getInt("BUNDLE_KEY_CATEGORY_ID");

        binding.titleLayout.titleText.setText(this.getString(R.string.title_activity_list_activity));

        // Load-more stays off until the first response shows whether more items than those held
        // exist.
        binding.swipeRefreshLayout.setLoadmoreEnable(false);
        binding.swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContests(binding, contests, adapter, categoryId);
            }

            @Override
            public void onLoading() {
                loadMoreContests(binding, contests, adapter, categoryId);
            }

            @Override
            public void onRefreshPulStateChange(float i, int magnitude) {
            }

            @Override
            public void onLoadmorePullStateChange(float i, int magnitude) {
            }
        });
        // The first load runs on every creation, including after a restore.
        loadContests(binding, contests, adapter, categoryId);

        setStatusBar(binding.statusBar);
    }

    @Override
    protected void handleEvent(MessageEvent messageEvent) {
        super.handleEvent(messageEvent);
        // The event code is used as an index into Event.values(), so it must be a valid ordinal of
        // that enum.
        switch (Event.values()[messageEvent.getCode()]) {
            // Both this event and the next one reload from the first page, replacing the list.
            case UPDATE_MY_CONTEST_LIST:
            case COMMIT_QUESTION_SUCCESS://提交预测成功
                loadContests(binding, contests, adapter, categoryId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Contest items must be Parcelable for this bundle entry to be written and later restored.
        outState.putParcelableArrayList("BUNDLE_KEY_CONTEST_LIST", (ArrayList) contests);
        outState.putInt("BUNDLE_KEY_CURRENT_OFFSET", offset);
        super.onSaveInstanceState(outState);
    }
}
