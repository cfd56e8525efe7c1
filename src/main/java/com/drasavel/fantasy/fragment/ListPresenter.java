/*
 * Shared base for the contest list screens. It takes the context from the binding's root view,
 * creates a facade, and sets up a vertical list with dividers. Subclasses attach their own
 * adapter, start their request in loadData, and apply the response in handleResponse.
 */
package com.drasavel.fantasy.fragment;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.drasavel.fantasy.databinding.RecyclerViewBinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.service.ContestFacade;

abstract class ListPresenter {

    final Context context;
    final Contest contest;
    final ContestFacade repository;

    ListPresenter(RecyclerViewBinding binding, Contest contest) {
        context = binding.getRoot().getContext();
        repository = new ContestFacade();
        this.contest = contest;

        // UI
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    abstract void loadData();

    abstract void handleResponse(String response);

}
