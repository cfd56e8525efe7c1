/*
 * Binds the bind screen's views to a BackListener and a User, and sizes those views once through
 * scaling adapters. The constructor maps the view tree into fields, and its closing invalidateAll
 * marks everything dirty and requests a rebind. The setters and change callbacks OR bits into
 * mDirtyFlags. executeBindings later takes and clears those bits under the object lock and touches
 * only the views whose bits are set. The included title binding follows the same cycle:
 * invalidation, pending checks and execution are forwarded to it, and it receives the listener as
 * its view model.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.drasavel.fantasy.widget.CountDownButton;

public class ActivityBindBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 23 binding slots. The included title layout is attached at slot 21 under the
        // root at slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"title"},
            new int[] {21},
            new int[] {R.layout.title});
        sViewsWithIds = new android.util.SparseIntArray();
        // status_bar is located by its id rather than by a layout tag, which is how slot 22 gets
        // filled for statusBarView.
        sViewsWithIds.put(R.id.status_bar, 22);
    }
    // views
    @NonNull
    public final com.drasavel.fantasy.widget.ImageViewCircle avatarView;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final CountDownButton sendCodeButton;
    @Nullable
    public final com.drasavel.fantasy.databinding.TitleBinding titleInclude;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View dividerView;
    @NonNull
    private final LinearLayout phoneLayout;
    @NonNull
    private final TextView phoneLabelText;
    @NonNull
    private final TextView phoneHintText;
    @NonNull
    private final LinearLayout codeLayout;
    @NonNull
    private final TextView codeLabelText;
    @NonNull
    private final RelativeLayout passwordLayout;
    @NonNull
    private final TextView passwordLabelText;
    @NonNull
    private final View passwordDividerView;
    @NonNull
    private final LinearLayout agreementLayout;
    @NonNull
    private final TextView agreementText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final View statusBarView;
    // variables
    @Nullable
    private BackListener mListener;
    @Nullable
    private User mUser;

    public ActivityBindBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of locally observed fields. Here that is only local field id 0, the
        // title include, which onFieldChange dispatches.
        super(bindingComponent, root, 1);
        // mapBindings walks the root and fills each of the 23 slots by tag or by the id table.
        // Every view below is cast from its slot, and its lookup tag is then cleared with
        // setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.avatarView = (com.drasavel.fantasy.widget.ImageViewCircle) bindings[1];
        this.avatarView.setTag(null);
        this.submitButton = (Button) bindings[12];
        this.submitButton.setTag(null);
        this.titleText = (TextView) bindings[16];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[18];
        this.subtitleText.setTag(null);
        this.agreeCheckBox = (CheckBox) bindings[14];
        this.agreeCheckBox.setTag(null);
        this.phoneEdit = (EditText) bindings[6];
        this.phoneEdit.setTag(null);
        this.codeEdit = (EditText) bindings[10];
        this.codeEdit.setTag(null);
        this.sendCodeButton = (CountDownButton) bindings[4];
        this.sendCodeButton.setTag(null);
        this.titleInclude = (com.drasavel.fantasy.databinding.TitleBinding) bindings[21];
        // Registers the included title binding as a child of this one, so its changes arrive
        // through onFieldChange with local id 0.
        setContainedBinding(this.titleInclude);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[11];
        this.dividerView.setTag(null);
        this.phoneLayout = (LinearLayout) bindings[13];
        this.phoneLayout.setTag(null);
        this.phoneLabelText = (TextView) bindings[15];
        this.phoneLabelText.setTag(null);
        this.phoneHintText = (TextView) bindings[17];
        this.phoneHintText.setTag(null);
        this.codeLayout = (LinearLayout) bindings[19];
        this.codeLayout.setTag(null);
        this.codeLabelText = (TextView) bindings[20];
        this.codeLabelText.setTag(null);
        this.passwordLayout = (RelativeLayout) bindings[3];
        this.passwordLayout.setTag(null);
        this.passwordLabelText = (TextView) bindings[5];
        this.passwordLabelText.setTag(null);
        this.passwordDividerView = (View) bindings[7];
        this.passwordDividerView.setTag(null);
        this.agreementLayout = (LinearLayout) bindings[8];
        this.agreementLayout.setTag(null);
        this.agreementText = (TextView) bindings[9];
        this.agreementText.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.statusBarView = (View) bindings[22];
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // Sets the flags to 0x8 before the first executeBindings, so the one-time sizing block and
        // every value block run on the first pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityBindBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag "layout/activity_bind_0". Because equals is called
        // on the literal, a null tag does not fail here; it falls through to the RuntimeException
        // like any other mismatch.
        if (!"layout/activity_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits. 0x8 alone still satisfies the
            // 0xc and 0xa tests in executeBindings, so every group refreshes.
            mDirtyFlags = 0x8L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if the title include has
        // pending bindings of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // 353 routes to setListener and 365 to setUser. Any other id returns false so the caller
        // knows this binding does not hold that variable.
        if (353 == variableId) {
            setListener((BackListener) variable);
        }
        else if (365 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable BackListener Listener) {
        // The value is stored before its bit is set. requestRebind then schedules executeBindings,
        // which picks both up together.
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 makes the 0xa test in executeBindings pass, which pushes the listener into
            // the title include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x4 makes the 0xc test pass, so the nickname and avatar are re-read and redrawn.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeTitle((com.drasavel.fantasy.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning all properties, sets bit 0x1 and reports the change as handled. Any
     * other property id of the include returns false.
     */
    private boolean onChangeTitle(com.drasavel.fantasy.databinding.TitleBinding TitleInclude, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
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
            // The snapshot and the reset happen under one lock. A setter that runs during binding
            // therefore leaves fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackListener listener = mListener;
        java.lang.String userNickName = null;
        java.lang.String userAvatarUrl = null;
        User user = mUser;

        // 0xc is user (0x4) or invalidate all (0x8). With a null user both strings stay null, so
        // the avatar loader and the nickname text receive null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (user != null) {
                    // read user.nickName
                    userNickName = user.getNickName();
                    // read user.avatarUrl
                    userAvatarUrl = user.getAvatarUrl();
                }
        }
        // Runs only on full invalidation, from the constructor or an explicit invalidateAll. A
        // plain setUser (0x4) or setListener (0x2) skips this sizing.
        if ((dirtyFlags & 0x8L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.avatarView, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatarView, 48);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatarView, 48);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.submitButton, 32);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.submitButton, 17);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.submitButton, 44);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.submitButton, 279);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.subtitleText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.agreeCheckBox, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.phoneEdit, 17);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.phoneEdit, 150);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.codeEdit, 17);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.sendCodeButton, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.sendCodeButton, 32);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.sendCodeButton, 104);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.dividerView, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.dividerView, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.dividerView, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.phoneLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.phoneLabelText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.phoneHintText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.codeLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.codeLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.codeLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.codeLabelText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.passwordLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.passwordLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.passwordLayout, 32);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.passwordLayout, 40);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.passwordLabelText, 17);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.passwordLabelText, 80);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.passwordDividerView, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.passwordDividerView, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.passwordDividerView, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.agreementLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.agreementLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.agreementLayout, 40);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.agreementText, 17);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.agreementText, 80);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.nicknameText, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nicknameText, 17);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The two trailing 48s equal the avatar's scaled width and height set in the sizing
            // block.
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.avatarView, userAvatarUrl, 1, null, 48, 48);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userNickName);
        }
        // 0xa is listener (0x2) or invalidate all (0x8). For example, after setListener the flags
        // hold 0x2, 0x2 & 0xa is nonzero, and the include gets the listener.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleInclude.setViewModel(listener);
        }
        // Runs the title include's pending bindings on every pass, whatever bits were set, so its
        // updates land in the same pass as this binding's.
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): listener
        flag 2 (0x4L): user
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
