/*
 * One tab page of the contest pager. The key argument picks a ranking presenter (type1) or a
 * question list presenter (type2) to fill a RecyclerView. The presenter loads its data at creation
 * and later receives the JSON of matching broadcast events through onEvent.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.RecyclerViewBinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.MessageEvent;

public class QuCptChildFra extends BaseFragment {
    private ListPresenter presenter;
    private String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        RecyclerViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_recycler_view, null, false);
        Bundle args = getArguments();
        Contest contest = (Contest) args.getSerializable("BUNDLE_KEY_CONTEST");
        EntryDetail entryDetail = (EntryDetail) args.getSerializable("BUNDLE_KEY_ENTRY_DETAIL");
        type = args.getString("key");

        // The key must be type1 or type2. Any other value leaves presenter null, and loadData then
        // throws.
        if (type != null && type.equals("type1")) {
            presenter = new RankingPresenter(binding, contest);
        } else if (type != null && type.equals("type2")) {
            presenter = new QuestionListPresenter(binding, contest, entryDetail);
        }
        presenter.loadData();
        return binding.getRoot();
    }

    @Override
    protected void onEvent(MessageEvent event) {
        String jsonMsg = event.getJsonMsg();
        // Both pages receive the same broadcasts, so each event goes only to the presenter of the
        // matching page type. Other events are ignored.
        switch (Event.values()[event.getCode()]) {
            case LOAD_CONTEST_CONTESTANTS_SUCCESS: {
                if (type.equals("type1")) {
                    presenter.handleResponse(jsonMsg);
                }
            }
            break;
            case LOAD_PLAYERS_SUCCESS: {
                if (type.equals("type2")) {
                    presenter.handleResponse(jsonMsg);
                }
            }
            break;
            default:
                break;
        }
    }
}
