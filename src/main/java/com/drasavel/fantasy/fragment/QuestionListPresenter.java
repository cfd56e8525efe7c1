/*
 * Shows the questions of an entered contest in a list and passes the entry detail to the adapter.
 * loadData starts the request, and handleResponse replaces the list with the questions Gson parses
 * from the response's "data" array.
 */
package com.drasavel.fantasy.fragment;

import com.drasavel.fantasy.adapter.EntryQuestionAdapter;
import com.drasavel.fantasy.databinding.RecyclerViewBinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.Question;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class QuestionListPresenter extends ListPresenter {

    private final List<Question> questions = new ArrayList<>();
    private final EntryQuestionAdapter adapter;

    public QuestionListPresenter(RecyclerViewBinding binding, Contest contest, EntryDetail entryDetail) {
        super(binding, contest);

        adapter = new EntryQuestionAdapter<>(context, questions, entryDetail);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    void loadData() {
        // The question list is fetched through loadPlayers, and its response is handled by
        // handleResponse.
        repository.loadPlayers(context, contest);
    }

    @Override
    void handleResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Gson gson = new Gson();
            List<Question> questions = gson.fromJson(jsonObject.get("data").toString(), new TypeToken<List<Question>>() {}.getType());
            // The parsed list replaces the field's contents in place, keeping the list instance
            // the adapter holds. If the response is not JSON or has no "data", the exception is
            // logged and the list stays as it was.
            this.questions.clear();
            this.questions.addAll(questions);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
