/*
 * Shows a centred pop-up listing the parts of a ride price from the server's details, with the
 * total text supplied by the caller. showPopupWindow inflates a fresh layout on each call and
 * fills each fee row through showRow, which hides a row whose price is null. It then wires the
 * close button to dismiss that window.
 */
package com.zalvitor.taxidriver.orderapp.ui.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvitor.taxidriver.orderapp.databinding.ViewPriceInfoButtonBinding;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPrice;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPriceDetails;

/** Pop-up with the parts of a ride price; rows the server left out are hidden. */
public class PriceInfoPopUp {

    public void showPopupWindow(View anchor, GsonPriceDetails details, String priceText) {
        ViewPriceInfoButtonBinding binding = ViewPriceInfoButtonBinding.inflate(LayoutInflater.from(anchor.getContext()));
        // The last argument makes the window focusable, so it takes input while it is shown.
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // details is dereferenced on every line here, so it must not be null; each GsonPrice is
        // shown through its formatted text.
        showRow(binding.tvKmFee, binding.tvKmFeeValue, details.getRideFee());
        showRow(binding.tvAirportFee, binding.tvAirportFeeValue, details.getAirportFee());
        // The airport row also has a wrapping layout, which is hidden along with the label and
        // value so none of its space remains.
        binding.airportFeeLayout.setVisibility(details.getAirportFee() == null ? View.GONE : View.VISIBLE);
        showRow(binding.tvBikeFee, binding.tvBikeFeeValue, details.getBikeFee());
        showRow(binding.tvBridgeFee, binding.tvBridgeFeeValue, details.getBridgeToll());
        showRow(binding.tvCancellationFee, binding.tvCancellationFeeValue, details.getCancelFee());
        showRow(binding.tvCouponDiscount, binding.tvCouponDiscountValue, details.getCouponDiscount());
        binding.tvDescriptionValue.setText(details.getDescription());
        // An empty or null description hides the field.
        binding.tvDescriptionValue.setVisibility(TextUtils.isEmpty(details.getDescription()) ? View.GONE : View.VISIBLE);
        // The total is always shown, exactly as given in priceText.
        binding.tvTotalValue.setText(priceText);

        binding.closeButton.setOnClickListener(v -> popupWindow.dismiss());
        // The anchor only supplies the window to attach to; the pop-up is centred there with no
        // offset.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private static void showRow(TextView label, TextView value, GsonPrice price) {
        // Label and value share one visibility, and text is set only when a price exists, so a
        // hidden row keeps whatever text the layout had.
        int visibility = price == null ? View.GONE : View.VISIBLE;
        label.setVisibility(visibility);
        value.setVisibility(visibility);
        if (price != null) {
            value.setText(price.getFormatted());
        }
    }
}
