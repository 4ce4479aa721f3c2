/*
 * Shows a completed ride from the fragment arguments and lets the user download and open its
 * invoice PDF. onViewCreated fills in the addresses, distance, prices, time, car and driver, wires
 * the invoice button and then starts the map; the map callback adds markers, zooms and draws the
 * route. The invoice button hands the link to the system DownloadManager. A receiver registered in
 * onCreate and unregistered in onDestroy waits for the download-complete broadcast, looks up the
 * download and opens the saved file in a PDF viewer through a FileProvider content URI. The
 * downloadManager field is shared between the enqueue path and the receiver, which fetches the
 * service itself if the field is still null.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.rides;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonHistoryDetail;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPrice;
import com.zalvitor.taxidriver.orderapp.interfaces.OnMapReadyCallback;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBaseMain;
import com.zalvitor.taxidriver.orderapp.util.MyMap;
import com.zalvitor.taxidriver.orderapp.util.ViewHelper;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class FragmentHistoryDetails extends FragmentBaseMain implements OnMapReadyCallback {
    /**
     * Set when a download is enqueued, or lazily by the receiver, so a completion broadcast that
     * arrives before any enqueue in this instance still finds a manager.
     */
    private DownloadManager downloadManager;

    public FragmentHistoryDetails() {}


    /**
     * Queues a PDF download into the public Downloads directory under fileName and returns at
     * once. Opening the file happens later, in mDownLoadCompleteReceiver.
     */
    private void downloadInvoicePdf(String url, String fileName) {
        URL pdf = null;
        try {
            pdf = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // A missing name falls back to invoice.pdf, so all downloads without a name share one
        // file.
        if (fileName == null) {
            fileName = "invoice.pdf";
        }

        // Any earlier file at the same Download path is removed before the download is queued
        // under that name.
        File newFile = new File(Environment.getExternalStorageDirectory() + "/Download/" + fileName);

        if (newFile.exists()) {
            newFile.delete();
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("" + pdf));
        request.setTitle(fileName);
        request.setMimeType("application/pdf");
        request.allowScanningByMediaScanner();
        request.setAllowedOverMetered(true);
        // Keeps the system notification visible after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        downloadManager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }


    /**
     * Reacts only to ACTION_DOWNLOAD_COMPLETE intents that carry a download id. A missing id extra
     * yields the default -1, and the intent is then ignored.
     */
    private final BroadcastReceiver mDownLoadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadId != -1) {
                    if (downloadManager == null)
                        downloadManager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);

                    // The cursor is closed in finally whether or not a row was found. With no
                    // matching row, nothing is opened.
                    Cursor c = downloadManager.query(query);
                    try {
                    if (c != null && c.moveToFirst()) {
                        // COLUMN_LOCAL_URI holds a file URI. Its path is turned back into a File
                        // so that the FileProvider can wrap it.
                        @SuppressLint("Range") String download = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        File file = new File(Uri.parse(download).getPath());

                        String filePath = file.getAbsolutePath();
                        // The authority string must match a FileProvider declared for the app,
                        // otherwise getUriForFile throws. The resulting content URI lets the
                        // viewer read the file without direct file access.
                        Uri contentUri = FileProvider.getUriForFile(
                                requireActivity(),
                                "com.zalvitor.taxidriver.carforyou.orderapp.fileprovider",
                                new File(filePath));

                        Intent newIntent = new Intent(Intent.ACTION_VIEW);
                        // The grant flags pass read and write access on the content URI to
                        // whichever activity handles the view intent.
                        newIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        newIntent.setDataAndType(contentUri, "application/pdf");

                        startActivity(newIntent);
                    }
                    } finally {
                        if (c != null) c.close();
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The receiver is registered on the activity, not the fragment, so onDestroy must remove
        // it. Registration happens once per fragment creation.
        ContextCompat.registerReceiver(requireActivity(), mDownLoadCompleteReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    private GsonHistoryDetail getHistoryDetail() {
        return (GsonHistoryDetail) this.getArguments().getSerializable(getString(AppResources.string.key_data));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.layout.fragment_ride_details, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws IllegalArgumentException. That
        // exception is logged here instead of crashing the app.
        try {
            requireActivity().unregisterReceiver(mDownLoadCompleteReceiver);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "onDestroy: ", e);
        }
    }

    @Override
    public void onMapReady(MyMap map) {
        // Applies the map style first, then the same marker, zoom and route steps used for
        // scheduled rides.
        map.setMapStyle(MyMap.getMapStyle(getActivity()));
        ViewHelper.addStopMarkers(map, getHistoryDetail().route.getStops());
        zoom(map, getHistoryDetail().route, 25);
        drawRoute(map, getHistoryDetail().route.getRoute());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final GsonHistoryDetail historyDetail = getHistoryDetail();
        TextView tvRideTime = view.findViewById(AppResources.id.tvRideTime);
        TextView tvPrice = view.findViewById(AppResources.id.tvPrice);
        TextView tvSource = view.findViewById(AppResources.id.tvSource);
        TextView tvDest = view.findViewById(AppResources.id.tvDest);
        ImageView carImageView = view.findViewById(AppResources.id.ivCar);
        ImageView driverImageView = view.findViewById(AppResources.id.ivDriver);
        TextView tvCar = view.findViewById(AppResources.id.tvCar);
        TextView tvPlate = view.findViewById(AppResources.id.tvPlate);
        TextView tvDriverName = view.findViewById(AppResources.id.tvDriverName);
        TextView tvRating = view.findViewById(AppResources.id.tvRating);
        TextView tvDistance = view.findViewById(AppResources.id.tvDistance);
        TextView tvTotal = view.findViewById(AppResources.id.tvTotal);
        ConstraintLayout couponPriceContainer = view.findViewById(AppResources.id.couponPriceContainer);
        TextView tvPriceDiscount = view.findViewById(AppResources.id.tvPriceDiscount);
        TextView tvPriceFull = view.findViewById(AppResources.id.tvPriceFull);
        Button btnDownloadInvoice = view.findViewById(AppResources.id.btnDownloadInvoice);
        LinearLayout llRide = view.findViewById(AppResources.id.llRide);
        TextView tvRideStatusPopupText = view.findViewById(AppResources.id.tvRideStatusPopupText);

        // A non-null invoice link shows the download button and the status popup text and hides
        // the ride section. Otherwise the ride section is shown and the popup text and button are
        // hidden. The listener captures the final historyDetail, so a click uses the link and file
        // name from the arguments.
        if (historyDetail.invoiceLink != null) {
            btnDownloadInvoice.setVisibility(View.VISIBLE);
            llRide.setVisibility(View.GONE);
            tvRideStatusPopupText.setText(historyDetail.rideStatus.rideStatusPopupText);
            btnDownloadInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadInvoicePdf(historyDetail.invoiceLink, historyDetail.invoiceFileName);
                }
            });
        } else {
            btnDownloadInvoice.setVisibility(View.GONE);
            llRide.setVisibility(View.VISIBLE);
            tvRideStatusPopupText.setVisibility(View.GONE);
        }

        view.findViewById(AppResources.id.btnComplain).setOnClickListener(v -> emailToNerd(getString(AppResources.string.label_issue)));
        tvDistance.setText(historyDetail.route.getDistance().getDistanceFormatted());
        tvSource.setText(historyDetail.route.getStops()[0].getAddress().getFormattedAddress().getAddress());
        if (historyDetail.route.getStops().length > 1) {
            tvDest.setText(historyDetail.route.getStops()[1].getAddress().getFormattedAddress().getAddress());
        }
        // The car info row is hidden, although its car and driver fields are still filled below.
        view.findViewById(AppResources.id.rlCarInfo).setVisibility(View.GONE);

        GsonPrice[] price = historyDetail.prices;
        GsonPrice[] priceDiscount = historyDetail.discountPrice;

        // With a discount, tvTotal shows the discounted price and the full price moves into the
        // coupon container. Without one, tvPrice and tvTotal both show the plain price.
        if (GsonHelper.hasDiscount(priceDiscount)) {
            new StringBuilder().append("ViewDriver: Ride information view has coupon")
                    .append(GsonHelper.getPrice(priceDiscount));
            tvPrice.setVisibility(View.GONE);
            couponPriceContainer.setVisibility(View.VISIBLE);
            tvPriceDiscount.setText(GsonHelper.getPrice(priceDiscount));
            tvTotal.setText(GsonHelper.getPrice(priceDiscount));
            tvPriceFull.setText(GsonHelper.getPrice(price));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                tvPriceFull.setPaintFlags(tvPriceFull.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            couponPriceContainer.setVisibility(View.GONE);
            tvPrice.setText(GsonHelper.getPrice(price));
            tvTotal.setText(GsonHelper.getPrice(price));
        }

        tvRideTime.setText(GsonHelper.getTime(historyDetail.time));
        ((RequestBuilder) Glide.with(carImageView)
                .load(historyDetail.taxiInfo.carInfo.imageUrl)
                .centerInside())
                .into(carImageView);
        tvCar.setText(historyDetail.taxiInfo.carInfo.make);
        tvPlate.setText(historyDetail.taxiInfo.carInfo.plate);
        Glide.with(driverImageView)
                .load(historyDetail.taxiInfo.driverInfo.imageUrl)
                .into(driverImageView);
        tvDriverName.setText(historyDetail.taxiInfo.driverInfo.name);
        // Formats the rating to one decimal place in the device locale. For example, 4.75 becomes
        // 4.8, or 4,8 in a locale that uses a decimal comma.
        tvRating.setText(String.format(Locale.getDefault(), "%.1f", historyDetail.taxiInfo.driverInfo.rating));
        // Registers this fragment as the callback that receives the map.
        MyMap.init(getChildFragmentManager(), AppResources.id.mapDetail, this);
    }
}
