/*
 * Lists matches with a check icon, where any number can be switched on or off independently. Each
 * tap flips the match's selected flag and tells the listener the match, its position and its new
 * state. It then rebinds all rows so the icons follow the flags.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.CreateGameChild1Item2Binding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Match;

import java.util.List;

public class MatchAdapter extends BaseListAdapter<Match> {
    /**
     * Fixed at construction; the click handler calls it without a null check, so a listener has to
     * be supplied.
     */
    private final OnMatchSelectListener listener;

    public MatchAdapter(Context context, List<Match> items, OnMatchSelectListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final CreateGameChild1Item2Binding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_game_child_1_item_2, parent, false);
        return new MatchViewHolder(binding);
    }

    private class MatchViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Match> {
        private final CreateGameChild1Item2Binding binding;
        private Match match;
        private int position;

        private MatchViewHolder(CreateGameChild1Item2Binding binding) {
            super(binding.getRoot());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the listener call, so the boolean passed is the
                    // state after the tap.
                    match.setMatchViewSelected(!match.isMatchViewSelected());
                    listener.onMatchSelected(match, position, match.isMatchViewSelected());
                    notifyDataSetChanged();
                }
            });
            this.binding = binding;
        }

        @Override
        public void bind(Match item, int position) {
            this.match = item;
            this.position = position;
            binding.setMatch(item);
            // The icon reflects only the stored flag; the item has to be non-null because its flag
            // is read directly.
            if (item.isMatchViewSelected()) {
                binding.logoImage.setImageResource(R.mipmap.item_selected);
            } else {
                binding.logoImage.setImageResource(R.mipmap.item_normal);
            }
            binding.executePendingBindings();
        }
    }

    public interface OnMatchSelectListener {
        void onMatchSelected(Match match, int position, boolean isSelected);
    }

}
