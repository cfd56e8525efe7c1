/*
 * Lists users in rows bound through `ContestantHolder`. Tapping a row opens `AchievementsActivity`
 * for that user. The items must be `User` objects, because the holder is an `ItemBinder<User>`
 * reached through a raw cast, and a null list shows no rows. The holder keeps the last bound user,
 * and its click listener, set once, reads that user when a row is tapped.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.my.AchievementsActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.ItemActivityContestantBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.User;

import java.util.List;

public class ContestantAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final List<T> users;
    private final LayoutInflater inflater;

    public ContestantAdapter(Context context, List<T> users){
        this.users = users;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With one view type per position, holders are never shared between positions.
        // `onCreateViewHolder` ignores the type and always inflates the contestant row.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        T user = users.get(i);
        // Raw cast: an item that is not a `User` fails with a ClassCastException inside `bind`.
        if (viewHolder instanceof ItemBinder){
            ((ItemBinder)viewHolder).bind(user, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_activity_contestant, viewGroup, false);
        return new ContestantHolder((ItemActivityContestantBinding) binding);
    }

    private class ContestantHolder extends RecyclerView.ViewHolder implements ItemBinder<User>{
        private final ItemActivityContestantBinding binding;
        private User user;

        private ContestantHolder(final ItemActivityContestantBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            View.OnClickListener listener = new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    Bundle args = new Bundle();
                    // The user id is passed as a string, for example 42 becomes "42". It comes
                    // from the user of the latest `bind`.
                    args.putString("BUNDLE_KEY_USER_ID", String.valueOf(user.getUserId()));
                    ((BaseActivity)binding.getRoot().getContext()).startActivityAnimated(args, AchievementsActivity.class, -1);
                }
            };

            // The whole row is the tap target. The row view's own context is cast to
            // `BaseActivity`, so the list must be hosted in one.
            binding.getRoot().setOnClickListener(listener);
        }

        @Override
        public void bind(User user, int position) {
            this.user = user;
            binding.setUser(user);
            binding.executePendingBindings();
        }
    }
}
