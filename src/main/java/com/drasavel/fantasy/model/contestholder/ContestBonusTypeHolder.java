/*
 * Fills one list row from a Contest through ItemMyGameSpecial3Binding. The constructor fixes the
 * two flags and the index for the holder's lifetime and wires clicks through a
 * ContestClickHandler. bind then hands the current contest and position to that handler before it
 * sets the binding's variables, the bonus panel and the type icon.
 */
package com.drasavel.fantasy.model.contestholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemMyGameSpecial3Binding;
import com.drasavel.fantasy.adapter.MyGameAdapter;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.myenum.ContestType;

public class ContestBonusTypeHolder extends RecyclerView.ViewHolder implements ItemBinder<Contest> {


    private final ItemMyGameSpecial3Binding binding;
    private final Context context;
    private final int position;
    private final ContestClickHandler presenter;
    private final boolean isSelected;



    /**
     * expand only sets the binding's selected variable, while isSelected drives the click wiring
     * and, in bind, the expanded variable.
     */
    public ContestBonusTypeHolder(ItemMyGameSpecial3Binding binding, int position, boolean isSelected, MyGameAdapter.CanJoinChecker checker, boolean expand) {
        super(binding.getRoot());
        binding.setSelected(expand);
        this.isSelected = isSelected;
        this.presenter = new ContestClickHandler(checker);
        presenter.bindClick(binding, isSelected);
        context = binding.getRoot().getContext();
        this.binding = binding;
        this.position = position;


    }


    @Override
    public void bind(Contest contest, int position) {

        presenter.setContest(contest);
        presenter.setPosition(position);
        binding.setContest(contest);
        binding.setContext(context);
        // The index comes from the constructor, while the handler above gets the position passed
        // to bind.
        binding.setIndex(this.position);
        binding.setExpanded(isSelected);

        if (contest.getMasterContestBonus() > 0) {
            binding.game3.rootLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the panel's space, so rows keep one height; a bonus of 0 or less
            // hides it.
            binding.game3.rootLayout.setVisibility(View.INVISIBLE);
        }
        int resource = Integer.MIN_VALUE;
        // A type that matches no branch keeps the MIN_VALUE sentinel.
        if (contest.getType().equals("107")) {
            resource = R.mipmap.contest_type_army;
        } else if (contest.getType().equals("108")) {
            resource = R.mipmap.contest_type_challenger;
        } else if (contest.getType().equals("111")) {
            resource = R.mipmap.contest_type_knock_out;
        } else if (contest.getType().equals(ContestType.CONTEST_TYPE_USER_CREATED.getTypeString()) ||
                contest.getType().equals(ContestType.CONTEST_TYPE_USER_CREATED_HISTORICAL.getTypeString())) {
            resource = R.mipmap.history_upcoming;
        }


        binding.special.image.setImageResource(resource);

        binding.executePendingBindings();
    }


}
