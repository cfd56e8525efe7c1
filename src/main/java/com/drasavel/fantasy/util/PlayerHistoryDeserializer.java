package com.drasavel.fantasy.util;

import com.drasavel.fantasy.model.entity.PlayerHistory;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps fields one by one: a key absent from the JSON leaves that PlayerHistory field at its
 * default instead of clearing it.
 */
public class PlayerHistoryDeserializer implements JsonDeserializer<PlayerHistory> {

    @Override
    public PlayerHistory deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.l();

        PlayerHistory ph = new PlayerHistory();

        JsonElement jsonElement = null;

        jsonElement = jsonObject.a("hostTeamId");
        if(jsonElement != null)
            ph.setHostTeamId(jsonElement.b());

        jsonElement = jsonObject.a("guestTeamId");
        if(jsonElement != null)
            ph.setGuestTeamId(jsonElement.b());

        jsonElement = jsonObject.a("hostTeamName");
        if(jsonElement != null)
            ph.setHostTeamName(jsonElement.b());

        jsonElement = jsonObject.a("guestTeamName");
        if(jsonElement != null)
            ph.setGuestTeamName(jsonElement.b());

        jsonElement = jsonObject.a("hostTeamScore");
        if(jsonElement != null)
            ph.setHostTeamScore(jsonElement.f());

        jsonElement = jsonObject.a("guestTeamScore");
        if(jsonElement != null)
            ph.setGuestTeamScore(jsonElement.f());

        jsonElement = jsonObject.a("matchId");
        if(jsonElement != null)
            ph.setMatchId(jsonElement.b());

        jsonElement = jsonObject.a("matchTime");
        if(jsonElement != null)
            ph.setMatchTime(jsonElement.b());

        jsonElement = jsonObject.a("gameId");
        if(jsonElement != null)
            ph.setGameId(jsonElement.b());

        jsonElement = jsonObject.a("dppg");
        if(jsonElement != null)
            ph.setDppg(jsonElement.d());

        jsonElement = jsonObject.a("heroId");
        if(jsonElement != null)
            ph.setHeroId(jsonElement.b());

        jsonElement = jsonObject.a("heroAvatar");
        if(jsonElement != null)
            ph.setHeroAvatar(jsonElement.b());

        jsonElement = jsonObject.a("items");
        // The TypeToken keeps the List<String> element type, which plain List.class would lose to
        // erasure.
        if(jsonElement != null)
            ph.setItems((List<String>)context.deserialize(jsonElement, new TypeToken<List<String>>() {}.b()));

        jsonElement = jsonObject.a("skills");
        if(jsonElement != null)
            ph.setSkills((List<String>)context.deserialize(jsonElement, new TypeToken<List<String>>() {}.b()));

        jsonElement = jsonObject.a("stats");
        if(jsonElement != null) {
            // Stats are flattened into a String map keyed as in the JSON, in HashMap order rather
            // than JSON order.
            Set<Map.Entry<String, JsonElement>> entrySet = jsonElement.l().p();
            Iterator<Map.Entry<String, JsonElement>> it = entrySet.iterator();
            Map<String, String> stats = new HashMap<>();
            while (it.hasNext()) {
                Map.Entry<String, JsonElement> entry = it.next();
                // Values of the kind tested by this instanceof are stored as "", so every key
                // present in the JSON still has an entry.
                stats.put(entry.getKey(), !(entry.getValue() instanceof com.google.gson.l) ? entry.getValue().b() : "");
            }
            ph.setStats(stats);
        }

        return ph;
    }
}
