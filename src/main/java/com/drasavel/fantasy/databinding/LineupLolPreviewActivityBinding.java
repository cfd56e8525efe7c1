/*
 * Binds the lineup preview layout: the constructor takes the ten views that mapBindings finds,
 * keeps them in public fields and triggers a first full bind. setActivity and setEntryDetail store
 * a variable, set its dirty bit and ask for a rebind. The rebind runs executeBindings, which takes
 * and clears the bits under the lock and then updates the dppg text. bind() attaches a binding to
 * an already inflated root only if that root carries this layout's tag.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.BR;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.util.ViewBindingAdapters;

/**
 * Binds the LOL and KOG lineup preview's full dppg text. The step text, the collection and
 * action buttons and the lineup list are only handed out; the preview activities fill them and
 * set their click listeners. Dirty bits: 0x1 activity, 0x2 entryDetail, 0x4 full rebind.
 */
public class LineupLolPreviewActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These two views are located by their id rather than by a binding tag, which is why the
        // constructor leaves their tags alone; their slots are 8 and 9 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    @NonNull
    public final TextView stepText;
    @NonNull
    public final LinearLayout collectButton;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final Button collectionListButton;
    @NonNull
    public final TextView dppgText;
    @NonNull
    public final Button quickLineupButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final View statusBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4
     * straight away.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private BaseActivityWithTitle activity;
    @Nullable
    private EntryDetail entryDetail;

    public LineupLolPreviewActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 10 slots: 0 is the root, 1 to 7 are the tagged views and 8 to 9 are the views
        // listed by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag was only needed for mapping, so it is cleared to leave the view's tag free.
        this.rootLayout.setTag(null);
        this.stepText = (TextView) bindings[1];
        this.stepText.setTag(null);
        this.collectButton = (LinearLayout) bindings[2];
        this.collectButton.setTag(null);
        this.collectIcon = (ImageView) bindings[3];
        this.collectIcon.setTag(null);
        this.collectionListButton = (Button) bindings[4];
        this.collectionListButton.setTag(null);
        this.dppgText = (TextView) bindings[5];
        this.dppgText.setTag(null);
        this.quickLineupButton = (Button) bindings[6];
        this.quickLineupButton.setTag(null);
        this.submitButton = (Button) bindings[7];
        this.submitButton.setTag(null);
        this.statusBar = (View) bindings[8];
        this.recyclerView = (RecyclerView) bindings[9];
        // Stores this binding on the root so that DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs because 0x4 already makes every expression rebind.
            dirtyFlags = 0x4L;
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
        // An id that this layout does not use returns false, so the caller can tell that the
        // variable was not taken.
        if (BR.activity == variableId) {
            setActivity((BaseActivityWithTitle) variable);
        } else if (BR.entryDetail == variableId) {
            setEntryDetail((EntryDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable BaseActivityWithTitle activity) {
        this.activity = activity;
        synchronized (this) {
            // No expression reads the activity. Flags of 0x1 alone give 0x1 & 0x6 = 0, so the
            // rebind changes no view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Nullable
    public BaseActivityWithTitle getActivity() {
        return activity;
    }

    public void setEntryDetail(@Nullable EntryDetail entryDetail) {
        this.entryDetail = entryDetail;
        synchronized (this) {
            // 0x2 & 0x6 is non-zero, so the next pass updates the dppg text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entryDetail);
        super.requestRebind();
    }

    @Nullable
    public EntryDetail getEntryDetail() {
        return entryDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observables, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // binding sets its bit for the next pass and that bit is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EntryDetail entryDetail = this.entryDetail;
        // 0x6 is the entryDetail bit plus the full-rebind bit. For example, flags of 0x1 skip this
        // block, and flags of 0x2 or 0x4 enter it. A null entry leaves the previous text in place.
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter walks the entry's lineups, so it runs only once an entry is set.
            if (entryDetail != null) {
                ViewBindingAdapters.setFullDppgText(this.dppgText, entryDetail);
            }
        }
    }

    @NonNull
    public static LineupLolPreviewActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of any other layout, or a view without a tag, fails this check and throws.
        if (!"layout/activity_lineup_lol_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LineupLolPreviewActivityBinding(bindingComponent, view);
    }
}
