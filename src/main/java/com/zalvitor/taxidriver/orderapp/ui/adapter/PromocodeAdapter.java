/*
 * Binds an array of coupons to cards that show the title, the description and a formatted
 * expiration time.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCoupon;

/**
 * Adapter class for promocodes
 */

public class PromocodeAdapter extends RecyclerView.Adapter<PromocodeAdapter.ViewHolder> {

    /**
     * May be null, which getItemCount reports as zero rows.
     */
    private GsonCoupon[] mList;

    public PromocodeAdapter(GsonCoupon[] list) {
        setList(list);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.length;
    }

    /**
     * Keeps the caller's array without copying it and redraws every row; the constructor also goes
     * through here, so the first array takes the same path.
     */
    public void setList(GsonCoupon[] list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GsonCoupon coupon = mList[position];

        holder.tvTitle.setText(coupon.title);
        holder.tvSubTitle.setText(coupon.description);
        // GsonHelper.getTime turns the raw expiration value into display text.
        holder.tvValid.setText(GsonHelper.getTime(coupon.expiration));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_promocode, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvTitle;
        private TextView tvSubTitle;
        private TextView tvValid;

        /**
         * Views are looked up once when the card is created and reused on every bind.
         */
        private ViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            tvValid = itemView.findViewById(R.id.tvValid);

            // Each card registers its own holder as the click listener, so taps reach onClick
            // below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
