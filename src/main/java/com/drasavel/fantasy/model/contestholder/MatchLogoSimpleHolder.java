/*
 * Fills one list row from a Contest through MyGameSingle4Binding, showing the first match's host
 * and guest logos. The constructor sets the binding's visible flag from expand, wires a
 * ContestClickHandler and reads getMinSideRatio once. bind updates the handler, sets the binding's
 * contest, index and enabled flag, and then loads or clears the logos.
 */
package com.drasavel.fantasy.model.contestholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.drasavel.fantasy.databinding.MyGameSingle4Binding;
import com.drasavel.fantasy.adapter.MyGameAdapter;
import com.drasavel.fantasy.model.entity.Contest;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

public class MatchLogoSimpleHolder extends RecyclerView.ViewHolder implements ItemBinder<Contest> {


    private final MyGameSingle4Binding binding;
    private final Context context;
    private final int position;
    private final ContestClickHandler presenter;
    private final boolean isSelected;
    private float density;


    public MatchLogoSimpleHolder(MyGameSingle4Binding binding, int position, boolean isSelected, MyGameAdapter.CanJoinChecker checker, boolean expand) {
        super(binding.getRoot());
        binding.setVisible(expand);
        this.isSelected = isSelected;
        this.presenter = new ContestClickHandler(checker);
        presenter.bindClick(binding, isSelected);
        context = binding.getRoot().getContext();
        this.binding = binding;
        this.position = position;
         // Both size arguments of each logo request are Math.round(20 * density), so a ratio of
         // 1.5 gives 30.
         density = ScreenMetrics.getInstance(context).getMinSideRatio();


    }


    @Override
    public void bind(Contest contest, int position) {

        presenter.setContest(contest);
        presenter.setPosition(position);
        binding.setContest(contest);
        binding.setPosition(this.position);
        binding.setEnabled(isSelected);

        // Only the first match's logos are requested, however many matches the contest has.
        if (contest.getMatches()!=null&&contest.getMatches().size()>0){
            ImageLoader.loadImageWithFallback(context, contest.getMatches().get(0).getHostTeamLogo(), binding.single.hostLogo, null,Math.round(20*density),Math.round(20*density));
            ImageLoader.loadImageWithFallback(context, contest.getMatches().get(0).getGuestTeamLogo(), binding.single.guestLogo, null,Math.round(20*density),Math.round(20*density));
        } else {
            // Clearing both drawables stops a recycled row from keeping the logos of the contest
            // it showed before.
            binding.single.hostLogo.setImageDrawable(null);
            binding.single.guestLogo.setImageDrawable(null);
        }
        binding.executePendingBindings();
    }


}
