/*
 * Binds a PlayerHistory, a sport id and a Context to a history row. The layout switches on whether
 * the sport id equals the ordinal of SportId.BASEBALL. The bits in mDirtyFlags are 0x1 for a new
 * history, 0x2 for the sport id, 0x8 and 0x10 for history fields 239 and 108, and 0x20 for a full
 * rebind. The history is observed through local field 0. The sport id changes only through its
 * setter, and the context setter just stores its value. executeBindings takes the flags once,
 * computes the dirty groups' values, then writes each view under the mask used to compute it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.PlayerHistory;
import com.drasavel.fantasy.model.myenum.SportId;

public class ItemActivityFantasyCustomizedViewHistoryEgBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView dateText;
    // variables
    @Nullable
    private Integer mSportId;
    @Nullable
    private PlayerHistory mPlayerHistory;
    @Nullable
    private Context mContext;
    @NonNull
    private final TextView resultText;
    @NonNull
    private final TextView scoreText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout detailsLayout;
    @NonNull
    private final TextView kdaText;
    @NonNull
    private final TextView dppgText;

    static {
        sIncludes = null;
    }

    public ItemActivityFantasyCustomizedViewHistoryEgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, local field 0, which setPlayerHistory fills.
        super(bindingComponent, root, 1);
        // Gathers the seven tagged views, with the root layout at index 0, and clears each binding
        // tag after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.resultText = (TextView) bindings[2];
        this.resultText.setTag(null);
        this.scoreText = (TextView) bindings[3];
        this.scoreText.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[4];
        this.detailsLayout.setTag(null);
        this.kdaText = (TextView) bindings[5];
        this.kdaText.setTag(null);
        this.dppgText = (TextView) bindings[6];
        this.dppgText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemActivityFantasyCustomizedViewHistoryEgBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view whose tag is not this layout's root tag, null included, is rejected with a
        // RuntimeException.
        if (!"layout/item_activity_fantasy_customized_view_history_eg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActivityFantasyCustomizedViewHistoryEgBinding(component, view);
    }

    /**
     * Field 0 marks 0x1, the same bit as a new history, which every history mask contains. Field
     * 239 marks 0x8, found only in mask 0x29, so only the date is recomputed. Field 108 marks
     * 0x10, found only in mask 0x31, so only the dppg texts are.
     */
    private boolean onPlayerHistoryChanged(PlayerHistory playerHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 239) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 108) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the context without setting a dirty bit or requesting a rebind, and executeBindings
     * does not read it.
     */
    public void setContext(@Nullable Context context) {
        this.mContext = context;
    }

    public void setPlayerHistory(@Nullable PlayerHistory playerHistory) {
        // Listens to the new history under local field 0 and drops the listener on the previous
        // one.
        updateRegistration(0, playerHistory);
        this.mPlayerHistory = playerHistory;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    /**
     * Bit 0x2 reruns only the sport-dependent group (mask 0x22): the date text size and the three
     * visibilities.
     */
    public void setSportId(@Nullable Integer sportId) {
        this.mSportId = sportId;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes made during this pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int resultTextAndroidColorSynchronize = 0;
        java.lang.Integer sportId = mSportId;
        com.drasavel.fantasy.model.entity.PlayerHistory playerHistory = mPlayerHistory;
        String playerHistoryKdaTRString = null;
        String resultTextAndroidStringHasNotPlayedAndResultTextAndroidStringHasPlayedresultText = null;
        int detailsLayoutVisibility;
        int dateTextSize;
        int scoreTextVisibility;
        // Mask 0x22 covers a new sport id or a full rebind. safeUnbox turns a null sport id into 0
        // before the comparison.
        if ((0x22L & dirtyFlags) != 0) {
            // read sportId == SportId.BASEBALL.ordinal()
            boolean sportIdEqualsSportIdBASEBALLOrdinal = safeUnbox(sportId) == SportId.BASEBALL.ordinal();
            if ((dirtyFlags & 0x22L) != 0) {
                if (sportIdEqualsSportIdBASEBALLOrdinal) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // For baseball, detailsLayout and resultText are GONE, scoreText is VISIBLE and the
            // date size is 13. For any other value the visibilities are reversed and the size is
            // 11.
            detailsLayoutVisibility = sportIdEqualsSportIdBASEBALLOrdinal ? View.GONE : View.VISIBLE;
            dateTextSize = sportIdEqualsSportIdBASEBALLOrdinal ? 13 : 11;
            scoreTextVisibility = sportIdEqualsSportIdBASEBALLOrdinal ? View.VISIBLE : View.GONE;
        } else {
            // These zeros are placeholders. The values are written only under mask 0x22, the same
            // mask that computes them, so the zeros never reach a view.
            detailsLayoutVisibility = 0;
            dateTextSize = 0;
            scoreTextVisibility = 0;
        }
        String floatPlayerHistoryDppgCStringValue;
        String playerHistoryMatchTimeAndroidTDateUtilsFormatDateandroidTDateUtilsMMDD;
        // Outer mask 0x39 is the union of the three history masks 0x21, 0x31 and 0x29.
        if ((0x39L & dirtyFlags) != 0) {
            // Mask 0x21 covers a new history or a full rebind. Participation chooses both text and
            // color: a player who took part gets has_played in the synchronize color, otherwise
            // has_not_played in btn_text. Both static helpers receive the history as is, null
            // included.
            if ((0x21L & dirtyFlags) != 0) {
                // read PlayerHistory.hasParticipate(playerHistory)
                boolean playerHistoryHasParticipate = PlayerHistory.hasParticipate(playerHistory);
                // read PlayerHistory.kda(playerHistory)
                playerHistoryKdaTRString = PlayerHistory.kda(playerHistory);
                if ((dirtyFlags & 0x21L) != 0) {
                    if (playerHistoryHasParticipate) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if (playerHistoryHasParticipate) {
                    // getColorFromResource resolves the color through resultText's context.
                    resultTextAndroidColorSynchronize = getColorFromResource(resultText, R.color.synchronize);
                } else {
                    resultTextAndroidColorSynchronize = getColorFromResource(resultText, R.color.btn_text);
                }
                resultTextAndroidStringHasNotPlayedAndResultTextAndroidStringHasPlayedresultText = playerHistoryHasParticipate ? resultText.getResources().getString(R.string.has_played)
                        : resultText.getResources().getString(R.string.has_not_played);
            }
            // Mask 0x31 covers a new history, field 108 or a full rebind. A null history yields
            // 0.0F, so the text becomes "0.0".
            if ((0x31L & dirtyFlags) != 0) {
                // read String.valueOf(playerHistory.dppg)
                floatPlayerHistoryDppgCStringValue = String.valueOf(playerHistory != null ? playerHistory.getDppg() : 0.0F);
            } else {
                floatPlayerHistoryDppgCStringValue = null;
            }
            // Mask 0x29 covers a new history, field 239 or a full rebind. A null history passes a
            // null match time to the same "MM-dd" reformatting.
            if ((0x29L & dirtyFlags) != 0) {
                // read DateUtils.formatDate(playerHistory.matchTime, "yyyy-MM-dd HH:mm:ss", "MM-dd")
                playerHistoryMatchTimeAndroidTDateUtilsFormatDateandroidTDateUtilsMMDD = com.drasavel.fantasy.util.DateUtils.formatDate(playerHistory != null ? playerHistory.getMatchTime() : null, "yyyy-MM-dd HH:mm:ss", "MM-dd");
            } else {
                playerHistoryMatchTimeAndroidTDateUtilsFormatDateandroidTDateUtilsMMDD = null;
            }
        } else {
            // These values are placeholders for when no history group is dirty. Every write below
            // that uses them lies under a mask inside 0x39, so none of them reaches a view.
            resultTextAndroidStringHasNotPlayedAndResultTextAndroidStringHasPlayedresultText = null;
            playerHistoryMatchTimeAndroidTDateUtilsFormatDateandroidTDateUtilsMMDD = null;
            playerHistoryKdaTRString = null;
            floatPlayerHistoryDppgCStringValue = null;
            resultTextAndroidColorSynchronize = 0;
        }
        if ((0x29L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.dateText, playerHistoryMatchTimeAndroidTDateUtilsFormatDateandroidTDateUtilsMMDD);
        }
        // Applies the sport choice: the date size is scaled from 13 or 11, and resultText takes
        // the same visibility as detailsLayout.
        if ((0x22L & dirtyFlags) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.dateText, dateTextSize);
            this.resultText.setVisibility(detailsLayoutVisibility);
            this.scoreText.setVisibility(scoreTextVisibility);
            this.detailsLayout.setVisibility(detailsLayoutVisibility);
        }
        // Result text, its color and the kda text are written together, so a change of
        // participation updates all three at once.
        if ((0x21L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.resultText, resultTextAndroidStringHasNotPlayedAndResultTextAndroidStringHasPlayedresultText);
            this.resultText.setTextColor(resultTextAndroidColorSynchronize);
            TextViewBindingAdapter.setText(this.kdaText, playerHistoryKdaTRString);
        }
        // Bit 0x20 comes only from invalidateAll, so these fixed sizes and margins are applied
        // once per full rebind.
        if ((0x20L & dirtyFlags) != 0) {

                // read 13
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.resultText, 13);
                // read 15
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.scoreText, 15);
                // read 1
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.kdaText, 1);
                // read 11
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.kdaText, 11);
                // read 1
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.dppgText, 1);
                // read 11
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.dppgText, 11);
        }
        // The same dppg string goes to both texts. scoreText is visible only when the sport id
        // matched BASEBALL.
        if ((0x31L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, floatPlayerHistoryDppgCStringValue);
            TextViewBindingAdapter.setText(this.dppgText, floatPlayerHistoryDppgCStringValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x20, which lies inside every group mask, so this single bit reruns
                // every group.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPlayerHistoryChanged((PlayerHistory) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes the three variable ids to their setters and returns false for any other id. A
        // value of the wrong type fails its cast.
        if (334 == variableId) {
            setSportId((Integer) variable);
        } else if (176 == variableId) {
            setPlayerHistory((PlayerHistory) variable);
        } else if (92 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
