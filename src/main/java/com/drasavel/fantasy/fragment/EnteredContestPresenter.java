/*
 * Presents a contest the user has already entered. The bet button becomes a back button that
 * finishes the activity. On settlement it loads the entry detail, then marks the entered player,
 * shows the investment and fetches every question's odds at that investment.
 */
package com.drasavel.fantasy.fragment;

import android.content.Context;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.ContestNstBinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.Question;
import com.drasavel.fantasy.service.ContestFacade;

import org.json.JSONException;
import org.json.JSONObject;

class EnteredContestPresenter extends ContestPresenter {

    EnteredContestPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindView(final ContestNstBinding binding, Contest contest) {
        super.bindView(binding, contest);

        // UI
        binding.betButton.setText(context.getString(R.string.back));
        binding.betButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) context).finish();
            }
        });
        // The bet container stays visible, and the stats layout is hidden if it has already been
        // inflated.
        binding.betContainer.setVisibility(View.VISIBLE);
        if (statsBinding != null) {
            statsBinding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void showEntryDetail(Contest contest, String response) {
        final EntryDetail entryDetail = repository.parseEntryDetail(response);

        // UI
        Question question = null;
        // Only the first question whose player id matches the entry is marked. If none matches,
        // the "has been cast" text is left unchanged, but odds are still requested for every
        // question.
        for (Question q : questions) {
            if (q.getPlayerId() == entryDetail.getPlayerId()) {
                q.setSeleted(true);
                question = q;
                break;
            }
        }
        adapter.notifyDataSetChanged();
        if (question != null) {
            String format = context.getString(R.string.has_been_cast);
            binding.tertiaryText.setText(String.format(format, question.getPlayerName()));
        }
        // primaryText shows the invested amount from the parsed entry detail.
        binding.primaryText.setText(String.valueOf(entryDetail.getInvestment()));

        // Each question's odds are requested at the entered investment, and secondaryText shows
        // the result for the entered player only.
        for (final Question q : questions) {
            repository.answerQuestion(context, contest, entryDetail.getInvestment(), q, new ContestFacade.AnswerListener() {
                @Override
                public void onResult(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Object gratitude = jsonObject.get("data");
                        if (gratitude instanceof Integer) {
                            q.setGratitude(((Integer) gratitude).intValue());
                            adapter.notifyDataSetChanged();

                            if (q.getPlayerId() == entryDetail.getPlayerId()) {
                                binding.secondaryText.setText(String.valueOf(((Integer) gratitude).intValue()));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onSettlementAvailable(Contest contest) {
        // For an entered contest, settlement loads the entry's detail instead of showing the
        // betting layout.
        repository.loadEntryDetail(context, contest);
    }

    @Override
    public void removeView2(){

    }
}
