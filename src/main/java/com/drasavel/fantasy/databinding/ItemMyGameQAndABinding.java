/*
 * Fills one question-and-answer contest row: a nested head binding, plus question, bonus,
 * bonus-pool and time text, bonus-type icons and two conditional rows, all derived from one
 * observed Contest. Setters and contest field callbacks OR bits into dirtyFlags and request a
 * rebind. executeBindings takes and clears the bits, calls only the contest getters whose masks
 * match, then pushes the values into views and into headBinding before running the head's own
 * pending bindings. The answer row's visibility follows the contest status; the status row's
 * follows both the status and the parsed bonus.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.myenum.ContestStatusRearEnd;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemMyGameQAndABinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final ItemMyGameHeadBinding headBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView bonusText;
    @NonNull
    private final TextView poolText;
    @NonNull
    private final TextView questionText;
    @NonNull
    private final LinearLayout questionLayout;
    @NonNull
    private final LinearLayout answerLayout;
    @NonNull
    private final ImageView bonusIconLeft;
    @NonNull
    private final TextView bonusPoolText;
    @NonNull
    private final LinearLayout statusLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final ImageView bonusIconRight;
    @Nullable
    private Contest contest;
    @Nullable
    private Integer index;
    @Nullable
    private Context context;
    @Nullable
    private Boolean expanded;
    @Nullable
    private Boolean highlighted;
    /**
     * Change bits: 1 contest, 2 expanded, 4 index, 8 highlighted; 32, 64, 128, 256 and 512 are
     * contest fields 302, 339, 50, 49 and 47; 1024 is a full invalidate. Bits 2048 and up are set
     * only on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public ItemMyGameQAndABinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observable slot, used only for the contest.
        super(bindingComponent, root, 1);
        // 13 entries: views 0 to 11 and the included head at 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.headBinding = (ItemMyGameHeadBinding) bindings[12];
        // Linking the head makes its pending state and invalidation part of this binding's
        // lifecycle.
        this.setContainedBinding(this.headBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.bonusText = (TextView) bindings[10];
        this.bonusText.setTag(null);
        this.poolText = (TextView) bindings[11];
        this.poolText.setTag(null);
        this.questionText = (TextView) bindings[2];
        this.questionText.setTag(null);
        this.questionLayout = (LinearLayout) bindings[3];
        this.questionLayout.setTag(null);
        this.answerLayout = (LinearLayout) bindings[4];
        this.answerLayout.setTag(null);
        this.bonusIconLeft = (ImageView) bindings[5];
        this.bonusIconLeft.setTag(null);
        this.bonusPoolText = (TextView) bindings[6];
        this.bonusPoolText.setTag(null);
        this.statusLayout = (LinearLayout) bindings[7];
        this.statusLayout.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.bonusIconRight = (ImageView) bindings[9];
        this.bonusIconRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemMyGameQAndABinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this exact layout tag, including a null tag, makes bind throw.
        if ("layout/item_my_game_q_and_a_0".equals(view.getTag())) {
            return new ItemMyGameQAndABinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included head counts as pending here too, so the row is rebound
        // even when its own bits are clear.
        if (this.headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1024 appears in every mask of executeBindings, so a full invalidate recomputes every
            // view; the head is invalidated as well so that its views refresh.
            this.dirtyFlags = 1024L;
        }
        this.headBinding.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContestChanged((Contest) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 (every property) sets bit 1. The others refresh single getters: 302 is the question
     * (mask 1057), 339 the status (1089 for the answer row, 1601 for the status row), 50 the bonus
     * type (1153), 49 the bonus pool (1281) and 47 the bonus (1537 and 1601). Unknown ids return
     * false.
     */
    private boolean onContestChanged(Contest Contest, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 302) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 339) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 47) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
    }

    @Nullable
    public Contest getContest() {
        return this.contest;
    }

    /**
     * Ids: 261 expanded, 85 contest, 213 index, 257 highlighted, 92 context; any other id returns
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (261 == variableId) {
            setExpanded((Boolean) variable);
            return true;
        } else if (85 == variableId) {
            setContest((Contest) variable);
            return true;
        } else if (213 == variableId) {
            setIndex((Integer) variable);
            return true;
        } else if (257 == variableId) {
            setHighlighted((Boolean) variable);
            return true;
        } else if (92 != variableId) {
            return false;
        } else {
            setContext((Context) variable);
            return true;
        }
    }

    public void setContext(@Nullable Context context) {
        // The context is only stored: no dirty bit and no rebind, and executeBindings never reads
        // it.
        this.context = context;
    }

    public void setContest(@Nullable Contest contest) {
        // The listener moves to the new contest before it is stored, so changes from an old
        // contest no longer raise bits here.
        updateRegistration(0, contest);
        this.contest = contest;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    public void setIndex(@Nullable Integer index) {
        this.index = index;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    public void setHighlighted(@Nullable Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing under the lock keeps changes that arrive during the pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String bonusPool = null;
        int bonusType = 0;
        String bonus = null;
        Boolean expanded = this.expanded;
        Contest contest = this.contest;
        Integer index = this.index;
        int answerVisibility = 0;
        Boolean highlighted = this.highlighted;
        boolean completed;
        String question;
        // 2017 is the union of the contest bits and 1024; without any of them, every
        // contest-derived value keeps its default below.
        if ((2017 & dirtyFlags) != 0) {
            if ((1153 & dirtyFlags) != 0 && contest != null) {
                bonusType = contest.getBonusType();
            }
            if ((1537 & dirtyFlags) != 0 && contest != null) {
                bonus = contest.getBonus();
            }
            if ((1281 & dirtyFlags) != 0) {
                // A null contest shows "0".
                bonusPool = String.valueOf(contest != null ? contest.getBonusPool() : 0);
            }
            if ((1601 & dirtyFlags) != 0) {
                // A null contest yields status 0, which is then compared with the ordinals of
                // HAS_NOT_STARTED and COMPLETED.
                int status = contest != null ? contest.getStatus() : 0;
                if ((1089 & dirtyFlags) != 0) {
                    boolean notStarted = status == ContestStatusRearEnd.HAS_NOT_STARTED.ordinal();
                    if ((1089 & dirtyFlags) != 0) {
                        if (notStarted) {
                            // These high bits exist only on the local copy and mark which branch
                            // was taken; they never reach this.dirtyFlags.
                            dirtyFlags |= 16384;
                        } else {
                            dirtyFlags |= 8192;
                        }
                    }
                    // The answer row is shown only before the contest starts
                    answerVisibility = notStarted ? 0 : 8;
                } else {
                    // Reached when only the bonus bit (512) is set; the value is never applied
                    // because the answer row's setter needs mask 1089.
                    answerVisibility = 0;
                }
                completed = status == ContestStatusRearEnd.COMPLETED.ordinal();
                if ((1601 & dirtyFlags) != 0) {
                    if (completed) {
                        // Bit 65536 gates the bonus-parsing step below, so the bonus is parsed
                        // only for completed contests.
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
            } else {
                completed = false;
            }
            if ((1057 & dirtyFlags) != 0 && contest != null) {
                question = contest.getQuestion();
            } else {
                question = null;
            }
        } else {
            // These defaults are never applied, because each view update below is guarded by the
            // same mask that would have filled it.
            question = null;
            bonusType = 0;
            completed = false;
            bonus = null;
            bonusPool = null;
        }
        int bonusVisibility;
        if ((65536 & dirtyFlags) != 0) {
            if (contest != null) {
                bonus = contest.getBonus();
            }
            // The bonus string must hold a decimal integer, because Integer.valueOf throws
            // NumberFormatException on null or other text. Example: "5" gives 5 > 0, so the
            // visibility is 0 (shown); "0" gives 8 (gone).
            boolean hasBonus = safeUnbox(Integer.valueOf(bonus)) > 0;
            if ((65536 & dirtyFlags) != 0) {
                if (hasBonus) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            bonusVisibility = hasBonus ? 0 : 8;
        } else {
            bonusVisibility = 0;
        }
        // The status row is shown only for completed contests that paid a positive bonus
        int statusVisibility = (1601 & dirtyFlags) != 0 ? completed ? bonusVisibility : 8 : 0;
        // 1025 covers whole-contest changes and a full invalidate; the time text is computed from
        // the contest by ViewBindingAdapters.
        if ((1025 & dirtyFlags) != 0) {
            this.headBinding.setContest(contest);
            ViewBindingAdapters.setContestTimeText(this.poolText, contest);
        }
        if ((1032 & dirtyFlags) != 0) {
            this.headBinding.setSelected(highlighted);
        }
        if ((1028 & dirtyFlags) != 0) {
            this.headBinding.setPosition(index);
        }
        if ((1026 & dirtyFlags) != 0) {
            this.headBinding.setVisible(expanded);
        }
        // The scaled sizes, paddings and text sizes are applied only on a full invalidate, since
        // they never depend on data.
        if ((1024 & dirtyFlags) != 0) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.contentLayout, 72);
            ScaleBindingAdapters.setScaledMarginLeft(this.bonusText, 4);
            ScaleBindingAdapters.setScaledTextSize(this.bonusText, 13);
            ScaleBindingAdapters.setScaledPaddingBottom(this.poolText, 4);
            ScaleBindingAdapters.setScaledPaddingTop(this.poolText, 4);
            ScaleBindingAdapters.setScaledTextSize(this.poolText, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.questionText, 20);
            ScaleBindingAdapters.setScaledTextSize(this.questionText, 13);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.questionText, 260);
            ScaleBindingAdapters.setScaledPaddingRight(this.questionLayout, 20);
            ScaleBindingAdapters.setScaledPaddingBottom(this.answerLayout, 4);
            ScaleBindingAdapters.setScaledPaddingTop(this.answerLayout, 4);
            ScaleBindingAdapters.setScaledLayoutHeight(this.bonusIconLeft, 18);
            ScaleBindingAdapters.setScaledLayoutWidth(this.bonusIconLeft, 18);
            ScaleBindingAdapters.setScaledMarginLeft(this.bonusPoolText, 4);
            ScaleBindingAdapters.setScaledTextSize(this.bonusPoolText, 13);
            ScaleBindingAdapters.setScaledPaddingBottom(this.statusLayout, 4);
            ScaleBindingAdapters.setScaledPaddingTop(this.statusLayout, 4);
            ScaleBindingAdapters.setScaledTextSize(this.statusText, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.bonusIconRight, 12);
            ScaleBindingAdapters.setScaledLayoutWidth(this.bonusIconRight, 12);
        }
        if ((1537 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.bonusText, bonus);
        }
        if ((1057 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.questionText, question);
        }
        if ((1089 & dirtyFlags) != 0) {
            this.answerLayout.setVisibility(answerVisibility);
        }
        if ((1153 & dirtyFlags) != 0) {
            // Both icons receive the same bonus type, so they always show the same type.
            ViewBindingAdapters.setBonusTypeIcon(this.bonusIconLeft, bonusType);
            ViewBindingAdapters.setBonusTypeIcon(this.bonusIconRight, bonusType);
        }
        if ((1281 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.bonusPoolText, bonusPool);
        }
        if ((1601 & dirtyFlags) != 0) {
            // Example: a completed contest with bonus "5" shows the status row; a completed
            // contest with bonus "0", or any status other than completed, hides it.
            this.statusLayout.setVisibility(statusVisibility);
        }
        // The head is run after its variables are set above, so it applies them in this same pass.
        executeBindingsOn(this.headBinding);
    }

    static {
        // View index 0 (rootLayout) hosts the item_my_game_head include, which is stored at
        // binding index 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"item_my_game_head"}, new int[]{12}, new int[]{R.layout.item_my_game_head});
        sViewsWithIds = null;
    }
}
