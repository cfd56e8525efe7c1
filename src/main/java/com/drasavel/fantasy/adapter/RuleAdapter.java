/*
 * Lists rules as selectable chips, where one rule is highlighted at a time and rules that cannot
 * be selected are shown disabled. The click listener is not passed in; it is taken from the
 * context when the context implements OnRuleClickListener. A tap reports the rule and position
 * first, then clears every rule's highlight flag, sets it on the tapped rule and rebinds all rows.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.JoinInPayBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Rule;

import java.util.List;

public class RuleAdapter extends BaseListAdapter<Rule> {

    /**
     * Stays null when the context does not implement OnRuleClickListener.
     */
    private OnRuleClickListener listener;

    public RuleAdapter(Context context, List<Rule> items) {
        super(context, items);
        if (context instanceof OnRuleClickListener) {
            this.listener = (OnRuleClickListener) context;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final JoinInPayBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_join_in_pay, parent, false);
        return new RuleViewHolder(binding);
    }

    private class RuleViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Rule> {
        private final JoinInPayBinding binding;
        private Rule rule;
        private int position;

        public RuleViewHolder(JoinInPayBinding binding) {
            super(binding.getRoot());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener sees the tap before the highlight flags change.
                    listener.onRuleClick(rule, position);
                    for (Rule rule1 : items) {
                        rule1.setRuleViewSelected(false);
                    }
                    rule.setRuleViewSelected(true);
                    notifyDataSetChanged();
                }
            });
            this.binding = binding;
        }

        @Override
        public void bind(Rule item, int position) {
            this.rule = item;
            // Kept for the click handler, which passes it to the listener.
            this.position = position;
            binding.setRule(item);
            // Rules that can be selected are enabled and clickable. They show the pressed
            // background and the btn_text colour when highlighted, or the normal background and
            // white text otherwise.
            if (item.isCanBeSelected()) {
                if (item.isRuleViewSelected()) {
                    binding.getRoot().setEnabled(true);
                    binding.getRoot().setClickable(true);
                    binding.shortNameView.setBackgroundResource(R.drawable.shape_item_join_in_pay_pressed);
                    binding.shortNameView.setTextColor(ContextCompat.getColor(context, R.color.btn_text));
                } else {
                    binding.getRoot().setEnabled(true);
                    binding.getRoot().setClickable(true);
                    binding.shortNameView.setBackgroundResource(R.drawable.shape_item_join_in_pay_normal);
                    binding.shortNameView.setTextColor(Color.WHITE);
                }
            } else {
                // A disabled row delivers no clicks, so such a rule cannot be highlighted by
                // tapping it; its background marks it as unavailable.
                binding.getRoot().setEnabled(false);
                binding.getRoot().setClickable(false);
                binding.shortNameView.setBackgroundResource(R.drawable.shape_item_join_in_pay_cannot_select);
                binding.shortNameView.setTextColor(Color.WHITE);
            }
            binding.executePendingBindings();
        }
    }

    public interface OnRuleClickListener {
        void onRuleClick(Rule item, int position);
    }
}
