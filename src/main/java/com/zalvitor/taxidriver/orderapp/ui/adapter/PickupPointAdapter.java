/*
 * Shows pickup points, each row with a title, detail text and a heart icon that switches the
 * point's favorite status on the server. The fragment supplies the inflater and its ActivityMain
 * host at construction, so the adapter can only be built once the fragment is attached. The init
 * overloads and clearItems all replace the internal list and redraw. A heart tap sends an add or
 * delete request, chosen by the point's current flag, and a successful reply calls the fragment's
 * getPoints().
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.pickup.FragmentPickupPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter for pickup points, with a toggle to add or remove a favorite address
 */
public class PickupPointAdapter extends BaseAdapter {

    private final FragmentPickupPoint mFragmentPickupPoint;
    private final ActivityMain mActivity;
    /**
     * Owned by the adapter: init copies entries into it rather than keeping the caller's list, so
     * later changes to the passed array or list are not seen.
     */
    private final ArrayList<GsonWayPoint> mPois;
    private final LayoutInflater mInflater;

    public PickupPointAdapter(FragmentPickupPoint fragmentPickupPoint) {
        mFragmentPickupPoint = fragmentPickupPoint;
        // The cast requires the host to be ActivityMain, and requireActivity throws
        // IllegalStateException if the fragment is not attached.
        mActivity = (ActivityMain) mFragmentPickupPoint.requireActivity();
        mInflater = mFragmentPickupPoint.getLayoutInflater();
        mPois = new ArrayList<>();
    }

    private void addFavorite(GsonWayPoint wayPoint) {
        CommunicatorHelper.addFavoriteAddress(wayPoint, new Response.Listener<ServerResponse>() {
            @Override
            public void onResponse(ServerResponse response) {
                // A reply that skipToProcess flags, or one whose first app status is not ok, ends
                // here and getPoints() is not called.
                if (mActivity.skipToProcess(response))
                    return;

                if (!response.getFirstAppStatus().isOk())
                    return;

                mFragmentPickupPoint.getPoints();
            }
        }, mActivity::getBaseErrorListener);
    }

    /**
     * Removal counterpart of addFavorite; the same two checks gate the call to getPoints().
     */
    private void deleteFavorite(GsonWayPoint wayPoint) {
        CommunicatorHelper.deleteFavoriteAddress(wayPoint, new Response.Listener<ServerResponse>() {
            @Override
            public void onResponse(ServerResponse response) {
                if (mActivity.skipToProcess(response))
                    return;

                if (!response.getFirstAppStatus().isOk())
                    return;

                mFragmentPickupPoint.getPoints();
            }
        }, mActivity::getBaseErrorListener);
    }

    private static String getAddressTextInfo(@Nullable GsonWayPoint wayPoint) {
        if (wayPoint == null) return null;

        return wayPoint.getAddress().getDetailedAddress().info;
    }

    private static String getAddressTextTitle(@Nullable GsonWayPoint wayPoint) {
        if (wayPoint == null) return null;

        return wayPoint.getAddress().getDetailedAddress().title;
    }

    public void clearItems() {
        init(new ArrayList<>());
    }

    @Override
    public int getCount() {
        return mPois == null ? 0 : mPois.size();
    }

    @Override
    public GsonWayPoint getItem(int position) {
        return mPois.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a point across init calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_point, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GsonWayPoint item = getItem(position);

        holder.mTvTitle.setText(getAddressTextTitle(item));
        holder.mTvSubTitle.setText(getAddressTextInfo(item));

        // Filled heart for favorites, outlined heart otherwise.
        holder.mIvFav.setImageDrawable(ContextCompat.getDrawable(mActivity, item.getAddress().isFavorite() ?
                R.drawable.ic_favorite_accent_22dp :
                R.drawable.ic_favorite_border_accent_22dp));

        // Set on every bind because a recycled row would otherwise keep the listener for the point
        // it showed before; the favorite flag is read at tap time to choose delete or add.
        holder.mIvFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getAddress().isFavorite()) {
                    deleteFavorite(item);
                } else {
                    addFavorite(item);
                }
            }
        });

        return convertView;
    }

    /**
     * A null array is treated as empty, so a missing server list can be passed straight in.
     */
    public void init(GsonWayPoint[] adapter) {
        if (adapter == null) {
            init(new ArrayList<>());
        } else init(Arrays.asList(adapter));
    }

    public void init(List<GsonWayPoint> adapter) {
        // Clearing and refilling keeps the same list instance that getCount and getItem read;
        // notifyDataSetChanged then redraws every row.
        mPois.clear();
        mPois.addAll(adapter);

        notifyDataSetChanged();
    }

    /**
     * Holds a row's views, looked up once per inflated row and kept in the view tag for reuse.
     */
    private static class ViewHolder {
        private final TextView mTvTitle;
        private final TextView mTvSubTitle;
        private final ImageView mIvFav;

        ViewHolder(View view) {
            mTvTitle = view.findViewById(R.id.tvTitle);
            mTvSubTitle = view.findViewById(R.id.tvSubTitle);
            mIvFav = view.findViewById(R.id.ivFav);
        }
    }

}
