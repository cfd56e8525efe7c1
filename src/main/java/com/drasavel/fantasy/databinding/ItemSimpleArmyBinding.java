/*
 * Binds one army row, made of a logo image, a name, a status text and an icon, from an Army and a
 * Context. setArmy registers the Army in observation slot 0, so its property changes flow through
 * onFieldChange into dirty bits; setContext only sets a bit. executeBindings copies and clears the
 * bits, then refreshes the logo, the name and the status separately by mask. The status shows the
 * army_my string when ArmyUtils.isSameArmy(context, army) is true and is empty otherwise. iconView
 * receives only the fixed scale calls here.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.util.ArmyUtils;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemSimpleArmyBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final com.jp.promptdialog.widget.ImageViewRectangle logoView;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView statusView;
    @NonNull
    public final android.widget.ImageView iconView;
    // variables
    @Nullable
    private Army army;
    @Nullable
    private Context context;
    /**
     * Bit 0x1 means the army was replaced or all its properties changed, and 0x2 is context. Bit
     * 0x4 is property id 18 (logo), 0x8 is property id 21 (name) and 0x10 is a full refresh. Bits
     * 0x20 and 0x40 are set only on the local copy, to record the isSameArmy result.
     */
    private long mDirtyFlags = -1L;

    public ItemSimpleArmyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field is requested, and slot 0 holds the Army. mapBindings returns the 5
        // tagged views by index.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.logoView = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[1];
        this.logoView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[4];
        this.statusView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSimpleArmyBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_simple_army_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemSimpleArmyBinding(bindingComponent, root);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        if (12 == variableId) {
            setArmy((Army) variable);
        }
        else if (92 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArmy(@Nullable Army army) {
        // Moves slot 0 to the new Army before storing it, so that the Army's property changes
        // reach onChangeArmy.
        updateRegistration(0, army);
        this.army = army;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setContext(@Nullable Context context) {
        this.context = context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArmy((Army) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated binding property ids
    private boolean onChangeArmy(Army Army, int fieldId) {
        // fieldId 0 is treated like replacing the army, 18 marks the logo and 21 marks the name.
        // Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.model.entity.Army army = this.army;
        boolean mySameArmy = false;
        java.lang.String armyArmyLogo = null;
        java.lang.String armyArmyName = null;
        android.content.Context context = this.context;
        java.lang.String myMyJavaLangStringX = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // The 0x15 mask covers the army, its logo property and a full refresh. A null army
            // leaves the logo URL null.
            if ((dirtyFlags & 0x15L) != 0 && army != null) {
                    // read army.armyLogo
                    armyArmyLogo = army.getArmyLogo();
            }
            // The 0x19 mask covers the army, its name property and a full refresh. A null army
            // leaves the name null.
            if ((dirtyFlags & 0x19L) != 0 && army != null) {
                    // read army.armyName
                    armyArmyName = army.getArmyName();
            }
        }
        // The 0x13 mask covers only army, context and full refresh, so a change to the name or
        // logo property does not re-run isSameArmy.
        if ((dirtyFlags & 0x13L) != 0) {
                // read ArmyUtils.isSameArmy(context, army)
                mySameArmy = ArmyUtils.isSameArmy(context, army);
            // A true result gives the R.string.army_my text, read through statusView's resources.
            // A false result gives an empty string, which clears any earlier status.
            if((dirtyFlags & 0x13L) != 0) {
                if(mySameArmy) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read ArmyUtils.isSameArmy(context, army) ? R.string.army_my : ""
                myMyJavaLangStringX = mySameArmy ? this.statusView.getResources().getString(R.string.army_my) : "";
        }
        // These fixed scale calls run only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            ScaleBindingAdapters.setScaledMarginLeft(this.logoView, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.logoView, 32);
            ScaleBindingAdapters.setScaledLayoutWidth(this.logoView, 32);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 50);
            ScaleBindingAdapters.setScaledMarginLeft(this.nameView, 24);
            ScaleBindingAdapters.setScaledTextSize(this.nameView, 13);
            ScaleBindingAdapters.setScaledMarginRight(this.statusView, 24);
            ScaleBindingAdapters.setScaledTextSize(this.statusView, 13);
            ScaleBindingAdapters.setScaledMarginRight(this.iconView, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.iconView, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.iconView, 20);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The logo reloads only when the army, its logo property or a full refresh is flagged,
            // and the name only on its own mask.
            ViewBindingAdapters.loadImage(this.logoView, armyArmyLogo, 32, 32);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, armyArmyName);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, myMyJavaLangStringX);
        }
    }
}
