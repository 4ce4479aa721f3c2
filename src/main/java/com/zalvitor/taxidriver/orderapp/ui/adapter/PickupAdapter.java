/*
 * Lists map markers as pickup choices, each showing its way point's formatted address, and marks
 * one row as the chosen pickup. Each marker's tag must be a GsonWayPoint, because binding and
 * findItem cast it. The chosen position is kept in mSelected, changed only through select, which
 * rebinds every row so the pickup icon moves.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.util.MyMap;

import java.util.List;

public class PickupAdapter extends RecyclerView.Adapter<PickupAdapter.ViewHolder> {

    private static final String TAG = "PickupAdapter";
    private final List<MyMap.MyMarker> markerList;
    /**
     * Chosen row; starts at 0, so the first marker is chosen until select is called.
     */
    private int mSelected;

    public PickupAdapter(List<MyMap.MyMarker> markerList) {
        this.markerList = markerList;
        mSelected = 0;
    }

    /**
     * Matches way points by their toString text rather than by object identity, returning the
     * first matching position or -1 when none matches.
     */
    public int findItem(GsonWayPoint wayPoint) {
        for (MyMap.MyMarker marker : markerList) {
            if (((GsonWayPoint) marker.getTag())
                    .toString().equals(wayPoint.toString())) {
                return markerList.indexOf(marker);
            }
        }

        return -1;
    }

    public MyMap.MyMarker getItem(int position) {
        return markerList.get(position);
    }

    @Override
    public int getItemCount() {
        return markerList == null ? 0 : markerList.size();
    }

    public int getSelectedItem() {
        return mSelected;
    }

    /**
     * No bounds check; an index outside the list leaves every row without the pickup icon.
     */
    public void select(int index) {
        mSelected = index;
        // Every row is rebound so both the old and the new chosen rows update.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        GsonWayPoint wayPoint = (GsonWayPoint) markerList.get(position).getTag();
        viewHolder.title.setText(wayPoint.getAddress().getFormattedAddress().getAddress());
        // Only the chosen row shows the pickup icon.
        viewHolder.ivPickup.setVisibility(mSelected == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.layout.view_pickup_listitem, parent, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        View ivPickup;

        ViewHolder(View v) {
            super(v);

            title = v.findViewById(AppResources.id.tvTitle);
            ivPickup = v.findViewById(AppResources.id.ivPickup);
        }

    }
}
