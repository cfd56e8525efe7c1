/*
 * One lineup slot view. bind stores the module position, inflates a data-bound item layout into
 * this LinearLayout, and records the slot's PositionBox. A click on this view reports the sport id
 * and player captured at bind time, together with the module and PositionBox read from the fields
 * when the click happens. setPlayer only updates the binding, so bind must run first.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.BasketballItemHasPlayerBinding;
import com.drasavel.fantasy.model.entity.LineupModulePosition;
import com.drasavel.fantasy.model.entity.Player;

public class LineupBasketballPosition extends LinearLayout {
    private LineupModulePosition module;
    /**
     * Set in bind from the slot index and read by the click callback.
     */
    private Player.PositionBox positionBox;

    public interface PositionClickListener {
        void onPositionClick(int sportId, Player player, View anchor, LineupModulePosition module, Player.PositionBox positionBox);
    }

    private PositionClickListener listener;
    private final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    private BasketballItemHasPlayerBinding binding;

    public LineupBasketballPosition(Context context) {
        super(context);
    }

    public LineupBasketballPosition(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LineupBasketballPosition(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflating with a null parent lets addView attach default LinearLayout params. The cast then
     * reads those params and edits them in place, centering the item and making it fill the width.
     */
    private void inflateItem(final int sportsId, final Player player, boolean fightMode) {
        binding = DataBindingUtil.inflate(inflater, R.layout.basketball_item_has_player, null, false);
        // The listener field is read at click time, so a setListener call after bind still takes
        // effect.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositionClick(sportsId, player, v, module, positionBox);
                }
            }
        });
        addView(binding.getRoot());
        LinearLayout.LayoutParams layoutParams = (LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = LayoutParams.MATCH_PARENT;
        binding.setLineupModulePosition(module);
        binding.setSportId(sportsId);
        binding.setPlayer(player);
        binding.setFightMode(fightMode);
    }

    /**
     * position must be a valid ordinal of Player.PositionBox, or values()[position] throws. The
     * lookup runs after inflation, within the same call.
     */
    public void bind(int sportsId, LineupModulePosition module, Player player, int position, boolean fightMode) {
        // Any ImageView child removed later that holds a BitmapDrawable has its image cleared and
        // its bitmap recycled.
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {

            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (child instanceof ImageView) {
                    Drawable drawable = ((ImageView) child).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            ((ImageView) child).setImageBitmap(null);
                            bitmap.recycle();
                        }
                    }
                }
            }
        });
        this.module = module;
        setBackgroundColor(Color.TRANSPARENT);
        inflateItem(sportsId, player, fightMode);
        this.positionBox = Player.PositionBox.values()[position];
    }

    /**
     * Needs a prior bind, because binding stays null until inflateItem runs. The click callback
     * still reports the player captured at bind.
     */
    public void setPlayer(Player player) {
        binding.setPlayer(player);
    }

    public void setListener(PositionClickListener listener) {
        this.listener = listener;
    }
}
