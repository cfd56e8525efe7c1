/*
 * Fills one list row from a Contest through ItemMyGameSpecial4Binding. Construction wires a
 * ContestClickHandler and fixes the two flags and the index. bind refreshes the handler's contest
 * and position, then the binding's contest, index and expanded flag, and picks a type icon.
 */
package com.drasavel.fantasy.model.contestholder;

import android.support.v7.widget.RecyclerView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemMyGameSpecial4Binding;
import com.drasavel.fantasy.adapter.MyGameAdapter;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.myenum.ContestType;

public class ContestTypeSimpleHolder extends RecyclerView.ViewHolder implements ItemBinder<Contest> {


    private final ItemMyGameSpecial4Binding binding;

    private final int position;
    private final ContestClickHandler presenter;
    private final boolean isSelected;



    /**
     * expand goes only to the binding's selected variable; isSelected is used for the click wiring
     * and, in bind, for expanded.
     */
    public ContestTypeSimpleHolder(ItemMyGameSpecial4Binding binding, int position, boolean isSelected, MyGameAdapter.CanJoinChecker checker, boolean expand) {
        super(binding.getRoot());
        binding.setSelected(expand);
        this.isSelected = isSelected;
        this.presenter = new ContestClickHandler(checker);
        presenter.bindClick(binding, isSelected);

        this.binding = binding;
        this.position = position;


    }


    @Override
    public void bind(Contest contest, int position) {

        // The handler is updated first, so a later click uses this contest and the bind-time
        // position.
        presenter.setContest(contest);
        presenter.setPosition(position);
        binding.setContest(contest);

        binding.setIndex(this.position);
        binding.setExpanded(isSelected);

        int resource = Integer.MIN_VALUE;
        // equals is called on getType(), so a null type throws here; unmatched types keep
        // MIN_VALUE.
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
