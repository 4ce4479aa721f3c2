/*
 * Lists preordered rides as cards with delete and pay buttons; other clicks routed to a holder
 * open the ride's details. Delete asks for confirmation and cancels the order on the server. On
 * success it removes that preorder from the adapter's own list, and it tells the fragment when
 * none remain. Pay records the row's public id, picks the discounted or the regular price and
 * starts the checkout drop-in, keeping the button disabled until a callback enables it again.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPreorderDetail;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPrice;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment.service.CheckoutApiService;
import com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.rides.FragmentFutureRides;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class RidePreorderAdapter extends RecyclerView.Adapter<RidePreorderAdapter.ViewHolderBase> {

  private static final String TAG = "RidePreorderAdapter";
  private final ActivityMain mActivityMain;
  private final FragmentFutureRides mFragmentFutureRides;
  /**
   * A private copy of the array given to setList, so removals after a cancel do not touch the
   * caller's array.
   */
  private ArrayList<GsonPreorderDetail> mList;

  public RidePreorderAdapter(FragmentFutureRides fragmentFutureRides) {
    mFragmentFutureRides = fragmentFutureRides;
    mActivityMain = (ActivityMain) fragmentFutureRides.getActivity();
  }

  private void cancelOrder(final int position) {
    // The preorder object is captured so the reply can find it again with indexOf, since its
    // position may change while the request is in flight.
    final GsonPreorderDetail preorder = mList.get(position);
    // The public id is parsed as an integer; Integer.valueOf throws NumberFormatException if it is
    // not numeric.
    CommunicatorHelper.cancelOrder(
        Integer.valueOf(preorder.advanced.getPublicId()),
        new Response.Listener<ServerResponse>() {
          @Override
          public void onResponse(ServerResponse response) {
            if (mFragmentFutureRides.skipToProcess(response)) return;

            if (response.getFirstAppStatus().isOk()) {
              int index = mList.indexOf(preorder);
              // The preorder is already gone from the list, for example after setList replaced it,
              // so there is nothing to remove.
              if (index < 0) return;
              mList.remove(index);
              notifyItemRemoved(index);
              notifyItemRangeChanged(index, mList.size());
              if (mList.isEmpty()) {
                mFragmentFutureRides.setEmptyLayout();
              }
            }
          }
        },
        mFragmentFutureRides::getBaseErrorListener);
  }

  // Uses the discounted price when one is set, otherwise the regular price
  private GsonPrice[] getPrice(int position) {
    GsonPreorderDetail preorder = mList.get(position);
    // Records which preorder is being paid; onClick clears this value first, so it holds an id
    // only after a pay click.
    PreferenceHelper.setPreorderPosition(preorder.advanced.getPublicId());

    GsonPrice[] orderPrice;

    // A null or empty discountPrice, or one whose first entry has empty formatted text, falls back
    // to the regular prices.
    if (preorder.discountPrice == null
        || preorder.discountPrice.length == 0
        || preorder.discountPrice[0].getFormatted().length() == 0) {
      orderPrice = preorder.prices;
    } else {
      orderPrice = preorder.discountPrice;
    }

    return orderPrice;
  }

  @Override
  public int getItemCount() {
    return mList == null ? 0 : mList.size();
  }

  public void setList(GsonPreorderDetail[] list) {
    mList = new ArrayList<>(Arrays.asList(list));
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolderBase holder, int position) {
    GsonPreorderDetail preorder = mList.get(position);
    holder.fill(preorder.advanced.getTime(), preorder.route, preorder.advanced.getRideStatus());
  }

  @NonNull
  @Override
  public ViewHolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_future_ride, parent, false);
    return new ViewHolderBase(view);
  }

  class ViewHolderBase extends RideViewHolderBase {
    private ViewHolderBase(View itemView) {
      super(itemView);

      itemView.findViewById(R.id.btDelete).setOnClickListener(this);
      itemView.findViewById(R.id.btPay).setOnClickListener(this);

      // A new holder starts with pay enabled; after a tap, the button stays disabled until the
      // checkout error or completion callback turns it back on.
      itemView.findViewById(R.id.btPay).setEnabled(true);
    }

    private void deleteRide(final int position) {
      // Only the handler given with the yes label cancels, using the position captured when delete
      // was tapped.
      mActivityMain.showAlertDialog(
          0,
          R.string.message_delete_order,
          R.string.label_no_leave_it,
          null,
          R.string.yes,
          (di, i2) -> RidePreorderAdapter.this.cancelOrder(position));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
      PreferenceHelper.setPreorderPosition("");
      int id = v.getId();
      if (id == R.id.btDelete) {
        deleteRide(getAdapterPosition());
      } else if (id == R.id.btPay) {
        v.setEnabled(false);
        // Only the first price entry is charged; for example, a price of 12.5 becomes
        // Math.round(1250.0) = 1250 in the call below.
        GsonPrice[] orderPrice = getPrice(getAdapterPosition());

        // The amount is passed in minor currency units
        CheckoutApiService.getInstance()
            .initializeDropIn(
                mActivityMain,
                (int) Math.round(orderPrice[0].getPrice() * 100),
                false,
                e -> {
                  Log.e(TAG, "onClick: " + e);
                  e.printStackTrace();
                  itemView.findViewById(R.id.btPay).setEnabled(true);
                },
                () -> itemView.findViewById(R.id.btPay).setEnabled(true));
      } else {
        // Any other view routed to this listener opens the preorder's details.
        mActivityMain.showFutureRide(mList.get(getAdapterPosition()));
      }
    }
  }
}
