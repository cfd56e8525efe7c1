/*
 * Tells whether an army has the same integer id as the army of the user stored in the session.
 */
package com.drasavel.fantasy.util;

import android.content.Context;

import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.model.entity.User;

public class ArmyUtils {

    public static boolean isSameArmy(Context context, Army army) {

        // A new session object is built on each call to read the stored user.
        com.drasavel.fantasy.service.UserSession userService = new com.drasavel.fantasy.service.UserSession(context);
        User currentUser = userService.getUser();
        // True only when a stored user exists, that user has an army, and the two
        // easyGetIntArmyId() values are equal as ints.
        return currentUser != null &&
                (currentUser.getArmy() != null &&
                        (currentUser.getArmy().easyGetIntArmyId() == army.easyGetIntArmyId() ||
                                currentUser.getArmy().easyGetIntArmyId() == army.easyGetIntArmyId() ||
                                currentUser.getArmy().easyGetIntArmyId() == army.easyGetIntArmyId() ||
                                currentUser.getArmy().easyGetIntArmyId() == army.easyGetIntArmyId()
                        )
                );
    }


}
