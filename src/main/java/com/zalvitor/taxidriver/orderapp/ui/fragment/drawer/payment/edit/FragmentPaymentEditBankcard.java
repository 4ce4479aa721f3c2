/*
 * Shows the bank card edit layout and adds no behavior of its own beyond the base fragment's view
 * setup.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment.edit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;

public class FragmentPaymentEditBankcard extends FragmentBase {
    private static final String TAG = "FragPayEditBankcard";


    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_edit_bankcard, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Nothing is read from arguments and no listeners are attached, so the screen is
        // display-only.
        super.onViewCreated(view, savedInstanceState);


    }
}
