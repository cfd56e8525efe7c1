/*
 * Unwraps the "data" member of a JSON response and maps it with Gson, either into a list of
 * Question objects or into one EntryDetail. Each method returns null when the text isn't valid
 * JSON or has no "data" key, because the JSONException is only logged.
 */
package com.drasavel.fantasy.model.api;

import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.Question;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    public static List<Question> parseQuestions(String json){
        List<Question> questionList = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The anonymous TypeToken subclass keeps the generic ArrayList<Question> type at
            // runtime, which a plain class literal would lose to erasure.
            questionList = new Gson().fromJson(jsonObject.get("data").toString(), new TypeToken<ArrayList<Question>>(
            ) {

            }.getType());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return questionList;
    }

    public static EntryDetail parseEntryDetail(String json) {
        EntryDetail entryDetail = null;

        try {
            JSONObject jsonObject = new JSONObject(json);
            entryDetail = new Gson().fromJson(jsonObject.get("data").toString(), new TypeToken<EntryDetail>(
            ) {
            }
                    .getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return entryDetail;
    }
}
