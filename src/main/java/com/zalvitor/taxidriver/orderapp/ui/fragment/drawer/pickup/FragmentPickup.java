/*
 * Shows the pickup step of an order on a map with nearby cars. When the camera settles it asks the
 * server for pickup points near the center, places markers for restricted points, lists them below
 * the map and stores the chosen point in a PickupPointViewModel taken from the activity. Observers
 * on that view model drive the pin, the animated address label, the center point and the Next
 * button, while a camera move reported with reason 1 replaces the pickup with a placeholder moving
 * waypoint. Car poll results from the base class draw cars, fill the arrival-time text and trigger
 * a one-time zoom. Two view tags act as shared flags: a TRUE tag on the Next button makes the next
 * camera-idle event skip its pickup-point request after a move started here, and a tag on the fake
 * address view records that the one-time zoom has happened.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.pickup;

import logging.AppLogger;

import androidx.navigation.Navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.enums.WayPointType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAddress;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCar;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponsePickupPoints;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponsePollCars;
import com.zalvitor.taxidriver.orderapp.interfaces.MyOnMarkerClickListener;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.model.db.OldCardModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.NetworkViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.ProfileViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.order.OrderViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.adapter.PickupAdapter;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentMapBaseWithCars;
import com.zalvitor.taxidriver.orderapp.util.MyLatLng;
import com.zalvitor.taxidriver.orderapp.util.MyMap;
import com.zalvitor.taxidriver.orderapp.util.MyMap.MyCameraPosition;
import com.zalvitor.taxidriver.orderapp.util.MyMap.MyCameraUpdate;
import com.zalvitor.taxidriver.orderapp.util.MyMap.MyCameraUpdateFactory;
import com.zalvitor.taxidriver.orderapp.util.MyMap.MyMarker;
import com.zalvitor.taxidriver.orderapp.util.MyMap.MyMarkerOptions;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;
import com.zalvitor.taxidriver.orderapp.util.RecyclerItemClickListener;
import com.zalvitor.taxidriver.orderapp.util.ResizeWidthAnimation;
import com.zalvitor.taxidriver.orderapp.util.ViewHelper;
import com.skyfishjy.library.RippleBackground;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class FragmentPickup extends FragmentMapBaseWithCars implements MyOnMarkerClickListener {
    private static final String TAG = "FragmentPickup";
    private TextView mNextButton;
    private TextView mTvAddress;
    private RecyclerView mRecyclerView;
    private View mCenterView;
    private RippleBackground mRippleBackground;
    /**
     * Gets the same address text as mTvAddress; its measured width is the target width when the
     * address label expands, and its tag marks that the one-time zoom has been done.
     */
    private TextView mTvFakeAddress;
    private View layoutPickupPin;
    /**
     * Placeholder waypoint type stored as the pickup while the map is being dragged; the pickup
     * observer treats it as the moving state.
     */
    private static final WayPointType MOVING = WayPointType.R_START;
    private ConstraintLayout expandedArrivalTextContainer;
    private TextView tvArrive;
    private TextView tvArriveExpanded;
    /**
     * Width animation running on the address label, set when it starts and cleared when it ends,
     * so a later call can wait for it and cancel it.
     */
    private ResizeWidthAnimation mAnim;
    private CardView mProfileCardViewBtn;
    private ImageView mProfileImg;
    private OrderViewModel orderViewModel;
    private ProfileViewModel profileViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pickup, container, false);
    }

    @Override
    public void onMapReady(MyMap googleMap) {
        super.onMapReady(googleMap);
        ActivityMain activity = (ActivityMain) getActivity();
        // With no pickup yet, the camera starts at the last known location, or at the stored
        // settings location when GPS is off; with a pickup already chosen only the ripple
        // restarts, because setPickupPoint below moves the camera to that point.
        if (getViewModel().getPickupPointMutableLiveData().getValue() == null) {
            if (getBaseActivity().isGpsEnabled()) {
                gotoLastKnownLocation();
            } else {
                AppLogger.info("skip getting last known location due to disabled GPS");
                if (App.getAppSettings().getLocation() != null) {
                    moveCamera(App.getAppSettings().getLocation().getLatLng());
                }
            }
        } else {
            mRippleBackground.startRippleAnimation();
        }
        // Registers this fragment for marker taps, then observes the pickup so later valid or
        // restricted pickups recentre the camera.
        myMap.setOnMarkerClickListener(this);
        setPickupPoint();
    }

    @Override
    public boolean onMarkerClick(MyMarker marker) {
        // Every branch returns true; only markers tagged with a car show a debug toast with the
        // car id.
        if (marker.getTag() instanceof GsonCar) {
            mBaseActivity.debugToast(String.valueOf(((GsonCar) (marker.getTag())).getId()));
            return true;
        } else {
            if (marker.getTag() instanceof GsonWayPoint) {
                return true;
            } else {
                return true;
            }
        }
    }

    public void setArrivalTimeText(@NonNull GsonResponsePollCars responsePollCars) {
        // The description is stored in the order view model in every case, even when empty, and
        // when present it wins over any car ETA.
        orderViewModel.setDescription(responsePollCars.getDescription());
        if (responsePollCars.getDescription() != null && responsePollCars.getDescription().length() > 0) {
            String description = responsePollCars.getDescription();
            tvArrive.setVisibility(View.VISIBLE);
            // Whenever a description is shown, the expanded arrival container is hidden and loses
            // its click handler.
            expandedArrivalTextContainer.setOnClickListener(null);
            expandedArrivalTextContainer.setVisibility(View.GONE);
            tvArrive.setText(description);
        } else {
            // Falls back to the first car's ETA, and only when that car has distance data with an
            // estimated time.
            if (responsePollCars.getCars().length != 0
                    && responsePollCars.getCars()[0].getDistance() != null
                    && responsePollCars.getCars()[0].getDistance().getEstimatedTimeSec() != null) {
                long eta = responsePollCars.getCars()[0].getDistance().getEstimatedTimeSec();

                // Minutes are truncated, not rounded: an ETA of 330 s gives 5, shown after a tilde
                // and followed by the short minute label.
                String timeText = String.format(Locale.getDefault(), "~%d %s"
                        , TimeUnit.SECONDS.toMinutes(eta)
                        , tvArrive.getContext().getString(R.string.label_minute_short));
                tvArrive.setText(timeText);
            } else {
                tvArrive.setText(R.string.label_car_not_available);
            }
        }
    }

    @Override
    public void onCameraIdle() {
        super.onCameraIdle();
        // A TRUE tag means the camera move was started by this fragment, either moving to a chosen
        // pickup or the one-time zoom, so one idle event is consumed without a new request and the
        // flag is reset.
        if (Boolean.TRUE.equals(mNextButton.getTag())) {
            mNextButton.setTag(Boolean.FALSE);
        } else {
            CommunicatorHelper.getPickupPointsFromLocation(mPosition, new Response.Listener<ServerResponse>() {
                // Captures the position this request was made for, since mPosition changes as the
                // camera keeps moving.
                final MyLatLng positionActualRequest = mPosition;

                @Override
                public void onResponse(ServerResponse response) {
                    if (skipToProcess(response)) return;

                    try {
                        // Drops the answer if the camera has moved since the request, so an older
                        // result cannot replace the points for the current spot.
                        if (!positionActualRequest.equals(myMap.getCameraPositionValue())) {
                            AppLogger.debug("Skip setPickupPoints");
                            return;
                        }
                        final GsonResponsePickupPoints point = response.getObject(0, GsonResponsePickupPoints.class);
                        // runOnUiThread runs the update at once when already on the UI thread and
                        // posts it otherwise.
                        requireActivity().runOnUiThread(() -> setPickupPoints(point));
                    } catch (Exception e) {
                        // Any failure while reading or applying the response is only logged, and
                        // the screen keeps its previous state.
                        AppLogger.error(e, "setAddress");
                    }
                }
            }, this::getBaseErrorListener);
        }
    }

    private void setPickupPoints(GsonResponsePickupPoints responseBody) {
        // Clears previous markers and restarts car polling for the new position before the new
        // points are added.
        clearMap(false);
        startPollingCar();
        AppLogger.debug("setPickupPoints: " +
                (responseBody.getPickupPoints().length == 1 ? "one" : "x " + responseBody.getPickupPoints().length));
        ArrayList<MyMarker> myMarkers = new ArrayList<>();
        int count = 0;
        // Only restricted points get a map marker; valid points add none. The first point of the
        // array becomes the pickup whatever its type, e.g. types [P_VALID, P_RESTRICTED,
        // P_RESTRICTED] select the first point and give two markers.
        for (GsonWayPoint point : responseBody.getPickupPoints()) {
            switch (point.getType()) {
                case P_VALID:
                    break;
                case P_RESTRICTED:
                    myMarkers.add(addPickupPointMarker(point));
                    break;
                default:
                    AppLogger.warning("unhandled pickup point:" + point);
                    break;
            }
            if (count == 0) {
                getViewModel().setPickup(point);
            }
            count++;
        }
        // Grows the center point back after the shrink done while moving; its ripple restarts when
        // the grow ends.
        centerPointShrink(false);
        // With no points no pickup is set here, so the label is collapsed and Next is disabled.
        if (responseBody.getPickupPoints().length == 0) {
            hideNameAndArrow(true);
            ViewHelper.setButtonAvailability(mNextButton, false);
        }
        // Publishing the markers triggers the observer in onViewCreated, which rebuilds the list
        // from them.
        getViewModel().setMarkers(myMarkers);
    }

    private MyMarker addPickupPointMarker(GsonWayPoint pickupPoint) {
        MyMarkerOptions markerOptions = new MyMarkerOptions()
                .icon(ViewHelper.vectorToBitmap(R.drawable.ic_pickup))
                .visible(true)
                .anchor(.5f, .5f)
                .infoWindowAnchor(.5f, .2f)
                .position(pickupPoint.getAddress().getLocation().getLatLng());
        return addMarker(markerOptions, pickupPoint);
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Only reason 1 replaces the pickup with the moving placeholder; any other reason keeps
        // the current pickup.
        if (reason == 1) {
            getViewModel().setPickup(getNotSelectedPoint(MOVING));
        }
    }

    /**
     * Opens the pickup screen, passing the address text currently on the label.
     */
    private void openPickup() {
        ((ActivityMain) requireActivity()).goToPickup(false, R.id.nav_fragment_pickup_map, mTvAddress.getText().toString());
    }

    private GsonWayPoint getNotSelectedPoint(WayPointType type) {
        // Placeholder waypoint of the given type with an empty address, used as the pickup while
        // no real point is chosen.
        return new GsonWayPoint(type, new GsonAddress());
    }

    private void hidePin(boolean hide) {
        final int visibility = hide ? View.GONE : View.VISIBLE;
        // Goes through runOnUiThread so callers on any thread can use it.
        requireActivity().runOnUiThread(() -> layoutPickupPin.setVisibility(visibility));
    }

    private void hideNameAndArrow(boolean hide) {
        final View tvAddress = requireView().findViewById(R.id.tvAddressWithArrow);
        final View tvFakeAddress = requireView().findViewById(R.id.tvFakeAddressWithArrow);
        // Waits for the duration hint of the running animation, or 0 when none runs, before
        // starting a new one.
        final long duration = mAnim == null ? 0 : mAnim.computeDurationHint();
        tvAddress.postDelayed(() -> {
            // Cancels whatever is still running at that moment, then animates the label to zero
            // width to hide it, or to the fake label's measured width to show it.
            if (mAnim != null) mAnim.cancel();
            final ResizeWidthAnimation anim =
                    new ResizeWidthAnimation(tvAddress, hide ? 0 : tvFakeAddress.getMeasuredWidth());
            anim.setDuration(300);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // mAnim is set only when the animation actually starts and cleared at its end,
                    // so it always names the one in progress.
                    mAnim = anim;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mAnim = null;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            tvAddress.startAnimation(anim);
        }, duration);
    }

    private @NonNull PickupPointViewModel getViewModel() {
        return ((ActivityMain) requireActivity()).getViewProvider(PickupPointViewModel.class);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        orderViewModel = new ViewModelProvider(requireActivity()).get(OrderViewModel.class);
        profileViewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
        // The current order options must already be set, because requireNonNull throws otherwise;
        // a clone, not the same object, is stored as the temporary options.
        GsonAdvanced advancedModel = getViewModel().getOrderOption().getValue();
        GsonAdvanced temp = Objects.requireNonNull(advancedModel).clone();
        getViewModel().setTempOrderOption(temp);

        // Read before the view fields are reassigned: a tag on the previous view's fake address
        // shows the zoom already ran, and it is copied onto the new view below.
        final boolean zoomSkip = mTvFakeAddress != null && mTvFakeAddress.getTag() != null;
        mNextButton = v.findViewById(R.id.btnNext);
        View pinWindow = v.findViewById(R.id.cvPinWindow);
        mTvAddress = pinWindow.findViewById(R.id.tvAddressWithArrow);
        mTvFakeAddress = v.findViewById(R.id.tvFakeAddressWithArrow);
        mCenterView = v.findViewById(R.id.centerPoint);
        mRippleBackground = v.findViewById(R.id.ripple);
        mRecyclerView = v.findViewById(R.id.rvPickup);
        mProfileCardViewBtn = v.findViewById(R.id.profileCardViewBtn);
        mProfileCardViewBtn.setOnClickListener(view -> {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_main)
                    .navigate(R.id.nav_fragment_edit_profile);
        });
        mProfileImg = v.findViewById(R.id.imgProfile);
        // The profile button appears only in b2b mode, and setProfileIndicator may hide it again.
        if(App.b2bEnabled()) {
            mProfileCardViewBtn.setVisibility(View.VISIBLE);
        } else {
            mProfileCardViewBtn.setVisibility(View.GONE);
        }

        if (zoomSkip) {
            mTvFakeAddress.setTag("zoomed"); // prevent zoom action
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);

        // A tap highlights the row and makes the waypoint held in that row's marker tag the
        // pickup.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRecyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        PickupAdapter adapter = (PickupAdapter) mRecyclerView.getAdapter();
                        pickupAdapterSelect(position);
                        getViewModel().setPickup((GsonWayPoint) (adapter.getItem(position).getTag()));
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        // Each new marker list replaces the adapter.
        getViewModel().getMarkerMutableLiveData().observe(getViewLifecycleOwner(), new Observer<ArrayList<MyMarker>>() {
            @Override
            public void onChanged(ArrayList<MyMarker> myMarkers) {
                setPickupAdapter(myMarkers);
            }
        });

        final boolean isHms = App.isHms();
        // On builds where App.isHms() is false the camera-following observer is registered here as
        // well as in onMapReady.
        if (!isHms) {
            setPickupPoint();
        }

        final View tutorialWrapper = v.findViewById(R.id.tutorialOverlay);
        // First-run work: card migration and the two-step tutorial.
        if (PreferenceHelper.isFirstRun()) {
            // move old cards to new DB
            AppDatabase appDatabase = AppDatabase.getAppDatabase(getActivity());
            // Copies old cards only when the new card table is empty, so a second pass adds no
            // duplicates; the taxi-card flag becomes the CardType name, and the last two fields
            // get null and an empty string.
            if (appDatabase.cardDao().count() == 0) {
                final List<OldCardModel> copyCards = appDatabase.oldCardDao().getAllCards();
                for (OldCardModel oldCardModel : copyCards) {
                    appDatabase.cardDao().insertAll(new CardModel(
                            oldCardModel.getToken(),
                            oldCardModel.getMask(),
                            oldCardModel.getExpDate(),
                            (oldCardModel.isTaxiCard() ? CardType.TAXICARD : CardType.BANKCARD).name(),
                            null,
                            ""));
                }
            }
            tutorialWrapper.setVisibility(View.VISIBLE);
            // The first tap swaps step one for step two, and the next tap closes the overlay.
            v.findViewById(R.id.btnGotIt).setOnClickListener(view -> {
                View stepTwo = v.findViewById(R.id.rlTutorialStep2);
                if (stepTwo.getVisibility() == View.GONE) {
                    v.findViewById(R.id.rlTutorialStep1).setVisibility(View.GONE);
                    stepTwo.setVisibility(View.VISIBLE);
                } else {
                    tutorialWrapper.setVisibility(View.GONE);
                }
            });
        }

        tvArrive = v.findViewById(R.id.tvArrive);
        tvArriveExpanded = v.findViewById(R.id.tvArriveExpanded);
        expandedArrivalTextContainer = v.findViewById(R.id.expandedArrivalTextContainer);

        ActivityMain activityMain = (ActivityMain) getActivity();

        // Next goes to the dropoff step; whether it is enabled is decided by
        // setNextButtonVisibility.
        mNextButton.setOnClickListener(view -> activityMain.goToDropoff());
        layoutPickupPin = v.findViewById(R.id.layoutOrderPin);
        layoutPickupPin.setOnClickListener(view -> openPickup());

        // Reacts to each pickup change: valid and restricted points show the address and pin,
        // R_END clears the map and the selection and hides the pin, and the R_START placeholder
        // empties the list, collapses the label and shrinks the center point.
        getViewModel().getPickupPointMutableLiveData().observe(getViewLifecycleOwner(), new Observer<GsonWayPoint>() {
            @Override
            public void onChanged(GsonWayPoint point) {
                AppLogger.debug("waypoint change: " + point + " " + activityMain.getNetworkViewModel().getSelected().getValue());
                Boolean networkAvailable = activityMain.getNetworkViewModel().getSelected().getValue();
                if (point == null) {
                    AppLogger.warning("waypoint change: skip (point is null)");
                } else switch (point.getType()) {
                    case P_RESTRICTED:
                    case P_VALID:
                        String pickupAddressText = ActivityMain.getAddressText(point);
                        // The fake label gets its text first, since its measured width is the
                        // target of the expand animation.
                        mTvFakeAddress.setText(pickupAddressText);
                        hidePin(false);
                        hideNameAndArrow(false);
                        mTvAddress.setText(pickupAddressText);
                        break;
                    case R_END:
                        clearMap(false);
                        pickupAdapterSelect(-1);
                        hidePin(true);
                        break;
                    case R_START: // moving
                        setPickupAdapter(null);
                        hideNameAndArrow(true);
                        hidePin(false);
                        centerPointShrink(true);
                        break;
                    default:
                        break;
                }

                // Next is checked again on every change, including null, using the latest network
                // value.
                setNextButtonVisibility(networkAvailable, point);
            }
        });

        View optionsContainer = v.findViewById(R.id.optionsContainer);
        optionsContainer.setOnClickListener(view -> {
            // Options cannot be opened while the tutorial overlay is showing.
            if (tutorialWrapper.getVisibility() != View.GONE) return;
            activityMain.goToFromParent(R.id.nav_fragment_order_options, null, R.id.nav_fragment_pickup_map);
        });

        // An order with a set time replaces the arrival text with the future-order label.
        getViewModel().getOrderOption().observe(getViewLifecycleOwner(), givenValue -> setOrderOption(givenValue));

        final ImageView ivAvatar = v.findViewById(R.id.ivAvatar);
        activityMain.getViewProvider(ProfileViewModel.class).getAvatar().observe(getViewLifecycleOwner(), new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap profileAvatarBitmap) {
                // Without an avatar, any pending Glide load is cleared and the default user
                // picture is shown, or no image if the fragment has no context.
                if (profileAvatarBitmap == null) {
                    Glide.with(ivAvatar).clear(ivAvatar);
                    Context context = getContext();
                    ivAvatar.setImageDrawable(context != null
                            ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_userpic)
                            : null);
                    return;
                }
                Glide.with(ivAvatar).load(profileAvatarBitmap).circleCrop().into(ivAvatar);
            }
        });
        // Network changes restart car polling and update the pin and the Next button.
        activityMain.getViewProvider(NetworkViewModel.class).getSelected()
                .observe(getViewLifecycleOwner(), givenValue -> networkAvailability(givenValue));

        // In b2b mode the indicator is drawn now and drawn again whenever the profile name
        // changes.
        if (App.b2bEnabled()) {
            setProfileIndicator();
            profileViewModel.getName().observe(getViewLifecycleOwner(), name -> setProfileIndicator());
        }
    }

    private void networkAvailability(Boolean networkAvailable) {
        // Polling restarts only once a camera position exists.
        if (mPosition != null && networkAvailable) {
            startPollingCar();
        }
        layoutPickupPin.setEnabled(networkAvailable);
        final GsonWayPoint pickupPoint = getViewModel().getPickupPointMutableLiveData().getValue();
        setNextButtonVisibility(networkAvailable, pickupPoint);
    }

    private void setNextButtonVisibility(Boolean networkAvailable, GsonWayPoint pickupPoint) {
        // Next is enabled only when the network value is TRUE, so null counts as off, and the
        // pickup is a valid or restricted point; placeholders such as R_START disable it.
        ViewHelper.setButtonAvailability(
                mNextButton,
                Boolean.TRUE.equals(networkAvailable) &&
                        pickupPoint != null &&
                        (pickupPoint.getType() == WayPointType.P_VALID ||
                                pickupPoint.getType() == WayPointType.P_RESTRICTED)
        );
    }

    private void setPickupPoint() {
        getViewModel().getPickupPointMutableLiveData().observe(getViewLifecycleOwner(), new Observer<GsonWayPoint>() {
            @Override
            public void onChanged(GsonWayPoint point) {
                if (point == null) {
                    AppLogger.info("move skip due to null waypoint");
                } else {
                    AppLogger.info("point change: " + point);
                    switch (point.getType()) {
                        case P_VALID:
                        case P_RESTRICTED:
                            // Before moving, the Next button tag is set so the camera-idle event
                            // that follows does not request pickup points again for the point just
                            // chosen.
                            if (myMap == null) {
                                AppLogger.warning("move skip due to uninitialized map");
                            } else {
                                mNextButton.setTag(Boolean.TRUE);
                                moveCamera(point.getAddress().getLocation().getLatLng());
                            }
                            break;
                        default:
                            AppLogger.info("move skip due to waypoint type: " + point.getRawType());
                            break;
                    }
                }
            }
        });
    }

    private void pickupAdapterSelect(int position) {
        // Called with -1 from the R_END case.
        PickupAdapter adapter = (PickupAdapter) mRecyclerView.getAdapter();
        adapter.select(position);
    }

    private void setPickupAdapter(List<MyMarker> myMarkers) {
        PickupAdapter adapter = new PickupAdapter(myMarkers);
        // With up to three items the list wraps its content; with more, its height is fixed to
        // three rows and it scrolls, e.g. a 56 px row gives a 168 px list.
        if (adapter.getItemCount() <= 3) {
            mRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            int listItemHeight = getResources().getDimensionPixelSize(R.dimen.list_item_height_with_padding);
            mRecyclerView.getLayoutParams().height = listItemHeight * 3;   //display only 3 items at a time

            // After the next layout the list scrolls back to its first item, and the listener
            // removes itself so it runs only once.
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mRecyclerView.scrollToPosition(0);
                }
            });
        }
        mRecyclerView.setAdapter(adapter);
    }

    private void centerPointShrink(boolean shrink) {
        Animation animation;
        // Shrinking scales the center point from full size to zero about its middle and stops the
        // ripple at once.
        if (shrink) {
            animation = new ScaleAnimation(1f, 0f, 1f, 0f, // From x,to x,from y, to y
                    Animation.RELATIVE_TO_SELF,
                    0.5f,   // pivot x type, x value
                    Animation.RELATIVE_TO_SELF,
                    0.5f);    // pivot y type, y value
            mRippleBackground.stopRippleAnimation();
        } else {
            animation = new ScaleAnimation(0f, 1f, 0f, 1f, // From x,to x,from y, to y
                    Animation.RELATIVE_TO_SELF,
                    0.5f, // pivot x type, x value
                    Animation.RELATIVE_TO_SELF,
                    0.5f);    // pivot y type, y value
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The ripple restarts only if the fragment is still attached when the grow
                    // animation ends.
                    if (isAdded()) {
                        mRippleBackground.startRippleAnimation();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        animation.setDuration(400);
        // fillAfter keeps the final scale, so a shrunk point stays hidden until it is grown again.
        animation.setFillAfter(true);
        mCenterView.startAnimation(animation);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void carPollDataAvailable(GsonResponsePollCars response) {
        // Handles each car poll result: cars are drawn and, for orders without a set time, the
        // arrival text is updated.
        drawCars(response.getCars());
        GsonAdvanced advancedModel = getViewModel().getOrderOption().getValue();
        // A set time marks a future order, whose label from setOrderOption must stay.
        if (advancedModel.getTime() == null) {
            setArrivalTimeText(response);
        }
        // One-time zoom to level 16 on the first poll that returns cars; the two tags mark it done
        // and make the camera-idle event it causes skip its request.
        if (mTvFakeAddress.getTag() == null && response.hasCars()) {
            mNextButton.setTag(Boolean.TRUE);
            mTvFakeAddress.setTag("zoomed");
            MyCameraPosition zoomedCameraPosition = MyCameraPosition.fromLatLngZoom(myMap.getCameraPositionValue(), 16);
            MyCameraUpdate cameraUpdate = MyCameraUpdateFactory.newCameraPosition(zoomedCameraPosition);
            myMap.moveCamera(cameraUpdate);
        }
    }


    @SuppressLint("SimpleDateFormat")
    private void setOrderOption(GsonAdvanced givenValue) {
        AppLogger.debug("setOrderOption");
        // A null value is ignored, and a value without a time leaves the text for car polling to
        // fill.
        if (givenValue == null) return;
        if (givenValue.getTime() != null) {
            tvArrive.setText(R.string.label_future_order);
        }
    }

    private void setProfileIndicator() {
        // The card color comes from the profile's hex color and the icon from private or business
        // profile, and the button shows only when more than one b2b profile is available.
        mProfileCardViewBtn.setCardBackgroundColor(Color.parseColor(profileViewModel.getProfileColorHexadecimal()));
        mProfileImg.setImageResource(profileViewModel.isPrivateUser() ? R.drawable.baseline_person_24 : R.drawable.baseline_business_center_24);
        mProfileCardViewBtn.setVisibility(App.isMultipleB2BProfilesAvailable() ? View.VISIBLE : View.GONE);
    }
}
