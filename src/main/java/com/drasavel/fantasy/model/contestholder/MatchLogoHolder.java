/*
 * Binds a single-match contest row with its index, expanded state and the first match's team
 * logos. A ContestClickHandler is installed once in the constructor and given the current contest
 * and adapter position on each bind. Logos are sized from a screen ratio read at construction.
 */
package com.drasavel.fantasy.model.contestholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.drasavel.fantasy.adapter.MyGameAdapter;
import com.drasavel.fantasy.databinding.ItemMyGameSingleLayoutBinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Match;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

public class MatchLogoHolder extends RecyclerView.ViewHolder implements ItemBinder<Contest> {
    private final ItemMyGameSingleLayoutBinding binding;
    private final int position;
    private final ContestClickHandler clickHandler;
    private final boolean visible;
    private final Context context;

    public MatchLogoHolder(ItemMyGameSingleLayoutBinding binding, int position, boolean visible, MyGameAdapter.CanJoinChecker canJoinChecker, boolean showEntryBtn) {
        super(binding.getRoot());
        // showEntryBtn sets the highlighted variable; visible is both the handler's joinRequired
        // flag and the expanded variable.
        binding.setHighlighted(showEntryBtn);
        this.visible = visible;
        clickHandler = new ContestClickHandler(canJoinChecker);
        clickHandler.bindClick(binding, visible);
        context = binding.getRoot().getContext();
        this.binding = binding;
        this.position = position;
        // Captured once; for example, a ratio of 2.0 gives 40 by 40 logos (20 × 2.0, rounded).
        density = ScreenMetrics.getInstance(context).getMinSideRatio();
    }

    /**
     * The screen's minimum-side ratio, scaling the 20-unit logo size; set in the constructor
     * before any bind uses it.
     */
    private float density;

    @Override
    public void bind(Contest contest, int position) {
        clickHandler.setContest(contest);
        clickHandler.setPosition(position);
        binding.setContest(contest);
        binding.setContext(context);
        // The index is the construction-time position; bind's position argument only feeds the
        // click handler's canJoin lookup.
        binding.setIndex(this.position);
        binding.setExpanded(visible);
        // Logos load only when the contest has at least one match, and only index 0 is used. Its
        // entries are cast to Match, and null is passed as the fallback.
        if(contest.getMatches()!= null && contest.getMatches().size() > 0) {
            ImageLoader.loadImageWithFallback(context, ((Match) contest.getMatches().get(0)).getHostTeamLogo(), binding.singleBinding.hostLogo,
                    null,  Math.round(density*20), Math.round(density*20));
            ImageLoader.loadImageWithFallback(context, ((Match) contest.getMatches().get(0)).getGuestTeamLogo(), binding.singleBinding.guestLogo,
                    null,  Math.round(density*20), Math.round(density*20));
        }
        // Applies the bindings now so a recycled row does not briefly show the previous contest.
        binding.executePendingBindings();
    }
}
