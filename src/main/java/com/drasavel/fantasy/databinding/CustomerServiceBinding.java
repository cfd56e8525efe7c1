/*
 * Binds the customer-service contact screen: it fills four text views from a contact object and
 * passes a presenter to the included title layout. The contact is observed through slot 1. A
 * change to its qq, wechat, email or phone property sets that property's own dirty bit, so
 * executeBindings re-reads and re-sets just that value. setContact and setPresenter mark bits and
 * request a rebind. A full refresh (bit 128) also applies fixed scaled sizes to the layout's
 * views. Flag updates happen under a lock, and executeBindings takes and clears them in one step.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.CServiceContact;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.jp.promptdialog.util.ScaleBindingAdapters;
import com.jp.promptdialog.widget.ImageViewRectangle;

public class CustomerServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding for the included title layout, held at slot 20. It receives the presenter and
     * is re-bound at the end of every executeBindings pass.
     */
    @Nullable
    public final TitleBinding titleInclude;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView hintLabel;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final ImageViewRectangle qrCode;
    @NonNull
    public final View statusBar;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    /**
     * Dirty bits: 1 means the title child changed, 2 the contact was replaced or all of its
     * properties changed, 4 the presenter, 8 qq, 16 wechat, 32 email, 64 phone, and 128 a full
     * refresh. The initial -1 is replaced by 128 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private BackListener presenter;
    @Nullable
    private CServiceContact contact;

    /**
     * Two observable slots: 0 for the title child and 1 for the contact.
     */
    public CustomerServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // The slots index this array of 22 views. Slot 20 is the title include, and slot 21 is the
        // status bar, found by id, whose tag is not cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[2];
        this.avatar.setTag((Object) null);
        this.container = (LinearLayout) bindings[14];
        this.container.setTag((Object) null);
        this.emailText = (TextView) bindings[18];
        this.emailText.setTag((Object) null);
        this.footerLabel = (TextView) bindings[19];
        this.footerLabel.setTag((Object) null);
        this.hintLabel = (TextView) bindings[3];
        this.hintLabel.setTag((Object) null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag((Object) null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag((Object) null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag((Object) null);
        this.phoneText = (TextView) bindings[16];
        this.phoneText.setTag((Object) null);
        this.qrCode = (ImageViewRectangle) bindings[17];
        this.qrCode.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.statusBar = (View) bindings[21];
        this.titleInclude = (TitleBinding) bindings[20];
        // Must be registered before invalidateAll, which invalidates the child through this field.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts the view only if its tag equals the layout tag string. Otherwise, null tag included,
     * it throws a RuntimeException that names the tag it found.
     */
    @NonNull
    public static CustomerServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_customer_service_0".equals(view.getTag())) {
            return new CustomerServiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Slot 1 callback. Property id 0 sets bit 2, which every contact mask includes, so all four
     * texts refresh. Each single-property id sets only its own bit. Other ids return false.
     */
    private boolean onChangeContact(CServiceContact object, int fieldId) {
        boolean z = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else if (fieldId == 300) {
            // qq
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else if (fieldId == 378) {
            // wechat
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
        } else if (fieldId == 113) {
            // email
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
        } else if (fieldId == 271) {
            // phone
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Slot 0: an all-properties change on the title child sets bit 1. Other ids are ignored.
     */
    private boolean onTitleChanged(TitleBinding titleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 feeds mask 132, so the next pass hands the presenter to the title child.
     */
    public void setPresenter(@Nullable BackListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    /**
     * Points observable slot 1 at the new contact before storing it, so changes on the old contact
     * stop reaching onChangeContact. Bit 2 refreshes every contact text.
     */
    public void setContact(@Nullable CServiceContact Contact) {
        updateRegistration(1, Contact);
        this.contact = Contact;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * The bits are copied and cleared under the lock, so bits set during this pass survive for the
     * next one.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String contactGetEmailMJavaLangStringContactGetEmail;
        String contactGetPhoneMJavaLangStringContactGetPhone;
        String contactGetWechatMJavaLangStringContactGetWechat;
        String contactGetQqMJavaLangStringContactGetQq;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BackListener presenter2 = this.presenter;
        CServiceContact contact2 = this.contact;
        // 250 = 128 + 64 + 32 + 16 + 8 + 2, the union of the four per-field masks. Each mask is
        // 128 + 2 + that field's bit; wechat, for example, is 146 = 128 + 16 + 2. If only the
        // email changed (dirty = 32), only 162 matches: getEmail is read and only mboundView13 is
        // updated.
        if ((250 & dirtyFlags) != 0) {
            // A null contact skips every getter. Each matching setText below then passes null to
            // its view.
            if ((dirtyFlags & 146) == 0 || contact2 == null) {
                contactGetWechatMJavaLangStringContactGetWechat = null;
            } else {
                contactGetWechatMJavaLangStringContactGetWechat = contact2.getWechat();
            }
            if ((dirtyFlags & 138) == 0 || contact2 == null) {
                contactGetQqMJavaLangStringContactGetQq = null;
            } else {
                contactGetQqMJavaLangStringContactGetQq = contact2.getQq();
            }
            if ((dirtyFlags & 162) == 0 || contact2 == null) {
                contactGetEmailMJavaLangStringContactGetEmail = null;
            } else {
                contactGetEmailMJavaLangStringContactGetEmail = contact2.getEmail();
            }
            if ((dirtyFlags & 194) == 0 || contact2 == null) {
                contactGetPhoneMJavaLangStringContactGetPhone = null;
            } else {
                contactGetPhoneMJavaLangStringContactGetPhone = contact2.getPhone();
            }
        } else {
            // No contact bit is set here, so none of the setText masks below can match either.
            contactGetWechatMJavaLangStringContactGetWechat = null;
            contactGetQqMJavaLangStringContactGetQq = null;
            contactGetEmailMJavaLangStringContactGetEmail = null;
            contactGetPhoneMJavaLangStringContactGetPhone = null;
        }
        // Bit 128 comes only from invalidateAll. These fixed scaled sizes therefore run on the
        // first pass and after a full invalidate.
        if ((dirtyFlags & 128) != 0) {
            ScaleBindingAdapters.setScaledMarginTop(this.avatar, 30);
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatar, 60);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatar, 60);
            ScaleBindingAdapters.setScaledMarginLeft(this.container, 20);
            ScaleBindingAdapters.setScaledMarginRight(this.container, 20);
            ScaleBindingAdapters.setScaledMarginTop(this.container, 10);
            ScaleBindingAdapters.setScaledMarginTop(this.qrCode, 70);
            ScaleBindingAdapters.setScaledLayoutHeight(this.qrCode, 60);
            ScaleBindingAdapters.setScaledLayoutWidth(this.qrCode, 60);
            ScaleBindingAdapters.setScaledMarginBottom(this.mboundView1, 80);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView1, 300);
            ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView1, 280);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView10, 15);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView11, 20);
            ScaleBindingAdapters.setScaledMarginRight(this.mboundView11, 20);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView11, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView12, 15);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView13, 15);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView15, 15);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView4, 20);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView4, 20);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView4, 20);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView5, 20);
            ScaleBindingAdapters.setScaledMarginRight(this.mboundView5, 20);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView5, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView6, 15);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView7, 15);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView8, 20);
            ScaleBindingAdapters.setScaledMarginRight(this.mboundView8, 20);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView8, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView9, 15);
            ScaleBindingAdapters.setScaledTextSize(this.emailText, 15);
            ScaleBindingAdapters.setScaledTextSize(this.phoneText, 15);
            ScaleBindingAdapters.setScaledTextSize(this.hintLabel, 15);
            ScaleBindingAdapters.setScaledTextSize(this.footerLabel, 15);
        }
        // Mask 132 = 128 + 4.
        if ((dirtyFlags & 132) != 0) {
            this.titleInclude.setViewModel(presenter2);
        }
        // Target views: wechat goes to mboundView10, email to mboundView13, qq to mboundView7 and
        // phone to phoneText.
        if ((dirtyFlags & 146) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, contactGetWechatMJavaLangStringContactGetWechat);
        }
        if ((dirtyFlags & 162) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, contactGetEmailMJavaLangStringContactGetEmail);
        }
        if ((dirtyFlags & 138) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, contactGetQqMJavaLangStringContactGetQq);
        }
        if ((dirtyFlags & 194) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, contactGetPhoneMJavaLangStringContactGetPhone);
        }
        // The child's bindings run on every pass, regardless of this class's bits.
        executeBindingsOn(this.titleInclude);
    }

    /**
     * True while any own bit remains; otherwise the answer comes from the title child.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleInclude.hasPendingBindings();
    }

    /**
     * Sets only bit 128. Every mask tested in executeBindings includes 128, so the next pass
     * redoes every binding.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        this.titleInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 is the title child and slot 1 the contact registered by setContact. Other slots
     * report no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((TitleBinding) object, fieldId);
            case 1:
                return onChangeContact((CServiceContact) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * 353 and 54 match the ids that the setters pass to notifyPropertyChanged. Any other id
     * returns false without touching state.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (353 == variableId) {
            setPresenter((BackListener) variable);
        } else if (54 != variableId) {
            return false;
        } else {
            setContact((CServiceContact) variable);
        }
        return true;
    }

    static {
        // 22 matches the view count given to mapBindings. The title layout is included under the
        // root at slot 20, and status_bar is found by id at slot 21.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        sIncludes = includedLayouts;
        sIncludes.setIncludes(0, new String[]{"title"}, new int[]{20}, new int[]{R.layout.title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.status_bar, 21);
    }
}
