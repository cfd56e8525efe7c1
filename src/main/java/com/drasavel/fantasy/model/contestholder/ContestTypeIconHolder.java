/*
 * Fills one list row from a Contest through MyGameSpecialBinding, with clicks handled by a
 * ContestClickHandler built in the constructor. bind gives the handler the current contest and
 * position, sets the binding's variables and picks an icon from the type string. It shows the
 * bonus layout only when this holder was created with isSelected true.
 */
package com.drasavel.fantasy.model.contestholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.MyGameSpecialBinding;
import com.drasavel.fantasy.adapter.MyGameAdapter;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.myenum.ContestType;

public class ContestTypeIconHolder extends RecyclerView.ViewHolder implements ItemBinder<Contest> {


    private final MyGameSpecialBinding binding;
    private final Context context;
    private final int position;
    private final ContestClickHandler presenter;
    private final boolean isSelected;


    /**
     * expand sets the binding's visible variable. isSelected feeds the click wiring, the enabled
     * variable and the bonus layout, and all of these stay fixed once the holder is built.
     */
    public ContestTypeIconHolder(MyGameSpecialBinding binding, int position, boolean isSelected, MyGameAdapter.CanJoinChecker checker, boolean expand) {
        super(binding.getRoot());
        binding.setVisible(expand);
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
        // Shows the constructor position, not the bind argument that goes to the handler.
        binding.setPosition(this.position);
        binding.setEnabled(isSelected);
        int resource = Integer.MIN_VALUE;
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
        if (isSelected){
            binding.zero.layoutBonus .setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE in the bonus rows, frees the layout's space, so unselected
            // rows are shorter.
            binding.zero.layoutBonus .setVisibility(View.GONE);

        }

        // Applies the variable changes at once, so the recycled row is current before it is
        // measured.
        binding.executePendingBindings();
    }


}
