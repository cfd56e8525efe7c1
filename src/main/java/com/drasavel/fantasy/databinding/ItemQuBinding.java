/*
 * Binds a Question to a row with the player's avatar and name, a percent bar, a choose-rate text,
 * and a status area with an icon and text. setQuestion observes the question in slot 0; setter
 * calls and its field changes OR bits into dirtyFlags. executeBindings takes and clears those
 * bits, then reloads the avatar, sets the name and rate text, and moves the bar only where the
 * matching mask overlaps. The status views, rate title and divider only receive fixed scaled sizes
 * from this class.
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

import com.drasavel.fantasy.model.entity.Question;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.drasavel.fantasy.widget.PercentBar;
import com.jp.promptdialog.util.ScaleBindingAdapters;
import com.jp.promptdialog.widget.ImageViewRectangle;

public class ItemQuBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
// views
    @NonNull
    public final ImageViewRectangle avatar;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout ratesLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final PercentBar percentBar;
    @NonNull
    private final TextView chooseRateText;
    @NonNull
    public final TextView chooseRateTitle;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final RelativeLayout statusLayout;
    // variables
    @Nullable
    private Question question;
    /**
     * Pending bits per the flag mapping; -1 until invalidateAll sets 0x10.
     */
    private long dirtyFlags = -1;
    public ItemQuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Index 0 is the root, 1 the avatar, 2 the rates layout, 3 the name, 4 the percent bar, 5
        // the rate text, 6 the rate title, 7 the status layout, 8 the status text, 9 the status
        // icon and 10 the divider.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.avatar = (ImageViewRectangle) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[10];
        this.divider.setTag(null);
        this.ratesLayout = (LinearLayout) bindings[2];
        this.ratesLayout.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.percentBar = (PercentBar) bindings[4];
        this.percentBar.setTag(null);
        this.chooseRateText = (TextView) bindings[5];
        this.chooseRateText.setTag(null);
        this.chooseRateTitle = (TextView) bindings[6];
        this.chooseRateTitle.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.statusIcon = (ImageView) bindings[9];
        this.statusIcon.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[7];
        this.statusLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemQuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/item_qu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask below (0x11, 0x13, 0x15, 0x19), so it alone refreshes
                // all content and reapplies the sizes.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 301 is accepted, as a Question. Other ids return false, and a non-Question value
        // throws ClassCastException.
        if (301 == variableId) {
            setQuestion((Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable Question question) {
        // Observing the question in slot 0 routes its property changes to onQuestionChange.
        updateRegistration(0, question);
        this.question = question;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onQuestionChange((Question) object, fieldId);
        }
        return false;
    }
    private boolean onQuestionChange(Question Question, int fieldId) {
        // Id 0 (whole object) sets the question bit. 273 sets the avatar URL bit, 278 the player
        // name bit and 69 the choose-rate bit, each touching one view. Other ids return false, and
        // no rebind happens.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding schedule another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float questionChooseRate2Float = 0.0f;
        java.lang.String questionChooseRate = null;
        com.drasavel.fantasy.model.entity.Question question = this.question;
        java.lang.String questionPlayerName = null;
        java.lang.String questionPlayerAvatarUrl = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x11 is only the fixed and question bits, so the bar value is recomputed only when
            // the question is replaced or fully invalidated. A choose-rate field change (0x8)
            // updates the text but leaves the bar as it was. The question is passed to the static
            // helper even when it is null.
            if ((dirtyFlags & 0x11L) != 0) {
                // read Question.chooseRate2Float(question)
                questionChooseRate2Float = Question.chooseRate2Float(question);
            }
            // 0x13 is the fixed, avatar URL and question bits; a null question leaves the URL
            // null.
            if ((dirtyFlags & 0x13L) != 0 && question != null) {
                // read question.getPlayerAvatarUrl()
                questionPlayerAvatarUrl = question.getPlayerAvatarUrl();
            }
            // 0x15 is the fixed, name and question bits; a null question leaves the name null,
            // which clears the label.
            if ((dirtyFlags & 0x15L) != 0 && question != null) {
                // read question.getPlayerName()
                questionPlayerName = question.getPlayerName();
            }
            // 0x19 is the fixed, choose-rate and question bits; the rate is already a String and
            // is shown unchanged.
            if ((dirtyFlags & 0x19L) != 0 && question != null) {
                // read question.getChooseRate()
                questionChooseRate = question.getChooseRate();
            }
        }
        // The sizes depend on no variable and are reapplied only on the invalidateAll bit; the
        // status text and icon each get a 30 by 30 box.
        if ((dirtyFlags & 0x10L) != 0) {

                    ScaleBindingAdapters.setScaledMarginLeft(this.avatar, 20);
                    ScaleBindingAdapters.setScaledLayoutHeight(this.avatar, 52);
                    ScaleBindingAdapters.setScaledLayoutWidth(this.avatar, 52);
                    ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 88);
                    ScaleBindingAdapters.setScaledMarginLeft(this.divider, 24);
                    ScaleBindingAdapters.setScaledMarginLeft(this.ratesLayout, 20);
                    ScaleBindingAdapters.setScaledMarginRight(this.ratesLayout, 20);
                    ScaleBindingAdapters.setScaledTextSize(this.nameText, 15);
                    ScaleBindingAdapters.setScaledLayoutWidth(this.percentBar, 120);
                    ScaleBindingAdapters.setScaledMarginLeft(this.chooseRateText, 4);
                    ScaleBindingAdapters.setScaledTextSize(this.chooseRateText, 13);
                    ScaleBindingAdapters.setScaledTextSize(this.chooseRateTitle, 13);
                    ScaleBindingAdapters.setScaledMarginRight(this.statusText, 24);
                    ScaleBindingAdapters.setScaledTextSize(this.statusText, 10);
                    ScaleBindingAdapters.setScaledLayoutHeight(this.statusText, 30);
                    ScaleBindingAdapters.setScaledLayoutWidth((View) this.statusText, 30);
                    ScaleBindingAdapters.setScaledMarginRight(this.statusIcon, 24);
                    ScaleBindingAdapters.setScaledLayoutHeight(this.statusIcon, 30);
                    ScaleBindingAdapters.setScaledLayoutWidth(this.statusIcon, 30);
                    ScaleBindingAdapters.setScaledLayoutWidth(this.statusLayout, 80);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                    // 52 and 52 match the avatar's scaled square size above; a null URL is passed
                    // when there is no question.
                    ViewBindingAdapters.loadImageWithFallback(this.avatar, questionPlayerAvatarUrl, 0, (String) null, 52, 52);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, questionPlayerName);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Written only under the 0x11 mask, with the float computed by chooseRate2Float
            // earlier in this pass.
            this.percentBar.setPercentBarPercent(questionChooseRate2Float);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.chooseRateText, questionChooseRate);
        }
    }
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): question.playerAvatarUrl
        flag 2 (0x4L): question.playerName
        flag 3 (0x8L): question.chooseRate
        flag 4 (0x10L): fixed scaled dimensions
    flag mapping end*/
}
