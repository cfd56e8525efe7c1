/*
 * Binds an activity layout made of two included sub-layouts (a title binding and an army header
 * binding), an indicator, a status bar view and a view pager. Callers pass in an Army and a
 * BackListener through setArmy, setHandler or setVariable. Each setter ORs a bit into dirtyFlags
 * and requests a rebind. executeBindings later reads and clears those bits under the lock, hands
 * the army to the header and the listener to the title, then runs both included bindings. Bit 1 is
 * the army, 2 and 4 are change notices from header and title, 8 is the handler and 16 is a full
 * invalidation.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.drasavel.fantasy.widget.ViewPagerIndicator;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ActivityArmyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_IDS;
    @Nullable
    public final ArmyHeaderBinding header;
    @NonNull
    public final ViewPagerIndicator indicator;
    @Nullable
    public final TitleBinding title;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    public final View statusBar;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    private Army army;
    @Nullable
    private BackListener handler;
    private long dirtyFlags = -1L;

    static {
        // Seven binding slots. Slot 1, the content layout, holds two included layouts stored at
        // slots 3 and 4, listed in the same order as their tag names and layout resources.
        INCLUDES = new IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[]{"title", "layout_army_header"}, new int[]{3, 4}, new int[]{R.layout.title, R.layout.layout_army_header});
        // The status bar and view pager carry no binding tag, so mapBindings finds them by view id
        // and stores them at slots 5 and 6.
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(R.id.status_bar, 5);
        SPARSE_IDS.put(R.id.view_pager, 6);
    }

    public ActivityArmyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of local field ids this binding handles, matching cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        Object[] objects = mapBindings(bindingComponent, root, 7, INCLUDES, SPARSE_IDS);
        this.header = (ArmyHeaderBinding) objects[4];
        // Marks the included header as contained in this binding; the title gets the same
        // treatment a few lines below.
        setContainedBinding(this.header);
        this.indicator = (ViewPagerIndicator) objects[2];
        // Clearing the tag removes the marker mapBindings used to find this view; the id-only
        // views at slots 5 and 6 are not cleared.
        this.indicator.setTag(null);
        this.title = (TitleBinding) objects[3];
        setContainedBinding(this.title);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) objects[1];
        this.contentLayout.setTag(null);
        this.statusBar = (View) objects[5];
        this.viewPager = (ViewPager) objects[6];
        setRootTag(root);
        // Replaces the initial all-ones dirtyFlags with the full-invalidation bit and schedules
        // the first pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityArmyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag is this layout's tag string is accepted; any other view, including
        // an untagged one, throws.
        if ("layout/activity_army_0".equals(view.getTag())) {
            return new ActivityArmyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is also reported when only an included binding has changes, because those
        // are run from this binding's executeBindings.
        if (this.title.hasPendingBindings() || this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone re-applies everything, since masks 17 and 24
            // and the indicator step all contain it.
            this.dirtyFlags = 16;
        }
        // The included bindings are invalidated too, so their own views refresh in the same pass.
        this.title.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice by the local field id it was registered under; returning true
        // marks this binding for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeArmy((Army) object, fieldId);
            case 1:
                return onChangeHeader((ArmyHeaderBinding) object, fieldId);
            case 2:
                return onChangeTitle((TitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(ArmyHeaderBinding header, int fieldId) {
        // Field id 0 means the whole observed object changed. Bit 2 only forces a pass, and that
        // pass always ends by running the header binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(TitleBinding title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArmy(Army army, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setArmy(@Nullable Army army) {
        // Registers the army under local field id 0 so its change notices reach onChangeArmy;
        // registering a new army replaces the previous one.
        updateRegistration(0, army);
        this.army = army;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 12 is the same id that setVariable maps to setArmy.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setHandler(@Nullable BackListener handler) {
        // The handler is not registered for change notices; it is only read in executeBindings.
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatch by generated binding variable id
        boolean handled = true;
        if (12 == variableId) {
            setArmy((Army) variable);
        } else if (353 == variableId) {
            setHandler((BackListener) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Army array = this.army;
        BackListener _handler = this.handler;
        // 17 is bits 1 and 16, so the header receives the army after setArmy or a full
        // invalidation. For example, dirtyFlags 1 passes this test but 8 does not.
        if ((17 & dirtyFlags) != 0) {
            this.header.setArmy(array);
        }
        if ((16 & dirtyFlags) != 0) {
            // Runs only on full invalidation; the height 36 goes through the scaling adapter.
            ScaleBindingAdapters.setScaledLayoutHeight(this.indicator, 36);
        }
        // 24 is bits 8 and 16, so setHandler or invalidateAll pushes the listener into the title.
        if ((24 & dirtyFlags) != 0) {
            this.title.setViewModel(_handler);
        }
        // Both included bindings run at the end of every pass, so values just pushed into them
        // apply in this same pass.
        executeBindingsOn(this.title);
        executeBindingsOn(this.header);
    }
}
