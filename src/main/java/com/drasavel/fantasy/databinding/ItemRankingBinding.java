/*
 * Binds one ranking row. It holds the seven views of the item_ranking layout and fills them from a
 * Ranking, a position, a RankingAdapter and a Context. Each setter, and each property change on
 * the observed Ranking, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose masks match. Whether
 * ranking.getUserAvatarUrl() is null decides the name source, the avatar image, the bonus text and
 * whether the bonus icon shows. invalidateAll sets a bit that every mask includes, so the first
 * pass after construction sets every view and applies the fixed scale calls.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.adapter.RankingAdapter;
import com.drasavel.fantasy.model.entity.Ranking;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemRankingBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both lookup tables are null, so mapBindings finds the seven views by their binding tags
     * alone, with no included layouts and no views located by id only.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The view fields are filled once in the constructor from the array that mapBindings returns,
     * and they are never reassigned.
     */
    @NonNull
    public final com.drasavel.fantasy.widget.ImageViewCircle avatar;
    @NonNull
    public final android.widget.ImageView bonusIcon;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView rankView;
    @NonNull
    public final android.widget.TextView bonusView;
    // variables
    @Nullable
    private Integer position;
    @Nullable
    private RankingAdapter adapter;
    @Nullable
    private Ranking ranking;
    @Nullable
    private Context context;
    /**
     * Pending-change bits, guarded by synchronized(this). Bit 0x1 is ranking, 0x2 position, 0x4
     * adapter and 0x8 context. Bits 0x10 to 0x800 are single Ranking properties and 0x1000 is a
     * full refresh. Bits from 0x2000 up are set only on the local copy inside executeBindings, to
     * record which side of a condition was taken. The -1 start value is replaced at once by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super is the number of observed fields; setRanking uses slot 0. mapBindings
     * returns the 7 tagged views by index, and each tag is then cleared. setRootTag links the root
     * view to this binding, and invalidateAll schedules the first full pass.
     */
    public ItemRankingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (com.drasavel.fantasy.widget.ImageViewCircle) bindings[2];
        this.avatar.setTag(null);
        this.bonusIcon = (android.widget.ImageView) bindings[4];
        this.bonusIcon.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[3];
        this.container.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[6];
        this.nameView.setTag(null);
        this.rankView = (android.widget.TextView) bindings[1];
        this.rankView.setTag(null);
        this.bonusView = (android.widget.TextView) bindings[5];
        this.bonusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag equals the layout tag string. Any other tag, including null,
     * throws a RuntimeException before a binding is built.
     */
    @NonNull
    public static ItemRankingBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_ranking_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemRankingBinding(bindingComponent, root);
    }

    /**
     * This overwrites the flags instead of OR-ing them in. Because 0x1000 is part of every mask in
     * executeBindings, that single bit is enough to recompute every value and reapply the scale
     * calls.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set; executeBindings clears all of them at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 363 to position, 309 to ranking, 3 to adapter and 92 to
     * context. An unknown id returns false and changes nothing. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (363 == variableId) {
            setPosition((Integer) variable);
        }
        else if (309 == variableId) {
            setRanking((Ranking) variable);
        }
        else if (3 == variableId) {
            setAdapter((RankingAdapter) variable);
        }
        else if (92 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify listeners with the variable id, then request a rebind. This way the bit is in place
     * before any rebind pass can read it.
     */
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RankingAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setRanking(@Nullable Ranking ranking) {
        // Moves observation slot 0 to the new Ranking so that its property changes reach
        // onFieldChange. This happens before the field is assigned.
        updateRegistration(0, ranking);
        this.ranking = ranking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }
    public void setContext(@Nullable Context context) {
        this.context = context;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * Only slot 0, the Ranking, is observed. Any other slot returns false, so it schedules no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRanking((Ranking) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated binding property ids
    private boolean onChangeRanking(Ranking Ranking, int fieldId) {
        // fieldId 0 means all properties changed, so it sets the same bit as replacing the
        // ranking. Each other recognised id sets one bit from 0x10 to 0x800, and an unrecognised
        // id returns false. For example, 306 sets 0x10, which appears only in the 0x1011 mask, so
        // only the rank text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 369) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. Changes that arrive while views are
        // being updated then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read into locals once, so every derived value in this pass uses the same
        // objects.
        java.lang.Integer position = this.position;
        com.drasavel.fantasy.model.entity.Ranking ranking = this.ranking;
        com.drasavel.fantasy.adapter.RankingAdapter adapter = this.adapter;
        android.content.Context context = this.context;
        java.lang.String rankingRankString = null;
        java.lang.String rankingUserAvatarUrl = null;
        boolean userAvatarUrlIsNull = false;
        int bonusIconVisibility = 0;
        int bonusType = 0;
        java.lang.Class<?> adapterGetClass = null;
        java.lang.String adapterGetClassToString = null;
        boolean positionInt0 = false;
        java.lang.String userName = null;
        java.lang.String nickName = null;
        java.lang.String rankingBonusString = null;
        java.lang.String avatarUrl = null;
        java.lang.String nameText = null;
        java.lang.String avatarImageUrl = null;
        java.lang.String dppgSumString = null;
        java.lang.String prettyCoin = null;
        java.lang.String noAvatarBonusText = null;
        java.lang.String bonusText = null;

        if ((dirtyFlags & 0x1fffL) != 0) {
            // With a null ranking the rank text becomes "0".
            if ((dirtyFlags & 0x1011L) != 0) {
                    // read String.valueOf(ranking.rank)
                    rankingRankString = String.valueOf((ranking != null) ? ranking.getRank() : 0);
            }
            // The 0x1f6f mask also includes the position, adapter and context bits. The name,
            // avatar and bonus text all branch on whether userAvatarUrl is null, so that test is
            // redone even when only one of those inputs changed. A null ranking counts as a null
            // userAvatarUrl.
            if ((dirtyFlags & 0x1f6fL) != 0) {
                    // read ranking.userAvatarUrl
                    if (ranking != null) {
                        rankingUserAvatarUrl = ranking.getUserAvatarUrl();
                    }
                    // read ranking.userAvatarUrl == null
                    userAvatarUrlIsNull = rankingUserAvatarUrl == null;
                // Each pair of branch bits records which side of a condition is needed, so only
                // that side's values are read below. The pairs are 0x4000/0x2000 for icon
                // visibility, 0x10000/0x8000 for nickName versus userName, 0x40000/0x20000 for
                // position-based text versus bonus, and 0x400000/0x200000 for avatarUrl versus
                // userAvatarUrl. Each branch bit is set only when the mask of the view that uses
                // it matched.
                if((dirtyFlags & 0x1021L) != 0) {
                    if(userAvatarUrlIsNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x1c21L) != 0) {
                    if(userAvatarUrlIsNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x132bL) != 0) {
                    if(userAvatarUrlIsNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x1065L) != 0) {
                    if(userAvatarUrlIsNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // A row without userAvatarUrl hides the bonus icon with GONE, so the icon takes no
                // space in the layout.
                if((dirtyFlags & 0x1021L) != 0) {
                        // read ranking.userAvatarUrl == null ? View.GONE : View.VISIBLE
                        bonusIconVisibility = userAvatarUrlIsNull ? View.GONE : View.VISIBLE;
                }
            }
            // bonusType stays 0 when ranking is null.
            if ((dirtyFlags & 0x1081L) != 0 && ranking != null) {
                    // read ranking.bonusType
                    bonusType = ranking.getBonusType();
            }
        }
        // The adapter's class string, such as "class com.drasavel.fantasy.adapter.RankingAdapter"
        // following Class.toString, is passed to the image loader. A null adapter passes null.
        if ((dirtyFlags & 0x1065L) != 0) {
                    // read adapter.getClass()
                    adapterGetClass = (adapter != null) ? adapter.getClass() : null;
                    // read adapter.getClass().toString()
                    if (adapterGetClass != null) {
                        adapterGetClassToString = adapterGetClass.toString();
                    }
        }
        // Bit 0x40000 is set only when userAvatarUrl is null, so position is checked only for
        // those rows. safeUnbox turns a null position into 0, so a null position takes the
        // position-0 branch.
        if ((dirtyFlags & 0x40000L) != 0) {
                    // read position == 0
                    positionInt0 = safeUnbox(position) == 0;
                if((dirtyFlags & 0x40000L) != 0) {
                    if(positionInt0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
        }
        // The 0x438000 mask joins the four "read this side" bits, so each Ranking getter runs only
        // for the side that will be shown.
        if ((dirtyFlags & 0x438000L) != 0) {
            if ((dirtyFlags & 0x8000L) != 0 && ranking != null) {
                    // read ranking.userName
                    userName = ranking.getUserName();
            }
            if ((dirtyFlags & 0x10000L) != 0 && ranking != null) {
                    // read ranking.nickName
                    nickName = ranking.getNickName();
            }
            // With a null ranking the bonus reads as "0".
            if ((dirtyFlags & 0x20000L) != 0) {
                    // read String.valueOf(ranking.bonus)
                    rankingBonusString = String.valueOf((ranking != null) ? ranking.getBonus() : 0);
            }
            if ((dirtyFlags & 0x400000L) != 0 && ranking != null) {
                    // read ranking.avatarUrl
                    avatarUrl = ranking.getAvatarUrl();
            }
        }
        // A null userAvatarUrl shows nickName, otherwise userName is shown. A null ranking gives
        // null text.
        if ((dirtyFlags & 0x1c21L) != 0) {
                // read ranking.userAvatarUrl == null ? ranking.nickName : ranking.userName
                nameText = userAvatarUrlIsNull ? nickName : userName;
        }
        // The avatar falls back to avatarUrl only when userAvatarUrl is null.
        if ((dirtyFlags & 0x1065L) != 0) {
                // read ranking.userAvatarUrl == null ? ranking.avatarUrl : ranking.userAvatarUrl
                avatarImageUrl = userAvatarUrlIsNull ? avatarUrl : rankingUserAvatarUrl;
        }
        // dppgSum is read as a float, so 12.5 shows as "12.5" and a null ranking shows as "0.0".
        if ((dirtyFlags & 0x80000L) != 0) {
                // read String.valueOf(ranking.dppgSum)
                dppgSumString = String.valueOf((ranking != null) ? ranking.getDppgSum() : 0.0F);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
                // read Ranking.prettyCoin(context, ranking)
                prettyCoin = Ranking.prettyCoin(context, ranking);
        }
        // Worked case: with userAvatarUrl null and position 0, this gives the text from
        // prettyCoin. The same row at position 3 with dppgSum 7.0 gives "7.0".
        if ((dirtyFlags & 0x40000L) != 0) {
                // read position == 0 ? Ranking.prettyCoin(context, ranking) : String.valueOf(ranking.dppgSum)
                noAvatarBonusText = positionInt0 ? prettyCoin : dppgSumString;
        }
        // Rows with userAvatarUrl show String.valueOf(bonus). Rows without it use the
        // position-based text chosen above.
        if ((dirtyFlags & 0x132bL) != 0) {
                bonusText = userAvatarUrlIsNull ? noAvatarBonusText : rankingBonusString;
        }
        // These fixed scale calls run only on a full refresh (0x1000), never on data changes
        // alone.
        if ((dirtyFlags & 0x1000L) != 0) {
            ScaleBindingAdapters.setScaledMarginLeft(this.avatar, 86);
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatar, 30);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatar, 30);
            ScaleBindingAdapters.setScaledMarginRight(this.bonusIcon, 4);
            ScaleBindingAdapters.setScaledLayoutHeight(this.bonusIcon, 12);
            ScaleBindingAdapters.setScaledLayoutWidth(this.bonusIcon, 12);
            ScaleBindingAdapters.setScaledMarginRight(this.container, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 50);
            ScaleBindingAdapters.setScaledMarginLeft(this.nameView, 156);
            ScaleBindingAdapters.setScaledTextSize(this.nameView, 13);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.nameView, 120);
            ScaleBindingAdapters.setScaledMarginLeft(this.rankView, 24);
            ScaleBindingAdapters.setScaledTextSize(this.rankView, 13);
            ScaleBindingAdapters.setScaledTextSize(this.bonusView, 13);
        }
        // The avatar reloads when the ranking, its userAvatarUrl or avatarUrl property, or the
        // adapter changes.
        if ((dirtyFlags & 0x1065L) != 0) {
            ViewBindingAdapters.loadImageWithFallback(this.avatar, avatarImageUrl, 1, adapterGetClassToString, 30, 30);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.bonusIcon.setVisibility(bonusIconVisibility);
        }
        // The icon is set from bonusType even when the visibility above has hidden it.
        if ((dirtyFlags & 0x1081L) != 0) {
            ViewBindingAdapters.setBonusTypeIcon(this.bonusIcon, bonusType);
        }
        if ((dirtyFlags & 0x1c21L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameText);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            TextViewBindingAdapter.setText(this.rankView, rankingRankString);
        }
        if ((dirtyFlags & 0x132bL) != 0) {
            TextViewBindingAdapter.setText(this.bonusView, bonusText);
        }
    }

}
