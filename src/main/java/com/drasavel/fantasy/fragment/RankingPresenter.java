/*
 * Lists the contest rankings, with the contest bonus as the adapter's subtitle. loadData starts
 * the contestants request. handleResponse reads the "rankings" array nested in the response's
 * "data" object, parses it with Gson and puts it into the adapter's list.
 */
package com.drasavel.fantasy.fragment;

import com.drasavel.fantasy.activity.my.AchievementsActivity;
import com.drasavel.fantasy.adapter.RankingAdapter;
import com.drasavel.fantasy.databinding.RecyclerViewBinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Ranking;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class RankingPresenter extends ListPresenter {

    private final List<Ranking> rankings = new ArrayList<>();
    private final RankingAdapter adapter;

    public RankingPresenter(RecyclerViewBinding binding, Contest contest) {
        super(binding, contest);

        adapter = new RankingAdapter<>(context, contest, rankings, AchievementsActivity.class.getName(), 0);
        adapter.setSubtitle(contest.getBonus());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    void loadData() {
        // Rankings are fetched through loadContestants with null listener and tag arguments and
        // the "isForMaster" flag.
        repository.loadContestants(context, contest, null, null, "isForMaster");
    }

    @Override
    void handleResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Gson gson = new Gson();
            // "data" is cast to an object that holds "rankings". A missing key or malformed JSON
            // is logged and leaves the previous rankings displayed.
            Object rankingElement = ((JSONObject) jsonObject.get("data")).get("rankings");
            List<Ranking> rankings = gson.fromJson(rankingElement.toString(), new TypeToken<List<Ranking>>() {}.getType());
            // The list is cleared and refilled rather than reassigned, because the adapter holds
            // this list instance.
            this.rankings.clear();
            this.rankings.addAll(rankings);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
