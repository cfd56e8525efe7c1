/*
 * Binds one army ranking row to an Army and a subtitle string. setArmy, setSubtitle and change
 * events from the army set bits in dirtyFlags and ask for a rebind. executeBindings takes a
 * snapshot of those bits and clears them, then uses them to decide which values to read and which
 * views to update. The army is observed through slot 0: updateRegistration in setArmy routes its
 * property changes to onFieldChange and then markArmyDirty, which sets a separate bit for each
 * property. The fixed scaled sizes are applied only when the full-refresh bit 0x20 is set.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.widget.ImageViewCircle;

public class ItemArmyRankingNormalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageViewCircle armyLogo;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView armyName;
    @NonNull
    public final android.widget.ImageView rankImage;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView scoreText;
    /**
     * Bits of pending work: 0x1 is a new army or all of its fields, 0x2 the subtitle, 0x4 the
     * logo, 0x8 the total score, 0x10 the name, and 0x20 a full refresh. The field starts at -1,
     * but the constructor's invalidateAll replaces that with exactly 0x20.
     */
    private long dirtyFlags = -1;
    @Nullable
    private Army army;
    @Nullable
    private String subtitle;

    public ItemArmyRankingNormalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setArmy fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        // mapBindings gathers the 6 tagged views into an array indexed by binding number, and the
        // fixed indexes cast below must match the layout's order and view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.armyLogo = (com.drasavel.fantasy.widget.ImageViewCircle) bindings[2];
        // Clears the marker tag that mapBindings used to locate this view.
        this.armyLogo.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.armyName = (android.widget.TextView) bindings[5];
        this.armyName.setTag(null);
        this.rankImage = (android.widget.ImageView) bindings[3];
        this.rankImage.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[4];
        this.scoreText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which writes every view because 0x20 falls inside every mask
        // in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x20 already reaches every branch that the other bits
            // would.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 12 and 287 are accepted; any other id leaves both fields untouched and returns
        // false.
        if (12 == variableId) {
            setArmy((Army) variable);
        } else if (287 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setArmy(@Nullable Army Army) {
        // Moves the slot-0 listener from the previous army to this one before the field is stored,
        // so later property events come from the current army. A null army only removes the
        // listener.
        updateRegistration(0, Army);
        this.army = Army;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Dirties only the subtitle text; the army views are not rewritten.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return markArmyDirty((Army) object, fieldId);
        }
        return false;
    }

    private boolean markArmyDirty(Army object, int fieldId) {
        // A generic "everything changed" event marks bit 0x1, which lies in the logo, name and
        // score masks, so all three get rewritten.
        if (fieldId == com.drasavel.fantasy.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // army logo changed
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 357) {
            // total score changed
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // army name changed
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        // An unrecognised field id returns false, which tells the caller that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and resets them under the lock, so a setter running on another thread
        // during the bind sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String armyTotalScoreScore = null;
        java.lang.String name = null;
        float armyTotalScore = 0;
        java.lang.String subtitleValue = null;
        java.lang.String armyLogo = null;
        com.drasavel.fantasy.model.entity.Army army = this.army;
        java.lang.String subtitle = this.subtitle;

        // 0x3d is 0x1|0x4|0x8|0x10|0x20, which covers every bit that concerns the army.
        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x25 is 0x20|0x4|0x1. A logo-only event (0x4) rereads the logo without touching the
            // name or the score.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (army != null) {
                        // read army.armyLogo
                        armyLogo = army.getArmyLogo();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (army != null) {
                        // read army.armyName
                        name = army.getArmyName();
                    }
            }
            // 0x29 is 0x20|0x8|0x1. A total score of 1234.5 becomes "1234.5", and a null army
            // leaves 0, which shows "0.0".
            if ((dirtyFlags & 0x29L) != 0) {
                    if (army != null) {
                        // read army.totalScore
                        armyTotalScore = army.getTotalScore();
                    }


                    // read String.valueOf(army.totalScore)
                    armyTotalScoreScore = java.lang.String.valueOf(armyTotalScore);
            }
        }
        // 0x22 is 0x20|0x2. String.valueOf(Object) turns a null subtitle into the text "null".
        if ((dirtyFlags & 0x22L) != 0) {



                    // read String.valueOf(subtitle)
                    subtitleValue = java.lang.String.valueOf(subtitle);
        }
        // Only invalidateAll sets 0x20, so the scaled sizes are applied on the first bind and
        // after any full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.armyLogo, 61);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.armyLogo, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.armyLogo, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.armyName, 122);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.armyName, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.rankImage, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rankImage, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.rankImage, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.subtitleText, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.subtitleText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.scoreText, 123);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.scoreText, 13);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // This runs under the same 0x25 mask as the read above. A null army passes a null logo
            // string.
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.armyLogo, armyLogo, 1, (java.lang.String) null, 30, 30);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.armyName, name);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, armyTotalScoreScore);
        }
    }

    @NonNull
    public static ItemArmyRankingNormalBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or the view was not inflated from this layout and
        // the RuntimeException is thrown before any cast is tried.
        if (!"layout/item_army_ranking_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArmyRankingNormalBinding(bindingComponent, view);
    }
}
