/*
 * Holds one match record of a player (teams, scores, hero, item and skill lists, and a
 * string-to-string stats map) as an observable object for data-binding layouts that can also be
 * passed as a Parcelable. Each setter stores its value and then fires a change notification for
 * that one property. writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order. The stats map is flattened as a count followed by key/value pairs. clone copies
 * the three collections so that a copy can be edited apart from its source, and two static helpers
 * read the stats map.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayerHistory extends BaseObservable implements Parcelable,Cloneable{

	private String gameId;
	private String hostTeamId;
	private String guestTeamId;
	private String hostTeamName;
	private String guestTeamName;
	private int hostTeamScore;

	/**
	 * Returns true as soon as any stat value is non-empty, so an empty map, or one whose values
	 * are all "", counts as not participating. For example, {"击杀":"", "死亡":"0"} gives true because
	 * "0" is not empty. The history's stats map must be non-null.
	 */
	public static boolean hasParticipate(PlayerHistory history) {
		for(Map.Entry<String,String> e : history.getStats().entrySet()) {
			if(!e.getValue().isEmpty()) {
				return true;
			}
		}
		return false;
	}
	public static String kda(PlayerHistory history) {
		// Joins the values under "击杀", "死亡" and "助攻" with slashes, so values 5, 2 and 7 give
		// "5/2/7". An absent key adds the text "null" through string concatenation.
		return history.getStats().get("击杀") + "/" + history.getStats().get("死亡") + "/" + history.getStats().get("助攻");
	}

	@Override
	protected Object clone() {
		PlayerHistory obj = new PlayerHistory();
		try {
			obj =  (PlayerHistory) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		obj.items = new ArrayList<>();
		obj.skills = new ArrayList<>();
		obj.stats = new HashMap<>();

		if(items != null)
			for(String s : this.items) {
				obj.items.add(s);
			}

		if(skills != null)
			for(String s : this.skills) {
				obj.skills.add(s);
			}

		if(stats != null)
			for(Map.Entry<String, String> entry : this.stats.entrySet()) {
				if(entry != null)
					obj.stats.put(entry.getKey(), entry.getValue());
			}
		return obj;
	}

	@Bindable
	public String getHostTeamName() {
		return hostTeamName;
	}

	public void setHostTeamName(String hostTeamName) {
		this.hostTeamName = hostTeamName;
		// The integer is the binding field id that the setter reports to notifyPropertyChanged. It
		// must belong to this getter's property, or a different bound view is refreshed.
		notifyPropertyChanged(181);
	}

	@Bindable
	public String getGuestTeamName() {
		return guestTeamName;
	}

	public void setGuestTeamName(String guestTeamName) {
		this.guestTeamName = guestTeamName;
		notifyPropertyChanged(167);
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
	 * Declared among the accessors, but parcelled directly after hostTeamScore, and that write
	 * order is what matters.
	 */
	private int guestTeamScore;

	private String matchId;
	private String matchTime;
	private String heroId;
	private String heroAvatar;
	private float dppg;
	private List<String> items;
	private List<String> skills;
	private Map<String,String> stats;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write sequence is the wire format, because a Parcel carries no field names. Adding,
		// removing or reordering a field means changing the Parcel constructor the same way. Note
		// that gameId comes after matchTime, not in declaration order.
		dest.writeString(this.hostTeamId);
		dest.writeString(this.guestTeamId);
		dest.writeString(this.hostTeamName);
		dest.writeString(this.guestTeamName);
		dest.writeInt(this.hostTeamScore);
		dest.writeInt(this.guestTeamScore);
		dest.writeString(this.matchId);
		dest.writeString(this.matchTime);
		dest.writeString(this.gameId);
		dest.writeFloat(this.dppg);
		dest.writeString(this.heroId);
		dest.writeString(this.heroAvatar);
		dest.writeStringList(this.items);
		dest.writeStringList(this.skills);

		// A null stats map is written as size 0 with no pairs, so it reads back as an empty map
		// rather than null.
		dest.writeInt(this.stats == null ? 0 : this.stats.size());
		Set<Map.Entry<String,String>> set = this.stats == null ? new HashMap<String,String>().entrySet() : this.stats.entrySet();
		for(Map.Entry<String,String> entry : set) {
			dest.writeString(entry.getKey());
			dest.writeString(entry.getValue());
		}
	}

	public PlayerHistory() {
	}

	protected PlayerHistory(Parcel in) {
		this.hostTeamId = in.readString();
		this.guestTeamId = in.readString();
		this.hostTeamName = in.readString();
		this.guestTeamName = in.readString();
		this.hostTeamScore = in.readInt();
		this.guestTeamScore = in.readInt();
		this.matchId = in.readString();
		this.matchTime = in.readString();
		this.gameId = in.readString();
		this.dppg = in.readFloat();
		this.heroId = in.readString();
		this.heroAvatar = in.readString();
		this.items = in.createStringArrayList();
		this.skills = in.createStringArrayList();

		// Reads the count written by writeToParcel, then exactly that many key/value pairs into a
		// HashMap sized from that count.
		int size = in.readInt();
		this.stats = new HashMap<>(size);

		for (int i = 0; i < size; ++i) {
			String key = in.readString();
			String value = in.readString();
			this.stats.put(key, value);
		}
	}

	/**
	 * Android reads this static field by name to rebuild instances from a Parcel and to allocate
	 * typed arrays.
	 */
	public static final Creator<PlayerHistory> CREATOR = new Creator<PlayerHistory>() {
		@Override
		public PlayerHistory createFromParcel(Parcel source) {
			return new PlayerHistory(source);
		}

		@Override
		public PlayerHistory[] newArray(int size) {
			return new PlayerHistory[size];
		}
	};

	@Bindable
	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
		notifyPropertyChanged(158);
	}

	@Bindable
	public String getHostTeamId() {
		return hostTeamId;
	}

	public void setHostTeamId(String hostTeamId) {
		this.hostTeamId = hostTeamId;
		notifyPropertyChanged(178);
	}

	@Bindable
	public String getGuestTeamId() {
		return guestTeamId;
	}

	public void setGuestTeamId(String guestTeamId) {
		this.guestTeamId = guestTeamId;
		notifyPropertyChanged(164);
	}

	@Bindable
	public String getMatchTime() {
		return matchTime;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
		notifyPropertyChanged(239);
	}

	@Bindable
	public String getHeroId() {
		return heroId;
	}

	public void setHeroId(String heroId) {
		this.heroId = heroId;
		notifyPropertyChanged(174);
	}

	@Bindable
	public String getHeroAvatar() {
		return heroAvatar;
	}

	public void setHeroAvatar(String heroAvatar) {
		this.heroAvatar = heroAvatar;
		notifyPropertyChanged(173);
	}

	@Bindable
	public float getDppg() {
		return dppg;
	}

	public void setDppg(float dppg) {
		this.dppg = dppg;
		notifyPropertyChanged(108);
	}

	@Bindable
	public List<String> getItems() {
		return items;
	}

	public void setItems(List<String> items) {
		this.items = items;
		notifyPropertyChanged(209);
	}

	@Bindable
	public List<String> getSkills() {
		return skills;
	}

	public void setSkills(List<String> skills) {
		this.skills = skills;
		notifyPropertyChanged(332);
	}

	@Bindable
	public Map<String, String> getStats() {
		return stats;
	}

	public void setStats(Map<String, String> stats) {
		this.stats = stats;
		notifyPropertyChanged(335);
	}

	@Bindable
	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
		notifyPropertyChanged(235);
	}
}
