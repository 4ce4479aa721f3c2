/*
 * Keeps map markers in step with polled car positions and draws each one with an icon chosen by
 * its vehicle type. addCars reconciles a fresh poll against the marker deque: missing cars lose
 * their markers, known cars are moved and rotated, and new cars get markers created later on the
 * fragment view's queue. Icons come from a stored per-type image when one is available, otherwise
 * from a bundled drawable, and each non-null value from the image handler's LiveData makes
 * reDrawCars refresh every marker. Each marker's tag holds its GsonCar, and every lookup and
 * removal by car id reads it from there.
 */
package com.zalvitor.taxidriver.orderapp.util;

import logging.AppLogger;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCar;
import com.zalvitor.taxidriver.orderapp.model.repository.order.CarTypeImgDataHandler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * Icon state lives in carTypeImgDataHandler and carTypeCheckedList, marker state in mCarMarkers;
 * mFragment and myMap can be swapped through setMap.
 */
public class CarTracker {
    private static final String TAG = "CarTracker";
    private MyMap myMap;
    private final ArrayDeque<MyMap.MyMarker> mCarMarkers = new ArrayDeque<>();
    private final List<Animator> mAnimators = new ArrayList<>();
    /**
     * Elapsed-realtime of the previous addCars call; it starts at zero, so the first call normally
     * takes the clear-everything branch.
     */
    private long mLastPollingTime;
    private final CarTypeImgDataHandler carTypeImgDataHandler;
    /**
     * Types whose stored image has already loaded once; getCarIcon serves these straight from
     * storage and drops a type again if that load later fails.
     */
    private final List<String> carTypeCheckedList;
    private Fragment mFragment;

    private static final boolean DEBUG_PRINT_DRAWCARS = false;

    public CarTracker(Fragment fragment, MyMap myMap) {
        carTypeImgDataHandler = new CarTypeImgDataHandler(fragment.requireContext());
        // observeForever is not tied to any lifecycle, so this observer stays registered for as
        // long as the handler's LiveData lives; requireContext above throws if the fragment is not
        // attached when the tracker is built.
        carTypeImgDataHandler.getImageDownloadedLiveData().observeForever(value -> {
            if (value != null) {
                reDrawCars();
            }
        });
        carTypeCheckedList = new ArrayList<>();
        setMap(fragment, myMap);
    }

    /**
     * Returns null when no icon is available yet, which callers treat as skipping the car. The
     * 0.5/0.5 anchor centres the icon on the position, and the rotation turns the top-down icon to
     * the car's heading.
     */
    private MyMap.MyMarkerOptions createCarMarker(final GsonCar car) {
        MyMap.MyBitmapDescriptor bmpDesc = getCarIcon(car);

        if (bmpDesc == null) {
            AppLogger.warn("Marker icon NULL for " + car);
            return null;
        }

        return new MyMap.MyMarkerOptions()
                .icon(bmpDesc)
                .visible(true)
                .anchor(0.5f, 0.5f)
                .rotation((float) car.getPosition().getDirection())
                .position(car.getPosition().getLocation().getLatLng());
    }

    /**
     * Order of choice: null if the fragment is not added or the car is null; bundled default if
     * the car has no type; the stored image for an already checked type; the stored image when
     * both handler checks pass; otherwise a download is started and the bundled icon is returned
     * only when checkShouldUseLocalImg allows it. Example: unchecked type "MAXI" with no stored
     * file starts a download and yields either the scaled maxi drawable or null.
     */
    private MyMap.MyBitmapDescriptor getCarIcon(GsonCar car) {
        if (!mFragment.isAdded()) {
            return null;
        }

        if (car == null) {
            return null;
        }

        if (car.getType() == null) {
            //Case: no vehicle type
            return getCarImage(getCarTopIcon(""));
        }

        String carType = car.getType().getType();
        if (carTypeCheckedList.contains(carType)) {
            MyMap.MyBitmapDescriptor cachedImage = getLocalImage(carType);
            if (cachedImage != null) {
                return cachedImage;
            }
            // The stored image vanished or failed to load, so the type is rechecked through the
            // full path below.
            carTypeCheckedList.remove(carType);
        }

        boolean isUrlValid = carTypeImgDataHandler.checkIfExists(car.getType().getType(), car.getType().getUrl());
        boolean localImageExists = carTypeImgDataHandler.imageExistsForCarType(mFragment.requireContext(), carType);

        //Case: both url & localImg are found and Valid
        if (isUrlValid && localImageExists) {
            MyMap.MyBitmapDescriptor cachedImage = getLocalImage(carType);
            //Fall back to the bundled icon if the stored image can't be loaded
            if (cachedImage == null) {
                return getCarImage(getCarTopIcon(carType));
            }
            carTypeCheckedList.add(carType);
            return cachedImage;
        }

        try {
            //Start downloading the image for this car type
            carTypeImgDataHandler.getUrlCarImage(mFragment.requireContext(), car.getType());
            if (carTypeImgDataHandler.checkShouldUseLocalImg(carType)) {
                //Use the bundled icon for this car type
                return getCarImage(getCarTopIcon(carType));
            }
            // A null result leaves the car without a marker; addCars tries again for it on each
            // later poll in which it appears.
            return null;
        } catch (Exception e) {
            Log.e(TAG, "getCarIcon: download img ran into an exception: " + e, e);
            // Any failure while starting the download still gives the car the bundled icon for its
            // type.
            return getCarImage(getCarTopIcon(carType));
        }
    }

    private MyMap.MyBitmapDescriptor getCarImage(final int carImgId) {
        final Activity context = mFragment.getActivity();
        if (context == null || context.isFinishing()) {
            AppLogger.warn("getCarImage null context");
            return null;
        }

        // The drawable is scaled for the map's current zoom, so icon size follows the zoom at the
        // moment of drawing; null is returned once the activity is gone or finishing.
        Bitmap scaledBitmap = ViewHelper.getScaledImageBitmapDp(context, carImgId, myMap.getCameraPositionZoom());
        return MyMap.MyBitmapDescriptorFactory.fromBitmap(scaledBitmap);
    }

    /**
     * Includes every car's position; an empty array returns a builder with nothing included, and
     * each car must have a position and location.
     */
    public static MyMap.MyLatLngBounds.Builder getCarLatLngBounds(final GsonCar[] gCars) {
        MyMap.MyLatLngBounds.Builder builder = new MyMap.MyLatLngBounds.Builder();
        for (GsonCar car : gCars) {
            builder.include(car.getPosition().getLocation().getLatLng());
        }
        return builder;
    }

    /**
     * Only CLASSIC, COMBI and MAXI map to their own drawables; any other string logs a warning and
     * falls back to the classic icon.
     */
    private static int getCarTopIcon(String carType) {
        switch (carType) {
            case "CLASSIC":
                return AppResources.drawable.ic_car_classic_top_4x;
            case "COMBI":
                return AppResources.drawable.ic_car_combi_top_4x;
            case "MAXI":
                return AppResources.drawable.ic_car_maxi_top_4x;
            default:
                AppLogger.warn("unknown car id: " + carType);
                //Return default car icon so that we see something
                return AppResources.drawable.ic_car_classic_top_4x;
        }
    }

    private MyMap.MyBitmapDescriptor getLocalImage(String carType) {
        // A context is used only while the fragment exists, is not detached and is added;
        // otherwise null lets the caller fall back.
        Context context = mFragment != null && !mFragment.isDetached() && mFragment.isAdded() ? mFragment.requireContext() : null;
        if (context == null) {
            AppLogger.warn("getLocalImage null context");
            return null;
        }
        return carTypeImgDataHandler.getLocalImage(context, carType, myMap.getCameraPositionZoom());
    }

    /**
     * Linear scan comparing the id in each marker's tag; null means the car has no marker in the
     * deque yet.
     */
    private MyMap.MyMarker getOldCarMarker(int carId) {
        for (MyMap.MyMarker marker : mCarMarkers) {
            GsonCar carTag = (GsonCar) marker.getTag();
            if (carId == carTag.getId()) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Cancels every animator in mAnimators while holding the deque's lock; it does not empty the
     * list, which addCars does right after calling it.
     */
    private void stopAnimation() {
        synchronized (mCarMarkers) {
            for (Animator animator : mAnimators) {
                animator.cancel();
            }
        }
    }

    /**
     * Updates the car markers on the map with the given cars.
     *
     * @param freshCars the cars from the latest poll
     */
    public void addCars(final GsonCar[] freshCars) {
        // elapsedRealtime is monotonic, so the gap check is not affected by wall-clock changes.
        long curTime = SystemClock.elapsedRealtime();

        // Drop all cars if the last poll is too long ago
        if ((double) (curTime - mLastPollingTime) > 8750.0) {
            removeCars();
        } else {
            // Remove the old cars that are not in the fresh list

            // Iterate over a copy so markers can be removed from the deque
            for (MyMap.MyMarker marker : new ConcurrentLinkedDeque<>(mCarMarkers)) {
                boolean removeCar = true;
                GsonCar carTag = (GsonCar) marker.getTag();

                for (GsonCar freshCar : freshCars) {
                    if (freshCar.getId() == carTag.getId()) {
                        removeCar = false;
                        break;
                    }
                }

                // A marker survives only if its car id appears in the fresh list; this compares
                // every marker with every fresh car.
                if (removeCar) {
                    mCarMarkers.remove(marker);
                    marker.remove();
                }
            }
        }

        stopAnimation();
        mAnimators.clear();

        for (final GsonCar car : freshCars) {
            final MyMap.MyMarker oldCarMarker = getOldCarMarker(car.getId());

            if (oldCarMarker == null) {
                // Creating a marker needs the view, so when the fragment is not added a new car is
                // skipped this round and retried on later polls.
                if (mFragment.isAdded()) {
                    // Add car marker if it wasn't added earlier, posted to the fragment's view
                    mFragment.requireView().post(() -> {
                        // Runs inside the posted runnable, so icon lookup and addMarker happen on
                        // the view's thread; a null icon skips the car.
                        final MyMap.MyMarkerOptions markerOptions = createCarMarker(car);
                        if (markerOptions == null) {
                            AppLogger.warn("Skip to add marker for " + car);
                            return;
                        }
                        MyMap.MyMarker newCarMarker = myMap.addMarker(markerOptions);
        
                        //Keep the car in the marker's tag
                        newCarMarker.setTag(car);
        
                        mCarMarkers.add(newCarMarker);
                    });
                }
            } else {

                // A known car keeps its marker and icon; only heading and position change.
                oldCarMarker.setRotation((float) car.getPosition().getDirection());
                oldCarMarker.setPosition(car.getPosition().getLocation().getLatLng());
            }
        }
        // Stored after reconciling so the next call measures its gap from this poll.
        mLastPollingTime = curTime;
    }

    /***
     * Re-draws the icons of all car markers
     */
    public void reDrawCars() {
        // Recomputes each icon through getCarIcon, which may now find a freshly stored image; a
        // marker whose new icon is null keeps its current one.
        synchronized (mCarMarkers) {
            for (MyMap.MyMarker marker : mCarMarkers) {
                if (mFragment.isAdded()) {
                    GsonCar carTag = (GsonCar) marker.getTag();

                    MyMap.MyBitmapDescriptor carIcon = getCarIcon(carTag);
                    if (carIcon == null) {
                        AppLogger.warn("Skip reDrawCars for " + carTag);
                        continue;
                    }
                    marker.setIcon(carIcon);
                }
            }
        }
    }

    /**
     * To remove the cars from the map.
     */
    public void removeCars() {
        synchronized (mCarMarkers) {
            stopAnimation();

            for (MyMap.MyMarker marker : mCarMarkers) {
                if (mFragment.isAdded()) {
                    // Removal from the map is posted, but the deque is cleared at once, so later
                    // lookups stop seeing these markers even before they leave the map.
                    mFragment.requireView().post(marker::remove);
                }
            }

            mCarMarkers.clear();
        }
    }

    /**
     * Replaces the fragment and map used from now on; the image handler keeps the context it was
     * given in the constructor.
     */
    public void setMap(Fragment fragment, MyMap myMap) {
        this.mFragment = fragment;
        this.myMap = myMap;
    }
}
