/*
 * Shows the details of one scheduled ride, read from the fragment arguments. onViewCreated fills
 * in the payment, pickup and drop-off addresses, price, time and car type. It hides the ride and
 * receipt sections of the shared ride-details layout and then starts the map. When the map is
 * ready, onMapReady reads the same argument again to add stop markers, zoom to the route and draw
 * it. Both paths read the argument without a null check, so the arguments must hold a
 * GsonPreorderDetail under the key_data string before the view is created.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.rides;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPreorderDetail;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPrice;
import com.zalvitor.taxidriver.orderapp.interfaces.OnMapReadyCallback;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBaseMain;
import com.zalvitor.taxidriver.orderapp.util.MyMap;
import com.zalvitor.taxidriver.orderapp.util.ViewHelper;

public class FragmentFutureDetails extends FragmentBaseMain implements OnMapReadyCallback {

    public FragmentFutureDetails() {}

    /**
     * Reads the ride back from the arguments on every call instead of caching it. getArguments
     * must be non-null and the stored value must be a GsonPreorderDetail, or the cast fails.
     */
    private GsonPreorderDetail getPreorderDetail() {
        return (GsonPreorderDetail) this.getArguments().getSerializable(getString(AppResources.string.key_data));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.layout.fragment_ride_details, null);
    }

    /**
     * Reached through the callback passed to MyMap.init at the end of onViewCreated, so it runs
     * only after the views have been filled.
     */
    @Override
    public void onMapReady(MyMap map) {
        ViewHelper.addStopMarkers(map,getPreorderDetail().route.getStops());
        zoom(map,getPreorderDetail().route,25);
        drawRoute(map,getPreorderDetail().route.getRoute());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final GsonPreorderDetail preorderDetail = getPreorderDetail();

        TextView tvRideTime = view.findViewById(AppResources.id.tvRideTime);
        TextView tvCarType = view.findViewById(AppResources.id.tvCarType);
        TextView tvPrice = view.findViewById(AppResources.id.tvPrice);
        TextView tvSource = view.findViewById(AppResources.id.tvSource);
        TextView tvDest = view.findViewById(AppResources.id.tvDest);
        TextView tvPayment = view.findViewById(AppResources.id.tvPayment);
        ConstraintLayout couponPriceContainer = view.findViewById(AppResources.id.couponPriceContainer);
        TextView tvPriceDiscount = view.findViewById(AppResources.id.tvPriceDiscount);
        TextView tvPriceFull = view.findViewById(AppResources.id.tvPriceFull);

        tvPayment.setText(GsonHelper.getPaymentString(requireActivity(), preorderDetail.advanced.getPayment()));
        // The first stop is the pickup, so the route must contain at least one stop. The second
        // stop, when present, is the destination; with a single stop, tvDest keeps the text from
        // the layout.
        tvSource.setText(preorderDetail.route.getStops()[0].getAddress().getFormattedAddress().getAddress());
        if(preorderDetail.route.getStops().length > 1) {
            tvDest.setText(preorderDetail.route.getStops()[1].getAddress().getFormattedAddress().getAddress());
        }

        view.findViewById(AppResources.id.llRide).setVisibility(View.GONE);
        view.findViewById(AppResources.id.llRecipe).setVisibility(View.GONE);

        view.findViewById(AppResources.id.btnComplain).setOnClickListener(v -> emailToNerd(getString(AppResources.string.label_issue)));
        GsonPrice[] price =preorderDetail.prices;
        GsonPrice[] priceDiscount =preorderDetail.discountPrice;

        // With a discount, the plain price view is swapped for the coupon container, which shows
        // the discounted price next to the full price. Without one, only the plain price is shown.
        if(GsonHelper.hasDiscount(priceDiscount)) {
            new StringBuilder().append("ViewDriver: Ride information view has coupon")
                    .append(GsonHelper.getPriceNoLabelWhenEmpty(priceDiscount));
            tvPrice.setVisibility(View.GONE);
            couponPriceContainer.setVisibility(View.VISIBLE);
            tvPriceDiscount.setText(GsonHelper.getPriceNoLabelWhenEmpty(priceDiscount));
            tvPriceFull.setText(GsonHelper.getPriceNoLabelWhenEmpty(price));
            // The strike-through paint flag on the full price is set only when running below API
            // 23 (M).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                tvPriceFull.setPaintFlags(tvPriceFull.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            couponPriceContainer.setVisibility(View.GONE);
            tvPrice.setText(GsonHelper.getPriceNoLabelWhenEmpty(price));
        }
        tvRideTime.setText(GsonHelper.getTime(preorderDetail.advanced.getTime()));
        tvCarType.setText(preorderDetail.advanced.getCarType().getType());
        // Registers this fragment as the map callback, which leads to onMapReady.
        MyMap.init(getChildFragmentManager(), AppResources.id.mapDetail, this);
    }
}
