/*
 * Binds the rule-child screen, a root LinearLayout that holds an included title bar, a status bar
 * view and a content layout. The constructor maps the views once, and invalidateAll then marks a
 * full rebind. setPresenter and changes reported by the included title binding also set bits in
 * mDirtyFlags. executeBindings later reads and clears those bits to decide which views to touch.
 * The presenter is forwarded to the title binding, and the content layout's side padding is
 * applied only on a full rebind.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class RuleChildRuleActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout contentLayout;
    @Nullable
    private BackListener presenter;
    @Nullable
    public final TitleBinding titleBar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final View statusBar;
    /**
     * Bit 1 marks a change reported by the title binding, bit 2 a new presenter and bit 4 a full
     * rebind. Every read and write of this field happens under the lock on this object.
     */
    private long mDirtyFlags;

    public RuleChildRuleActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root, 1 the content layout, 2 the included title binding and 3 the status
        // bar, which is found by resource id through the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBinding)bindings[2];
        this.setContainedBinding(this.titleBar);
        this.contentLayout = (LinearLayout)bindings[1];
        this.contentLayout.setTag((Object)null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.statusBar = (View)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static RuleChildRuleActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted; any other tag, including none,
        // throws before a binding is built.
        if (!"layout/activity_rule_child_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RuleChildRuleActivityBinding(bindingComponent, view);
        }
    }

    private boolean onTitleChanged(TitleBinding TitleBinding, int fieldId) {
        // Only field id 0 of the title binding is tracked; any other id returns false, so no
        // rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setPresenter(@Nullable BackListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(353);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BackListener presenter = this.presenter;
        // Mask 6 covers bits 2 and 4, so the title gets the presenter both after setPresenter and
        // on a full rebind.
        if ((dirtyFlags & 6L) != 0L) {
            this.titleBar.setViewModel(presenter);
        }

        if ((dirtyFlags & 4L) != 0L) {
            ScaleBindingAdapters.setScaledPaddingLeft(this.contentLayout, 24);
            ScaleBindingAdapters.setScaledPaddingRight(this.contentLayout, 24);
        }

        // This runs after setViewModel, so the title binding binds the current presenter in the
        // same pass.
        this.executeBindingsOn(this.titleBar);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // With no local bits set, the answer still depends on the included title binding's own
        // pending state.
        return this.titleBar.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so earlier bits, including the -1 set in the
            // constructor, collapse to the single full-rebind bit 4.
            this.mDirtyFlags = 4L;
        }

        this.titleBar.invalidateAll();
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onTitleChanged((TitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (353 == variableId) {
            this.setPresenter((BackListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title"}, new int[]{2}, new int[]{R.layout.title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 3);
    }
}
