package com.drasavel.fantasy.model.contestholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.drasavel.fantasy.adapter.MyGameAdapter;
import com.drasavel.fantasy.databinding.ItemMyGameMulti4Binding;
import com.drasavel.fantasy.model.entity.Contest;

/**
 * Binds a contest row whose click behaviour lives in a ContestClickHandler wired once in the
 * constructor. Each bind hands the handler the current contest and adapter position, then sets the
 * binding's contest, count and selected flag.
 */
public class ContestSimpleHolder extends RecyclerView.ViewHolder implements ItemBinder<Contest> {
    private final ItemMyGameMulti4Binding binding;
    private final int position;
    private final ContestClickHandler clickHandler;
    private final boolean visible;
    private final Context context;

    /**
     * showEntryBtn sets enabled on the binding, while visible is used both as joinRequired for
     * clicks and as the selected variable.
     */
    public ContestSimpleHolder(ItemMyGameMulti4Binding binding, int position, boolean visible, MyGameAdapter.CanJoinChecker canJoinChecker, boolean showEntryBtn) {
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
        clickHandler.setContest(contest);
        clickHandler.setPosition(position);
        binding.setContest(contest);
        // The count is the position fixed at construction; bind's position only reaches the click
        // handler.
        binding.setCount(this.position);
        binding.setSelected(visible);
        binding.executePendingBindings();
    }
}
