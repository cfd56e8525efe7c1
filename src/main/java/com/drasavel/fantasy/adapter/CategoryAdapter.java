/*
 * Shows a list of categories below a fixed spacer row, and tapping a category opens the contest
 * list for it. Row 0 is always the spacer and row n shows category n - 1, so every index into the
 * list is shifted by one. Each category row is titled with a level prefix and its row number, and
 * it launches the next screen from the hosting BaseActivity.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemCategoryBinding;
import com.drasavel.fantasy.databinding.ItemEmpty20Binding;
import com.drasavel.fantasy.activity.main.ContestListActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Category;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<Category> categories;
    private final LayoutInflater inflater;

    public CategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the spacer; otherwise the spacer adds one row, so
        // three categories give four rows and an empty list gives the spacer alone.
        return categories == null ? 0 : categories.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the spacer, which only row 0 has; onCreateViewHolder treats any type but 1
        // as the spacer.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The spacer has no data, so it is bound with null and the method returns before the list
        // is read.
        if (position == 0) {
            if (holder instanceof ItemBinder) {
                ((EmptyHolder) holder).bind(null, position);
            }
            return;
        }

        // Row 1 maps to list index 0.
        Category category = categories.get(position - 1);

        if (holder instanceof ItemBinder) {
            ((CategoryHolder) holder).bind(category, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_category, parent, false);
                holder = new CategoryHolder((ItemCategoryBinding) binding);
                break;
            default:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_empty_20, parent, false);
                holder = new EmptyHolder((ItemEmpty20Binding) binding);
                break;
        }
        return holder;
    }

    private class EmptyHolder extends RecyclerView.ViewHolder implements ItemBinder<Category> {

        private EmptyHolder(ItemEmpty20Binding binding) {
            super(binding.getRoot());
        }

        @Override
        public void bind(Category item, int position) {

        }
    }

    public class CategoryHolder extends RecyclerView.ViewHolder implements ItemBinder<Category> {

        private final ItemCategoryBinding binding;
        private Category category;

        public CategoryHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());

            initView(binding.getRoot());

            this.binding = binding;
        }

        /**
         * The theme's selectableItemBackground gives the row pressed feedback; this runs before
         * the binding field is set and uses only the view.
         */
        private void initView(final View itemView) {

            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
            itemView.setBackgroundResource(outValue.resourceId);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the category last bound and passes the context's class name
                    // as the source screen; the context must be a BaseActivity.
                    Bundle bundle = new Bundle();
                    bundle.putInt("BUNDLE_KEY_CATEGORY_ID", category.getId());
                    bundle.putInt("BUNDLE_KEY_SPORT_ID", category.getSportId());
                    bundle.putString("BUNDLE_KEY_FROM_WHERE", context.getClass().getName());
                    ((BaseActivity) context).startActivityAnimated(bundle, ContestListActivity.class, -1);
                }
            });
        }


        @Override
        public void bind(Category item, int position) {
            this.category = item;
            binding.setCategory(category);
            // The number is the row position, which starts at 1 for the first category because of
            // the spacer.
            binding.titleText.setText(context.getString(R.string.level_pre) + (position));
            binding.executePendingBindings();
        }
    }

}
