/*
 * Lists the user's past rides. It reuses the scheduled-rides layout but hides that layout's empty
 * view in favour of a history-specific one. History arrives through setRides, which stores the
 * array and refreshes the list only once onViewCreated has found the views; otherwise
 * onViewCreated applies the stored array. When arguments are present, the fragment also runs
 * ActivityMain.setupFragmentView on its view and shows an extra space view.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.rides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonHistoryDetail;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.adapter.RideHistoryAdapter;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;

public class FragmentHistoryRides extends FragmentBase {
    private GsonHistoryDetail[] mHistory;
    private RecyclerView mRecyclerView;
    private RideHistoryAdapter rideHistoryAdapter;

    private static final String TAG = "FragmentHistoryRides";
    private ConstraintLayout mHistoryEmptyLayout;

    public FragmentHistoryRides() {
        super();
    }


    /**
     * A null or empty history shows only the empty layout. Otherwise a new adapter bound to the
     * hosting ActivityMain is attached with a linear layout manager and given the array.
     */
    private void setRideHistory(){
        final int rideCount = mHistory == null ? 0 : mHistory.length;
        new StringBuilder().append("setRideHistory: history length: ").append(rideCount);
        if(rideCount == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mHistoryEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mHistoryEmptyLayout.setVisibility(View.GONE);
            rideHistoryAdapter = new RideHistoryAdapter((ActivityMain) getActivity());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(rideHistoryAdapter);
            rideHistoryAdapter.setList(mHistory);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.layout.fragment_rides_future, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() != null)
            ActivityMain.setupFragmentView(view, false);
        mRecyclerView = view.findViewById(AppResources.id.recycler_view);
        mHistoryEmptyLayout = view.findViewById(AppResources.id.layout_history_empty);
        setRideHistory();
        // The layout's own empty view belongs to the scheduled-rides screen, so it stays hidden
        // here.
        view.findViewById(AppResources.id.layoutEmpty).setVisibility(View.GONE);
        if(getArguments() != null)
            view.findViewById(AppResources.id.space).setVisibility(View.VISIBLE);
    }

    public void setRides(GsonHistoryDetail[] history) {
        mHistory = history;
        // Only mRecyclerView is checked, because both views are assigned together in
        // onViewCreated.
        if(mRecyclerView == null)
            return;
        setRideHistory();
    }
}
