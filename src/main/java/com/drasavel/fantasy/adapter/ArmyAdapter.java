/*
 * Shows a list of Army entries in a RecyclerView, one item_simple_army row per entry, and opens
 * ArmyActivity for the row that is tapped. onCreateViewHolder inflates a data-bound ArmyHolder,
 * and onBindViewHolder hands it the army at that position. The holder keeps that army so its click
 * listener can put it in a Bundle under "BUNDLE_KEY_ARMY" and start the activity through
 * BaseActivity.startActivityAnimated.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.my.ArmyActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.ItemSimpleArmyBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Army;

import java.util.List;

public class ArmyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Army> armies;
    private final LayoutInflater inflater;

    public ArmyAdapter(Context context, List<Army> armies) {
        this.armies = armies;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows, so onBindViewHolder is never asked to read from it.
        return armies == null ? 0 : armies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type; onCreateViewHolder ignores the type and inflates
        // the same layout for each.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders implementing ItemBinder are bound; ArmyHolder is the one this adapter
        // creates.
        if (holder instanceof ItemBinder) {
            Army army = armies.get(position);
            ((ItemBinder) holder).bind(army, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSimpleArmyBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_simple_army, parent, false);
        return new ArmyHolder(binding);
    }

    private class ArmyHolder extends RecyclerView.ViewHolder implements ItemBinder<Army> {
        private final ItemSimpleArmyBinding binding;
        private Army army;

        private ArmyHolder(ItemSimpleArmyBinding itemSimpleArmyBinding) {
            super(itemSimpleArmyBinding.getRoot());
            binding = itemSimpleArmyBinding;
            // The listener reads the army field when tapped, not when it is built, so it sends
            // whichever army the most recent bind call stored.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The root view's context must be a BaseActivity, because it is cast to one to
                    // start ArmyActivity.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_KEY_ARMY", army);
                    ((BaseActivity) binding.getRoot().getContext()).startActivityAnimated(bundle, ArmyActivity.class, -1);
                }
            };
            binding.getRoot().setOnClickListener(clickListener);
        }

        @Override
        public void bind(Army army, int position) {
            this.army = army;
            // executePendingBindings applies the new context and army immediately instead of on
            // the next frame, so a reused row does not briefly show the previous army.
            binding.setContext(binding.getRoot().getContext());
            binding.setArmy(army);
            binding.executePendingBindings();
        }
    }
}
