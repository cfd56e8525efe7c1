/*
 * Connects the login layout's views to a LoginActivity and a BackListener. The constructor looks
 * up 27 views by binding index, keeps them in fields and marks a full rebind as pending.
 * setActivity and setViewModel each store their argument, set one bit in dirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits in one locked step and does only the
 * work each bit covers: fixed sizes on a full rebind, the two click listeners when the activity
 * changes, and the view model for the included title binding.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.my.LoginActivity;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.drasavel.fantasy.widget.CountDownButton;
import com.drasavel.fantasy.widget.ImageViewCircle;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class LoginActivityBinding extends ViewDataBinding {
    /**
     * Set up in the static block: the root contains one include, whose binding goes to index 25 of
     * the constructor's bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView passwordLabel;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final CheckBox rememberCheckBox;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final CountDownButton sendCodeButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final Button loginButton;
    /**
     * Binding of the included title layout. It receives viewModel, and its pending work is
     * checked, invalidated and run together with this binding's own.
     */
    @Nullable
    private final TitleBinding titleInclude;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView forgotPasswordText;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout thirdPartyLayout;
    @NonNull
    private final TextView registerText;
    @NonNull
    private final TextView agreementText;
    @NonNull
    private final TextView wechatHintText;
    @NonNull
    private final LinearLayout weChatLayout;
    @NonNull
    public final ImageViewCircle avatarImage;
    @NonNull
    private final TextView qqText;
    @NonNull
    private final TextView weiboText;
    @NonNull
    private final RelativeLayout bottomLayout;
    @NonNull
    private final TextView signupText;
    @NonNull
    private final View separatorView;
    @NonNull
    private final LinearLayout socialLayout;
    @NonNull
    public final View statusBarView;
    /**
     * Changed only through setActivity or setVariable. executeBindings copies it into a local once
     * it has taken its dirty snapshot.
     */
    @Nullable
    private LoginActivity activity;
    @Nullable
    private BackListener viewModel;
    /**
     * Cached listener objects. Each is created on the first pass that has a non-null activity and
     * is afterwards reused by pointing it at the current activity.
     */
    private LoginMobileListener mobileListener;
    private LoginWeChatListener wechatListener;

    // 0x1: activity, 0x2: viewModel, 0x4: full rebind
    private long dirtyFlags = 0xffffffffffffffffL;

    static {
        // The count 27 is the same array size passed to mapBindings. setIncludes for position 0
        // records a single include named title, bound at index 25 and inflated from
        // R.layout.title.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0,
            new String[] {"title"},
            new int[] {25},
            new int[] {R.layout.title});
        // The status bar view is found by id rather than by binding tag and takes index 26, the
        // last slot. The constructor does not clear its tag, unlike the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 26);
    }

    public LoginActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable local fields. It is zero, which matches
        // onFieldChange handling none.
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree under root and fills a 27-slot array. Each tagged view
        // goes to the index its tag names, the title include to 25 and the id-only status bar to
        // 26.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.phoneLabel = (TextView) bindings[17];
        // Clears the binding marker that mapBindings matched on, so the view's tag is free once
        // the view has been captured in a field.
        this.phoneLabel.setTag(null);
        this.passwordLabel = (TextView) bindings[19];
        this.passwordLabel.setTag(null);
        this.agreeCheckBox = (CheckBox) bindings[24];
        this.agreeCheckBox.setTag(null);
        this.rememberCheckBox = (CheckBox) bindings[15];
        this.rememberCheckBox.setTag(null);
        this.logoImage = (ImageView) bindings[3];
        this.logoImage.setTag(null);
        this.phoneInput = (EditText) bindings[7];
        this.phoneInput.setTag(null);
        this.codeInput = (EditText) bindings[11];
        this.codeInput.setTag(null);
        this.sendCodeButton = (CountDownButton) bindings[5];
        this.sendCodeButton.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.loginButton = (Button) bindings[13];
        this.loginButton.setTag(null);
        this.titleInclude = (TitleBinding) bindings[25];
        setContainedBinding(this.titleInclude);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.forgotPasswordText = (TextView) bindings[10];
        this.forgotPasswordText.setTag(null);
        this.divider = (View) bindings[12];
        this.divider.setTag(null);
        this.thirdPartyLayout = (LinearLayout) bindings[14];
        this.thirdPartyLayout.setTag(null);
        this.registerText = (TextView) bindings[16];
        this.registerText.setTag(null);
        this.agreementText = (TextView) bindings[18];
        this.agreementText.setTag(null);
        this.wechatHintText = (TextView) bindings[2];
        this.wechatHintText.setTag(null);
        this.weChatLayout = (LinearLayout) bindings[20];
        this.weChatLayout.setTag(null);
        this.avatarImage = (ImageViewCircle) bindings[21];
        this.avatarImage.setTag(null);
        this.qqText = (TextView) bindings[22];
        this.qqText.setTag(null);
        this.weiboText = (TextView) bindings[23];
        this.weiboText.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[4];
        this.bottomLayout.setTag(null);
        this.signupText = (TextView) bindings[6];
        this.signupText.setTag(null);
        this.separatorView = (View) bindings[8];
        this.separatorView.setTag(null);
        this.socialLayout = (LinearLayout) bindings[9];
        this.socialLayout.setTag(null);
        this.statusBarView = (View) bindings[26];
        // Stores this binding on the root view, so later binding lookups for that view return this
        // instance.
        setRootTag(root);
        // The field initializer sets every bit, but this call replaces the value with only the
        // full-rebind bit 0x4 and schedules the first pass. Every fixed dimension and the initial,
        // possibly null, listeners are therefore applied even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag check is locked because the setters and executeBindings both change dirtyFlags.
        // The title binding is asked afterwards, outside the lock, so pending work in the title
        // alone also makes this return true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The full-rebind bit alone triggers every block, because the
            // masks 0x5 and 0x6 tested in executeBindings both include 0x4.
            dirtyFlags = 0x4L;
        }
        // The title is invalidated too, so its own values are reapplied when executeBindingsOn
        // runs it during this binding's next pass.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so a caller can tell the variable is not part of this
        // layout. A value of the wrong type for id 2 or 353 fails its cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((LoginActivity) variable);
        }
        else if (353 == variableId) {
            setViewModel((BackListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable LoginActivity activity) {
        // Null is accepted. On the next pass the listener-creation block is skipped, and
        // loginButton and avatarImage both get a null click listener.
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that property 2 changed.
        // requestRebind then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BackListener viewModel) {
        // Only bit 0x2 is set, so the next pass pushes this value into the title binding and
        // leaves the click listeners alone.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared no observable fields, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A setter that runs while bindings are being applied
        // sets a new bit, which survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginActivity activity = this.activity;
        BackListener viewModel = this.viewModel;
        LoginMobileListener activityContollerLoginByMobileAndroidViewViewOnClickListener = null;
        LoginWeChatListener activityContollerLoginByWeChatAndroidViewViewOnClickListener = null;

        // Example: after setActivity(a) the snapshot is 0x1, and 0x1 & 0x5 is non-zero, so both
        // listeners are pointed at a. After only setViewModel the snapshot is 0x2, and this block
        // is skipped.
        if ((dirtyFlags & 0x5L) != 0 && activity != null) {

                // The listener object is created at most once. setActivity points it at the
                // activity and returns the same instance, which becomes the value set on the view
                // below.
                if (mobileListener == null) {
                    mobileListener = new LoginMobileListener();
                }
                activityContollerLoginByMobileAndroidViewViewOnClickListener = mobileListener.setActivity(activity);

                if (wechatListener == null) {
                    wechatListener = new LoginWeChatListener();
                }
                // Same reuse pattern for the listener that avatarImage receives.
                activityContollerLoginByWeChatAndroidViewViewOnClickListener = wechatListener.setActivity(activity);

        }
        if ((dirtyFlags & 0x4L) != 0) {
            dirtyFlags |= 0x8L;
        }
        // Full rebind only. Hides agreeCheckBox and passes a fixed number for each view's size,
        // margin or text size to the ScaleBindingAdapters helpers. None of these values depend on
        // the bound variables, so they run after construction and again only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.agreeCheckBox.setVisibility(View.GONE);
            ScaleBindingAdapters.setScaledMarginRight(this.rememberCheckBox, 4);
            ScaleBindingAdapters.setScaledMarginRight(this.logoImage, 12);
            ScaleBindingAdapters.setScaledLayoutHeight(this.logoImage, 24);
            ScaleBindingAdapters.setScaledLayoutWidth(this.logoImage, 24);
            ScaleBindingAdapters.setScaledTextSize(this.phoneLabel, 13);
            ScaleBindingAdapters.setScaledTextSize(this.passwordLabel, 13);
            // The View cast makes the compiler choose the setScaledLayoutWidth overload that takes
            // a View.
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.phoneInput, 150);
            ScaleBindingAdapters.setScaledTextSize(this.phoneInput, 17);
            ScaleBindingAdapters.setScaledTextSize(this.codeInput, 17);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.sendCodeButton, 104);
            ScaleBindingAdapters.setScaledLayoutHeight(this.sendCodeButton, 32);
            ScaleBindingAdapters.setScaledTextSize(this.sendCodeButton, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.contentLayout, 36);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.loginButton, 279);
            ScaleBindingAdapters.setScaledLayoutHeight(this.loginButton, 44);
            ScaleBindingAdapters.setScaledMarginTop(this.loginButton, 32);
            ScaleBindingAdapters.setScaledTextSize(this.loginButton, 17);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.forgotPasswordText, 80);
            ScaleBindingAdapters.setScaledTextSize(this.forgotPasswordText, 17);
            ScaleBindingAdapters.setScaledMarginRight(this.divider, 24);
            ScaleBindingAdapters.setScaledMarginLeft(this.divider, 24);
            ScaleBindingAdapters.setScaledMarginTop(this.thirdPartyLayout, 24);
            ScaleBindingAdapters.setScaledTextSize(this.registerText, 13);
            ScaleBindingAdapters.setScaledTextSize(this.agreementText, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.wechatHintText, 24);
            ScaleBindingAdapters.setScaledTextSize(this.wechatHintText, 13);
            ScaleBindingAdapters.setScaledMarginTop(this.weChatLayout, 62);
            ScaleBindingAdapters.setScaledMarginRight(this.weChatLayout, 20);
            ScaleBindingAdapters.setScaledMarginLeft(this.weChatLayout, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 44);
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatarImage, 44);
            ScaleBindingAdapters.setScaledTextSize(this.qqText, 13);
            ScaleBindingAdapters.setScaledMarginTop(this.qqText, 18);
            ScaleBindingAdapters.setScaledTextSize(this.weiboText, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.bottomLayout, 40);
            ScaleBindingAdapters.setScaledMarginTop(this.bottomLayout, 64);
            ScaleBindingAdapters.setScaledMarginLeft(this.bottomLayout, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.bottomLayout, 24);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.signupText, 80);
            ScaleBindingAdapters.setScaledTextSize(this.signupText, 17);
            ScaleBindingAdapters.setScaledMarginLeft(this.separatorView, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.separatorView, 24);
            ScaleBindingAdapters.setScaledMarginLeft(this.socialLayout, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.socialLayout, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.socialLayout, 40);
        }
        // Runs on a full rebind or an activity change. If the activity is null, the locals are
        // still null from above, so both click listeners are removed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.loginButton.setOnClickListener(activityContollerLoginByMobileAndroidViewViewOnClickListener);
            this.avatarImage.setOnClickListener(activityContollerLoginByWeChatAndroidViewViewOnClickListener);
        }
        // The title gets the view model only on a full rebind or a view model change, since 0x6 is
        // bit 0x2 plus the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleInclude.setViewModel(viewModel);
        }
        // Runs the title binding's pending work in this same pass, after its view model has been
        // set above.
        executeBindingsOn(titleInclude);
    }
    // Listener Stub Implementations
    public static class LoginMobileListener implements android.view.View.OnClickListener {
        /**
         * Holds the activity used when a click happens. onClick reads it at click time, so
         * loginButton follows whichever activity was stored last.
         */
        private LoginActivity activity;

        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener
         * and clear the listener instead of attaching one with no activity to call.
         */
        public LoginMobileListener setActivity(LoginActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to loginButton in executeBindings. The clicked view is passed on unchanged.
            this.activity.loginByMobile(arg0);
        }
    }
    /**
     * Same pattern as LoginMobileListener, but attached to avatarImage and forwarding to
     * loginByWeChat.
     */
    public static class LoginWeChatListener implements android.view.View.OnClickListener {
        private LoginActivity activity;

        public LoginWeChatListener setActivity(LoginActivity activity) {
            this.activity = activity;
            // Null in gives null out, so a caller can clear the listener directly.
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.loginByWeChat(arg0);
        }
    }
    @NonNull
    public static LoginActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including a null tag, ends in a RuntimeException
        // that reports the tag found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginActivityBinding(bindingComponent, view);
    }
}
