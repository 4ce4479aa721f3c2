/*
 * Binds one ride row in a RecyclerView. `fill` writes the pickup time, the first two route stops
 * and the ride status into views that the constructor looks up once and keeps in final fields.
 * `setStatus` decides whether the status label, popup and pay button are shown, and two helpers
 * build the label text and its background colour. Holders are recycled, so each call to `fill`
 * resets the popup, the pay button, the destination text and the status click listeners instead of
 * relying on defaults. Clicks on the row go to the subclass's `onClick`.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;
import com.zalvitor.taxidriver.orderapp.enums.RideStatus;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonRideStatus;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonRoute;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonTime;

public abstract class RideViewHolderBase extends RecyclerView.ViewHolder implements View.OnClickListener {
    final TextView tvRideTime;
    final TextView tvSource;
    final TextView tvDest;
    final TextView tvRideStatus;
    final TextView tvPopup;
    final View layoutPopup;
    final ConstraintLayout rideStatusContainer;
    final Button btDelete;
    final Button btPay;

    RideViewHolderBase(View convertView) {
        super(convertView);
        tvRideTime = convertView.findViewById(AppResources.id.tvRideTime);
        tvSource = convertView.findViewById(AppResources.id.tvSource);
        tvDest = convertView.findViewById(AppResources.id.tvDest);
        tvRideStatus = convertView.findViewById(AppResources.id.tvRideStatus);
        tvPopup = convertView.findViewById(AppResources.id.tvPopup);
        layoutPopup = convertView.findViewById(AppResources.id.lPopup);
        rideStatusContainer = convertView.findViewById(AppResources.id.rideStatusContainer);
        btDelete = convertView.findViewById(AppResources.id.btDelete);
        btPay = convertView.findViewById(AppResources.id.btPay);
        // The whole row reports clicks to this holder. Because the class is abstract, `onClick`
        // from `View.OnClickListener` is left to subclasses.
        convertView.setOnClickListener(this);
    }

    private Context getContext() {
        return itemView.getContext();
    }

    private String getRideStatus(GsonRideStatus status) {
        // Formats the status text sent by the server into the `ride_status` string resource.
        return getContext().getString(AppResources.string.ride_status, status.rideStatusText);
    }

    private int getRideStatusColor(GsonRideStatus status) {
        String color = status.rideStatusColor;
        // A missing or empty colour falls back to white.
        if (color == null || color.isEmpty())
            return Color.WHITE;
        // color is given as a hex string
        int c = (int) Long.parseLong(status.rideStatusColor, 16);
        // Only the statuses listed below use the server colour. Any other status id gets white,
        // even when a colour is sent.
        switch (status.rideStatusId) {
            case PREAUTH:
            case CANCELLED:
            case PENDING:
            case CONFIRMED:
            case FINISHED:
            case REJECTED:
            case DELETED:
            case PREORDER:
            case PREAUTH_REQUIRED:
                return c;
            default:
                return Color.WHITE;
        }
    }

    private void setStatus(GsonRideStatus status) {
        int statusVisibility = status == null ? View.GONE : View.VISIBLE;
        tvRideStatus.setVisibility(statusVisibility);
        // The popup is hidden on every bind, so a recycled row never shows the popup from the
        // previous ride.
        tvPopup.setVisibility(View.GONE);
        rideStatusContainer.setVisibility(statusVisibility);

        // The pay button shows only for `PREAUTH_REQUIRED`. A null status hides it.
        if(status!=null && status.rideStatusId == RideStatus.PREAUTH_REQUIRED)
            btPay.setVisibility(View.VISIBLE);
        else
            btPay.setVisibility(View.GONE);
        if (statusVisibility == View.VISIBLE) {
            tvRideStatus.setText(getRideStatus(status));
            tvRideStatus.setBackgroundColor(getRideStatusColor(status));
            // Without popup text the listeners are removed, so a recycled row does not keep a
            // toggle from an earlier ride.
            if (TextUtils.isEmpty(status.rideStatusPopupText)) {
                tvRideStatus.setOnClickListener(null);
                layoutPopup.setOnClickListener(null);
            } else {
                tvPopup.setText(status.rideStatusPopupText);
                // Swaps the two views: the label takes the popup's old visibility and the popup
                // takes the opposite. Starting with the label visible and the popup gone, one tap
                // shows the popup and hides the label, and a second tap reverses it.
                View.OnClickListener togglePopup = view -> {
                        int visibility = tvPopup.getVisibility();
                        int newVisibility = visibility == View.VISIBLE ? View.GONE : View.VISIBLE;
                        tvRideStatus.setVisibility(visibility);
                        tvPopup.setVisibility(newVisibility);
                };
                tvRideStatus.setOnClickListener(togglePopup);
                layoutPopup.setOnClickListener(togglePopup);
            }
        }
    }

    public void fill(GsonTime time, GsonRoute route, GsonRideStatus status) {
        tvRideTime.setText(GsonHelper.getTime(time));
        // Assumes the route has at least one stop; stop 0 is the source.
        tvSource.setText(route.getStops()[0].getAddress().getFormattedAddress().getAddress());
        if (route.getStops().length > 1)
            tvDest.setText(route.getStops()[1].getAddress().getFormattedAddress().getAddress());
        else
            tvDest.setText("");
        setStatus(status);
    }
}
