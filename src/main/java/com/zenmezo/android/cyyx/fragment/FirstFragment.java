/*
 * Shows the whole idiom list held by MainActivity in a vertical list. The view is inflated, the
 * RecyclerView gets a linear layout manager and a SearchResultAdapter built with the item layout,
 * and the adapter is then filled with the activity's idiom data.
 */
package com.zenmezo.android.cyyx.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmezo.android.cyyx.R;
import com.zenmezo.android.cyyx.activity.MainActivity;
import com.zenmezo.android.cyyx.adapter.SearchResultAdapter;

/**
 * 成语大全：列出全部成语，点击打开详情
 */
public class FirstFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);

        RecyclerView rvIdiom = view.findViewById(R.id.rv_idiom);
        rvIdiom.setLayoutManager(new LinearLayoutManager(getActivity()));
        SearchResultAdapter adapter = new SearchResultAdapter(getActivity(), R.layout.item_search_result_item);
        rvIdiom.setAdapter(adapter);
        // The data comes from the host activity through a cast, so this fragment works only when
        // hosted by MainActivity; any other host fails here with a ClassCastException.
        adapter.setData(((MainActivity) getActivity()).getIdiomData());

        return view;
    }

}
