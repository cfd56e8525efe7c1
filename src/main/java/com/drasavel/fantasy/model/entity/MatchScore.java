/*
 * Holds the two sides' scores for one match id as bindable properties, with a static search that
 * picks a score entry out of a list by match id.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class MatchScore extends BaseObservable {
    private String matchId;

    private int hostTeamScore;

    private int guestTeamScore;

    @Bindable
    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
        notifyPropertyChanged(235);
    }

    @Bindable
    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
        notifyPropertyChanged(182);
    }

    @Bindable
    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
        notifyPropertyChanged(168);
    }

    /**
     * Returns the first entry whose id equals matchId, or null when none match. Both the list and
     * matchId must be non-null, because the loop and the equals call dereference them, and an
     * entry with a null id simply never matches.
     */
    public static MatchScore getMatchScoreById(List<MatchScore> matchScores, String matchId) {
        MatchScore matchScore = null;
        for (MatchScore score : matchScores) {
            if (matchId.equals(score.getMatchId())) {
                matchScore = score;
                break;
            }
        }

        return matchScore;
    }
}
