/*
 * Shows a contest detail screen whose behaviour is handed to one of two presenters, chosen by
 * whether the contest passed in the arguments already has an entry. onAttach reads the contest and
 * picks the presenter. onCreateView inflates the layout and requests the contest state; on success
 * it binds the returned contest to the layout and the presenter. onEvent routes loaded questions
 * and entry details to whichever presenter is current. After a committed question it stores the
 * returned entryId and swaps in the entered-contest presenter. The contest field is shared by the
 * click listener, event handling and resetPresenter.
 */
package com.drasavel.fantasy.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.main.ContestantActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.ContestNstBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.service.ContestFacade;
import com.drasavel.fantasy.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class QuNstFra extends BaseFragment {

    private ContestView presenter;
    private Contest contest;
    private ContestNstBinding binding;

    // Once an entry exists, switch to the entered-contest presenter.
    private void resetPresenter() {
        // The outgoing presenter is told to drop its view before the new presenter binds to the
        // same binding. Otherwise two presenters would drive one layout.
        presenter.removeView2();
        // The new presenter is bound and loaded with the contest field, which holds the entry id
        // set by onEvent rather than the contest returned by loadContestState.
        presenter = new EnteredContestPresenter(getActivity());
        presenter.bindView(binding, contest);
        presenter.loadContest(contest);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contest = (Contest) getArguments().getSerializable("BUNDLE_KEY_CONTEST");

        // An entry id of 0 selects the join presenter. Any other id, or a missing contest, selects
        // the entered-contest presenter. For example, entryId 0 gives JoinContestPresenter and
        // entryId 57 gives EnteredContestPresenter.
        if (contest != null && contest.getEntryId() == 0) {
            presenter = new JoinContestPresenter(getActivity());
        } else {
            presenter = new EnteredContestPresenter(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fra_qu_nst, container, false);

        ResponseHandler<String, Contest> handler = new ResponseHandler<String, Contest>() {
            @Override
            public void onSuccess(Contest c) {
                // The returned contest is used for the layout and the presenter only; the contest
                // field keeps the instance taken from the arguments.
                binding.setContest(c);
                presenter.bindView(binding, c);
                presenter.loadContest(c);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t, ApiMarker apiMarker) {
                ToastUtil.showToast(getActivity(), getString(R.string.load_contest_detail_failed));
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker apiMarker) {
                ToastUtil.showToast(getActivity(), getString(R.string.load_contest_detail_failed));
            }
        };

        ContestFacade contestFacade = new ContestFacade();
        contestFacade.loadContestState(getActivity(), contest, handler);

        binding.quTitleBinding.peopleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The people view opens the contestant list with the same bundle key used for this
                // fragment's own arguments.
                bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                ((BaseActivity) getActivity()).startActivityAnimated(bundle, ContestantActivity.class, -1);
            }
        });

        return binding.getRoot();
    }

    @Override
    protected void onEvent(MessageEvent event) {
        String message = event.getJsonMsg();

        // The event code is used as an index into Event.values(), so it must match the enum's
        // declaration order. A code outside that range throws.
        Event e = Event.values()[event.getCode()];
        switch (e) {
            case LOAD_PLAYERS_SUCCESS:
                presenter.updateQuestions(message);
                presenter.onSettlementAvailable(contest);
                break;
            case LOAD_ENTRY_DETAIL_PLAYER_PK_SUCCESS:
                presenter.showEntryDetail(contest, message);
                break;
            case COMMIT_QUESTION_SUCCESS:
                JSONObject result;
                try {
                    // The response is expected to look like {"data":{"entryId":N}}. If parsing
                    // fails, the entry id keeps its old value, yet resetPresenter still runs
                    // below.
                    result = new JSONObject(message);
                    JSONObject data = (JSONObject) result.get("data");
                    int resultEntryId = (int) data.get("entryId");
                    contest.setEntryId(resultEntryId);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                resetPresenter();
                break;
        }
    }

}
