/*
 * Binds one contest row that can show a bonus panel. The constructor installs a
 * ContestClickHandler on the row's root once. Each bind passes the current contest and adapter
 * position into that handler, then fills the binding's variables, so a click acts on the most
 * recently bound contest.
 */
package com.drasavel.fantasy.model.contestholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasavel.fantasy.adapter.MyGameAdapter;
import com.drasavel.fantasy.databinding.ItemMyGameMulti3Binding;
import com.drasavel.fantasy.model.entity.Contest;

public class ContestBonusHolder extends RecyclerView.ViewHolder implements ItemBinder<Contest> {
    private final ItemMyGameMulti3Binding binding;
    private final int position;
    private final ContestClickHandler clickHandler;
    private final boolean visible;
    private final Context context;

    /**
     * The position given here is fixed for the holder's life and is shown as the count. The
     * visible flag goes to the click handler as its joinRequired argument and to the layout as
     * selected.
     */
    public ContestBonusHolder(ItemMyGameMulti3Binding binding, int position, boolean visible, MyGameAdapter.CanJoinChecker canJoinChecker, boolean showEntryBtn) {
        super(binding.getRoot());
        binding.setEnabled(showEntryBtn);
        this.visible = visible;
        clickHandler = new ContestClickHandler(canJoinChecker);
        clickHandler.bindClick(binding, visible);
        context = binding.getRoot().getContext();
        this.binding = binding;
        this.position = position;
    }

    @Override
    public void bind(Contest contest, int position) {
        // These two calls give the click listener its contest and canJoin position; the listener
        // reads them only at click time.
        clickHandler.setContest(contest);
        clickHandler.setPosition(position);
        binding.setContest(contest);
        binding.setContext(context);
        binding.setCount(this.position);
        binding.setSelected(visible);
        // The bonus panel appears only for a positive master bonus. INVISIBLE rather than GONE
        // keeps the panel's space in the layout either way.
        if(contest.getMasterContestBonus() > 0) {
            binding.item3.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.item3.rootLayout.setVisibility(View.INVISIBLE);
        }
        // Applies the pending bindings now, so a recycled row shows this contest at once instead
        // of waiting for the next frame.
        binding.executePendingBindings();
    }
}
