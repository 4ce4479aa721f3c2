/*
 * Shows the user's rides in one of two layouts, chosen by a boolean navigation argument: two tabs
 * (upcoming preorders and history) in a ViewPager, or the history list alone in a frame.
 * onViewCreated reads that flag, builds the matching layout and child fragments, then calls
 * getRides. getRides fetches rides from the server and passes preorders and history to the child
 * fragments. After each handled response it schedules another getRides about 9 seconds later, so
 * the list keeps refreshing while the fragment stays added. preorderVisible is shared state that
 * decides both the layout and which children receive data.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.rides;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.google.android.material.tabs.TabLayout;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetRides;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;

import java.util.Timer;
import java.util.TimerTask;

public class FragmentRides extends FragmentBase {

    private static final String TAG = "FragmentRides";
    /**
     * Overwritten in onViewCreated before the first getRides, so the initial true only matters
     * before the view exists.
     */
    private boolean preorderVisible = true;
    private ViewPager viewPager;
    private FrameLayout historyContainer;
    /**
     * Created only when preorderVisible is true and stays null otherwise, so every use of it is
     * guarded by that flag.
     */
    private FragmentFutureRides mFragmentFutureRides;
    /**
     * Created in both modes: it is tab 1 of the pager, or it sits alone in historyContainer.
     */
    private FragmentHistoryRides mFragmentHistoryRides;

    private void getRides() {
        // getRides is re-entered from the timer after a delay, when the fragment may have been
        // detached and getChildFragmentManager would fail.
        if (!this.isAdded()) {
            return;
        }

        if (preorderVisible) {
            int position = viewPager.getCurrentItem();

            // A fresh adapter rebuilds the pages on every refresh, so the current tab is read
            // first and restored; a user on history (position 1) stays on position 1.
            viewPager.setAdapter(new RidesFragmentPagerAdapter(getChildFragmentManager()));
            viewPager.setCurrentItem(position);
        }

        // The next refresh is scheduled only inside the success listener, so a request that ends
        // in the error listener, or is skipped by skipToProcess, stops the periodic refresh.
        CommunicatorHelper.getRides(new Response.Listener<ServerResponse>() {
                    @Override
                    public void onResponse(ServerResponse response) {
                        if (skipToProcess(response)) {
                            return;
                        }

                        GsonResponseGetRides obj = response.getObject(0, GsonResponseGetRides.class);

                        // A null payload leaves the lists unchanged but still reaches the
                        // scheduling below, so refreshing continues.
                        if (obj != null) {
                            if (preorderVisible) {
                                mFragmentFutureRides.setRides(obj.rides.preorders);
                            }

                            mFragmentHistoryRides.setRides(obj.rides.history);

                            new StringBuilder().append("onResponse: history: ").append(obj.rides.history.length);
                        }

                        // The Handler binds to the looper of the thread running this callback, and
                        // TimerTask.run executes on the Timer's own thread, so post brings
                        // getRides back to the callback's thread.
                        final Handler handler = new Handler();
                        final Timer timer = new Timer();
                        TimerTask doAsynchronousTask = new TimerTask() {
                            @Override
                            public void run() {
                                // One-shot timer: it is cancelled on its first run so its thread
                                // ends, and each response creates a new one.
                                timer.cancel();
                                if (isAdded()) {
                                    handler.post(() -> {
                                        getRides();
                                    });
                                }
                            }
                        };

                        // The delay counts from this response rather than at a fixed rate, so a
                        // slow server stretches each cycle beyond 9 seconds.
                        timer.schedule(doAsynchronousTask, 9000);
                    }
                },
                this::getBaseErrorListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rides, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewPager = view.findViewById(R.id.viewpager);
        historyContainer = view.findViewById(R.id.history_container);
        mFragmentHistoryRides = new FragmentHistoryRides();

        // True only when arguments exist and hold true under the key; missing arguments give
        // history-only mode.
        preorderVisible = getArguments() != null && getArguments().getBoolean(getString(R.string.nav_data_key_preorder_visible));

        if (preorderVisible) {
            viewPager.setVisibility(View.VISIBLE);
            historyContainer.setVisibility(View.GONE);

            TabLayout tabLayout = view.findViewById(R.id.sliding_tabs);
            tabLayout.setupWithViewPager(viewPager);

            mFragmentFutureRides = new FragmentFutureRides();
            viewPager.setAdapter(new RidesFragmentPagerAdapter(getChildFragmentManager()));
            // Stops the ViewPager from saving and restoring its own state, so after recreation it
            // starts from the adapter set here.
            viewPager.setSaveEnabled(false);
        } else {
            viewPager.setVisibility(View.GONE);
            historyContainer.setVisibility(View.VISIBLE);

            // In history-only mode the pager is hidden and the history fragment is added straight
            // into the frame.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.history_container, mFragmentHistoryRides)
                    .commit();
        }

        getRides();
    }

    /**
     * Maps position 0 to the future-rides fragment and position 1 to the history fragment,
     * returning the same two instances each time, so the adapters rebuilt in getRides reuse them.
     */
    public class RidesFragmentPagerAdapter extends FragmentPagerAdapter {

        RidesFragmentPagerAdapter(FragmentManager fm) {
            // With this behaviour only the page on screen is resumed; the other page is held at
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return mFragmentFutureRides;
                case 1:
                    return mFragmentHistoryRides;
                default:
                    throw new RuntimeException("unknown tab fragment for #" + position);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.label_future_rides);
                case 1:
                    return getString(R.string.label_history);
                default:
                    throw new RuntimeException("unknown tab title for #" + position);
            }
        }
    }
}
