/*
 * Shows the list of situations for the contest and match id passed in the arguments. onCreateView
 * creates the presenter and, when arguments exist, connects an adapter to the shared situations
 * list and loads it. loadSituations shows the activity's loading indicator and calls the
 * presenter's enterContestByCode with the contest and match id. It then replaces the list with the
 * "data" array parsed by Gson. refresh is public so a caller can reload with another match id.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.adapter.SituationAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.databinding.FragmentSituationBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Situation;
import com.drasavel.fantasy.service.ContestPresenter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SituationFragment extends BaseFragment {

    private ContestPresenter service;
    private Contest contest;
    private final List<Situation> situations = new ArrayList<>();
    private SituationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSituationBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_situation, null, false);

        // The presenter is created before the argument check, so it exists even when no list is
        // set up.
        service = new ContestPresenter();

        // Without arguments the bare layout is returned, with no adapter and no request.
        if (getArguments() == null) {
            return binding.getRoot();
        }

        contest = (Contest) getArguments().getSerializable("BUNDLE_KEY_CONTEST");
        String matchId = getArguments().getString("BUNDLE_KEY_MATCH_ID");

        setupList(binding, contest);
        refresh(matchId);

        return binding.getRoot();
    }

    private void setupList(FragmentSituationBinding binding, Contest contest) {
        // The adapter shares the final situations list, so loadSituations can clear and refill it
        // in place.
        adapter = new SituationAdapter(getActivity(), contest, situations);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadSituations(String matchId) {
        // With no contest, no request is made and the loading indicator is never shown.
        if (contest == null)
            return;

        final BaseActivity activity = (BaseActivity) getActivity();
        activity.showLoading();
        service.enterContestByCode(getActivity(), contest, matchId, new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker marker) {
                // The loading indicator is hidden in onComplete, which pairs it with showLoading
                // above.
                activity.hideLoading();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    // The body's "data" value is turned back into text and parsed as a list of
                    // Situation. A JSONException leaves the previous list unchanged.
                    JSONObject object = new JSONObject(response.body());
                    Gson mGson = new GsonBuilder().create();
                    List<Situation> mList = mGson.fromJson(object.get("data").toString(),
                            new TypeToken<ArrayList<Situation>>() {
                            }.getType());
                    situations.clear();
                    situations.addAll(mList);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Reloads the situations for the given match id using the contest taken in onCreateView. If
     * that contest is missing, nothing happens.
     */
    public void refresh(String matchId) {
        loadSituations(matchId);
    }

}
