/*
 * Shows contest-creation filters as a horizontal strip of competitions above a vertical list of
 * that competition's matches, and lets the user tick matches before moving on to configuration.
 * onCreateView builds both adapters over the shared competitions and matches lists, then
 * loadCompetitions fills those lists from the server and refreshes the adapters. Competition
 * clicks swap the match list and reset the selection. Match ticks accumulate in selectedMatches,
 * which onNextClick hands on together with the selected competition and the rules from the same
 * response.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.CreateGameChild1Binding;
import com.drasavel.fantasy.activity.main.CreateGameActivityConfigurationActivity;
import com.drasavel.fantasy.adapter.CompetitionAdapter2;
import com.drasavel.fantasy.adapter.MatchAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Competition;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.Rule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CreateGameFragment1 extends BaseFragment implements CompetitionAdapter2.OnCompetitionClickListener, MatchAdapter.OnMatchSelectListener {
    /**
     * Backing list for the competition strip; restored from the saved state and replaced by each
     * server response.
     */
    private final List<Competition> competitions = new ArrayList<>();
    /**
     * Backing list for the match list, always holding the matches of one competition.
     */
    private final List<Match> matches = new ArrayList<>();
    private CompetitionAdapter2 competitionAdapter;
    private MatchAdapter matchAdapter;
    private Competition selectedCompetition;
    private String authToken;
    /**
     * Rules from the last response, passed unchanged to the configuration screen.
     */
    private final ArrayList<Rule> rules = new ArrayList<>();
    /**
     * Matches the user has ticked in the current competition; emptied whenever another competition
     * is clicked.
     */
    private final ArrayList<Match> selectedMatches = new ArrayList<>();

    /**
     * Fetches the filters with the bearer token and rebuilds rules, competitions and matches from
     * the response.
     */
    private void loadCompetitions() {
        RetrofitCallback apiRequester = new RetrofitCallback<>(
                (BaseActivity) getActivity(),
                new ResponseHandler<String, String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response, ApiMarker apiMarker) {
                        try {
                            String data = response.body();
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(data);
                            // Expects a body like {"data":{"competitions":[...],"rules":[...]}}; a
                            // missing key or a non-object "data" throws JSONException, which is
                            // only printed and leaves every list as it was.
                            List<Competition> data1 = gson.fromJson(((JSONObject) jsonObject.get("data")).get("competitions").toString(), new TypeToken<List<Competition>>() {
                            }.getType());
                            List<Rule> rulesList = gson.fromJson(((JSONObject) jsonObject.get("data")).get("rules").toString(), new TypeToken<List<Rule>>() {
                            }.getType());

                            // 获取规则
                            rules.clear();
                            rules.addAll(rulesList);

                            competitions.clear();
                            competitions.addAll(data1);

                            // 选中第一个赛事
                            if (competitions.size() > 0) {
                                competitions.get(0).setCompetitionViewSelected(true);
                                selectedCompetition = competitions.get(0);
                            }

                            competitionAdapter.notifyDataSetChanged();

                            // 将第一个赛事的比赛显示出来
                            matches.clear();
                            // The matches shown are those of the first competition, matching the
                            // competition marked as selected above.
                            if (data1.size() > 0) {
                                matches.addAll(data1.get(0).getMatches());
                            }
                            matchAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                null);
        ((BaseActivity) getActivity())
                .getApiService()
                .getContestCreationFilters(authToken).enqueue(apiRequester);
    }

    /**
     * Needs at least one ticked match; otherwise it shows a toast and stays on this screen.
     */
    public void onNextClick(View view) {
        if (selectedMatches.size() <= 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.please_selected_the_matches));
        } else {
            CreateGameActivityConfigurationActivity.start((BaseActivity) getActivity(), selectedCompetition, selectedMatches, rules);
        }

    }

    @Override
    public void onCompetitionClick(Competition competition, int position) {
        // The new match list is taken from competitions at the clicked position, so position must
        // index the same list the adapter shows.
        selectedCompetition = competition;
        selectedMatches.clear();

        matches.clear();
        matches.addAll(competitions.get(position).getMatches());
        // Clearing the flags on the match objects keeps the ticks on screen in step with the
        // selectedMatches list cleared above.
        for (Match match : matches) {
            // 使用点击赛事，将赛事内的比赛选择状态取消
            match.setMatchViewSelected(false);
        }
        matchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMatchSelected(Match match, int position, boolean selected) {
        if (selected) {
            selectedMatches.add(match);
        } else {
            // Removes the first element equal to match, so how Match defines equality decides what
            // is removed.
            selectedMatches.remove(match);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Clearing first keeps a re-created view from adding restored competitions on top of old
        // ones.
        competitions.clear();

        if (null != savedInstanceState) {
            ArrayList<Competition> competitions = savedInstanceState.getParcelableArrayList("BUNDLE_KEY_CONTEST_LIST");
            if (null != competitions) {
                this.competitions.addAll(competitions);
            }
        }

        CreateGameChild1Binding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_game_child_1, null, false);

        // Reads the stored token and prefixes it with "Bearer " for the filters request.
        authToken = "Bearer " + PreferenceStore.getInstance().getString(getActivity(), "X-FANTASY-TOKEN", "");
        competitionAdapter = new CompetitionAdapter2(getActivity(), competitions, this);
        matchAdapter = new MatchAdapter(getActivity(), matches, this);

        // Both adapters must already exist here, because the response callback calls
        // notifyDataSetChanged on them.
        loadCompetitions();

        final LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager1);
        binding.recyclerView.setAdapter(competitionAdapter);

        final LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        binding.recyclerView2.setLayoutManager(layoutManager2);
        binding.recyclerView2.setAdapter(matchAdapter);

        // 禁止刷新的动画效果
        if (binding.recyclerView2.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) binding.recyclerView2.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the key that onCreateView reads back; the cast works because the field is
        // created as an ArrayList.
        outState.putParcelableArrayList("BUNDLE_KEY_CONTEST_LIST", (ArrayList) competitions);
    }
}
