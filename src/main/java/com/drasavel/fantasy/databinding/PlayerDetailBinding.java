/*
 * Connects the views of the player detail screen and passes a BackListener view model down to an
 * included title binding. The constructor maps the inflated tree into four slots, keeps the frame,
 * status bar and root views, links the title as a contained binding and marks all state dirty.
 * setViewModel sets a flag and asks for a rebind. executeBindings then takes and clears the flags
 * under the object lock, forwards the view model to the title when the view model or static flag
 * is set, and finally runs the title's own pending bindings.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;

public class PlayerDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root layout, 1 the included title, 2 the status bar and 3 the frame
        // layout, and the constructor's casts rely on exactly this order.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"title"},
            new int[] {1},
            new int[] {com.drasavel.fantasy.R.layout.title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by id land in the given slots: the status bar in slot 2 and the frame
        // layout in slot 3.
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.frame_layout, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @Nullable
    public final com.drasavel.fantasy.databinding.TitleBinding title;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View statusBar;
    // variables
    @Nullable
    private BackListener viewModel;

    public PlayerDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed local field, which onFieldChange receives as id 0 for
        // the title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[3];
        this.title = (com.drasavel.fantasy.databinding.TitleBinding) bindings[1];
        // Links the included title to this binding as its container, so changes in it reach
        // onFieldChange.
        setContainedBinding(this.title);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusBar = (android.view.View) bindings[2];
        setRootTag(root);
        // This call comes last because invalidateAll dereferences title. It replaces the all-ones
        // initial flags with 0x4, so the first pass sends the view model to the title.
        invalidateAll();
    }

    // Binds an already inflated activity_player_detail layout after checking its tag.
    @NonNull
    public static PlayerDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout is rejected here, before the constructor's casts
        // could fail on it.
        if (!"layout/activity_player_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayerDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the static bit 0x4 on its own is enough, because the
                // mask 0x6 in executeBindings includes it and so resends the view model.
                mDirtyFlags = 0x4L;
        }
        // The contained title is invalidated as well, so its own bindings also run again.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no local flag set, pending work can still come from the included title.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 353 is the only variable id this binding accepts. Any other id changes nothing and
        // returns false, so the caller knows the value was not applied.
        if (353 == variableId) {
            setViewModel((com.drasavel.fantasy.viewmodel.BackListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.drasavel.fantasy.viewmodel.BackListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps bits already pending. For example, 0x4 left by the constructor becomes 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Listeners of property 353 are notified before the rebind is scheduled.
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.drasavel.fantasy.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.drasavel.fantasy.databinding.TitleBinding Title, int fieldId) {
        // 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // The title bit 0x1 is outside the mask 0x6 tested in executeBindings, so a
                    // title change alone does not resend the view model. It only leads to another
                    // pass and is cleared there.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the flags under the same lock means that a flag set after this
            // point triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.viewmodel.BackListener viewModel = this.viewModel;
        // 0x6 is viewModel 0x2 plus static 0x4. With flags 0x1 alone the title is not updated,
        // while 0x2 or 0x4 sends the current value, even null.
        if ((dirtyFlags & 0x6L) != 0) {
            title.setViewModel(viewModel);
        }
        // The title's pending bindings run on every pass, whatever flags were set.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): static bindings
    flag mapping end*/
}
