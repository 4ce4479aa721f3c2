/*
 * Binds one row per car option to a RecyclerView, pairing the option at position i with the route
 * detail at the same index of the route response. Each row shows the arrival time, the price or
 * discounted price, and a price-breakdown popup. Car options come from the route response, falling
 * back to the app settings. Row selection lives in mSelected: select() sets it for available rows,
 * or, while it is still -1, the first available row that gets bound sets it, and every bind reads
 * it to highlight the selected row.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppOption;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppSettings;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCarType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPrice;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonRouteDetail;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseRoute;
import com.zalvitor.taxidriver.orderapp.ui.view.PriceInfoPopUp;

import java.util.Locale;
import java.util.Objects;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder> {
    private static final String TAG = CarAdapter.class.getSimpleName();

    private final String description;
    private final GsonResponseRoute responseRoute;
    /**
     * Stays null when the route response is null, which makes getItemCount return 0.
     */
    private GsonAppOption[] carOptions;
    private final String preorderTime;
    /**
     * -1 means nothing is selected; otherwise it is an index into both carOptions and the route
     * details.
     */
    private int mSelected = -1;

    /**
     * Route-supplied car options win; App.getAppSettings() is consulted only when the response has
     * none, and a null settings object throws NullPointerException here rather than later.
     */
    public CarAdapter(GsonResponseRoute responseRoute, String preorderTime, String description) {
        if (responseRoute != null) {
            this.carOptions = responseRoute.getCarOptions();
            if (this.carOptions == null) {
                GsonAppSettings appSettings = App.getAppSettings();
                Objects.requireNonNull(appSettings);
                this.carOptions = appSettings.getCarOptions();
            }
        } else
            Log.e(TAG, "CarAdapter: responseRoute is null");
        this.responseRoute = responseRoute;
        this.preorderTime = preorderTime;
        this.description = description;
    }

    /**
     * Shows the description passed to the constructor, or the not-available label when that
     * description is null or empty.
     */
    private void setCarDetailText(ViewHolder holder) {
        if ((this.description != null) && (this.description.length() > 0))
            holder.tvCarDetail.setText(this.description);
        else
            holder.tvCarDetail.setText(AppResources.string.label_car_not_available);
    }

    /**
     * The popup is shown only when price details exist; its total uses the discount prices
     * whenever that array is non-null, otherwise the normal prices.
     */
    private void showPopUp(GsonRouteDetail routeDetail, View v) {
        PriceInfoPopUp popup = new PriceInfoPopUp();

        if (routeDetail.getPriceDetails() != null) {
            GsonPrice[] normalPrices = routeDetail.getPrices();
            GsonPrice[] discountPrices = routeDetail.getDiscountPrice();
            GsonPrice[] usedPrices = discountPrices != null ? discountPrices : normalPrices;
            popup.showPopupWindow(v, routeDetail.getPriceDetails(), GsonHelper.getPrice(usedPrices));
        }
    }

    @Override
    public int getItemCount() {
        return carOptions == null ? 0 : carOptions.length;
    }

    /**
     * Builds a car type from the selected option's id only; it indexes with mSelected, so a
     * selection must exist first (getSelectedPosition returns -1 when none does).
     */
    public GsonCarType getSelected() {
        return new GsonCarType(carOptions[mSelected].getId(), null);
    }

    public int getSelectedPosition() {
        return mSelected;
    }

    /**
     * Returns true as soon as any route detail is available; false when all are unavailable or the
     * array is empty.
     */
    public boolean hasAvailable() {
        GsonRouteDetail[] routeDetails = responseRoute.getRouteDetails();
        for (GsonRouteDetail routeDetail : routeDetails)
            if (routeDetail.isAvailable())
                return true;
        return false;
    }

    /**
     * Changes the selection only to an available row and rebinds both the old and the new row so
     * their highlight updates; an exception while reading the route detail, such as an index past
     * the array or a missing array, yields false and leaves mSelected unchanged.
     */
    public boolean select(int i) {
        try {
            boolean isAvailable = responseRoute.getRouteDetails()[i].isAvailable();
            if (isAvailable) {
                int oldSelected = mSelected;
                mSelected = i;
                notifyItemChanged(oldSelected);
                notifyItemChanged(mSelected);
            }
            return isAvailable;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "RecyclerView", "ClickableViewAccessibility"})
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        GsonAppOption carOption = carOptions[i];
        viewHolder.tvCarType.setText(carOption.getTitle());
        GsonRouteDetail[] routeDetails = responseRoute.getRouteDetails();
        Context context = viewHolder.itemView.getContext();
        // Text and icon tint start light gray and turn black only for preorders or available rows,
        // so unavailable rows render dimmed; the color is applied to every text at the end of the
        // bind.
        int textContent;
        boolean isPreorder = !TextUtils.isEmpty(this.preorderTime);
        textContent = ContextCompat.getColor(context, AppResources.color.colorLightGray);

        Integer passengerNum = carOption.getPassengers();

        // A missing or zero passenger count hides the whole passenger indicator.
        if (passengerNum == null || passengerNum == 0) {
            viewHolder.passengerNumContainer.setVisibility(View.GONE);
        } else {
            viewHolder.passengerNumContainer.setVisibility(View.VISIBLE);
            viewHolder.tvPassengerNum.setText(passengerNum.toString());
        }

        // Route details are matched to car options by position; a row past the end of the details
        // array falls through to the no-detail branch below.
        if ((routeDetails != null) && (i < routeDetails.length)) {
            GsonPrice[] discountPrice;
            GsonPrice[] price;
            GsonRouteDetail routeDetail = routeDetails[i];
            // A preorder shows the preorder time instead of arrival info, regardless of
            // availability.
            if (isPreorder) {
                viewHolder.tvCarDetail.setText(this.preorderTime);
                textContent = Color.BLACK;
            } else {
                // Rows are recycled, so both branches set the enabled state and icon explicitly:
                // the gray icon for unavailable rows, and the drawable cached in the ViewHolder to
                // restore the original icon for available ones.
                if (!routeDetail.isAvailable()) {
                    viewHolder.ivInfoButton.setEnabled(false);
                    viewHolder.ivInfoButton.setImageResource(AppResources.drawable.ic_outline_info_gray_36dp);
                    viewHolder.ivInfoButtonDiscount.setEnabled(false);
                    viewHolder.ivInfoButtonDiscount.setImageResource(AppResources.drawable.ic_outline_info_gray_36dp);
                    setCarDetailText(viewHolder);
                } else {
                    viewHolder.ivInfoButton.setEnabled(true);
                    viewHolder.ivInfoButton.setImageDrawable(viewHolder.infoIcon);
                    viewHolder.ivInfoButtonDiscount.setEnabled(true);
                    viewHolder.ivInfoButtonDiscount.setImageDrawable(viewHolder.infoIconDiscount);
                    // A missing pickup time counts as 0. The value is divided by 60 rounding up,
                    // so 61 gives 2, 120 gives 2 and 0 gives 0, and the result is shown after the
                    // arrival label with the short minute label.
                    long pickup = routeDetail.getPickupTime() == null ? 0 : routeDetail.getPickupTime().getTime();
                    String detail = String.format(Locale.getDefault(), "%s: ~%d %s",
                            context.getString(AppResources.string.label_taxi_arrive),
                            (int) ((pickup + 59) / 60),
                            context.getString(AppResources.string.label_minute_short));
                    viewHolder.tvCarDetail.setText(detail);
                    textContent = Color.BLACK;
                }
            }
            // Auto-selects an available row while nothing is selected; since binding follows
            // scrolling, this is the first available row the list happens to bind, not necessarily
            // the lowest available index.
            if ((mSelected == -1) && routeDetail.isAvailable())
                mSelected = i;
            price = routeDetail.getPrices();
            // Pricing is shown only for a non-empty price array; otherwise the empty-price branch
            // below runs.
            if ((routeDetail.getPrices() != null) && Objects.requireNonNull(routeDetail.getPrices()).length > 0) {
                discountPrice = routeDetail.getDiscountPrice();
                // With a discount, the plain price and its info button are hidden and the coupon
                // container shows the discounted price next to the full price; the discount info
                // button appears only when a price breakdown exists.
                if (GsonHelper.hasDiscount(discountPrice)) {
                    new StringBuilder().append("onBindViewHolder: has coupon").append(GsonHelper.getPrice(discountPrice));
                    viewHolder.tvPrice.setVisibility(View.GONE);
                    viewHolder.ivInfoButton.setVisibility(View.GONE);
                    if (routeDetail.getPriceDetails() == null)
                        viewHolder.ivInfoButtonDiscount.setVisibility(View.GONE);
                    else
                        viewHolder.ivInfoButtonDiscount.setVisibility(View.VISIBLE);
                    // The popup opens on ACTION_UP, and returning true consumes every touch event
                    // on the button; the lambda captures this row's routeDetail and replaces the
                    // listener left by any earlier bind.
                    viewHolder.ivInfoButtonDiscount.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_UP)
                            showPopUp(routeDetail, v);
                        return true;
                    });
                    viewHolder.couponPriceContainer.setVisibility(View.VISIBLE);
                    viewHolder.tvPriceDiscount.setText(GsonHelper.getPrice(discountPrice));
                    viewHolder.tvPriceFull.setText(GsonHelper.getPrice(price));

                } else {
                    // Without a discount the layout is inverted: plain price visible, coupon views
                    // hidden, and the plain info button shown only when a breakdown exists.
                    viewHolder.tvPrice.setVisibility(View.VISIBLE);
                    if (routeDetail.getPriceDetails() == null)
                        viewHolder.ivInfoButton.setVisibility(View.GONE);
                    else
                        viewHolder.ivInfoButton.setVisibility(View.VISIBLE);
                    viewHolder.ivInfoButtonDiscount.setVisibility(View.GONE);
                    viewHolder.couponPriceContainer.setVisibility(View.GONE);
                    viewHolder.tvPrice.setText(GsonHelper.getPrice(price));
                    viewHolder.ivInfoButton.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_UP)
                            showPopUp(routeDetail, v);
                        return true;
                    });
                }
            } else {
                // No price fetched: leave the price text empty
                viewHolder.tvPrice.setVisibility(View.VISIBLE);
                if (routeDetail.getPriceDetails() == null)
                    viewHolder.ivInfoButton.setVisibility(View.GONE);
                else
                    viewHolder.ivInfoButton.setVisibility(View.VISIBLE);

                viewHolder.couponPriceContainer.setVisibility(View.GONE);

                viewHolder.tvPrice.setText("");
                // Both info buttons get listeners bound to this row's detail, replacing any left
                // over from a recycled row.
                viewHolder.ivInfoButton.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP)
                        showPopUp(routeDetail, v);
                    return true;
                });
                viewHolder.ivInfoButtonDiscount.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP)
                        showPopUp(routeDetail, v);
                    return true;
                });
            }
        } else {
            // No route detail for this row: clear the price, hide the coupon container and both
            // info buttons, then show the preorder time (in black) or the description fallback.
            viewHolder.tvPrice.setVisibility(View.VISIBLE);
            viewHolder.tvPrice.setText("");
            viewHolder.couponPriceContainer.setVisibility(View.GONE);
            viewHolder.ivInfoButton.setVisibility(View.GONE);
            viewHolder.ivInfoButtonDiscount.setVisibility(View.GONE);
            if (isPreorder) {
                viewHolder.tvCarDetail.setText(this.preorderTime);
                textContent = Color.BLACK;
            } else
                setCarDetailText(viewHolder);
        }
        // Applies the dimmed or black color chosen above to all row texts and to the passenger
        // icon tint.
        viewHolder.tvPrice.setTextColor(textContent);
        viewHolder.tvPriceFull.setTextColor(textContent);
        viewHolder.tvCarType.setTextColor(textContent);
        viewHolder.tvCarDetail.setTextColor(textContent);
        viewHolder.ivPassengerNum.setColorFilter(textContent);
        viewHolder.tvPassengerNum.setTextColor(textContent);
        ((RequestBuilder) Glide.with(viewHolder.ivCar)//
                .asBitmap()//
                .centerCrop())//
                .load(carOption.getImageUrl())//
                .into(viewHolder.ivCar);

        // The selected row gets the light gray background; the others clear it, since a recycled
        // view may still carry the highlight from another position.
        if (mSelected == i)
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, AppResources.color.colorLightGray));
        else
            viewHolder.itemView.setBackground(null);
    }

    @Override
    public CarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())//
                .inflate(AppResources.layout.view_cartype, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Holds view references looked up once per inflated row, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCarType;
        TextView tvCarDetail;
        TextView tvPrice;
        ImageView ivCar;
        ImageView ivInfoButton;
        ImageView ivInfoButtonDiscount;
        Drawable infoIcon;
        Drawable infoIconDiscount;
        ConstraintLayout couponPriceContainer;

        LinearLayout passengerNumContainer;
        ImageView ivPassengerNum;
        TextView tvPassengerNum;

        TextView tvPriceFull;
        TextView tvPriceDiscount;

        ViewHolder(View v) {
            super(v);
            tvCarType = v.findViewById(AppResources.id.tvCarType);
            tvCarDetail = v.findViewById(AppResources.id.tvCarDetail);
            tvPrice = v.findViewById(AppResources.id.tvPrice);
            ivInfoButton = v.findViewById(AppResources.id.ivInfoButton);
            ivInfoButtonDiscount = v.findViewById(AppResources.id.ivInfoButtonDiscount);
            // Captures the layout's original info icons so onBindViewHolder can restore them after
            // swapping in the gray icon for an unavailable row.
            infoIcon = ivInfoButton.getDrawable();
            infoIconDiscount = ivInfoButtonDiscount.getDrawable();
            ivCar = v.findViewById(AppResources.id.ivCarType);

            couponPriceContainer = v.findViewById(AppResources.id.couponPriceContainer);
            tvPriceFull = v.findViewById(AppResources.id.tvPriceFull);
            tvPriceDiscount = v.findViewById(AppResources.id.tvPriceDiscount);

            // On API levels below M the full price gets a strike-through paint flag set in code.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                tvPriceFull.setPaintFlags(tvPriceFull.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            passengerNumContainer = v.findViewById(AppResources.id.passengerNumContainer);
            ivPassengerNum = v.findViewById(AppResources.id.ivPassengerNum);
            tvPassengerNum = v.findViewById(AppResources.id.tvPassengerNum);
        }
    }
}
