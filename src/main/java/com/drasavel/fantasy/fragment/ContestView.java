/*
 * The contract the contest screen uses to drive its presenters: bind views, load the contest, then
 * pass back questions, entry details and settlement notices.
 */
package com.drasavel.fantasy.fragment;

import com.drasavel.fantasy.databinding.ContestNstBinding;
import com.drasavel.fantasy.model.entity.Contest;

interface ContestView {

    void removeView2();

    void bindView(ContestNstBinding binding, Contest contest);

    void loadContest(Contest contest);

    void updateQuestions(String response);

    void showEntryDetail(Contest contest, String response);

    void onSettlementAvailable(Contest contest);

}
