/*
 * Shows one entry's ranking card: rank, points sum, avatar, nickname and bonus. All of it comes
 * from the Contest and EntryDetail passed in the arguments. Both are read in onAttach, so
 * onCreateView binds them without any request.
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
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.databinding.MyRankingBinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.myenum.ContestType;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

public class MyRankingFragment extends BaseFragment {
    private EntryDetail entryDetail;
    private Contest contest;
    private float density;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        contest = (Contest) args.getSerializable("BUNDLE_KEY_CONTEST");
        entryDetail = (EntryDetail) args.getSerializable("BUNDLE_KEY_ENTRY_DETAIL");
        // Scale factor for the avatar size, based on the shorter screen side.
        density = ScreenMetrics.getInstance(context).getMinSideRatio();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MyRankingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_ranking, container, false);
        // The two official master contest types show the master contest's rank and sum; every
        // other type shows the entry's own.
        boolean finalRound = contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString()) ||
                contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString());

        if (finalRound) {
            binding.scoreText.setText(entryDetail.getMasterContestRank() + "");
            binding.rankNumberText.setText(entryDetail.getMasterContestDppgSum() + "");

        } else {
            binding.scoreText.setText(entryDetail.getRank() + "");
            binding.rankNumberText.setText(entryDetail.getDppgSum() + "");
        }

        // The avatar is 30 scaled units on each side, for example 45 pixels at a ratio of 1.5.
        ImageLoader.loadImageWithFallback(getActivity(), entryDetail.getAvatarUrl(), binding.avatarImage, null,
                Math.round(30 * density), Math.round(30 * density));
        binding.titleText.setText(entryDetail.getNickName());
        // A zero or negative bonus hides the level icon and leaves the coin text unset.
        if (entryDetail.getBonus() <= 0) {
            binding.levelIcon.setVisibility(View.GONE);
        } else {
            binding.coinText.setText(entryDetail.getBonus() + "");
        }

        return binding.getRoot();
    }
}
