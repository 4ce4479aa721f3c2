/*
 * Feeds a ViewPager2 from a fragment, but it reports zero items and so creates no pages.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class PaymentOptionAdapter extends FragmentStateAdapter {

    public PaymentOptionAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        return null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
