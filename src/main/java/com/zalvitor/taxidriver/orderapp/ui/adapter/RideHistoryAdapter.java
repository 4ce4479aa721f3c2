/*
 * Lists past rides from a GsonHistoryDetail array in the shared future-ride card layout, with the
 * delete control hidden. Clicking a row opens that ride's details through ActivityMain.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonHistoryDetail;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;

/**
 * Adapter class for ride history
 */
public class RideHistoryAdapter extends RecyclerView.Adapter<RideHistoryAdapter.ViewHolderBase> {

    private final ActivityMain mActivityMain;
    /**
     * Null until setList is called, so no rows appear before the first data arrives.
     */
    private GsonHistoryDetail[] mList;

    public RideHistoryAdapter(ActivityMain activityMain) {
        mActivityMain = activityMain;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.length;
    }

    public void setList(GsonHistoryDetail[] list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderBase holder, int position) {
        GsonHistoryDetail historyDetail = mList[position];
        // Time, route and ride status are handed to the base holder's fill, which renders the
        // card.
        holder.fill(historyDetail.time, historyDetail.route, historyDetail.rideStatus);
    }

    @NonNull
    @Override
    public ViewHolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_future_ride, parent, false);
        return new ViewHolderBase(view);
    }

    class ViewHolderBase extends RideViewHolderBase {

        private ViewHolderBase(View itemView) {
            super(itemView);

            // Past rides cannot be deleted
            itemView.findViewById(R.id.flDeleteRide).setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the ride that opens matches the row's current
            // place in mList.
            mActivityMain.showHistoryRide(mList[getAdapterPosition()]);
        }
    }
}
