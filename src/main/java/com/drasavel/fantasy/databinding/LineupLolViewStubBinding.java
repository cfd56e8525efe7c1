/*
 * Binds a stub row for one player's stats entry: avatar, name, salary, position-type status and a
 * performance line. Only the adapter entity and the entry detail are set from outside.
 * executeBindings reaches the lineup position, its player and the fragment stats through the
 * entity and registers a listener on each itself, so changes deep in that chain still cause
 * redraws. Dirty bits are taken under the lock and matched against per-view masks, with 0x200
 * meaning a full rebind that also applies fixed scaled sizes.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LOLLineupFragmentStats;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.PlayerScoreLOLAdapterEntity;
import com.jp.promptdialog.widget.ImageViewRectangle;

public class LineupLolViewStubBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top, 8);
        sViewsWithIds.put(R.id.kda, 9);
    }
    /**
     * Bit map: 0x1 is the entity, 0x2 the entry detail, 0x4 the lineup position, 0x8 the stats and
     * 0x10 the player. 0x20 is stats property 108, 0x40 to 0x100 are player properties, and 0x200
     * is a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageViewRectangle mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView performanceText;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout kdaLayout;
    @NonNull
    public final LinearLayout topLayout;
    @Nullable
    private EntryDetail mEntryDetail;

    @Nullable
    private PlayerScoreLOLAdapterEntity mEntity;

    public LineupLolViewStubBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots. 0 and 1 are filled by the setters; 2 to 4 hold the nested
        // position, stats and player and are registered only inside executeBindings.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.performanceText = (TextView) bindings[5];
        this.performanceText.setTag(null);
        // topLayout and kdaLayout are picked up by id, so no binding tag is cleared for them.
        this.kdaLayout = (LinearLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageViewRectangle) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.topLayout = (LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    // Binds an already inflated item_lineup_lol_view_stub layout; the root must carry the generated layout tag.
    @NonNull
    public static LineupLolViewStubBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_lineup_lol_view_stub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LineupLolViewStubBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 is enough, since that bit is part of every mask used in
                // executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false without touching state, and a wrongly typed value fails at the
        // cast.
        boolean variableSet = true;
        if (115 == variableId) {
            setEntity((PlayerScoreLOLAdapterEntity) variable);
        }
        else if (119 == variableId) {
            setEntryDetail((EntryDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntryDetail(@Nullable EntryDetail EntryDetail) {
        updateRegistration(1, EntryDetail);
        this.mEntryDetail = EntryDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setEntity(@Nullable PlayerScoreLOLAdapterEntity Entity) {
        // Only the entity itself is registered here. Its position, player and stats are re-read
        // and re-registered on the next executeBindings.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 2 to 4 only receive callbacks after executeBindings has registered a nested object
        // under them.
        switch (localFieldId) {
            case 0 :
                return onEntityChanged((PlayerScoreLOLAdapterEntity) object, fieldId);
            case 1 :
                return onEntryDetailChanged((EntryDetail) object, fieldId);
            case 2 :
                return onLineupPositionChanged((LineupPosition) object, fieldId);
            case 3 :
                return onStatsChanged((LOLLineupFragmentStats) object, fieldId);
            case 4 :
                return onPlayerChanged((Player) object, fieldId);
        }
        return false;
    }
    private boolean onEntityChanged(PlayerScoreLOLAdapterEntity Entity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 216) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 222) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEntryDetailChanged(EntryDetail EntryDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLineupPositionChanged(LineupPosition LineupPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatsChanged(LOLLineupFragmentStats LOLLineupFragmentStats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayerChanged(Player Player, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 319) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so changes made while views are written schedule
            // a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerScoreLOLAdapterEntity entity = this.mEntity;
        int defaultSalary = 0;
        EntryDetail entryDetail = this.mEntryDetail;
        String playerName = null;
        LineupPosition lineupPosition = null;
        String salaryText = null;
        Player player = null;
        String performanceValue;
        String playerAvatarUrl;

        if ((dirtyFlags & 0x3ffL) != 0) {
                if ((dirtyFlags & 0x3d7L) != 0) {
                        // The position is fetched from the entity on each pass.
                        // updateRegistration(2, …) hooks the listener onto whatever object is
                        // current and unhooks it for null. Example: the entity fires 216, setting
                        // 0x4, which matches 0x3d7 and 0x3d5; position and player are then
                        // refetched and re-registered, and salary, name, avatar and status are
                        // redrawn.
                        if (entity != null) {
                            lineupPosition = entity.getLineupPosition();
                        }
                        updateRegistration(2, lineupPosition);

                        // 0x3d5 leaves out 0x2, so a change to the entry detail alone re-reads the
                        // position for the status text without touching the player.
                        if ((dirtyFlags & 0x3d5L) != 0) {
                                if (lineupPosition != null) {
                                    player = lineupPosition.getPlayer();
                                }
                                updateRegistration(4, player);

                                if ((dirtyFlags & 0x315L) != 0) {
                                        // A missing player uses defaultSalary 0, giving the
                                        // dollar_sign text followed by "0".
                                        String salary = String.valueOf(player != null ? player.getSalary() : defaultSalary);
                                        salaryText = mboundView6.getResources().getString(R.string.dollar_sign) + salary;
                                }
                                if ((dirtyFlags & 0x295L) != 0 && player != null) {
                                        playerName = player.getPlayerName();
                                }
                                if ((dirtyFlags & 0x255L) != 0 && player != null) {
                                        playerAvatarUrl = player.getPlayerAvatarUrl();
                                }
                                else {
                                        playerAvatarUrl = null;
                                }
                        }
                        else {
                                salaryText = null;
                                playerAvatarUrl = null;
                                playerName = null;
                        }
                }
                else {
                        salaryText = null;
                        playerAvatarUrl = null;
                        lineupPosition = null;
                        playerName = null;
                }
                // The stats object comes from the entity and is re-registered under slot 3.
                // String.valueOf prints the float unrounded: 12.5F gives "12.5", 1F/3 gives
                // "0.33333334", and missing stats give "0.0".
                if ((dirtyFlags & 0x229L) != 0) {
                        LOLLineupFragmentStats lolLineupFragmentStats;
                        if (entity != null) {
                            lolLineupFragmentStats = entity.getLolLineupFragmentStats();
                        }
                        else {
                            lolLineupFragmentStats = null;
                        }
                        updateRegistration(3, lolLineupFragmentStats);
                        String dppg = String.valueOf(lolLineupFragmentStats != null ? lolLineupFragmentStats.getDppg() : 0.0F);
                        performanceValue = performanceText.getResources().getString(R.string.performance_value_colon_2) + dppg;
                }
                else {
                        performanceValue = null;
                }
        }
        else {
                playerAvatarUrl = null;
                salaryText = null;
                performanceValue = null;
                playerName = null;
                lineupPosition = null;
        }

        if ((dirtyFlags & 0x229L) != 0) {
            // Written only when the entity, its stats, stats property 108 or a full rebind is
            // dirty.
            TextViewBindingAdapter.setText(this.performanceText, performanceValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // These scaled sizes depend on no input and run only on a full rebind.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.performanceText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.mboundView0, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView0, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.mboundView0, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.mboundView0, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView1, 64);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView1, 53);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView2, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView4, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView4, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.mboundView6, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView6, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView7, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.statusText, 13);
        }
        if ((dirtyFlags & 0x255L) != 0) {
            // The 53 and 64 passed to the image loader match the scaled width and height given to
            // mboundView1 above.
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.mboundView1, playerAvatarUrl, 0, (String) null, 53, 64);
        }
        if ((dirtyFlags & 0x295L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, playerName);
        }
        if ((dirtyFlags & 0x315L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, salaryText);
        }
        if ((dirtyFlags & 0x207L) != 0) {
            // Reruns when the entity, the entry detail or the position changes; either argument
            // may be null.
            com.drasavel.fantasy.util.ViewBindingAdapters.setPositionTypeText(this.statusText, entryDetail, lineupPosition);
        }
    }
}
