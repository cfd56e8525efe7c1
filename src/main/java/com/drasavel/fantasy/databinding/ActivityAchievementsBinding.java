/*
 * Binds the achievements screen layout to an Army model and a BackListener. The constructor looks
 * up every view and both included layouts by tag index, and setters and observed-field callbacks
 * record what changed as bits in mDirtyFlags. Each requested rebind later runs executeBindings,
 * which takes and clears those bits under the lock and refreshes only the affected views: fixed
 * scaled sizes after invalidateAll, the logo image and army name when the army or those fields
 * change, and the title's listener when the handler changes. Each pass ends by running the pending
 * bindings of the nested title and head bindings.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityAchievementsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Room for 14 bound views. Index 0 (the root) hosts the title include at slot 10, and
        // index 1 hosts the head include at slot 11, which is why the constructor casts
        // bindings[10] and bindings[11] to nested binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"title"},
            new int[] {10},
            new int[] {com.drasavel.fantasy.R.layout.title});
        sIncludes.setIncludes(1, 
            new String[] {"layout_achievements_head"},
            new int[] {11},
            new int[] {com.drasavel.fantasy.R.layout.layout_achievements_head});
        // These views carry an id but no lookup tag, so they are mapped by id into slots 12 and 13
        // of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drasavel.fantasy.R.id.status_bar, 12);
        sViewsWithIds.put(com.drasavel.fantasy.R.id.recycler_view, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.RelativeLayout footerLayout;
    @NonNull
    public final com.jp.promptdialog.widget.ImageViewRectangle armyLogo;
    @Nullable
    public final com.drasavel.fantasy.databinding.AchievementsHeadBinding achievementsHead;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.ImageView avatarImage;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View statusBar;
    @Nullable
    public final com.drasavel.fantasy.databinding.TitleBinding title;
    // variables
    @Nullable
    private com.drasavel.fantasy.model.entity.Army mArmy;
    @Nullable
    private com.drasavel.fantasy.viewmodel.BackListener mActionHandler;

    public ActivityAchievementsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed slots, matching the three cases in onFieldChange: 0 for
        // the head, 1 for the army and 2 for the title.
        super(bindingComponent, root, 3);
        // mapBindings walks the view tree and fills a 14-entry array indexed by each view's tag
        // number, with included layouts stored as their nested bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.headerLayout = (android.widget.RelativeLayout) bindings[4];
        // The tag only served to locate the view during mapping, so it is cleared once the view is
        // captured; recyclerView and statusBar were found by id and skip this step.
        this.headerLayout.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.armyLogo = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[5];
        this.armyLogo.setTag(null);
        this.achievementsHead = (com.drasavel.fantasy.databinding.AchievementsHeadBinding) bindings[11];
        // Linking the nested binding lets its changes be reported through slot 0 in onFieldChange.
        setContainedBinding(this.achievementsHead);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[7];
        this.avatarImage.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[13];
        this.statusBar = (android.view.View) bindings[12];
        this.title = (com.drasavel.fantasy.databinding.TitleBinding) bindings[10];
        setContainedBinding(this.title);
        setRootTag(root);
        // Replaces the field's all-ones starting value with flag 0x40 alone, so the first pass
        // applies the fixed sizes and also reads the army fields, since every army mask includes
        // 0x40.
        invalidateAll();
    }

    @NonNull
    public static ActivityAchievementsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag names another layout is refused with an exception that reports the tag
        // found.
        if (!"layout/activity_achievements_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAchievementsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x40 is contained in every mask tested in
            // executeBindings and so already forces a full refresh; the nested bindings are
            // invalidated as well.
            mDirtyFlags = 0x40L;
        }
        title.invalidateAll();
        achievementsHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding has bits set or if either nested binding reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        if (achievementsHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable was not consumed; id 12
        // goes to setArmy and id 353 to setActionHandler.
        if (12 == variableId) {
            setArmy((com.drasavel.fantasy.model.entity.Army) variable);
        }
        else if (353 == variableId) {
            setActionHandler((com.drasavel.fantasy.viewmodel.BackListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArmy(@Nullable com.drasavel.fantasy.model.entity.Army Army) {
        // Moves the change listener to the new army at slot 1, so later field changes on that
        // object arrive in onChangeArmy.
        updateRegistration(1, Army);
        this.mArmy = Army;
        synchronized(this) {
            // Flag 0x2 is part of masks 0x72, 0x52 and 0x62, so a new army refreshes both the logo
            // and the name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setActionHandler(@Nullable com.drasavel.fantasy.viewmodel.BackListener ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Flag 0x8 only meets mask 0x48, so a new handler changes nothing but the title's view
            // model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAchievementsHead((com.drasavel.fantasy.databinding.AchievementsHeadBinding) object, fieldId);
            case 1 :
                // Slot 1 is the army registered in setArmy; the returned boolean tells the base
                // class whether a rebind is needed.
                return onChangeArmy((com.drasavel.fantasy.model.entity.Army) object, fieldId);
            case 2 :
                return onChangeTitle((com.drasavel.fantasy.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAchievementsHead(com.drasavel.fantasy.databinding.AchievementsHeadBinding AchievementsHead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.drasavel.fantasy.databinding.TitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArmy(com.drasavel.fantasy.model.entity.Army Army, int fieldId) {
        // Field id 0 marks the whole army as changed (0x2). Field id 18 sets only the logo flag
        // 0x10 and field id 21 only the name flag 0x20, per the flag mapping below. Any other
        // field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change that arrives mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String armyArmyLogo = null;
        // Copying the fields into locals means the whole pass sees one army and one handler, even
        // if a setter runs meanwhile.
        com.drasavel.fantasy.model.entity.Army army = mArmy;
        java.lang.String armyArmyName = null;
        com.drasavel.fantasy.viewmodel.BackListener actionHandler = mActionHandler;

        // Example: after only armyName changes, dirtyFlags is 0x20. Since 0x20 & 0x52 is 0, the
        // logo getter is skipped, while 0x20 & 0x62 is non-zero, so the name is read and then set
        // on mboundView6.
        if ((dirtyFlags & 0x72L) != 0) {


            if (((dirtyFlags & 0x52L) != 0)) {
                    // A null army leaves both strings null, and those nulls are still passed to
                    // the image loader and the text setter below.
                    if (army != null) {
                        // read army.armyLogo
                        armyArmyLogo = army.getArmyLogo();
                    }
            }
            if (((dirtyFlags & 0x62L) != 0)) {
                    if (army != null) {
                        // read army.armyName
                        armyArmyName = army.getArmyName();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The fixed dimensions are reapplied only when flag 0x40 is set by invalidateAll,
            // never on a plain data change.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.headerLayout, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.footerLayout, 40);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.armyLogo, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.armyLogo, 34);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.armyLogo, 34);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView3, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView3, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView6, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView6, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView8, 40);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView9, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView9, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.avatarImage, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatarImage, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 20);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The 34 by 34 size passed to the loader matches the scaled width and height set on
            // armyLogo above.
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImage(this.armyLogo, armyArmyLogo, 34, 34);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, armyArmyName);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Flag 0x40 also reaches here, so the handler is pushed into the title on the first
            // pass even while it is still null.
            this.title.setViewModel(actionHandler);
        }
        // The nested bindings run after this binding has handed them new values, so the title sees
        // the current handler in the same pass.
        executeBindingsOn(title);
        executeBindingsOn(achievementsHead);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): achievementsHead
        flag 1 (0x2L): army
        flag 2 (0x4L): title
        flag 3 (0x8L): actionHandler
        flag 4 (0x10L): army.armyLogo
        flag 5 (0x20L): army.armyName
        flag 6 (0x40L): null
    flag mapping end*/
}
