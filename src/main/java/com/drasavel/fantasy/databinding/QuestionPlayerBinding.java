/*
 * Shows a question's player in a layout of four views: the player's avatar image, the player's
 * name, and a badge. The badge is visible only when the entry detail's player id equals the
 * question's player id. setQuestion and setEntryDetail store the two observable models and
 * register them in listener slots 0 and 1, and later property changes arrive through
 * onFieldChange. Every change only ORs bits into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * masks they touch.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.Question;

public class QuestionPlayerBinding extends ViewDataBinding {

    /**
     * Both stay null, so mapBindings is told there are no included layouts and no views mapped
     * only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView avatar;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final ImageView badge;
    /**
     * Held in listener slot 0; replaced only through setQuestion so the registration follows the
     * object.
     */
    @Nullable
    private Question question;
    /**
     * Held in listener slot 1, registered by setEntryDetail in the same way as the question.
     */
    @Nullable
    private EntryDetail entryDetail;
    /**
     * Bits: 0x1 question replaced or wholly changed, 0x2 entry detail likewise, 0x4/0x8/0x10
     * question field ids 273/278/277, 0x20 entry detail field 277, 0x40 full invalidation. Starts
     * as all ones until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public QuestionPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots, matching the slot indices 0 and 1 used by the
        // setters.
        super(bindingComponent,     root,  2);
        // Four views come back by fixed index: 0 the root container, 1 the avatar, 2 the name
        // text, 3 the badge.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.badge = (ImageView) bindings[3];
        this.badge.setTag(null);
        setRootTag (    root );
     
        // Marks the full-invalidation bit so the first executeBindings applies sizes and data
        // together.
        invalidateAll();
    }

    @NonNull
    public static QuestionPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
         // The equals call is made on the literal, so a view with a null tag also fails here
         // instead of throwing a NullPointerException.
         if (!"layout/item_qu_cpt_2_0".equals(view.getTag())) {
            throw new RuntimeException ( "view tag isn't correct on view:" + view.getTag() );
        }
                return new QuestionPlayerBinding(bindingComponent, view);
    }

  
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
        }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops other pending bits; that is enough because
                // 0x40 belongs to every mask checked in executeBindings.
                mDirtyFlags = 64L;
        }
        super.requestRebind(   );
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave state alone; a value of the wrong type fails in the
        // cast with a ClassCastException, while null passes and clears the model.
        if (299 == variableId) {
            setQuestion((Question) variable);
        }
        else if (111 == variableId) {
            setEntryDetail((EntryDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in setQuestion (0) and
        // setEntryDetail (1); any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onQuestionChange((Question) object, fieldId);
            case 1 :
                return onEntryDetailChange((EntryDetail) object, fieldId);
        }
        return false;
    }
    private boolean onQuestionChange(Question Question, int fieldId) {
        // Field id 0 sets the same bit as replacing the question. Id 273 reaches only the avatar
        // mask 0x45, 278 only the name mask 0x49, and 277 only the badge mask 0x73. Returning true
        // asks the base class for a rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onEntryDetailChange(EntryDetail EntryDetail, int fieldId) {
        // Both handled ids set bits that appear only in the mask 0x73, so an entry detail change
        // re-evaluates nothing but the badge.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public void setQuestion(@Nullable Question Question) {
        // Registration comes first so change notifications follow the new object before it is
        // stored and flagged.
        updateRegistration(0, Question);
        this.question = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }
    public void setEntryDetail(@Nullable EntryDetail EntryDetail) {
        updateRegistration(1, EntryDetail);
        this.entryDetail = EntryDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change made during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String questionPlayerName = null;
        String questionPlayerAvatarUrl = null;
        long questionPlayerId = 0;
        boolean entryDetailPlayerIdQuestionPlayerId = false;
        // Working on local copies keeps one pass consistent even if a setter swaps a model
        // meanwhile.
        Question question = this.question;
        long entryDetailPlayerId = 0;
        EntryDetail entryDetail = this.entryDetail;
        int entryDetailPlayerIdQuestionPlayerIdViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x73L) != 0) {

                        if (question != null) {
                            // read question.playerId
                            questionPlayerId = question.getPlayerId();
                        }
            }
                if ((dirtyFlags & 0x45L) != 0) {

                        if (question != null) {
                            // read question.playerAvatarUrl
                            questionPlayerAvatarUrl = question.getPlayerAvatarUrl();
                        }
            }
                if ((dirtyFlags & 0x49L) != 0) {

                        if (question != null) {
                            // read question.playerName
                            questionPlayerName = question.getPlayerName();
                        }
            }
        }
        // A null question or entry detail leaves its id at 0. For example, entry 7 against
        // question 7 gives VISIBLE, 7 against 8 gives GONE, and both null compare 0 with 0 and
        // give VISIBLE.
        if ((dirtyFlags & 0x73L) != 0) {

                if (entryDetail != null) {
                    // read entryDetail.playerId
                    entryDetailPlayerId = entryDetail.getPlayerId();
                }


                // read entryDetail.playerId == question.playerId
                entryDetailPlayerIdQuestionPlayerId = (entryDetailPlayerId) == (questionPlayerId);
            if((dirtyFlags & 0x73L) != 0) {
                if(entryDetailPlayerIdQuestionPlayerId) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read entryDetail.playerId == question.playerId ? View.VISIBLE : View.GONE
                entryDetailPlayerIdQuestionPlayerIdViewVISIBLEViewGONE = ((entryDetailPlayerIdQuestionPlayerId) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The fixed sizes are applied only on full invalidation, so model changes never re-run
        // these adapter calls.
        if ((dirtyFlags & 0x40L) != 0) {

                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatar, 40);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatar, 40);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.container, 24);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.container, 24);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.container, 24);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.container, 24);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.nameText, 10);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 15);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.badge, 36);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.badge, 36);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                // Requests the same 40 by 40 size as the scaled avatar layout; a null question
                // passes a null URL.
                com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.avatar, questionPlayerAvatarUrl, 0, null, 40, 40);
        }
        if ((dirtyFlags & 0x49L) != 0) {

                // With no question the text is set from null.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, questionPlayerName);
        }
        if ((dirtyFlags & 0x73L) != 0) {

                this.badge.setVisibility(entryDetailPlayerIdQuestionPlayerIdViewVISIBLEViewGONE);
        }
    }
}
