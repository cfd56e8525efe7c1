/*
 * Binds the profile screen. It holds typed references to 41 view slots and one included title
 * layout, plus four nullable variables (army, fragment, user, wealth), and copies their values
 * into the views. Each setter and each observed change ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose mask
 * overlaps them. Army and wealth are registered as observables in slots 0 and 2, so property
 * changes inside them also set bits; user and fragment are refreshed only through their setters.
 * The fragment is reached through seven reusable click listeners, one per clickable layout.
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
import com.drasavel.fantasy.fragment.MyFragment;
import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.model.entity.UserWealth;
import com.drasavel.fantasy.widget.ImageViewCircle;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class FragmentMyBinding extends ViewDataBinding {
    /**
     * Filled in the static block: the root layout at slot 0 includes the title layout, whose
     * binding is placed at slot 39.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots; only status_bar is listed, at slot 40, so that view is found
     * by its id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageViewCircle avatarView;
    @Nullable
    public final TitleBinding titleBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout headerLayout;
    @NonNull
    private final ImageView headerIcon;
    @NonNull
    private final TextView headerTitle;
    @NonNull
    private final ImageView headerArrow;
    @NonNull
    private final RelativeLayout rowLayoutOne;
    @NonNull
    private final TextView rowTitleOne;
    @NonNull
    public final TextView medalsText;
    @NonNull
    private final TextView armyMembersText;
    @NonNull
    private final RelativeLayout rowLayoutTwo;
    @NonNull
    private final TextView rowTitleTwo;
    @NonNull
    private final ImageView rowIconTwo;
    @NonNull
    private final View rowDividerTwo;
    @NonNull
    private final RelativeLayout rowLayoutThree;
    @NonNull
    private final TextView rowTitleThree;
    @NonNull
    private final ImageView rowIconThree;
    @NonNull
    private final View rowDividerThree;
    @NonNull
    private final RelativeLayout rowLayoutFour;
    @NonNull
    private final TextView rowTitleFour;
    @NonNull
    private final ImageView rowIconFour;
    @NonNull
    private final View rowDividerFour;
    @NonNull
    private final RelativeLayout membersLayout;
    @NonNull
    private final RelativeLayout rowLayoutFive;
    @NonNull
    private final TextView rowTitleFive;
    @NonNull
    private final TextView rowValueFive;
    @NonNull
    private final View rowDividerFive;
    @NonNull
    private final RelativeLayout rowLayoutSix;
    @NonNull
    private final TextView rowTitleSix;
    @NonNull
    private final ImageView rowIconSix;
    @NonNull
    private final View rowDividerSix;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView idText;
    @NonNull
    private final ImageView badgeIcon;
    @NonNull
    private final LinearLayout infoLayout;
    @NonNull
    private final ImageView sideIcon;
    @NonNull
    private final TextView diamondsText;
    @NonNull
    public final ImageView coinsIcon;
    @NonNull
    public final ImageView medalsIcon;
    @NonNull
    public final View statusBarView;
    /**
     * Observed in slot 0 through updateRegistration, so its property changes arrive at
     * onChangeArmy via onFieldChange.
     */
    @Nullable
    private Army army;
    @Nullable
    private MyFragment fragment;
    /**
     * Never registered as an observable, so only a setUser call marks the nickname and ID text
     * dirty.
     */
    @Nullable
    private User user;
    /**
     * Observed in slot 2, so its property changes arrive at onChangeWealth via onFieldChange.
     */
    @Nullable
    private UserWealth wealth;
    /**
     * The seven listener fields start null. Each is created on the first pass that has a non-null
     * fragment, then reused on later passes and pointed at the current fragment through its
     * setFragment.
     */
    private MyFragmentClickListenerA clickListenerA;
    private MyFragmentClickListenerB clickListenerB;
    private MyFragmentClickListenerC clickListenerC;
    private MyFragmentClickListenerD clickListenerD;
    private MyFragmentClickListenerE clickListenerE;
    private MyFragmentClickListenerF clickListenerF;
    private MyFragmentClickListenerG clickListenerG;
    /**
     * Pending-update bits. 1 is a new army or a whole-army change, 2 the title, 4 wealth, 8
     * fragment and 16 user. 32, 64 and 128 are army fields, 256, 512 and 1024 are wealth fields,
     * and 2048 is a full refresh. Bits of 4096 and above are only ever set on the local copy
     * inside executeBindings. The field starts at -1, but the constructor's invalidateAll replaces
     * that with 2048.
     */
    private long dirtyFlags = -1L;

    /**
     * The 3 passed to super is the number of observable slots (0 army, 1 title, 2 wealth).
     * mapBindings walks the inflated tree and fills a 41-entry array, indexed by the layout's
     * binding positions plus the slots named in sIncludes and sViewsWithIds.
     */
    public FragmentMyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.avatarView = (ImageViewCircle) bindings[2];
        // Clearing each tag removes the binding marker the layout left on the view. statusBarView
        // is found by id, so it is not cleared.
        this.avatarView.setTag((Object) null);
        this.titleBinding = (TitleBinding) bindings[39];
        // Attaching the title binding as a child lets this binding drive its invalidation and
        // execution.
        this.setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag((Object) null);
        this.headerIcon = (ImageView) bindings[10];
        this.headerIcon.setTag((Object) null);
        this.headerTitle = (TextView) bindings[11];
        this.headerTitle.setTag((Object) null);
        this.headerArrow = (ImageView) bindings[12];
        this.headerArrow.setTag((Object) null);
        this.rowLayoutOne = (RelativeLayout) bindings[14];
        this.rowLayoutOne.setTag((Object) null);
        this.rowTitleOne = (TextView) bindings[15];
        this.rowTitleOne.setTag((Object) null);
        this.armyMembersText = (TextView) bindings[17];
        this.armyMembersText.setTag((Object) null);
        this.rowLayoutTwo = (RelativeLayout) bindings[18];
        this.rowLayoutTwo.setTag((Object) null);
        this.rowTitleTwo = (TextView) bindings[19];
        this.rowTitleTwo.setTag((Object) null);
        this.rowIconTwo = (ImageView) bindings[20];
        this.rowIconTwo.setTag((Object) null);
        this.rowDividerTwo = (View) bindings[21];
        this.rowDividerTwo.setTag((Object) null);
        this.rowLayoutThree = (RelativeLayout) bindings[22];
        this.rowLayoutThree.setTag((Object) null);
        this.rowTitleThree = (TextView) bindings[23];
        this.rowTitleThree.setTag((Object) null);
        this.rowIconThree = (ImageView) bindings[24];
        this.rowIconThree.setTag((Object) null);
        this.rowDividerThree = (View) bindings[25];
        this.rowDividerThree.setTag((Object) null);
        this.rowLayoutFour = (RelativeLayout) bindings[26];
        this.rowLayoutFour.setTag((Object) null);
        this.rowTitleFour = (TextView) bindings[27];
        this.rowTitleFour.setTag((Object) null);
        this.rowIconFour = (ImageView) bindings[28];
        this.rowIconFour.setTag((Object) null);
        this.rowDividerFour = (View) bindings[29];
        this.rowDividerFour.setTag((Object) null);
        this.membersLayout = (RelativeLayout) bindings[3];
        this.membersLayout.setTag((Object) null);
        this.rowLayoutFive = (RelativeLayout) bindings[30];
        this.rowLayoutFive.setTag((Object) null);
        this.rowTitleFive = (TextView) bindings[31];
        this.rowTitleFive.setTag((Object) null);
        this.rowValueFive = (TextView) bindings[33];
        this.rowValueFive.setTag((Object) null);
        this.rowDividerFive = (View) bindings[34];
        this.rowDividerFive.setTag((Object) null);
        this.rowLayoutSix = (RelativeLayout) bindings[35];
        this.rowLayoutSix.setTag((Object) null);
        this.rowTitleSix = (TextView) bindings[36];
        this.rowTitleSix.setTag((Object) null);
        this.rowIconSix = (ImageView) bindings[37];
        this.rowIconSix.setTag((Object) null);
        this.rowDividerSix = (View) bindings[38];
        this.rowDividerSix.setTag((Object) null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag((Object) null);
        this.idText = (TextView) bindings[5];
        this.idText.setTag((Object) null);
        this.badgeIcon = (ImageView) bindings[6];
        this.badgeIcon.setTag((Object) null);
        this.infoLayout = (LinearLayout) bindings[7];
        this.infoLayout.setTag((Object) null);
        this.sideIcon = (ImageView) bindings[8];
        this.sideIcon.setTag((Object) null);
        this.diamondsText = (TextView) bindings[9];
        this.diamondsText.setTag((Object) null);
        this.coinsIcon = (ImageView) bindings[16];
        this.coinsIcon.setTag((Object) null);
        this.medalsIcon = (ImageView) bindings[32];
        this.medalsIcon.setTag((Object) null);
        this.statusBarView = (View) bindings[40];
        this.medalsText = (TextView) bindings[13];
        this.medalsText.setTag((Object) null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        this.setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings applies every section, including
        // the fixed scaling block.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any view whose tag is not this layout's marker string is rejected with a
        // RuntimeException. A null tag fails the check too, because equals on null returns false.
        if (!"layout/fragment_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMyBinding(component, view);
        }
    }

    /**
     * Only fieldId 0, a change reported for the whole object, marks bit 2 and reports a change.
     * Any other id returns false, so no rebind is scheduled.
     */
    private boolean onChangeTitle(TitleBinding titleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps Army property ids to bits: 0→1, 21→32, 246→64, 247→128. All four bits lie in mask 2273,
     * so any of them re-renders only armyMembersText. Unlisted ids return false and cause no
     * rebind.
     */
    private boolean onChangeArmy(Army army, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            changed = true;
        } else if (fieldId == 21) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            changed = true;
        } else if (fieldId == 246) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }

            changed = true;
        } else if (fieldId == 247) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Maps UserWealth ids to bits. 0→4 is in all three wealth masks. 136→256 is in mask 2308, the
     * diamonds; 135→512 is in 2564, the coins; 137→1024 is in 3076, the medals. So a change to id
     * 136 rewrites only diamondsText.
     */
    private boolean onChangeWealth(UserWealth wealth, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            changed = true;
        } else if (fieldId == 136) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }

            changed = true;
        } else if (fieldId == 135) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }

            changed = true;
        } else if (fieldId == 137) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * The fragment is not observed. Bit 8, inside mask 2056, rebuilds and reattaches all seven
     * click listeners on the next pass. The id 149 sent to notifyPropertyChanged is the same id
     * setVariable routes here.
     */
    public void setFragment(@Nullable MyFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(149);
        super.requestRebind();
    }

    public void setArmy(@Nullable Army army) {
        // Moves the slot-0 observer from the previous army to the new one, or drops it for null,
        // before storing the field. After that, changes in the old army no longer mark this
        // binding dirty.
        this.updateRegistration(0, army);
        this.army = army;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setUser(@Nullable User user) {
        // Stored without updateRegistration, so edits inside the User object do not refresh the
        // view; only a new setUser call sets bit 16.
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(365);
        super.requestRebind();
    }

    public void setWealth(@Nullable UserWealth wealth) {
        // Same pattern as setArmy, but in slot 2. Bit 4 is in every wealth mask, so all three
        // numbers are recomputed.
        this.updateRegistration(2, wealth);
        this.wealth = wealth;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(371);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock. A setter that runs after the snapshot sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Reads each variable once into a local, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        Army army = this.army;
        MyFragment fragment = this.fragment;
        User user = this.user;
        boolean armyIsNull = false;
        UserWealth wealth = this.wealth;
        boolean userIsNotNull = false;
        // 2273 is 2048|128|64|32|1. When any army input is dirty, this records whether army is
        // null and adds bit 131072 for null or 65536 for non-null. Only 65536 is tested later, to
        // decide whether to build the member summary.
        if ((dirtyFlags & 2273L) != 0L) {
            armyIsNull = army == null;

            if ((dirtyFlags & 2273L) != 0L) {
                if (armyIsNull) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }
        }

        MyFragmentClickListenerB fragmentClickB;
        MyFragmentClickListenerA fragmentClickA;
        MyFragmentClickListenerD fragmentClickD;
        MyFragmentClickListenerC fragmentClickC;
        MyFragmentClickListenerE fragmentClickE;
        MyFragmentClickListenerF fragmentClickF;
        MyFragmentClickListenerG fragmentClickG;
        // 2056 is 2048|8. Listeners are built only with a non-null fragment. Otherwise all seven
        // locals stay null, and the setOnClickListener calls below remove the click handlers from
        // the header and the six rows.
        if ((dirtyFlags & 2056L) != 0L && fragment != null) {
            MyFragmentClickListenerA listenerA;
            if (this.clickListenerA == null) {
                listenerA = new MyFragmentClickListenerA();
                this.clickListenerA = listenerA;
            } else {
                listenerA = this.clickListenerA;
            }

            // Because fragment is non-null in this branch, setFragment returns the listener itself
            // rather than null.
            fragmentClickA = listenerA.setFragment(fragment);
            MyFragmentClickListenerB listenerB;
            if (this.clickListenerB == null) {
                listenerB = new MyFragmentClickListenerB();
                this.clickListenerB = listenerB;
            } else {
                listenerB = this.clickListenerB;
            }

            fragmentClickB = listenerB.setFragment(fragment);
            MyFragmentClickListenerC listenerC;
            if (this.clickListenerC == null) {
                listenerC = new MyFragmentClickListenerC();
                this.clickListenerC = listenerC;
            } else {
                listenerC = this.clickListenerC;
            }

            fragmentClickC = listenerC.setFragment(fragment);
            MyFragmentClickListenerD listenerD;
            if (this.clickListenerD == null) {
                listenerD = new MyFragmentClickListenerD();
                this.clickListenerD = listenerD;
            } else {
                listenerD = this.clickListenerD;
            }

            fragmentClickD = listenerD.setFragment(fragment);
            MyFragmentClickListenerE listenerE;
            if (this.clickListenerE == null) {
                listenerE = new MyFragmentClickListenerE();
                this.clickListenerE = listenerE;
            } else {
                listenerE = this.clickListenerE;
            }

            fragmentClickE = listenerE.setFragment(fragment);
            MyFragmentClickListenerF listenerF;
            if (this.clickListenerF == null) {
                listenerF = new MyFragmentClickListenerF();
                this.clickListenerF = listenerF;
            } else {
                listenerF = this.clickListenerF;
            }

            fragmentClickF = listenerF.setFragment(fragment);
            MyFragmentClickListenerG listenerG;
            if (this.clickListenerG == null) {
                listenerG = new MyFragmentClickListenerG();
                this.clickListenerG = listenerG;
            } else {
                listenerG = this.clickListenerG;
            }

            fragmentClickG = listenerG.setFragment(fragment);
        } else {
            fragmentClickB = null;
            fragmentClickA = null;
            fragmentClickD = null;
            fragmentClickC = null;
            fragmentClickE = null;
            fragmentClickF = null;
            fragmentClickG = null;
        }

        // 2064 is 2048|16. A non-null user adds 8192 and 32768, which let the ID and nickname be
        // read below. A null user adds 4096 and 16384 instead, leaving both unread.
        if ((dirtyFlags & 2064L) != 0L) {
            userIsNotNull = user != null;

            if ((dirtyFlags & 2064L) != 0L) {
                if (userIsNotNull) {
                    dirtyFlags |= 8192L | 32768L;
                } else {
                    dirtyFlags |= 4096L | 16384L;
                }
            }
        }

        String medalsString;
        String diamondsString;
        String coinsString;
        // 3844 is 2048|1024|512|256|4, the union of the three wealth masks. Inside it, each string
        // is built only when its own mask matches. A null wealth renders as "0". For example, if
        // only id 135 changed (bit 512), just coinsString is built, the other two stay null and
        // their views are skipped below.
        if ((dirtyFlags & 3844L) != 0L) {
            if ((dirtyFlags & 2308L) != 0L) {
                diamondsString = String.valueOf(wealth != null ? wealth.getFantasyDiamonds() : 0L);
            } else {
                diamondsString = null;
            }

            if ((dirtyFlags & 2564L) != 0L) {
                coinsString = String.valueOf(wealth != null ? wealth.getFantasyCoins() : 0L);
            } else {
                coinsString = null;
            }

            if ((dirtyFlags & 3076L) != 0L) {
                medalsString = String.valueOf(wealth != null ? wealth.getFantasyMedals() : 0L);
            } else {
                medalsString = null;
            }
        } else {
            medalsString = null;
            diamondsString = null;
            coinsString = null;
        }

        String armySummary;
        // Bit 65536 was set above only for a non-null army. For example, name "North" with 7
        // members and a limit of 20 gives "North (7/20)".
        if ((dirtyFlags & 65536L) != 0L) {
            int membersLimit;
            int membersCount;
            String armyName;
            if (army != null) {
                membersLimit = army.getMembersLimit();
                membersCount = army.getMembersCount();
                armyName = army.getArmyName();
            } else {
                armyName = null;
                membersCount = 0;
                membersLimit = 0;
            }

            armySummary = armyName + " (" + membersCount + "/" + membersLimit + ")";
        } else {
            armySummary = null;
        }

        // The nickname is read only when bit 32768 was set, which happens only when user is
        // non-null.
        String nickName = (dirtyFlags & 32768L) != 0L && user != null ? user.getNickName() : null;
        // With a user present, the result is "ID: " followed by the user number, for example "ID:
        // 1024".
        String idString = (dirtyFlags & 8192L) != 0L ? "ID: " + (user != null ? user.getUserNo() : null) : null;
        String nickNameText;
        // With no user, both text views get empty strings, so values from an earlier user are
        // cleared. If mask 2064 does not match, both locals stay null and the setText calls are
        // skipped.
        if ((dirtyFlags & 2064L) != 0L) {
            if (!userIsNotNull) {
                idString = "";
            }

            nickNameText = userIsNotNull ? nickName : "";
        } else {
            nickNameText = null;
            idString = null;
        }

        // Without an army the row shows a prompt instead of the member summary
        String armyText = (dirtyFlags & 2273L) != 0L
                ? armyIsNull ? this.armyMembersText.getResources().getString(R.string.clan_marketing_prompt) : armySummary
                : null;

        // Bit 2048 comes only from invalidateAll, so these fixed sizes are applied on the first
        // pass and on each full invalidation, not on ordinary data changes. Each number is handed
        // to ScaleBindingAdapters, which scales it before setting the height, width, margin,
        // padding or text size.
        if ((dirtyFlags & 2048L) != 0L) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatarView, 48);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatarView, 48);
            ScaleBindingAdapters.setScaledPaddingLeft(this.headerLayout, 30);
            ScaleBindingAdapters.setScaledPaddingRight(this.headerLayout, 30);
            ScaleBindingAdapters.setScaledLayoutHeight(this.headerLayout, 96);
            ScaleBindingAdapters.setScaledMarginRight(this.headerIcon, 5);
            ScaleBindingAdapters.setScaledLayoutHeight(this.headerIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.headerIcon, 22);
            ScaleBindingAdapters.setScaledMarginLeft(this.headerTitle, 5);
            ScaleBindingAdapters.setScaledTextSize(this.headerTitle, 15);
            ScaleBindingAdapters.setScaledMarginRight(this.headerArrow, 5);
            ScaleBindingAdapters.setScaledLayoutHeight(this.headerArrow, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.headerArrow, 22);
            ScaleBindingAdapters.setScaledMarginLeft(this.rowLayoutOne, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.rowLayoutOne, 24);
            ScaleBindingAdapters.setScaledMarginTop(this.rowLayoutOne, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowLayoutOne, 64);
            ScaleBindingAdapters.setScaledMarginLeft(this.rowTitleOne, 10);
            ScaleBindingAdapters.setScaledTextSize(this.rowTitleOne, 17);
            ScaleBindingAdapters.setScaledMarginRight(this.armyMembersText, 15);
            ScaleBindingAdapters.setScaledTextSize(this.armyMembersText, 15);
            ScaleBindingAdapters.setScaledPaddingLeft(this.rowLayoutTwo, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowLayoutTwo, 48);
            ScaleBindingAdapters.setScaledTextSize(this.rowTitleTwo, 17);
            ScaleBindingAdapters.setScaledMarginRight(this.rowIconTwo, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowIconTwo, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.rowIconTwo, 20);
            ScaleBindingAdapters.setScaledMarginLeft(this.rowDividerTwo, 24);
            ScaleBindingAdapters.setScaledPaddingLeft(this.rowLayoutThree, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowLayoutThree, 48);
            ScaleBindingAdapters.setScaledTextSize(this.rowTitleThree, 17);
            ScaleBindingAdapters.setScaledMarginRight(this.rowIconThree, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowIconThree, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.rowIconThree, 20);
            ScaleBindingAdapters.setScaledMarginLeft(this.rowDividerThree, 24);
            ScaleBindingAdapters.setScaledPaddingLeft(this.rowLayoutFour, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowLayoutFour, 48);
            ScaleBindingAdapters.setScaledTextSize(this.rowTitleFour, 17);
            ScaleBindingAdapters.setScaledMarginRight(this.rowIconFour, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowIconFour, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.rowIconFour, 20);
            ScaleBindingAdapters.setScaledMarginLeft(this.rowDividerFour, 24);
            ScaleBindingAdapters.setScaledMarginLeft(this.membersLayout, 12);
            ScaleBindingAdapters.setScaledPaddingBottom(this.membersLayout, 2);
            ScaleBindingAdapters.setScaledPaddingTop(this.membersLayout, 2);
            ScaleBindingAdapters.setScaledLayoutHeight(this.membersLayout, 48);
            ScaleBindingAdapters.setScaledPaddingLeft(this.rowLayoutFive, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowLayoutFive, 48);
            ScaleBindingAdapters.setScaledTextSize(this.rowTitleFive, 17);
            ScaleBindingAdapters.setScaledTextSize(this.rowValueFive, 15);
            ScaleBindingAdapters.setScaledMarginLeft(this.rowDividerFive, 24);
            ScaleBindingAdapters.setScaledPaddingLeft(this.rowLayoutSix, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowLayoutSix, 48);
            ScaleBindingAdapters.setScaledTextSize(this.rowTitleSix, 17);
            ScaleBindingAdapters.setScaledMarginRight(this.rowIconSix, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rowIconSix, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.rowIconSix, 20);
            ScaleBindingAdapters.setScaledMarginLeft(this.rowDividerSix, 24);
            ScaleBindingAdapters.setScaledTextSize(this.subtitleText, 17);
            ScaleBindingAdapters.setScaledTextSize(this.idText, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.badgeIcon, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.badgeIcon, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.infoLayout, 48);
            ScaleBindingAdapters.setScaledMarginRight(this.sideIcon, 5);
            ScaleBindingAdapters.setScaledLayoutHeight(this.sideIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.sideIcon, 22);
            ScaleBindingAdapters.setScaledMarginLeft(this.diamondsText, 5);
            ScaleBindingAdapters.setScaledTextSize(this.diamondsText, 15);
            ScaleBindingAdapters.setScaledMarginRight(this.coinsIcon, 10);
            ScaleBindingAdapters.setScaledLayoutHeight(this.coinsIcon, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.coinsIcon, 20);
            ScaleBindingAdapters.setScaledMarginRight(this.medalsIcon, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.medalsIcon, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.medalsIcon, 20);
            ScaleBindingAdapters.setScaledMarginLeft(this.medalsText, 5);
            ScaleBindingAdapters.setScaledTextSize(this.medalsText, 15);
        }

        // Row-to-handler mapping: header → achievements, row one → army, two → account details,
        // three → customer service, four → callback, five → rules, six → more.
        if ((dirtyFlags & 2056L) != 0L) {
            // Each listener local is either the shared listener instance or null, so a null
            // fragment detaches every handler at once.
            this.headerLayout.setOnClickListener(fragmentClickC);
            this.rowLayoutOne.setOnClickListener(fragmentClickE);
            this.rowLayoutTwo.setOnClickListener(fragmentClickF);
            this.rowLayoutThree.setOnClickListener(fragmentClickB);
            this.rowLayoutFour.setOnClickListener(fragmentClickG);
            this.rowLayoutFive.setOnClickListener(fragmentClickA);
            this.rowLayoutSix.setOnClickListener(fragmentClickD);
        }

        if ((dirtyFlags & 2564L) != 0L) {
            // headerTitle gets the coins string. Mask 2564 is the same condition under which
            // coinsString was built, so the value passed here is never null.
            TextViewBindingAdapter.setText(this.headerTitle, coinsString);
        }

        if ((dirtyFlags & 2273L) != 0L) {
            // armyText is the prompt string when army is null and the member summary otherwise.
            TextViewBindingAdapter.setText(this.armyMembersText, armyText);
        }

        if ((dirtyFlags & 2064L) != 0L) {
            // nickNameText and idString were both set for this mask above, either to user data or
            // to empty strings.
            TextViewBindingAdapter.setText(this.subtitleText, nickNameText);
            TextViewBindingAdapter.setText(this.idText, idString);
        }

        if ((dirtyFlags & 2308L) != 0L) {
            // Only a dirty diamonds id, wealth replacement or full refresh reaches here, matching
            // the mask diamondsString was built under.
            TextViewBindingAdapter.setText(this.diamondsText, diamondsString);
        }

        if ((dirtyFlags & 3076L) != 0L) {
            // Uses mask 3076, the same condition medalsString was built under, so medalsText never
            // receives a stale null.
            TextViewBindingAdapter.setText(this.medalsText, medalsString);
        }

        // Runs the included title binding's pending work after this binding's own views have been
        // updated.
        this.executeBindingsOn(this.titleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding's bits are non-zero or the included title
        // still has bindings to run.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.titleBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 2048 is in every mask checked in executeBindings,
            // so the other bits would add nothing.
            this.dirtyFlags = 2048L;
        }

        // Also invalidates the included title, so a full refresh covers the whole screen.
        this.titleBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // localFieldId is the slot used at registration: army is 0 and wealth is 2, and 1 routes
        // to the title handler. The return value tells the framework whether to schedule a rebind.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeArmy((Army) object, fieldId);
                break;
            case 1:
                changed = this.onChangeTitle((TitleBinding) object, fieldId);
                break;
            case 2:
                changed = this.onChangeWealth((UserWealth) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 12, 149, 365 and 371 match the ids each setter passes to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (12 == variableId) {
            this.setArmy((Army) variable);
        } else if (149 == variableId) {
            this.setFragment((MyFragment) variable);
        } else if (365 == variableId) {
            this.setUser((User) variable);
        } else if (371 == variableId) {
            this.setWealth((UserWealth) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        // The 41 matches the array size given to mapBindings. The include is declared on the root
        // at slot 0, and its binding goes to slot 39.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, new String[]{"title"}, new int[]{39}, new int[]{R.layout.title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 40);
    }

    /**
     * Each listener class forwards a click to a single MyFragment handler. Returning null from
     * setFragment for a null fragment lets executeBindings detach the listener from its view.
     */
    public static class MyFragmentClickListenerE implements View.OnClickListener {
        private MyFragment fragment;

        public MyFragmentClickListenerE setFragment(MyFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The fragment is never null when this runs, because the listener is attached only
            // after setFragment was called with a non-null fragment.
            this.fragment.onArmyClick(arg0);
        }
    }

    public static class MyFragmentClickListenerA implements View.OnClickListener {
        private MyFragment fragment;

        public MyFragmentClickListenerA setFragment(MyFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.fragment.onRuleClick(arg0);
        }
    }

    public static class MyFragmentClickListenerB implements View.OnClickListener {
        private MyFragment fragment;

        public MyFragmentClickListenerB setFragment(MyFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.fragment.onCustomerServiceClick(arg0);
        }
    }

    public static class MyFragmentClickListenerF implements View.OnClickListener {
        private MyFragment fragment;

        public MyFragmentClickListenerF setFragment(MyFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.fragment.onAccountDetailsClick(arg0);
        }
    }

    public static class MyFragmentClickListenerC implements View.OnClickListener {
        private MyFragment fragment;

        public MyFragmentClickListenerC setFragment(MyFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.fragment.onAchievementsClick(arg0);
        }
    }

    public static class MyFragmentClickListenerD implements View.OnClickListener {
        private MyFragment fragment;

        public MyFragmentClickListenerD setFragment(MyFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.fragment.onMoreClick(arg0);
        }
    }

    public static class MyFragmentClickListenerG implements View.OnClickListener {
        private MyFragment fragment;

        public MyFragmentClickListenerG setFragment(MyFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.fragment.onCallbackClick(arg0);
        }
    }
}
