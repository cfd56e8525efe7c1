/*
 * Lists contests in a RecyclerView below a fixed blank header row, and opens CtsDtlAct for a
 * tapped contest. Position 0 gets view type 0 and an EmptyHolder built from item_empty_20. Every
 * later position gets type 1, an item_activity row, and the contest at position minus one.
 * ContestHolder stores the bound contest so its click listener can pass it in a Bundle under
 * "BUNDLE_KEY_CONTEST".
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
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.ItemActivityBinding;
import com.drasavel.fantasy.databinding.ItemEmpty20Binding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Category;
import com.drasavel.fantasy.model.entity.Contest;

import java.util.List;

public class ContestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Contest> contests;
    private final LayoutInflater inflater;

    public ContestAdapter(Context context, List<Contest> contests) {
        this.contests = contests;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // One extra row makes room for the header. Three contests give a count of 4, an empty list
        // gives 1 (header only), and a null list gives 0 with no header.
        return contests == null ? 0 : contests.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 covers all contest rows, so contest rows can be recycled
        // among themselves.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            if (holder instanceof ItemBinder) {
                ((ContestAdapter.EmptyHolder) holder).bind(null, position);
            }
        } else {
            // Shifts by one to skip the header: position 2 reads contests.get(1).
            Contest contest = contests.get(position - 1);
            if (holder instanceof ItemBinder) {
                ((ContestHolder) holder).bind(contest, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than 1, which here means the header's 0, falls to the blank layout.
        switch (viewType) {
            case 1:
                ItemActivityBinding binding1 = DataBindingUtil.inflate(inflater, R.layout.item_activity, parent, false);
                holder = new ContestHolder(binding1);
                break;
            default:
                ItemEmpty20Binding binding = DataBindingUtil.inflate(inflater, R.layout.item_empty_20, parent, false);
                holder = new ContestAdapter.EmptyHolder(binding);
                break;
        }
        return holder;
    }

    private class ContestHolder extends RecyclerView.ViewHolder implements ItemBinder<Contest> {
        private final ItemActivityBinding binding;
        private Contest contest;

        private ContestHolder(ItemActivityBinding itemActivityBinding) {
            super(itemActivityBinding.getRoot());
            // The listener reads binding and contest only when tapped. By then the constructor has
            // assigned binding below, so the order of these lines does not matter at click time.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The root's context must be a BaseActivity for the cast that starts
                    // CtsDtlAct.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                    ((BaseActivity) binding.getRoot().getContext()).startActivityAnimated(bundle, CtsDtlAct.class, -1);
                }
            };
            itemActivityBinding.getRoot().setOnClickListener(clickListener);
            binding = itemActivityBinding;
        }

        @Override
        public void bind(Contest contest, int position) {
            this.contest = contest;
            // executePendingBindings pushes the new contest into the views right away, so a
            // recycled row does not briefly show the old one.
            binding.setContext(binding.getRoot().getContext());
            binding.setContest(contest);
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for the header row. Its bind does nothing, and the adapter passes it null.
     */
    private class EmptyHolder extends RecyclerView.ViewHolder implements ItemBinder<Category> {
        private EmptyHolder(ItemEmpty20Binding itemEmptyBinding) {
            super(itemEmptyBinding.getRoot());
        }

        @Override
        public void bind(Category category, int position) {
        }
    }
}
