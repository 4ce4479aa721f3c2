/*
 * Lets the user choose a pickup or drop-off point by searching addresses. Typing into the address
 * field schedules a server lookup that starts only after typing pauses. The response flows through
 * getPoints, onPointsResponse and setList into PickupPointAdapter. Tapping a result, or pressing
 * skip on a drop-off search (which passes null), stores the point in the pickup or preorder view
 * model and navigates according to the caller id.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.pickup;

import logging.AppLogger;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponsePickupPoints;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PreorderPickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.adapter.PickupPointAdapter;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBaseMain;
import com.zalvitor.taxidriver.orderapp.ui.view.ClearableEditText;

public class FragmentPickupPoint extends FragmentBaseMain {
    private ClearableEditText mCedAddress;
    private ListView mLvAddresses;
    private PickupPointAdapter mPickupPointAdapter;

    /**
     * Read from the fragment arguments on every call; a missing key gives false, which means
     * pickup.
     */
    private boolean isDropoff() {
        return requireArguments().getBoolean(getString(AppResources.string.key_dropoff));
    }

    /**
     * Callbacks can arrive after the fragment is detached, so nothing is stored or navigated in
     * that case.
     */
    private void selectedItem(GsonWayPoint gsonWayPoint) {
        if (!isAdded()) {
            AppLogger.error("Fragment not added to select points");
            return;
        }
        this.mCedAddress.clearFocus();
        this.mCedAddress.requestLayout();
        if (getActivity() instanceof ActivityMain) {
            ActivityMain activityMain = (ActivityMain) getActivity();
            if (isDropoff()) {
                if (isPickupParent()) {
                    activityMain.getViewProvider(PickupPointViewModel.class).setDropoff(gsonWayPoint);
                } else {
                    activityMain.getViewProvider(PreorderPickupPointViewModel.class).setDropoff(gsonWayPoint);
                }
                // A drop-off chosen from the order screen returns there. From anywhere else the
                // app goes to the order screen, passing the parent menu id in the bundle.
                if (getCallerId() == AppResources.id.nav_fragment_order) {
                    activityMain.mNavController.popBackStack();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(getString(AppResources.string.key_parent_menu), getParentId());
                    activityMain.goToFromParent(AppResources.id.nav_fragment_order, bundle, getParentId());
                }
            } else {
                if (isPickupParent()) {
                    activityMain.getViewProvider(PickupPointViewModel.class).setPickup(gsonWayPoint);
                } else {
                    activityMain.getViewProvider(PreorderPickupPointViewModel.class).setPickup(gsonWayPoint);
                }
                int callerId = getCallerId();
                // A pickup chosen from the map or the order screen returns there; otherwise the
                // app opens the pickup screen under the parent id.
                if (callerId == AppResources.id.nav_fragment_pickup_map || callerId == AppResources.id.nav_fragment_order) {
                    activityMain.mNavController.popBackStack();
                } else {
                    activityMain.goToPickup(true, getParentId(), "");
                }
            }
        }
    }

    private void setList(ServerResponse serverResponse) {
        AppLogger.debug("setList");
        if (skipToProcess(serverResponse)) {
            return;
        }
        // If the response cannot be parsed or loaded, the list is cleared instead of keeping stale
        // results.
        try {
            GsonResponsePickupPoints gsonResponsePickupPoints = (GsonResponsePickupPoints) serverResponse.getObject(0, GsonResponsePickupPoints.class);
            this.mPickupPointAdapter.init(gsonResponsePickupPoints.getPickupPoints());
        } catch (Exception e) {
            AppLogger.logException(e, "setList");
            this.mPickupPointAdapter.clearItems();
        }
    }

    /**
     * Queries with the current field text and the drop-off flag. This runs from a delayed
     * runnable, which is why the attached state is checked first.
     */
    public void getPoints() {
        if (!isAdded()) {
            AppLogger.error("Fragment not added to get points");
        } else {
            CommunicatorHelper.getPickupPointsCommon(this.mCedAddress.getText().toString(), isDropoff(),
                    response -> onPointsResponse((ServerResponse) response), this::getBaseErrorListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void onPointsResponse(ServerResponse serverResponse) {
        if (skipToProcess(serverResponse)) {
            return;
        }
        setList(serverResponse);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.layout.fragment_pois, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View tvButtonSkip = view.findViewById(AppResources.id.tvButtonSkip);
        // Skip is offered only for drop-off searches, and only when the app settings do not force
        // a destination.
        tvButtonSkip.setVisibility(isDropoff() && !App.getAppSettings().isForcedDestination() ? View.VISIBLE : View.GONE);
        tvButtonSkip.setOnClickListener(view2 -> onSkipClicked(view2));
        this.mCedAddress = view.findViewById(AppResources.id.cedAddress);
        this.mLvAddresses = view.findViewById(AppResources.id.lvAddresses);
        this.mPickupPointAdapter = new PickupPointAdapter(this);
        this.mLvAddresses.setAdapter(this.mPickupPointAdapter);
        ImageView ivMarker = view.findViewById(AppResources.id.ivMarker);
        // The rectangle marker marks a drop-off search and the circle marks a pickup search.
        if (isDropoff()) {
            ivMarker.setImageDrawable(ContextCompat.getDrawable(view.getContext(), AppResources.drawable.ic_marker_rectangle));
        } else {
            ivMarker.setImageDrawable(ContextCompat.getDrawable(view.getContext(), AppResources.drawable.ic_marker_circle));
        }
        // Tapping the clear icon empties the results at once, without waiting for a lookup.
        this.mCedAddress.setListener(() -> onAddressCleared());
        this.mCedAddress.addTextChangedListener(new TextWatcher() {
            private Runnable runnable;
            private final Handler autocompleteHandler = new Handler();

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce the lookup so the server is queried only after typing pauses
                if (editable.length() == 0 || editable.length() > 2) {
                    this.autocompleteHandler.removeCallbacks(this.runnable);
                    this.runnable = new Runnable() {
                        @Override
                        public void run() {
                            FragmentPickupPoint.this.getPoints();
                        }
                    };
                    this.autocompleteHandler.postDelayed(this.runnable, 500);
                    return;
                }
                FragmentPickupPoint.this.mPickupPointAdapter.clearItems();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        String address = requireArguments().getString(getString(AppResources.string.key_data), null);
        // Setting the text goes through the watcher, so a prefilled address of three or more
        // characters, or no address at all, schedules the first lookup.
        this.mCedAddress.setText(address);
        if (!TextUtils.isEmpty(address)) {
            this.mCedAddress.setClearIconVisible(true);
            this.mCedAddress.setSelection(address.length());
        }
        this.mLvAddresses.setOnItemClickListener((adapterView, view2, i, j) -> onAddressItemClicked(adapterView, view2, i, j));
        // The list starts empty until the scheduled lookup fills it.
        this.mPickupPointAdapter.clearItems();
    }

    private void onSkipClicked(View view) {
        selectedItem(null);
    }

    private void onAddressCleared() {
        this.mPickupPointAdapter.clearItems();
    }

    private void onAddressItemClicked(AdapterView adapterView, View view, int position, long id) {
        selectedItem((GsonWayPoint) this.mLvAddresses.getItemAtPosition(position));
    }
}
