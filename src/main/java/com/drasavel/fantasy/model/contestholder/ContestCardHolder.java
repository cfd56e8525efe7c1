/*
 * Binds a contest card whose bonus section follows the holder's visible flag. Clicks go through a
 * ContestClickHandler wired once in the constructor. bind refreshes that handler's contest and
 * position before updating the binding, so the listener acts on the latest bound contest.
 */
package com.drasavel.fantasy.model.contestholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasavel.fantasy.adapter.MyGameAdapter;
import com.drasavel.fantasy.databinding.ItemMyGameMulti00Binding;
import com.drasavel.fantasy.model.entity.Contest;

public class ContestCardHolder extends RecyclerView.ViewHolder implements ItemBinder<Contest> {
    private final ItemMyGameMulti00Binding binding;
    private final int position;
    private final Context context;
    private final ContestClickHandler clickHandler;
    private final boolean visible;

    public ContestCardHolder(ItemMyGameMulti00Binding binding, int position, boolean visible, MyGameAdapter.CanJoinChecker canJoinChecker, boolean showEntryBtn) {
        super(binding.getRoot());
        // Unlike several sibling holders, which pass showEntryBtn to an enabled variable, this
        // holder passes it to the binding's selected variable.
        binding.setSelected(showEntryBtn);
        this.visible = visible;
        clickHandler = new ContestClickHandler(canJoinChecker);
        // visible doubles as joinRequired for the click handler and also toggles layoutBonus.
        clickHandler.bindClick(binding, visible);
        this.position = position;
        context = binding.getRoot().getContext();
        this.binding = binding;

    }

    @Override
    public void bind(Contest contest, int position) {
        // The click handler must receive the contest before any click, because its listener reads
        // that field directly.
        clickHandler.setContest(contest);
        clickHandler.setPosition(position);
        binding.setContest(contest);
        binding.setContext(context);
        // The displayed position is the one fixed at construction; bind's own position only feeds
        // the click handler's eligibility lookup.
        binding.setPosition(this.position);
        binding.setVisible(visible);
        // GONE takes the bonus layout out of the layout pass entirely when visible is false, so
        // the card shrinks instead of leaving a gap.
        binding.game0Binding.layoutBonus.setVisibility(visible?View.VISIBLE:View.GONE);
        binding.executePendingBindings();
    }

}
