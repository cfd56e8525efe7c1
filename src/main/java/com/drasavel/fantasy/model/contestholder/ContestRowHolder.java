/*
 * Binds a contest row through a ContestClickHandler installed once at construction and refreshed
 * with the contest and adapter position on every bind. The binding receives the contest, the
 * construction-time position as its count, and the visible flag as selected.
 */
package com.drasavel.fantasy.model.contestholder;

import android.support.v7.widget.RecyclerView;

import com.drasavel.fantasy.adapter.MyGameAdapter;
import com.drasavel.fantasy.databinding.ItemMyGameMulti1Binding;
import com.drasavel.fantasy.model.entity.Contest;

public class ContestRowHolder extends RecyclerView.ViewHolder implements ItemBinder<Contest> {
    private final ItemMyGameMulti1Binding binding;
    private final int position;
    private final ContestClickHandler clickHandler;
    private final boolean visible;

    /**
     * showEntryBtn goes to the binding's enabled variable; visible becomes the click handler's
     * joinRequired flag.
     */
    public ContestRowHolder(ItemMyGameMulti1Binding binding, int position, boolean visible, MyGameAdapter.CanJoinChecker canJoinChecker, boolean showEntryBtn) {
        super(binding.getRoot());
        binding.setEnabled(showEntryBtn);
        this.visible = visible;
        clickHandler = new ContestClickHandler(canJoinChecker);
        clickHandler.bindClick(binding, visible);
        this.binding = binding;
        this.position = position;
    }

    @Override
    public void bind(Contest contest, int position) {
        // The handler's contest must be set before a click, because its listener reads that field.
        clickHandler.setContest(contest);
        clickHandler.setPosition(position);
        binding.setContest(contest);
        binding.setCount(this.position);
        binding.setSelected(visible);
        binding.executePendingBindings();
    }
}
