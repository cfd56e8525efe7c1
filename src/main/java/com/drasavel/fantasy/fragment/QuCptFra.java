/*
 * Builds a contest detail screen with a header, a result bar and a two-tab pager. At view creation
 * it starts three loads through ContestFacade: the contest state comes back to a callback, while
 * entry detail and players are handled in onEvent. Those two events can arrive in either order, so
 * two flags record which has arrived, and whichever comes second shows the player name. The tabs
 * are built only after the entry detail event, because one tab needs the parsed entry detail.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.main.ContestantActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.ContestPagerBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.Question;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.service.ContestFacade;
import com.drasavel.fantasy.service.UserSession;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuCptFra extends BaseFragment {
    private ContestPagerBinding binding;
    private Contest contest;
    private List<Question> questions;
    private EntryDetail entryDetail;
    /**
     * Set by the players event, even when parsing fails.
     */
    private boolean playersLoaded = false;
    private boolean entryDetailLoaded = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fra_qu_cpt, container, false);

        contest = (Contest) getArguments().getSerializable("BUNDLE_KEY_CONTEST");
        ContestFacade facade = new ContestFacade();
        ((BaseActivity) getActivity()).showLoading();
        facade.loadContestState(getActivity(), contest, new ResponseHandler<String, Contest>() {
            @Override
            public void onComplete(ApiMarker apiMarker) {
                ((BaseActivity) getActivity()).hideLoading();
            }

            @Override
            public void onSuccess(Contest contest) {
                // Binds the contest from the response. The contest field keeps the one from the
                // arguments.
                binding.setContest(contest);
            }
        });
        // No handler is passed to these two calls; onEvent handles the entry detail and players
        // events.
        facade.loadEntryDetail(getActivity(), contest);
        facade.loadPlayers(getActivity(), contest);
        User user = new UserSession(getActivity()).getUser();
        binding.setUser(user);

        // Tapping the people view opens ContestantActivity for this contest.
        binding.quTitleBinding.peopleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                args.putSerializable("BUNDLE_KEY_CONTEST", contest);
                ((BaseActivity) getActivity()).startActivityAnimated(args, ContestantActivity.class, -1);
            }
        });

        return binding.getRoot();
    }

    /**
     * Both tabs get the contest, but only the second gets the entry detail, which QuCptChildFra
     * gives to its question list presenter.
     */
    private void setupTabs(Contest contest, EntryDetail entryDetail) {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        Bundle args1 = new Bundle();
        args1.putSerializable("BUNDLE_KEY_CONTEST", contest);
        args1.putString("key", "type1");
        QuCptChildFra fra1 = new QuCptChildFra();
        fra1.setArguments(args1);

        titles.add(getString(R.string.ranking_title_1));
        fragments.add(fra1);

        Bundle args2 = new Bundle();
        args2.putSerializable("BUNDLE_KEY_CONTEST", contest);
        args2.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
        args2.putString("key", "type2");
        QuCptChildFra fra2 = new QuCptChildFra();
        fra2.setArguments(args2);

        titles.add(getString(R.string.athlete_data));
        fragments.add(fra2);

        // Runs on each entry detail event, so a repeated event replaces the pager adapter with new
        // pages.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), titles, fragments);
        binding.pager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.pager);
    }

    /**
     * Finds the first question whose player id matches the entry's and writes its player name into
     * the result bar. A null list or no match leaves the text unchanged.
     */
    private void showPlayerName(EntryDetail entryDetail, List<Question> questionses) {
        Question target = null;
        if (questionses == null) {
            return;
        }
        for (Question q : questionses) {
            if (entryDetail.getPlayerId() == q.getPlayerId()) {
                target = q;
                break;
            }

        }
        if (target != null) {
            binding.quRsBinding.mboundView6.setText(target.getPlayerName());
        }
    }

    @Override
    protected void onEvent(MessageEvent event) {
        switch (Event.values()[event.getCode()]) {
            case LOAD_PLAYERS_SUCCESS:
                // The flag is set before parsing. A JSON failure still counts as loaded, and
                // questions keeps its previous value, null at first, which showPlayerName skips.
                playersLoaded = true;
                JSONObject obj2;
                try {
                    obj2 = new JSONObject(event.getJsonMsg());
                    questions = new Gson().fromJson(obj2.get("data").toString(),
                            new TypeToken<List<Question>>() {
                            }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The name needs both results; if the entry detail has not arrived yet, its
                // handler shows the name instead.
                if (entryDetailLoaded) {
                    showPlayerName(entryDetail, questions);
                }
                break;
            case LOAD_ENTRY_DETAIL_PLAYER_PK_SUCCESS:
                entryDetailLoaded = true;
                JSONObject obj1;
                try {
                    obj1 = new JSONObject(event.getJsonMsg());
                    // Parses the message's data object into EntryDetail, then shows the investment
                    // and bonus with their labels.
                    entryDetail = new GsonBuilder().create().fromJson(obj1.get("data")
                            .toString(), new TypeToken<EntryDetail>() {
                    }.getType());
                    String myMoney = getString(R.string.my_money_in_colon) + entryDetail.getInvestment();
                    String gain = getString(R.string.gain_colon) + entryDetail.getBonus();
                    binding.quRsBinding.titleView.setText(myMoney);
                    binding.quRsBinding.subtitleView.setText(gain);

                    if (playersLoaded) {
                        showPlayerName(entryDetail, questions);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Called even when parsing failed. In that case entryDetail keeps its previous
                // value, which is null on the first event.
                setupTabs(contest, entryDetail);
                break;
        }
    }
}
