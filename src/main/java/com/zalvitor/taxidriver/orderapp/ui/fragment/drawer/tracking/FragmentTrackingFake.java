/*
 * Shows a map with gestures turned off, framed on the order's pickup and dropoff points, and polls
 * the order each time the camera settles. onViewCreated reads both points from the activity's
 * PickupPointViewModel, and onMapReady uses them to zoom, so it relies on the view having been
 * created first. Each poll reply is screened by skipToProcess, and only an unknown status is acted
 * on, by logging it.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.tracking;

import logging.AppLogger;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponsePollOrder;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentMapBase;
import com.zalvitor.taxidriver.orderapp.util.MyMap;

public class FragmentTrackingFake extends FragmentMapBase {

  private GsonWayPoint mSource;
  private GsonWayPoint mDest;

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ActivityMain mainActivity = (ActivityMain) getActivity();
    // The points are read once, as a snapshot; later changes to either LiveData do not reach this
    // fragment.
    mSource = mainActivity.getViewProvider(PickupPointViewModel.class)
            .getPickupPointMutableLiveData()
            .getValue();

    mDest = mainActivity.getViewProvider(PickupPointViewModel.class)
            .getDropoffPointMutableLiveData()
            .getValue();
  }

  @Override
  public void onMapReady(MyMap myMap) {
    super.onMapReady(myMap);

    setMapPadding();
    // With gestures off the user cannot pan or zoom, so the framing set below stays as it is.
    myMap.getUiSettings().setAllGesturesEnabled(false);
    // Fits both points in view with a padding of 50; a point whose LiveData had no value is passed
    // here as null.
    zoom(this.myMap, mSource, mDest, 50);
  }

  @Override
  public void onCameraIdle() {
    super.onCameraIdle();
    CommunicatorHelper.pollOrder(
      new Response.Listener<ServerResponse>() {
        @Override
        public void onResponse(ServerResponse r) {

          // Replies rejected by skipToProcess end here, before the payload is parsed.
          if (skipToProcess(r)) {
            return;
          }

          GsonResponsePollOrder pollOrder = r.getObject(0, GsonResponsePollOrder.class);
          // Only UNKNOWN has a case, and it logs the raw status text; every other status falls
          // through and does nothing.
          switch (pollOrder.getPolling().getStatus()) {
            case UNKNOWN:
              AppLogger.log("unknown status: " + pollOrder.getPolling().getRawStatus());
              break;
          }
        }
      },
      this::getBaseErrorListener);
  }
}
