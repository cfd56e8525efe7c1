/*
 * Binds the sex-selection screen: top and bottom LinearLayouts, two RelativeLayout rows that each
 * hold a text and an image, an included title bar and a status bar. setUser and setPresenter store
 * their value, set a dirty bit and request a rebind. executeBindings then works out the two image
 * visibilities from the user's sex and hands the presenter to the title binding. Only on a full
 * rebind does it apply fixed scaled sizes to the images, rows, margin and texts. Changes inside
 * the title binding come in through onFieldChange, and that binding is executed at the end of each
 * pass.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.model.myenum.SexEnum;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class SexActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private BackListener presenter;

    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final RelativeLayout layoutLeft;
    @NonNull
    public final RelativeLayout layoutRight;
    @Nullable
    public final TitleBinding titleBar;
    @NonNull
    private final LinearLayout layoutTop;
    @NonNull
    private final LinearLayout layoutBottom;
    @NonNull
    private final TextView textLeft;
    @NonNull
    private final TextView textRight;
    @NonNull
    public final View statusBar;
    /**
     * Bit 1 is a title binding change, 2 the presenter, 4 the user and 8 a full rebind. The higher
     * bits 16 to 128 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    @Nullable
    private User user;

    public SexActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Slots 0 to 7 are the tagged views and slot 8 is the included title binding. Slot 9 is
        // the status bar, found by resource id as set up in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imageLeft = (ImageView) bindings[4];
        this.imageLeft.setTag((Object) null);
        this.imageRight = (ImageView) bindings[7];
        this.imageRight.setTag((Object) null);
        this.layoutLeft = (RelativeLayout) bindings[2];
        this.layoutLeft.setTag((Object) null);
        this.layoutRight = (RelativeLayout) bindings[5];
        this.layoutRight.setTag((Object) null);
        this.titleBar = (TitleBinding) bindings[8];
        this.setContainedBinding(this.titleBar);
        this.layoutTop = (LinearLayout) bindings[0];
        this.layoutTop.setTag((Object) null);
        this.layoutBottom = (LinearLayout) bindings[1];
        this.layoutBottom.setTag((Object) null);
        this.textLeft = (TextView) bindings[3];
        this.textLeft.setTag((Object) null);
        this.textRight = (TextView) bindings[6];
        this.textRight.setTag((Object) null);
        this.statusBar = (View) bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static SexActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_sex_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SexActivityBinding(bindingComponent, view);
        }
    }

    private boolean onTitleChanged(TitleBinding TitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setPresenter(@Nullable BackListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(353);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BackListener presenter = this.presenter;
        User user = this.user;
        int textLeft = 0;
        int textRight = 0;
        if ((dirtyFlags & 12L) != 0L) {
            // A null user is read as sex index 0, so it takes the same path as a user whose getSex
            // returns 0.
            int sex = user == null ? 0 : user.getSex();
            // getFromArray maps the int to a SexEnum by its position in values(), so the order of
            // the enum's constants decides which number means which sex.
            SexEnum sexEnum = getFromArray(SexEnum.values(), sex);
            boolean girl = sexEnum == SexEnum.girl;
            boolean boy = sexEnum == SexEnum.boy;
            if ((dirtyFlags & 12L) != 0L) {
                if (girl) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 12L) != 0L) {
                if (boy) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // The values 0 and 8 are View.VISIBLE and View.GONE. For a girl, textLeft becomes 0
            // and textRight 8. For a value that is neither girl nor boy, both become 8.
            textLeft = girl ? 0 : 8;
            textRight = boy ? 0 : 8;
        }

        if ((dirtyFlags & 12L) != 0L) {
            // Example: for a girl, imageLeft gets textRight (8, GONE) and imageRight gets textLeft
            // (0, VISIBLE); for a boy the two values swap.
            this.imageLeft.setVisibility(textRight);
            this.imageRight.setVisibility(textLeft);
        }

        // Bit 8 is set only by invalidateAll, so these fixed sizes are applied on the first pass
        // and after an explicit invalidation, not on each user change.
        if ((dirtyFlags & 8L) != 0L) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.imageLeft, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.imageLeft, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.imageRight, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.imageRight, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.layoutLeft, 44);
            ScaleBindingAdapters.setScaledLayoutHeight(this.layoutRight, 44);
            ScaleBindingAdapters.setScaledMarginTop(this.layoutBottom, 20);
            ScaleBindingAdapters.setScaledTextSize(this.textLeft, 15);
            ScaleBindingAdapters.setScaledTextSize(this.textRight, 15);
        }

        // Mask 10 is bits 2 and 8, so the presenter reaches the title bar whenever it changes and
        // on any full rebind.
        if ((dirtyFlags & 10L) != 0L) {
            this.titleBar.setViewModel(presenter);
        }

        this.executeBindingsOn(this.titleBar);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.titleBar.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This resets the flags to only the full-rebind bit. Because masks 12 and 10 both
            // include bit 8, this one bit also refreshes the visibilities and the title's
            // presenter.
            this.mDirtyFlags = 8L;
        }

        this.titleBar.invalidateAll();
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTitleChanged((TitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 353 and 365 are the same ids that setPresenter and setUser pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (353 == variableId) {
            this.setPresenter((BackListener) variable);
        } else if (365 == variableId) {
            this.setUser((User) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setUser(@Nullable User user) {
        this.user = user;
        synchronized (this) {
            // Bit 4 falls inside mask 12, so the next executeBindings works out both image
            // visibilities again from the new user.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(365);
        super.requestRebind();
    }

    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"title"}, new int[]{8}, new int[]{R.layout.title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 9);
    }
}
