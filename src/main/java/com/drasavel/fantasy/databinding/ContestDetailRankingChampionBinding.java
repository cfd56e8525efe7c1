/*
 * Binds a list of Ranking entries to a three-slot podium. The entries at list indices 1, 0 and 2
 * fill the top, second and third slots. Each slot shows a rank, an avatar, a dppg sum with a
 * suffix string, a nickname, a bonus-type icon and a bonus. Callers supply the list through
 * setRankings or setVariable; property changes on the three entries arrive through onFieldChange,
 * and each path sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, re-reads only the values whose bits are set, and writes them to the matching
 * views.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;

public class ContestDetailRankingChampionBinding extends ViewDataBinding {
    /**
     * Both tables are null, so mapBindings finds views only through their binding tags, with no
     * included layouts and no views picked up by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The list is read without the lock in executeBindings. When it is null, all three entries
     * stay null, every slot turns INVISIBLE, and the rank and bonus texts show "0".
     */
    @Nullable
    private java.util.List<com.drasavel.fantasy.model.entity.Ranking> mRankings;
    /**
     * One bit per data source, as listed in the flag mapping at the end of the class, guarded by
     * synchronized(this). The initial -1 never reaches executeBindings, because the constructor's
     * invalidateAll overwrites it with 0x400000.
     */
    private long mDirtyFlags = -1L;
    /**
     * These are the three slot containers; each one's visibility follows whether its ranking entry
     * is null.
     */
    @NonNull
    public final android.widget.LinearLayout secondRankLayout;
    @NonNull
    public final android.widget.LinearLayout topRankLayout;
    @NonNull
    public final android.widget.LinearLayout thirdRankLayout;
    /**
     * mboundViewN is the view at index N of the bindings array. Per executeBindings, indices 2 to
     * 7 show rankings[1], indices 9 to 14 show rankings[0], and indices 16 to 21 show rankings[2],
     * each in the order rank, avatar, dppg, nickname, bonus icon and bonus.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.drasavel.fantasy.widget.ImageViewCircle mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final com.drasavel.fantasy.widget.ImageViewCircle mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final com.drasavel.fantasy.widget.ImageViewCircle mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ContestDetailRankingChampionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed here is the number of observed objects, matching the local field ids 0, 1
        // and 2 used by updateRegistration and by the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings collects the 22 tagged views of the layout into an array indexed by tag
        // number. Each cast below must match the view type at that index or it throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.secondRankLayout = (android.widget.LinearLayout) bindings[8];
        this.secondRankLayout.setTag(null);
        this.topRankLayout = (android.widget.LinearLayout) bindings[1];
        this.topRankLayout.setTag(null);
        this.thirdRankLayout = (android.widget.LinearLayout) bindings[15];
        this.thirdRankLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.drasavel.fantasy.widget.ImageViewCircle) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.drasavel.fantasy.widget.ImageViewCircle) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (com.drasavel.fantasy.widget.ImageViewCircle) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings applies the scaled sizes and all
        // data, even if setRankings is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than OR-ed in. Bit 0x400000 is part of every mask tested
        // in executeBindings, so any bits this overwrites would be covered by the full refresh
        // anyway.
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true from construction until the first executeBindings clears the bits, and
        // again after any setter call or observed property change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 310 is the same id that setRankings passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable. A value that is not
        // a List fails the cast with ClassCastException.
        if (310 == variableId) {
            setRankings((java.util.List<com.drasavel.fantasy.model.entity.Ranking>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRankings(@Nullable java.util.List<com.drasavel.fantasy.model.entity.Ranking> Rankings) {
        // Only the dirty bit is set under the lock; the field itself is written before it.
        this.mRankings = Rankings;
        synchronized(this) {
            // Bit 0x8 is in all three slot masks (0x4003f9, 0x40fc0a and 0x7f000c), so a new list
            // re-reads all three entries and every field of each.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // rankings[1], 1 for rankings[0] and 2 for rankings[2]. A true result reports that a dirty
        // bit was set; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTopRanking((com.drasavel.fantasy.model.entity.Ranking) object, fieldId);
            case 1 :
                return onChangeSecondRanking((com.drasavel.fantasy.model.entity.Ranking) object, fieldId);
            case 2 :
                return onChangeThirdRanking((com.drasavel.fantasy.model.entity.Ranking) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property of the rankings[1] entry to its own bit, from 0x10 to 0x200. Field
     * id 0 sets the object bit 0x1 instead; every Top mask includes that bit, so all six Top views
     * are refreshed. Unlisted field ids return false and mark nothing.
     */
    private boolean onChangeTopRanking(com.drasavel.fantasy.model.entity.Ranking TopRanking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 306) { // rank
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) { // avatarUrl
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 109) { // dppgSum
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 260) { // nickName
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 50) { // bonusType
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 47) { // bonus
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same scheme for the rankings[0] entry, with property bits 0x400 to 0x8000 and
     * object bit 0x2.
     */
    private boolean onChangeSecondRanking(com.drasavel.fantasy.model.entity.Ranking SecondRanking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 306) { // rank
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 29) { // avatarUrl
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 109) { // dppgSum
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 260) { // nickName
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 50) { // bonusType
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 47) { // bonus
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same scheme for the rankings[2] entry, with property bits 0x10000 to 0x200000 and
     * object bit 0x4.
     */
    private boolean onChangeThirdRanking(com.drasavel.fantasy.model.entity.Ranking ThirdRanking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 306) { // rank
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 29) { // avatarUrl
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 109) { // dppgSum
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 260) { // nickName
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 50) { // bonusType
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 47) { // bonus
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A change that lands while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep null or 0 when their entry is null. Each view below is updated under
        // the same mask that fills its local, so a view is only written after its value has been
        // recomputed in this pass.
        java.lang.String TopRankingNickName = null;
        java.lang.String TopRankingAvatarUrl = null;
        int topRankLayoutVisibility = 0;
        com.drasavel.fantasy.model.entity.Ranking TopRanking = null;
        int SecondRankingBonusType = 0;
        java.lang.String SecondRankingRankString = null;
        java.lang.String TopRankingDppgString = null;
        java.util.List<com.drasavel.fantasy.model.entity.Ranking> rankings = mRankings;
        java.lang.String TopRankingBonusString = null;
        java.lang.String TopRankingRankString = null;
        int TopRankingBonusType = 0;
        com.drasavel.fantasy.model.entity.Ranking SecondRanking = null;
        java.lang.String SecondRankingDppgString = null;
        int secondRankLayoutVisibility = 0;
        java.lang.String SecondRankingNickName = null;
        java.lang.String SecondRankingAvatarUrl = null;
        java.lang.String SecondRankingBonusString = null;
        com.drasavel.fantasy.model.entity.Ranking ThirdRanking = null;
        int thirdRankLayoutVisibility = 0;
        java.lang.String ThirdRankingDppgString = null;
        java.lang.String ThirdRankingRankString = null;
        java.lang.String ThirdRankingAvatarUrl = null;
        int ThirdRankingBonusType = 0;
        java.lang.String ThirdRankingNickName = null;
        java.lang.String ThirdRankingBonusString = null;

        // 0x7fffff covers bits 0 to 22, which are all the bits set outside this method; the higher
        // bits are set only on the local copy below.
        if ((dirtyFlags & 0x7fffffL) != 0) {

            // 0x4003f9 covers bits 0, 3, 4 to 9 and 22: the rankings[1] object, the list, every
            // Top field, and full refresh. For example, a nickName change on that entry sets 0x80.
            // That bit passes this test and the 0x400089 test, so mboundView5's text is rewritten,
            // while the avatar (0x400029) and the other Top views are left alone.
            if ((dirtyFlags & 0x4003f9L) != 0) {

                // read TopRanking
                if (rankings != null) {
                    // The top slot takes index 1, and the list is indexed only when it is
                    // non-null.
                    TopRanking = getFromList(rankings, 1);
                }
                // Ties local field 0 to the current rankings[1] entry so its property changes
                // return through onFieldChange case 0. This runs whenever the block runs, so
                // replacing the list moves the observation to the new entry.
                updateRegistration(0, TopRanking);
                // read TopRanking.nickName
                if ((dirtyFlags & 0x400089L) != 0 && TopRanking != null) {
                    TopRankingNickName = TopRanking.getNickName();
                }
                // read TopRanking.avatarUrl
                if ((dirtyFlags & 0x400029L) != 0 && TopRanking != null) {
                    TopRankingAvatarUrl = TopRanking.getAvatarUrl();
                }
                // read TopRanking.rank
                if ((dirtyFlags & 0x400019L) != 0) {
                    // A null entry produces the text "0" here, not an empty string; the bonus text
                    // below behaves the same way.
                    TopRankingRankString = java.lang.String.valueOf(TopRanking != null ? TopRanking.getRank() : 0);
                }
                // read TopRanking.bonus
                if ((dirtyFlags & 0x400209L) != 0) {
                    TopRankingBonusString = java.lang.String.valueOf(TopRanking != null ? TopRanking.getBonus() : 0);
                }
                if ((dirtyFlags & 0x400009L) != 0) {
                    // read TopRanking == null
                    boolean TopRankingNull = TopRanking == null;

                    if ((dirtyFlags & 0x400009L) != 0) {
                        if (TopRankingNull) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }

                    // INVISIBLE still occupies layout space, so a missing entry leaves an empty
                    // slot and does not shift the other two slots.
                    topRankLayoutVisibility = TopRankingNull ? View.INVISIBLE : View.VISIBLE;
                }
                // read TopRanking.dppgSum + R.string.m
                if ((dirtyFlags & 0x400049L) != 0) {
                    // This is float-to-string concatenation. A dppgSum of 12.5 becomes "12.5"
                    // followed by the R.string.m text; a null entry gives "0.0" followed by the
                    // same text.
                    TopRankingDppgString = (TopRanking != null ? TopRanking.getDppgSum() : 0.0F) + this.mboundView4.getResources().getString(R.string.m);
                }
                // read TopRanking.bonusType
                if ((dirtyFlags & 0x400109L) != 0 && TopRanking != null) {
                    TopRankingBonusType = TopRanking.getBonusType();
                }
            }
            // 0x40fc0a covers bits 1, 3, 10 to 15 and 22: the rankings[0] object, the list, its
            // six fields, and full refresh.
            if ((dirtyFlags & 0x40fc0aL) != 0) {

                // read SecondRanking
                if (rankings != null) {
                    // The second slot takes index 0, not index 1.
                    SecondRanking = getFromList(rankings, 0);
                }
                // Local field 1 follows the rankings[0] entry, so its changes come back through
                // onFieldChange case 1.
                updateRegistration(1, SecondRanking);
                // read SecondRanking.rank
                if ((dirtyFlags & 0x40040aL) != 0) {
                    SecondRankingRankString = java.lang.String.valueOf(SecondRanking != null ? SecondRanking.getRank() : 0);
                }
                // read SecondRanking.bonusType
                if ((dirtyFlags & 0x40400aL) != 0 && SecondRanking != null) {
                    SecondRankingBonusType = SecondRanking.getBonusType();
                }
                // read SecondRanking.dppgSum + R.string.m
                if ((dirtyFlags & 0x40100aL) != 0) {
                    // This builds the same dppg-plus-suffix text as the top slot, with the
                    // resources taken from mboundView11.
                    SecondRankingDppgString = (SecondRanking != null ? SecondRanking.getDppgSum() : 0.0F) + this.mboundView11.getResources().getString(R.string.m);
                }
                if ((dirtyFlags & 0x40000aL) != 0) {
                    // read SecondRanking == null
                    boolean secondRankingNull = SecondRanking == null;

                    if ((dirtyFlags & 0x40000aL) != 0) {
                        if (secondRankingNull) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }

                    secondRankLayoutVisibility = secondRankingNull ? View.INVISIBLE : View.VISIBLE;
                }
                // read SecondRanking.nickName
                if ((dirtyFlags & 0x40200aL) != 0 && SecondRanking != null) {
                    SecondRankingNickName = SecondRanking.getNickName();
                }
                // read SecondRanking.avatarUrl
                if ((dirtyFlags & 0x40080aL) != 0 && SecondRanking != null) {
                    SecondRankingAvatarUrl = SecondRanking.getAvatarUrl();
                }
                // read SecondRanking.bonus
                if ((dirtyFlags & 0x40800aL) != 0) {
                    SecondRankingBonusString = java.lang.String.valueOf(SecondRanking != null ? SecondRanking.getBonus() : 0);
                }
            }
            // 0x7f000c covers bits 2, 3, 16 to 21 and 22: the rankings[2] object, the list, its
            // six fields, and full refresh.
            if ((dirtyFlags & 0x7f000cL) != 0) {

                // read ThirdRanking
                if (rankings != null) {
                    ThirdRanking = getFromList(rankings, 2);
                }
                // Local field 2 follows the rankings[2] entry, so its changes come back through
                // onFieldChange case 2.
                updateRegistration(2, ThirdRanking);
                if ((dirtyFlags & 0x40000cL) != 0) {
                    // read ThirdRanking == null
                    boolean ThirdRankingNull = ThirdRanking == null;

                    if ((dirtyFlags & 0x40000cL) != 0) {
                        if (ThirdRankingNull) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }

                    thirdRankLayoutVisibility = ThirdRankingNull ? View.INVISIBLE : View.VISIBLE;
                }
                // read ThirdRanking.dppgSum + R.string.m
                if ((dirtyFlags & 0x44000cL) != 0) {
                    // With the resources taken from mboundView18, a null entry again gives "0.0"
                    // followed by the R.string.m text.
                    ThirdRankingDppgString = (ThirdRanking != null ? ThirdRanking.getDppgSum() : 0.0F) + this.mboundView18.getResources().getString(R.string.m);
                }
                // read ThirdRanking.rank
                if ((dirtyFlags & 0x41000cL) != 0) {
                    ThirdRankingRankString = java.lang.String.valueOf(ThirdRanking != null ? ThirdRanking.getRank() : 0);
                }
                // read ThirdRanking.avatarUrl
                if ((dirtyFlags & 0x42000cL) != 0 && ThirdRanking != null) {
                    ThirdRankingAvatarUrl = ThirdRanking.getAvatarUrl();
                }
                // read ThirdRanking.bonusType
                if ((dirtyFlags & 0x50000cL) != 0 && ThirdRanking != null) {
                    ThirdRankingBonusType = ThirdRanking.getBonusType();
                }
                // read ThirdRanking.nickName
                if ((dirtyFlags & 0x48000cL) != 0 && ThirdRanking != null) {
                    ThirdRankingNickName = ThirdRanking.getNickName();
                }
                // read ThirdRanking.bonus
                if ((dirtyFlags & 0x60000cL) != 0) {
                    ThirdRankingBonusString = java.lang.String.valueOf(ThirdRanking != null ? ThirdRanking.getBonus() : 0);
                }
            }
        }

        // From here on, each view is written only when its mask meets the copied flags. An
        // unchanged avatar URL therefore does not trigger another image load when an unrelated
        // field changes.
        if ((dirtyFlags & 0x40000aL) != 0) {

            this.secondRankLayout.setVisibility(secondRankLayoutVisibility);
        }
        // This tests bit 0x400000 alone, so these scaled margins, sizes and text sizes are applied
        // only on a full refresh, including the first bind after construction. A new list (0x8)
        // does not reapply them, since they depend on no data.
        if ((dirtyFlags & 0x400000L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.topRankLayout, 72);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.thirdRankLayout, 72);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.mboundView10, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView10, 54);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView10, 54);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.mboundView11, 33);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView11, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView12, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView13, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView13, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView14, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView14, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView16, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.mboundView17, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView17, 54);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView17, 54);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.mboundView18, 33);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView18, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView19, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView2, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView20, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView20, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView21, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView21, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.mboundView3, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView3, 54);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView3, 54);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.mboundView4, 33);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView4, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView5, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView6, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView6, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView7, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView7, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView9, 15);
        }
        if ((dirtyFlags & 0x400009L) != 0) {

            this.topRankLayout.setVisibility(topRankLayoutVisibility);
        }
        if ((dirtyFlags & 0x40000cL) != 0) {

            this.thirdRankLayout.setVisibility(thirdRankLayoutVisibility);
        }
        if ((dirtyFlags & 0x40080aL) != 0) {

            // Across the three avatar calls, the third argument is 0, 1 or 2, equal to the list
            // index of the entry shown. When the entry is null, the URL passed here is null.
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.mboundView10, SecondRankingAvatarUrl, 0, null, 54, 54);
        }
        if ((dirtyFlags & 0x40100aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, SecondRankingDppgString);
        }
        if ((dirtyFlags & 0x40200aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, SecondRankingNickName);
        }
        if ((dirtyFlags & 0x40400aL) != 0) {

            // A null entry passes bonus type 0, because the local keeps its default.
            com.drasavel.fantasy.util.ViewBindingAdapters.setBonusTypeIcon(this.mboundView13, SecondRankingBonusType);
        }
        if ((dirtyFlags & 0x40800aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, SecondRankingBonusString);
        }
        if ((dirtyFlags & 0x41000cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, ThirdRankingRankString);
        }
        if ((dirtyFlags & 0x42000cL) != 0) {

            com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.mboundView17, ThirdRankingAvatarUrl, 2, null, 54, 54);
        }
        if ((dirtyFlags & 0x44000cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, ThirdRankingDppgString);
        }
        if ((dirtyFlags & 0x48000cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, ThirdRankingNickName);
        }
        // mboundView2 shows the rankings[1] rank. Its mask 0x400019 is the rank bit 0x10 plus the
        // object, list and full-refresh bits.
        if ((dirtyFlags & 0x400019L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, TopRankingRankString);
        }
        if ((dirtyFlags & 0x50000cL) != 0) {

            com.drasavel.fantasy.util.ViewBindingAdapters.setBonusTypeIcon(this.mboundView20, ThirdRankingBonusType);
        }
        if ((dirtyFlags & 0x60000cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, ThirdRankingBonusString);
        }
        if ((dirtyFlags & 0x400029L) != 0) {

            // The top slot's avatar is reloaded only for bits 0x20, 0x8, 0x1 or 0x400000, so rank
            // or nickname changes leave the image untouched.
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.mboundView3, TopRankingAvatarUrl, 1, null, 54, 54);
        }
        if ((dirtyFlags & 0x400049L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, TopRankingDppgString);
        }
        if ((dirtyFlags & 0x400089L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, TopRankingNickName);
        }
        if ((dirtyFlags & 0x400109L) != 0) {

            com.drasavel.fantasy.util.ViewBindingAdapters.setBonusTypeIcon(this.mboundView6, TopRankingBonusType);
        }
        if ((dirtyFlags & 0x400209L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, TopRankingBonusString);
        }
        if ((dirtyFlags & 0x40040aL) != 0) {

            // mboundView9 shows the rankings[0] rank under mask 0x40040a, which is the rank bit
            // 0x400 plus the object, list and full-refresh bits.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, SecondRankingRankString);
        }
    }
    @NonNull
    public static ContestDetailRankingChampionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout string is accepted. Any other tag, including
        // null, throws RuntimeException before any view lookup happens.
        if (!"layout/item_contest_detail_ranking_champion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContestDetailRankingChampionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): TopRanking (rankings[1])
        flag 1 (0x2L): SecondRanking (rankings[0])
        flag 2 (0x4L): ThirdRanking (rankings[2])
        flag 3 (0x8L): rankings
        flag 4 (0x10L): TopRanking.rank
        flag 5 (0x20L): TopRanking.avatarUrl
        flag 6 (0x40L): TopRanking.dppgSum
        flag 7 (0x80L): TopRanking.nickName
        flag 8 (0x100L): TopRanking.bonusType
        flag 9 (0x200L): TopRanking.bonus
        flag 10 (0x400L): SecondRanking.rank
        flag 11 (0x800L): SecondRanking.avatarUrl
        flag 12 (0x1000L): SecondRanking.dppgSum
        flag 13 (0x2000L): SecondRanking.nickName
        flag 14 (0x4000L): SecondRanking.bonusType
        flag 15 (0x8000L): SecondRanking.bonus
        flag 16 (0x10000L): ThirdRanking.rank
        flag 17 (0x20000L): ThirdRanking.avatarUrl
        flag 18 (0x40000L): ThirdRanking.dppgSum
        flag 19 (0x80000L): ThirdRanking.nickName
        flag 20 (0x100000L): ThirdRanking.bonusType
        flag 21 (0x200000L): ThirdRanking.bonus
        flag 22 (0x400000L): invalidateAll
        flag 23 (0x800000L): TopRanking != null
        flag 24 (0x1000000L): TopRanking == null
        flag 25 (0x2000000L): ThirdRanking != null
        flag 26 (0x4000000L): ThirdRanking == null
        flag 27 (0x8000000L): SecondRanking != null
        flag 28 (0x10000000L): SecondRanking == null
    flag mapping end*/
}
