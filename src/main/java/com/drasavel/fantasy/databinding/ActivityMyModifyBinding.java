/*
 * Binds the profile-editing screen layout to four variables and pushes their values into its
 * views. The constructor finds every view through mapBindings, clears the tags it used, and starts
 * with only the full-refresh bit set. Each setter ORs its own bit into dirtyFlags and asks for a
 * rebind. executeBindings later takes and clears that bit set under the lock and refreshes only
 * the views whose masks intersect it. The nested title binding shares this cycle: it is
 * invalidated, checked for pending work and executed together with this binding, and it receives
 * the view model.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.my.MyModifyActivity;
import com.drasavel.fantasy.fragment.MyFragment;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.model.myenum.SexEnum;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.drasavel.fantasy.widget.ImageViewCircle;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ActivityMyModifyBinding extends ViewDataBinding {
    /**
     * Describes one include inside the root view (index 0): the title layout, whose binding is
     * stored at slot 31 of the 33-slot array.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding tag to their slot; here the status bar lands in slot 32.
     */
    @Nullable
    private static final SparseIntArray SPARSE_IDS;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final ImageViewCircle avatar;
    @NonNull
    public final RelativeLayout rowNickname;
    @NonNull
    public final RelativeLayout rowGender;
    @NonNull
    public final RelativeLayout rowBirthday;
    @NonNull
    public final RelativeLayout rowCity;
    @NonNull
    public final RelativeLayout rowEmail;
    @NonNull
    public final RelativeLayout rowMobile;
    @Nullable
    private final TitleBinding includedTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View divider1;
    @NonNull
    private final TextView labelNickname;
    @NonNull
    private final TextView valueMobile;
    @NonNull
    private final View divider2;
    @NonNull
    private final TextView labelGender;
    @NonNull
    private final TextView valueEmail;
    @NonNull
    private final View divider3;
    @NonNull
    private final TextView labelBirthday;
    @NonNull
    private final TextView valueSex;
    @NonNull
    private final View divider4;
    @NonNull
    private final TextView labelCity;
    @NonNull
    private final TextView valueCity;
    @NonNull
    private final Button buttonSave;
    @NonNull
    private final View divider5;
    @NonNull
    private final TextView labelEmail;
    @NonNull
    private final TextView valueNickname;
    @NonNull
    public final ImageView arrowNickname;
    @NonNull
    public final ImageView arrowAvatar;
    @NonNull
    public final ImageView arrowGender;
    @NonNull
    public final ImageView arrowBirthday;
    @NonNull
    public final ImageView arrowCity;
    @NonNull
    public final ImageView arrowEmail;
    @NonNull
    public final View statusBar;
    /**
     * Used only as the source of getString for the sex label; while it is null, that label is set
     * to null.
     */
    @Nullable
    private MyModifyActivity activity;
    @Nullable
    private BackListener viewModel;
    @Nullable
    private MyFragment fragment;
    /**
     * Read by executeBindings for the four text rows and, together with activity, for the sex
     * label.
     */
    @Nullable
    private User user;
    // Bit set of pending binding updates
    private long dirtyFlags;

    static {
        // The 33 given here and to mapBindings is the number of binding slots, so the include slot
        // 31 and the status bar slot 32 must stay below it.
        SPARSE_IDS = new SparseIntArray();
        INCLUDES = new IncludedLayouts(33);
        INCLUDES.setIncludes(0, new String[]{"title"}, new int[]{31}, new int[]{R.layout.title});
        SPARSE_IDS.put(R.id.status_bar, 32);
    }

    public ActivityMyModifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and fills the array by slot, using binding tags, the
        // include table and the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 33, INCLUDES, SPARSE_IDS);
        // Every bit is set first; invalidateAll at the end of the constructor narrows this to the
        // full-refresh bit 16.
        this.dirtyFlags = -1;
        this.textTitle = (TextView) bindings[2];
        // Clearing the tag removes the binding marker that mapBindings matched on, so the view
        // does not keep it after setup.
        this.textTitle.setTag(null);
        this.avatar = (ImageViewCircle) bindings[4];
        this.avatar.setTag(null);
        this.rowNickname = (RelativeLayout) bindings[1];
        this.rowNickname.setTag(null);
        this.rowGender = (RelativeLayout) bindings[26];
        this.rowGender.setTag(null);
        this.rowBirthday = (RelativeLayout) bindings[16];
        this.rowBirthday.setTag(null);
        this.rowCity = (RelativeLayout) bindings[11];
        this.rowCity.setTag(null);
        this.rowEmail = (RelativeLayout) bindings[6];
        this.rowEmail.setTag(null);
        this.rowMobile = (RelativeLayout) bindings[21];
        this.rowMobile.setTag(null);
        this.includedTitle = (TitleBinding) bindings[31];
        // Registers the title binding as a child of this one, so it is driven through this
        // binding.
        setContainedBinding(this.includedTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider1 = (View) bindings[10];
        this.divider1.setTag(null);
        this.labelNickname = (TextView) bindings[12];
        this.labelNickname.setTag(null);
        this.valueMobile = (TextView) bindings[14];
        this.valueMobile.setTag(null);
        this.divider2 = (View) bindings[15];
        this.divider2.setTag(null);
        this.labelGender = (TextView) bindings[17];
        this.labelGender.setTag(null);
        this.valueEmail = (TextView) bindings[19];
        this.valueEmail.setTag(null);
        this.divider3 = (View) bindings[20];
        this.divider3.setTag(null);
        this.labelBirthday = (TextView) bindings[22];
        this.labelBirthday.setTag(null);
        this.valueSex = (TextView) bindings[24];
        this.valueSex.setTag(null);
        this.divider4 = (View) bindings[25];
        this.divider4.setTag(null);
        this.labelCity = (TextView) bindings[27];
        this.labelCity.setTag(null);
        this.valueCity = (TextView) bindings[29];
        this.valueCity.setTag(null);
        this.buttonSave = (Button) bindings[30];
        this.buttonSave.setTag(null);
        this.divider5 = (View) bindings[5];
        this.divider5.setTag(null);
        this.labelEmail = (TextView) bindings[7];
        this.labelEmail.setTag(null);
        this.valueNickname = (TextView) bindings[9];
        this.valueNickname.setTag(null);
        this.arrowNickname = (ImageView) bindings[28];
        this.arrowNickname.setTag(null);
        this.arrowAvatar = (ImageView) bindings[3];
        this.arrowAvatar.setTag(null);
        this.arrowGender = (ImageView) bindings[13];
        this.arrowGender.setTag(null);
        this.arrowBirthday = (ImageView) bindings[18];
        this.arrowBirthday.setTag(null);
        this.arrowCity = (ImageView) bindings[8];
        this.arrowCity.setTag(null);
        this.arrowEmail = (ImageView) bindings[23];
        this.arrowEmail.setTag(null);
        // Located through SPARSE_IDS by its id rather than by a binding tag, so its tag is left as
        // it is.
        this.statusBar = (View) bindings[32];
        // setRootTag stores this binding on the root view, so it can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first executeBindings, which applies all scaled sizes and the current,
        // still null, variables.
        invalidateAll();
    }

    @NonNull
    public static ActivityMyModifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view whose tag equals this layout's marker is accepted; any other tag,
        // including null, throws before a binding is built.
        if (!"layout/activity_my_modify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyModifyBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending variable bits are dropped. Bit 16 alone still
            // makes executeBindings rerun every block, because each mask it tests includes 16.
            this.dirtyFlags = 16;
        }
        // The title binding is invalidated too, so it also redraws on the next pass.
        this.includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked under the lock before the title binding is
            // asked.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable by its numeric id; an unknown id returns false and leaves all state
        // unchanged.
        if (2 == variableId) {
            setActivity((MyModifyActivity) variable);
        } else if (353 == variableId) {
            setViewModel((BackListener) variable);
        } else if (149 == variableId) {
            setFragment((MyFragment) variable);
        } else if (365 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable MyModifyActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 1 refreshes only the sex label, which needs the activity to resolve its string.
            this.dirtyFlags |= 1;
        }
        // notifyPropertyChanged tells observers of this binding that variable 2 changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BackListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 only makes executeBindings hand the view model to the title binding.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    public void setFragment(@Nullable MyFragment fragment) {
        // No dirty bit is set and no rebind is requested here.
        this.fragment = fragment;
    }

    public void setUser(@Nullable User user) {
        this.user = user;
        synchronized (this) {
            // Bit 8 refreshes the four user text rows and the sex label.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields to the superclass, so nothing is observed and
        // every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String userCity;
        String userEmail;
        String userNickName;
        String userMobile;
        String sexName;
        // Because the flags are copied and cleared under the lock, a setter that runs during this
        // pass sets its bit again and gets another pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyModifyActivity activity = this.activity;
        BackListener viewModel = this.viewModel;
        User user = this.user;
        // Mask 25 is bits 16, 8 and 1, because the sex label depends on the full refresh, the user
        // and the activity.
        if ((25 & dirtyFlags) != 0) {
            // User strings are read only for bits 16 or 8. With only bit 1 set they stay null but
            // are not applied, because the text block below tests mask 24.
            if (!((24 & dirtyFlags) == 0 || user == null)) {
                userCity = user.getCity();
                userEmail = user.getEmail();
                userNickName = user.getNickName();
                userMobile = user.getMobile();
            } else {
                userMobile = null;
                userNickName = null;
                userEmail = null;
                userCity = null;
            }
            // With no user the sex index is 0.
            int sex = user != null ? user.getSex() : 0;
            // getFromArray returns null for an index outside SexEnum.values(), for example 5 when
            // there are fewer constants. The resource id then falls back to 0 on the next line.
            SexEnum sexEnum = getFromArray(SexEnum.values(), sex);
            int sexNameRes = sexEnum != null ? sexEnum.getNameRes() : 0;
            // Without an activity there is no context for getString, so the label is cleared to
            // null instead.
            if (activity != null) {
                sexName = activity.getString(sexNameRes);
            } else {
                sexName = null;
            }
        } else {
            sexName = null;
            userMobile = null;
            userNickName = null;
            userEmail = null;
            userCity = null;
        }
        // Only invalidateAll sets bit 16, so these fixed sizes, margins and paddings are applied
        // on the first pass and after each full refresh, not when a variable changes.
        if ((16 & dirtyFlags) != 0) {
            ScaleBindingAdapters.setScaledTextSize(this.textTitle, 17);
            ScaleBindingAdapters.setScaledMarginRight(this.avatar, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatar, 35);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatar, 35);
            ScaleBindingAdapters.setScaledPaddingLeft(this.rowNickname, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowNickname, 50);
            ScaleBindingAdapters.setScaledPaddingLeft(this.rowGender, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowGender, 50);
            ScaleBindingAdapters.setScaledPaddingLeft(this.rowBirthday, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowBirthday, 50);
            ScaleBindingAdapters.setScaledPaddingLeft(this.rowCity, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowCity, 50);
            ScaleBindingAdapters.setScaledPaddingLeft(this.rowEmail, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowEmail, 50);
            ScaleBindingAdapters.setScaledPaddingLeft(this.rowMobile, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowMobile, 50);
            ScaleBindingAdapters.setScaledMarginLeft(this.divider1, 20);
            ScaleBindingAdapters.setScaledTextSize(this.labelNickname, 17);
            ScaleBindingAdapters.setScaledMarginRight(this.valueMobile, 15);
            ScaleBindingAdapters.setScaledTextSize(this.valueMobile, 15);
            ScaleBindingAdapters.setScaledMarginLeft(this.divider2, 20);
            ScaleBindingAdapters.setScaledTextSize(this.labelGender, 17);
            ScaleBindingAdapters.setScaledMarginRight(this.valueEmail, 15);
            ScaleBindingAdapters.setScaledTextSize(this.valueEmail, 15);
            ScaleBindingAdapters.setScaledMarginLeft(this.divider3, 20);
            ScaleBindingAdapters.setScaledTextSize(this.labelBirthday, 17);
            ScaleBindingAdapters.setScaledMarginRight(this.valueSex, 15);
            ScaleBindingAdapters.setScaledTextSize(this.valueSex, 15);
            ScaleBindingAdapters.setScaledMarginLeft(this.divider4, 20);
            ScaleBindingAdapters.setScaledTextSize(this.labelCity, 17);
            ScaleBindingAdapters.setScaledMarginRight(this.valueCity, 15);
            ScaleBindingAdapters.setScaledTextSize(this.valueCity, 15);
            ScaleBindingAdapters.setScaledMarginLeft(this.buttonSave, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.buttonSave, 24);
            ScaleBindingAdapters.setScaledMarginTop(this.buttonSave, 20);
            ScaleBindingAdapters.setScaledTextSize(this.buttonSave, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.buttonSave, 44);
            ScaleBindingAdapters.setScaledMarginLeft(this.divider5, 20);
            ScaleBindingAdapters.setScaledTextSize(this.labelEmail, 17);
            ScaleBindingAdapters.setScaledMarginRight(this.valueNickname, 15);
            ScaleBindingAdapters.setScaledTextSize(this.valueNickname, 15);
            ScaleBindingAdapters.setScaledMarginRight(this.arrowNickname, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.arrowNickname, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.arrowNickname, 20);
            ScaleBindingAdapters.setScaledMarginRight(this.arrowAvatar, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.arrowAvatar, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.arrowAvatar, 20);
            ScaleBindingAdapters.setScaledMarginRight(this.arrowGender, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.arrowGender, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.arrowGender, 20);
            ScaleBindingAdapters.setScaledMarginRight(this.arrowBirthday, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.arrowBirthday, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.arrowBirthday, 20);
            ScaleBindingAdapters.setScaledMarginRight(this.arrowCity, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.arrowCity, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.arrowCity, 20);
            ScaleBindingAdapters.setScaledMarginRight(this.arrowEmail, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.arrowEmail, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.arrowEmail, 20);
        }
        // Mask 18 is bits 16 and 2, so the title gets the view model on a full refresh or after
        // setViewModel.
        if ((18 & dirtyFlags) != 0) {
            this.includedTitle.setViewModel(viewModel);
        }
        // Example: setUser alone sets flags to 8, so 24 & 8 is non-zero and the four rows show the
        // new user's values, or null for a null user.
        if ((24 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueMobile, userMobile);
            TextViewBindingAdapter.setText(this.valueEmail, userEmail);
            TextViewBindingAdapter.setText(this.valueCity, userCity);
            TextViewBindingAdapter.setText(this.valueNickname, userNickName);
        }
        // The same mask 25 guards the computation above, so sexName is freshly computed whenever
        // it is applied.
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueSex, sexName);
        }
        // Runs the title binding's pending work after this binding's, so the view model handed
        // over above takes effect in the same pass.
        executeBindingsOn(this.includedTitle);
    }
}
