/*
 * Shows one lineup slot as either a large or a small inflated player item, and switches between a
 * filled and an empty sub-layout depending on whether a player is present. bind stores the player
 * and slot position, adds the item as a child, and installs a hierarchy listener that recycles the
 * bitmaps of removed ImageView children. Click handlers read the selectedPlayer field at click
 * time, so later setPlayer calls change what gets reported. A small item reports to
 * OnPositionClickListener and a large one to OnJumpListener. setPlayer acts only on the small
 * item's binding.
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
import com.drasavel.fantasy.databinding.FootballItemHasPlayerBinding;
import com.drasavel.fantasy.databinding.FootballItemHasPlayerSmallBinding;
import com.drasavel.fantasy.model.entity.Player;
import com.jp.promptdialog.util.ScreenMetrics;

public class FootballLineupPosWidget extends LinearLayout {

    /**
     * Current player for the slot; null means the empty layout is shown.
     */
    private Player selectedPlayer;
    /**
     * Slot index handed back through onPositionClick.
     */
    private int position;
    private FootballItemHasPlayerBinding itemBinding;
    private FootballItemHasPlayerSmallBinding smallItemBinding;
    private OnPositionClickListener positionClickListener;
    private final LayoutInflater inflater;
    private final float density;
    private OnJumpListener jumpListener;

    public FootballLineupPosWidget(Context context) {
        super(context);
        this.density = ScreenMetrics.getInstance(context).getMinSideRatio();
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public FootballLineupPosWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.density = ScreenMetrics.getInstance(context).getMinSideRatio();
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public FootballLineupPosWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.density = ScreenMetrics.getInstance(context).getMinSideRatio();
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * The click handler is attached only if jumpListener is already set when this runs, so
     * setOnJumpListener has to come before bind. The handler reports the field rather than the
     * parameter, and passes null when the slot is empty.
     */
    private void addLargeItem(Player selectedPlayer, boolean isFightMode){
        itemBinding = DataBindingUtil.inflate(inflater, R.layout.football_item_has_player, null, false);
        itemBinding.setFightMode(isFightMode);
        itemBinding.hasLayout.setVisibility(selectedPlayer==null?GONE:VISIBLE);
        itemBinding.hasNoLayout.setVisibility(selectedPlayer==null?VISIBLE:GONE);

        if (jumpListener!=null){
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpListener.onJump(FootballLineupPosWidget.this.selectedPlayer);
                }
            });
        }

        // The root was inflated with no parent, so addView gives it LinearLayout params. Only
        // after that is the cast valid, and then the height is set to 140 density units.
        addView(itemBinding.getRoot());
        LinearLayout.LayoutParams params = (LayoutParams) itemBinding.getRoot().getLayoutParams();
        params.gravity = Gravity.CENTER;
        params.height = Math.round(140 * density);
        params.width = LayoutParams.MATCH_PARENT;
        // The player is bound only when present; an empty slot leaves the binding's player unset.
        if (selectedPlayer!=null){
            itemBinding.setPlayer(selectedPlayer);
        }
    }

    private void addSmallItem(Player selectedPlayer){
        smallItemBinding = DataBindingUtil.inflate(inflater, R.layout.football_item_has_player_small, null, false);
        smallItemBinding.rightLayout.setVisibility(selectedPlayer==null?GONE:VISIBLE);
        smallItemBinding.noLayout.setVisibility(selectedPlayer==null?VISIBLE:GONE);
        // Unlike the large item, this listener is always attached. It checks the listener and the
        // player at click time, so a click on an empty slot reports nothing.
        smallItemBinding.rightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(positionClickListener != null && FootballLineupPosWidget.this.selectedPlayer != null)
                positionClickListener.onPositionClick(FootballLineupPosWidget.this.selectedPlayer,position);
            }
        });

        addView(smallItemBinding.getRoot());
        LinearLayout.LayoutParams params = (LayoutParams) smallItemBinding.getRoot().getLayoutParams();
        params.gravity = Gravity.CENTER;
        // Small items are 114 density units tall, against 140 for large ones.
        params.height = Math.round(114 * density);
        params.width = LayoutParams.MATCH_PARENT;
        if (selectedPlayer!=null){
            smallItemBinding.setPlayer(selectedPlayer);
        }
    }

    /**
     * Requires an earlier bind with isSmall true, since smallItemBinding is null otherwise. It
     * switches between the filled and empty layouts and updates the field the click handler reads.
     * Passing null hides the player but leaves the previous one in the binding.
     */
    public void setPlayer(Player player){
        smallItemBinding.rightLayout.setVisibility(player==null?GONE:VISIBLE);
        smallItemBinding.noLayout.setVisibility(player==null?VISIBLE:GONE);
        if (player!=null){
            smallItemBinding.setPlayer(player);
        }
        selectedPlayer = player;
    }

    /**
     * Each call adds one more child and replaces the hierarchy listener; children added by earlier
     * calls stay attached.
     */
    void bind(Player selectedPlayer, boolean isSmall, int position, boolean fightMode) {
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {

            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Only direct ImageView children are handled. The view is cleared before recycle
                // so it no longer holds the freed bitmap. The null and isRecycled checks keep a
                // bitmap from being recycled twice.
                if (child instanceof ImageView) {
                    final Drawable drawable = ((ImageView)child).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            ((ImageView) child).setImageBitmap(null);
                            bitmap.recycle();
                        }
                    }
                }
            }
        });
        // The fields are set before the item is added so the click handlers see this player and
        // position.
        this.selectedPlayer = selectedPlayer;
        this.position = position;
        if (isSmall){
            addSmallItem(this.selectedPlayer);
        }else{
            addLargeItem(this.selectedPlayer,fightMode);
        }
    }

    public void setListener(OnPositionClickListener listener) {
        this.positionClickListener = listener;
    }

    public void setOnJumpListener(OnJumpListener jumpListener){
        this.jumpListener = jumpListener;
    }

    public interface OnPositionClickListener{
        void onPositionClick(Player selectedPlayer,int position);
    }
    public interface OnJumpListener{
        void onJump(Player selectedPlayer);
    }

}
