/*
 * A Gson deserializer that copies a fixed set of keys from a JSON object into a PlayerHistory, one
 * field at a time. Scalar fields are set only when their key is present and not JSON null, so
 * absent ones keep the entity's defaults. items and skills are turned into string lists by the
 * context, and stats becomes a map with string values.
 */
package com.drasavel.fantasy.util;

import com.drasavel.fantasy.model.entity.PlayerHistory;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayerHistoryDeserializer implements JsonDeserializer<PlayerHistory> {

    @Override
    public PlayerHistory deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // json must be a JSON object; getAsJsonObject throws IllegalStateException for anything
        // else.
        JsonObject jsonObject = json.getAsJsonObject();

        PlayerHistory ph = new PlayerHistory();

        JsonElement jsonElement = null;

        // get returns null for a missing key and JsonNull for an explicit null; either way the
        // setter is skipped.
        jsonElement = jsonObject.get("hostTeamId");
        if(jsonElement != null && !jsonElement.isJsonNull())
            ph.setHostTeamId(jsonElement.getAsString());

        jsonElement = jsonObject.get("guestTeamId");
        if(jsonElement != null && !jsonElement.isJsonNull())
            ph.setGuestTeamId(jsonElement.getAsString());

        jsonElement = jsonObject.get("hostTeamName");
        if(jsonElement != null && !jsonElement.isJsonNull())
            ph.setHostTeamName(jsonElement.getAsString());

        jsonElement = jsonObject.get("guestTeamName");
        if(jsonElement != null && !jsonElement.isJsonNull())
            ph.setGuestTeamName(jsonElement.getAsString());

        jsonElement = jsonObject.get("hostTeamScore");
        // getAsInt throws when the value cannot be converted to an int, for example a non-numeric
        // string.
        if(jsonElement != null && !jsonElement.isJsonNull())
            ph.setHostTeamScore(jsonElement.getAsInt());

        jsonElement = jsonObject.get("guestTeamScore");
        if(jsonElement != null && !jsonElement.isJsonNull())
            ph.setGuestTeamScore(jsonElement.getAsInt());

        jsonElement = jsonObject.get("matchId");
        if(jsonElement != null && !jsonElement.isJsonNull())
            ph.setMatchId(jsonElement.getAsString());

        jsonElement = jsonObject.get("matchTime");
        if(jsonElement != null && !jsonElement.isJsonNull())
            ph.setMatchTime(jsonElement.getAsString());

        jsonElement = jsonObject.get("gameId");
        if(jsonElement != null && !jsonElement.isJsonNull())
            ph.setGameId(jsonElement.getAsString());

        jsonElement = jsonObject.get("dppg");
        // Read as a float; a numeric string such as "12.5" also converts.
        if(jsonElement != null && !jsonElement.isJsonNull())
            ph.setDppg(jsonElement.getAsFloat());

        jsonElement = jsonObject.get("heroId");
        if(jsonElement != null && !jsonElement.isJsonNull())
            ph.setHeroId(jsonElement.getAsString());

        jsonElement = jsonObject.get("heroAvatar");
        if(jsonElement != null && !jsonElement.isJsonNull())
            ph.setHeroAvatar(jsonElement.getAsString());

        jsonElement = jsonObject.get("items");
        // Unlike the scalar fields, only a missing key is skipped here; an explicit JSON null goes
        // to the context, which yields a null list.
        if(jsonElement != null)
            ph.setItems((List<String>)context.deserialize(jsonElement, new TypeToken<List<String>>() {}.getType()));

        jsonElement = jsonObject.get("skills");
        if(jsonElement != null)
            ph.setSkills((List<String>)context.deserialize(jsonElement, new TypeToken<List<String>>() {}.getType()));

        jsonElement = jsonObject.get("stats");
        if(jsonElement != null && !jsonElement.isJsonNull()) {
            // stats must be a JSON object; each of its entries is copied with the value read as a
            // string.
            Set<Map.Entry<String, JsonElement>> entrySet = jsonElement.getAsJsonObject().entrySet();
            Iterator<Map.Entry<String, JsonElement>> it = entrySet.iterator();
            // A HashMap, so the key order from the JSON is not kept.
            Map<String, String> stats = new HashMap<>();
            while (it.hasNext()) {
                Map.Entry<String, JsonElement> entry = it.next();
                // Example: {"kills": 5, "gpm": null} becomes {kills="5", gpm=""}; an array or
                // object as a value makes getAsString throw.
                stats.put(entry.getKey(), !(entry.getValue() instanceof JsonNull) ? entry.getValue().getAsString() : "");
            }
            ph.setStats(stats);
        }

        return ph;
    }
}
