/*
 * Binds a Player and a Context to a score row showing an avatar, a name, a salary and a formatted
 * performance figure, and gives each view fixed scaled sizes. setPlayer observes the player, so
 * its field changes and both setters OR per-value bits into dirtyFlags. executeBindings consumes
 * the bits and recomputes only the strings whose mask overlaps them. The context is not observed,
 * so it affects the row only through setContext calls. The performance text needs the context for
 * its format string and is rebuilt on the player, context, dppg or full-invalidate bit.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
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

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemPlayerScoreBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
// views
    @NonNull
    public final ImageView avatar;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RelativeLayout scoreLayout;
    @NonNull
    private final TextView salaryText;
    @NonNull
    private final TextView performanceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout container;
    // variables
    @Nullable
    private Context context;
    @Nullable
    private Player player;
    /**
     * Pending-update bits as listed in the flag mapping. The field is -1 until the constructor's
     * invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1;
    public ItemPlayerScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable slot, slot 0, which setPlayer fills; the context field is plain
        // and never registered.
        super(bindingComponent, root, 1);
        // Index 0 is the root layout, 1 the avatar, 2 the score layout, 3 the name, 4 the salary,
        // 5 the performance text and 6 the container.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreLayout = (RelativeLayout) bindings[2];
        this.scoreLayout.setTag(null);
        this.salaryText = (TextView) bindings[4];
        this.salaryText.setTag(null);
        this.performanceText = (TextView) bindings[5];
        this.performanceText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.container = (LinearLayout) bindings[6];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemPlayerScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/item_player_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlayerScoreBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full rebind, because every text and image mask (0x63,
                // 0x51, 0x45, 0x49) includes it.
                dirtyFlags = 0x40L;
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
        // Id 92 takes a Context and id 272 takes a Player. Any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (92 == variableId) {
            setContext((Context) variable);
        }
        else if (272 == variableId) {
            setPlayer((Player) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable Context context) {
        // Unlike the player, the context is not registered for observation. Only bit 0x2 is set,
        // and it reaches the performance text alone (mask 0x63).
        this.context = context;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    public void setPlayer(@Nullable Player player) {
        // Observes the player in slot 0 so that changes to salary, dppg, name and avatar reach
        // onPlayerChange.
        updateRegistration(0, player);
        this.player = player;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlayerChange((Player) object, fieldId);
        }
        return false;
    }
    private boolean onPlayerChange(Player Player, int fieldId) {
        // Each known field id sets only its own bit: 273 the avatar URL, 278 the name, 319 the
        // salary and 108 the dppg. Id 0 (the whole object) sets the player bit, which every mask
        // includes. Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 319) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so updates made during this pass schedule a new one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float playerDppg = 0.0f;
        java.lang.String contextPerformance = null;
        java.lang.String salaryValue = null;
        java.lang.String performanceValue = null;
        android.content.Context context = this.context;
        com.drasavel.fantasy.model.entity.Player player = this.player;
        java.lang.String playerPlayerAvatarUrl = null;
        java.lang.String playerName = null;

        // 0x63 is the fixed, dppg, context and player bits. Without a context the format string
        // stays null, so performanceValue stays null and the label is cleared even when a player
        // is set.
        if ((dirtyFlags & 0x63L) != 0 && context != null) {
            // read context.getString(R.string.performance_value_colon)
            contextPerformance = context.getString(R.string.performance_value_colon);
        }
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x63L) != 0) {
                // With no player, dppg stays 0.0f, so a context alone still shows the format
                // applied to zero.
                if (player != null) {
                    // read player.getDppg()
                    playerDppg = player.getDppg();
                }
                // read String.format(context.performance, player.dppg)
                if (contextPerformance != null) {
                    // The resource pattern receives dppg as its only float argument; for example,
                    // 12.5 is laid out by that pattern, which decides the decimals and surrounding
                    // text.
                    performanceValue = String.format(contextPerformance, playerDppg);
                }
            }
            // 0x51 is the fixed, salary and player bits. No context is needed, because the dollar
            // sign comes from the salary view's own resources.
            if ((dirtyFlags & 0x51L) != 0) {
                int playerSalary = 0;
                if (player != null) {
                    // read player.getSalary()
                    playerSalary = player.getSalary();
                }
                // Plain concatenation: a salary of 5000 becomes the dollar-sign text followed by
                // "5000" with no grouping, and a missing player gives the sign followed by "0".
                salaryValue = salaryText.getResources().getString(R.string.dollar_sign) + playerSalary;
            }
            // 0x45 is the fixed, avatar URL and player bits; the 0x49 mask below is the same with
            // the name bit instead.
            if ((dirtyFlags & 0x45L) != 0 && player != null) {
                // read player.getPlayerAvatarUrl()
                playerPlayerAvatarUrl = player.getPlayerAvatarUrl();
            }
            if ((dirtyFlags & 0x49L) != 0 && player != null) {
                // read player.getPlayerName()
                playerName = player.getPlayerName();
            }
        }
        // The fixed sizes depend on no variable, so only the invalidateAll bit reapplies them.
        if ((dirtyFlags & 0x40L) != 0) {

                    ScaleBindingAdapters.setScaledMarginLeft(this.avatar, 24);
                    ScaleBindingAdapters.setScaledLayoutHeight(this.avatar, 64);
                    ScaleBindingAdapters.setScaledLayoutWidth(this.avatar, 44);
                    ScaleBindingAdapters.setScaledPaddingBottom(this.rootLayout, 10);
                    ScaleBindingAdapters.setScaledPaddingTop(this.rootLayout, 10);
                    ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 82);
                    ScaleBindingAdapters.setScaledMarginLeft(this.scoreLayout, 10);
                    ScaleBindingAdapters.setScaledMarginLeft(this.salaryText, 10);
                    ScaleBindingAdapters.setScaledTextSize(this.salaryText, 13);
                    ScaleBindingAdapters.setScaledMarginRight(this.performanceText, 10);
                    ScaleBindingAdapters.setScaledTextSize(this.performanceText, 11);
                    ScaleBindingAdapters.setScaledTextSize(this.nameText, 13);
                    ScaleBindingAdapters.setScaledMarginLeft(this.container, 10);
                    ScaleBindingAdapters.setScaledMarginRight(this.container, 20);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                    // A null URL is passed when there is no player; 44 and 64 match the avatar's
                    // scaled width and height above.
                    ViewBindingAdapters.loadImageWithFallback(this.avatar, playerPlayerAvatarUrl, 0, (String) null, 44, 64);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.salaryText, salaryValue);
        }
        // Also runs on a context change, so setting a new context reformats the figure with that
        // context's string.
        if ((dirtyFlags & 0x63L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.performanceText, performanceValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, playerName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): context
        flag 2 (0x4L): player.playerAvatarUrl
        flag 3 (0x8L): player.playerName
        flag 4 (0x10L): player.salary
        flag 5 (0x20L): player.dppg
        flag 6 (0x40L): fixed scaled dimensions
    flag mapping end*/
}
