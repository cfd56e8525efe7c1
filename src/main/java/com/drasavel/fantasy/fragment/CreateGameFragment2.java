/*
 * Shows the contest-creation competitions in a four-column grid and opens the configuration screen
 * for the chosen one, with no match selection. onCreateView restores any saved competitions,
 * builds the views, creates the DataDelegate and then loads the list. The load callback replaces
 * the competitions and rules, marks the first competition as selected and hides the loading
 * indicator when the request finishes. Grid clicks only change which competition the button passes
 * on.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.FragmentCreateGameChild2Binding;
import com.drasavel.fantasy.activity.main.CreateGameActivityConfigurationActivity;
import com.drasavel.fantasy.adapter.CompetitionAdapter2;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.service.DataDelegate;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Competition;
import com.drasavel.fantasy.model.entity.Rule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CreateGameFragment2 extends BaseFragment implements CompetitionAdapter2.OnCompetitionClickListener {

    private final List<Competition> competitions = new ArrayList<>();
    private CompetitionAdapter2 competitionAdapter;
    private DataDelegate competitionService;
    private Competition selectedCompetition;
    /**
     * Not final, because each response replaces it with the list Gson parses.
     */
    private ArrayList<Rule> rules = new ArrayList<>();

    private void initService() {
        competitionService = new DataDelegate();
    }

    /**
     * Must run before loadCompetitionList, since the response callback notifies the adapter
     * created here.
     */
    private void initViews(FragmentCreateGameChild2Binding binding) {
        competitionAdapter = new CompetitionAdapter2(getActivity(), competitions, this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);

        // Nested scrolling is turned off so the grid can sit inside an outer scrolling layout
        // without scrolling by itself.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(competitionAdapter);

        binding.button.setOnClickListener(
                view -> {
                    // selectedCompetition stays null until a response with at least one
                    // competition arrives or the user clicks one, so early taps only get a "wait"
                    // toast.
                    if (null == selectedCompetition) {
                        ToastUtil.showToast(getActivity(), getString(R.string.wait));
                        return;
                    }
                    // A null match list is passed, unlike the match-picking screen, which passes
                    // its ticked matches.
                    CreateGameActivityConfigurationActivity.start((BaseActivity) getActivity(), selectedCompetition, null, rules);
                }
        );
    }

    /**
     * 加载赛事列表
     */
    private void loadCompetitionList() {
        // The loading indicator shown before fetchAll is hidden in onComplete rather than in
        // onResponse.
        ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {

            @Override
            public void onComplete(ApiMarker apiMarker) {
                ((BaseActivity) getActivity()).hideLoading();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker apiMarker) {
                try {
                    String data = response.body();
                    JSONObject jsonObject = new JSONObject(data);
                    Gson gson = new Gson();
                    // Reads the same {"data":{"competitions":[...],"rules":[...]}} shape as the
                    // match-picking screen; a JSONException is only printed, leaving the earlier
                    // competitions and rules in place.
                    List<Competition> data1 = gson.fromJson(((JSONObject) jsonObject.get("data")).get("competitions").toString(), new TypeToken<ArrayList<Competition>>() {
                    }.getType());
                    rules = gson.fromJson(((JSONObject) jsonObject.get("data")).get("rules").toString(), new TypeToken<ArrayList<Rule>>() {
                    }.getType());
                    competitions.clear();
                    competitions.addAll(data1);
                    competitionAdapter.notifyDataSetChanged();
                    // 选中第一个赛事
                    if (data1.size() > 0) {
                        // data1 holds the same objects that were just added to competitions, so
                        // this flag is on the item the grid shows.
                        data1.get(0).setCompetitionViewSelected(true);
                        selectedCompetition = data1.get(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        ((BaseActivity) getActivity()).showLoading();
        competitionService.fetchAll(getActivity(), responseHandler);
    }

    @Override
    public void onCompetitionClick(Competition competition, int position) {
        // Only records the choice; nothing is reloaded.
        selectedCompetition = competition;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Clearing before restoring avoids duplicates when the view is re-created.
        competitions.clear();

        if (null != savedInstanceState) {
            ArrayList<Competition> competitions = savedInstanceState.getParcelableArrayList("BUNDLE_KEY_COMPETITION_LIST");
            if (null != competitions) {
                this.competitions.addAll(competitions);
            }
        }

        FragmentCreateGameChild2Binding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_game_child_2, null, false);

        initViews(binding);

        // The service has to exist before loadCompetitionList calls fetchAll on it.
        initService();
        loadCompetitionList();

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under a different key from the match-picking screen; onCreateView reads this key
        // back.
        outState.putParcelableArrayList("BUNDLE_KEY_COMPETITION_LIST", (ArrayList) competitions);
    }
}
