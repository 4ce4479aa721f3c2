/*
 * Lists the user's scheduled rides in a RecyclerView and shows an empty-state layout when there
 * are none. Rides arrive through setRides, which may run before or after the view exists. It
 * always stores the array but rebuilds the list only once onViewCreated has looked up the views.
 * The book button asks the hosting activity, which must be an ActivityMain, to start a new
 * preorder.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.rides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPreorderDetail;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.adapter.RidePreorderAdapter;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;

public class FragmentFutureRides extends FragmentBase {

    private GsonPreorderDetail[] mPreorders;
    private RecyclerView mRecyclerView;
    private static final String TAG = "FragmentFutureRides";
    private RelativeLayout mEmptyRidesLayout;

    public FragmentFutureRides() {
        super();
    }

    /**
     * Builds a fresh adapter on each call and treats a null array as empty. The empty layout is
     * visible exactly when the adapter reports zero items.
     */
    private void setContentList(){
        RidePreorderAdapter adapter = new RidePreorderAdapter(this);
        adapter.setList(mPreorders == null ? new GsonPreorderDetail[0] : mPreorders);
        mRecyclerView.setAdapter(adapter);
        int visibility = adapter.getItemCount() != 0 ? View.GONE : View.VISIBLE;
        mEmptyRidesLayout.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.layout.fragment_rides_future, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(AppResources.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEmptyRidesLayout = view.findViewById(AppResources.id.layoutEmpty);
        setContentList();
        view.findViewById(AppResources.id.tvBook).setOnClickListener(v -> ((ActivityMain) requireActivity()).createNewPreorder());
    }

    /**
     * Needs the view to exist, because mEmptyRidesLayout is only assigned in onViewCreated.
     */
    public void setEmptyLayout() {
        mEmptyRidesLayout.setVisibility(View.VISIBLE);
    }

    public void setRides(GsonPreorderDetail[] preorders) {
        mPreorders = preorders;
        // Before the view exists the array is only stored; onViewCreated applies it later through
        // setContentList.
        if(mRecyclerView == null || mEmptyRidesLayout == null)
            return;
        setContentList();
    }
}
