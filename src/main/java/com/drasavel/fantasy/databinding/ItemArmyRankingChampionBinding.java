/*
 * Binds the champion card of an army ranking: a circular logo, a name, a score, two icons and a
 * rank label. Unlike the row bindings, setArmy registers the Army as an observed object in local
 * slot 0. Later property changes on it arrive through onFieldChange and onArmyChanged, which map
 * property ids to dirty bits. executeBindings combines those bits with bit 1, set when the army is
 * replaced, and bit 16, set by invalidateAll, to refresh only the logo, the name or the score as
 * needed. The rank label and both icons receive only sizes.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.drasavel.fantasy.widget.ImageViewCircle;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemArmyRankingChampionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageViewCircle logo;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final ImageView rankIcon;
    @NonNull
    private final ImageView medalIcon;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView rankText;
    @NonNull
    public final TextView scoreText;
    @Nullable
    private Army army;
    /**
     * Bit 1 means the army was replaced or property id 0 changed; 2 means property 18, 4 property
     * 21, 8 property 357, and 16 that sizing is pending. -1 starts with all bits set.
     */
    private long mDirtyFlags = -1L;

    public ItemArmyRankingChampionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the Army registered in setArmy.
        super(bindingComponent, root, 1);
        // Seven slots: 0 container, 1 logo, 2 rank icon, 3 medal icon, 4 name, 5 score, 6 rank
        // text.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.logo = (ImageViewCircle) bindings[1];
        this.logo.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.rankIcon = (ImageView) bindings[2];
        this.rankIcon.setTag(null);
        this.medalIcon = (ImageView) bindings[3];
        this.medalIcon.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.rankText = (TextView) bindings[6];
        this.rankText.setTag(null);
        this.scoreText = (TextView) bindings[5];
        this.scoreText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemArmyRankingChampionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries this layout's tag.
        if (!"layout/item_army_ranking_champion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemArmyRankingChampionBinding(bindingComponent, view);
        }
    }

    private boolean onArmyChanged(Army node, int fieldId) {
        // Each recognised property id sets its own bit and returns true to request a rebind, while
        // unknown ids return false and change nothing. Id 0 sets bit 1, which triggers all three
        // data updates.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 357) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void setArmy(@Nullable Army army) {
        // Stops listening to the previous army and starts listening to the new one in slot 0; a
        // null army only removes the listener.
        this.updateRegistration(0, army);
        this.army = army;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 12 matches the id setVariable accepts.
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags under the lock means a property change during this
            // pass schedules another pass rather than being lost.
            this.mDirtyFlags = 0L;
        }
        String logoUrl = null;
        String name = null;
        String scoreString = null;
        Army army = this.army;

        // 31 covers every bit, so this block skips all reads when no data bit or sizing bit is
        // set.
        if ((31L & dirtyFlags) != 0L) {
            // 19 is bits 1, 2 and 16, so the logo URL is read on army replacement, a property 18
            // change or invalidation. For example, a change to property 21 alone sets only bit 4
            // and leaves the logo untouched.
            if ((19L & dirtyFlags) != 0L && army != null) {
                logoUrl = army.getArmyLogo();
            }

            // 21 is bits 1, 4 and 16, so a name change alone does not reload the logo.
            if ((21L & dirtyFlags) != 0L && army != null) {
                name = army.getArmyName();
            }

            // 25 is bits 1, 8 and 16. A null army gives 0.0F, so the text becomes "0.0"; otherwise
            // the score is shown as float text, so a total of 12 becomes "12.0".
            if ((25L & dirtyFlags) != 0L) {
                scoreString = String.valueOf(army != null ? army.getTotalScore() : 0.0F);
            }
        }

        // Only bit 16, from the initial -1 or invalidateAll, resizes the views.
        if ((dirtyFlags & 16L) != 0L) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.logo, 60);
            ScaleBindingAdapters.setScaledLayoutWidth(this.logo, 60);
            ScaleBindingAdapters.setScaledLayoutHeight(this.container, 217);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rankIcon, 86);
            ScaleBindingAdapters.setScaledLayoutWidth(this.rankIcon, 46);
            ScaleBindingAdapters.setScaledLayoutHeight(this.medalIcon, 86);
            ScaleBindingAdapters.setScaledLayoutWidth(this.medalIcon, 46);
            ScaleBindingAdapters.setScaledMarginBottom(this.nameText, 4);
            ScaleBindingAdapters.setScaledTextSize(this.nameText, 15);
            ScaleBindingAdapters.setScaledTextSize(this.rankText, 15);
            ScaleBindingAdapters.setScaledMarginTop(this.scoreText, 2);
            ScaleBindingAdapters.setScaledTextSize(this.scoreText, 18);
        }

        if ((19L & dirtyFlags) != 0L) {
            // A null URL is passed when the army is null; the loader also gets 1 and a null string
            // with a 60 by 60 target.
            ViewBindingAdapters.loadImageWithFallback(this.logo, logoUrl, 1, (String) null, 60, 60);
        }

        if ((21L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }

        if ((25L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.scoreText, scoreString);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the mask to 16 alone; since every data mask includes 16, the logo, name and
            // score still refresh.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the Army registered by setArmy; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return this.onArmyChanged((Army) object, fieldId);
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        Army variable1;
        boolean variableSet = true;
        // Accepts only id 12; other ids return false, and a value that is not an Army fails the
        // cast.
        if (12 == variableId) {
            variable1 = (Army) variable;
            this.setArmy(variable1);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
