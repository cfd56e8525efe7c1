/*
 * Shows saved lineup collections as alternating title and detail rows and lets the user pick one
 * to send back to the collection screen. The view type is the row's parity, and creation is split
 * into inflating the layout for that type and then wrapping the view in the matching holder. Both
 * holders bind a Collection from the same list. Tapping a detail row asks for confirmation in a
 * dialog and, on yes, hands the collection to the hosting CollectionActivity.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.my.CollectionActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Collection;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;

import java.util.List;

public class CollectionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<T> items;
    private final LayoutInflater inflater;

    public CollectionAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both steps switch on the same view type, so a title view always gets a title holder and
        // a detail view a detail holder.
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }

    public RecyclerView.ViewHolder onCompatCreateViewHolder(View view, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new CollectionTitleHolder(view);
                break;
            default:
                holder = new CollectionHolder(view);
                break;
        }
        return holder;
    }

    public View onCreateContentView(ViewGroup container, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = DataBindingUtil.inflate(inflater, R.layout.item_collection_title, container, false).getRoot();
                break;
            default:
                view = DataBindingUtil.inflate(inflater, R.layout.item_collection_content, container, false).getRoot();
                break;
        }
        return view;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even rows are titles and odd rows are details, so four entries give title, detail,
        // title, detail, and each row takes its own list entry.
        return position % 2 == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every entry must be a Collection, since both holders bind one.
        T item = items.get(position);
        if (holder instanceof ItemBinder) {
            ((ItemBinder) holder).bind(item, position);
        }
    }

    public class CollectionHolder extends RecyclerView.ViewHolder implements ItemBinder<Collection> {
        private final TextView combatPowerText;
        private final TextView salaryText;
        private final TextView playersText;
        private Collection collection;

        public CollectionHolder(View itemView) {
            super(itemView);
            // The views are found by id once here, in the detail layout, and bind only sets their
            // text.
            combatPowerText = (TextView) itemView.findViewById(R.id.text1);
            salaryText = (TextView) itemView.findViewById(R.id.text2);
            playersText = (TextView) itemView.findViewById(R.id.text3);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap.
                    final PromptDialogWithBtn btnDialog = new PromptDialogWithBtn();
                    String content = context.getString(R.string.lineup_replacement_content);
                    btnDialog.setTitleResId(R.string.lineup_replacement_title)
                            .setMessageText(content)
                            .setPositiveResId(R.string.yes, new View.OnClickListener() {
                                // On yes, the context must be the CollectionActivity, which
                                // receives the collection last bound to this row.
                                @Override
                                public void onClick(View v) {
                                    ((CollectionActivity) context).returnCollection(collection);
                                    btnDialog.dismiss();
                                }
                            })
                            .setNegativeResId(R.string.prompt_no, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    btnDialog.dismiss();
                                }
                            });
                    if (!btnDialog.isVisible() && !btnDialog.isAdded()) {
                        btnDialog.show(((BaseActivity) context).getSupportFragmentManager(), null);
                    }
                }
            });
        }

        @Override
        public void bind(Collection item, int position) {
            this.collection = item;
            // Each line is a localized label followed by its value; the player line is built by
            // Collection.getAllPlayer.
            combatPowerText.setText(context.getString(R.string.lineup_combat_power_colon) + collection.getDppgSum());
            salaryText.setText(context.getString(R.string.use_wages_colon) + collection.getSalary());
            playersText.setText(Collection.getAllPlayer(context, collection));
        }
    }

    public class CollectionTitleHolder extends RecyclerView.ViewHolder implements ItemBinder<Collection> {

        private final TextView titleText;

        public CollectionTitleHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.title);
        }

        @Override
        public void bind(Collection item, int position) {
            // Titles show the collection label, a space and the entry's own index, not the row
            // position.
            titleText.setText(context.getString(R.string.collection) + " " + item.getIndex());
        }
    }
}
