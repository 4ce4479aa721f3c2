/* Stand-in for Google Play services Maps (play-services-maps): called members only. */
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose view is a plain light green-grey placeholder for the map, on which its GoogleMap
 * draws the polylines and markers. It has one GoogleMap, bound to its current view, which
 * getMapAsync hands to the callback from the main looper while the fragment is still added (a map
 * whose fragment is gone calls no callback).
 */
public class SupportMapFragment extends Fragment {
    private static final int PLACEHOLDER_COLOR = 0xFFDCE3D8;

    private final GoogleMap map = new GoogleMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                map.draw(canvas, getWidth(), getHeight(), getResources().getDisplayMetrics().density);
            }
        };
        view.setBackgroundColor(PLACEHOLDER_COLOR);
        map.bindView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        map.bindView(null);
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        mainHandler.post(() -> {
            if (isAdded()) callback.onMapReady(map);
        });
    }
}
