/*
 * Binds the room number dialog layout, holding its root, a title text, a back area and a code
 * input. The constructor fills four slots from mapBindings, some by binding tag and some by id,
 * then registers on the root and asks for a pass. invalidateAll, hasPendingBindings and
 * executeBindings share the dirty flag word under the instance lock, and no variable feeds any
 * view.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.widget.CodeType;

/**
 * Binds the room number dialog: its title text, the back area and the code input. There
 * are no variables.
 */
public class DialogRoomNumberEnterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views listed here are located by resource id and placed in the given slot:
        // titleBackLayout goes in slot 2 and code_input in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBackLayout, 2);
        sViewsWithIds.put(R.id.code_input, 3);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout titleBackLayout;
    @NonNull
    public final CodeType codeInput;
    /**
     * All bits are set until the constructor's invalidateAll reduces the word to 0x1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public DialogRoomNumberEnterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots are requested: slot 0 is the root and slot 1 the title text, both found by
        // tag, while slots 2 and 3 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // Slots 2 and 3 were found by id, not by binding tag, so no tag is cleared on these two
        // views.
        this.titleBackLayout = (RelativeLayout) bindings[2];
        this.codeInput = (CodeType) bindings[3];
        // Registration and invalidation come last, after every public field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings sets the flags back
            // to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since the superclass was given a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from a variable here, so a pass only clears the flags.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogRoomNumberEnterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including one with no
        // tag, throws.
        if (!"layout/dialog_room_number_enter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRoomNumberEnterBinding(bindingComponent, view);
    }
}
