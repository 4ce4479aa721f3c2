/*
 * Lets the user type a coupon code, sends it to the server, and lists the user's coupons in a
 * RecyclerView. The first list comes from a GsonCoupon array in the fragment arguments. After a
 * code is accepted, refreshCoupons fetches the list again and swaps in a new adapter. The submit
 * button is enabled only when the input has at least five characters and the NetworkViewModel
 * value is TRUE, and this is checked again on every text change and every network update. A
 * rejected code shows tvError and tints the input; both reset as soon as the user edits the text.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppStatus;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCoupon;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetCoupons;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.NetworkViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.adapter.PromocodeAdapter;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBaseMain;
import com.zalvitor.taxidriver.orderapp.util.KeyboardUtil;
import com.zalvitor.taxidriver.orderapp.util.LoggerHelper;
import com.zalvitor.taxidriver.orderapp.util.ViewHelper;

import java.util.Objects;

public class FragmentPromocode extends FragmentBaseMain {
	/**
	 * Error label shown only after the server rejects a code. It is set to INVISIBLE, which keeps
	 * its layout space, before every edit.
	 */
	private View tvError;
	private RecyclerView mRecyclerView;
	private EditText mCouponInputEditText;
    private View mButtonSubmit;
    //region -----LIFECYCLE-----
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered with this fragment as its lifecycle owner, so it is active
        // only while the fragment is started and is removed when it is destroyed. It reconciles
        // the overlay before calling T() on the nav controller.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleAppPaymentOverlayConflict();
                NavHostFragment.findNavController(FragmentPromocode.this).popBackStack();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the fragment framework adds the returned
        // view to the container itself.
        return inflater.inflate(AppResources.layout.fragment_promocode, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = view.findViewById(AppResources.id.recycler_view);
        mButtonSubmit = view.findViewById(AppResources.id.btnSubmit);

        mCouponInputEditText = view.findViewById(AppResources.id.couponInputEditText);
        mCouponInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Submits on a hardware Enter or D-pad centre key-down event, or on the keyboard's Done
            // action, under the same length and network conditions as the submit button.
            // Returning false leaves the event unconsumed, so the editor's default
            // handling still runs.
            if (((event != null && event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER)) || actionId == EditorInfo.IME_ACTION_DONE)
                    && mCouponInputEditText.getText().length() >= 5 && Boolean.TRUE.equals(((ActivityMain) requireActivity()).getViewProvider(NetworkViewModel.class).getSelected().getValue()))
                sendCouponCode(v);
            return false;
        });
        tvError = view.findViewById(AppResources.id.tvCodeError);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Fills the list from the arguments stored under key_data; with no arguments the adapter
        // is given null.
        setAdapter(getArguments() != null ? (GsonCoupon[]) getArguments().getSerializable(getString(AppResources.string.key_data)) : null);
        mCouponInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the error label and the error tint before each edit, so the error state
                // lasts only until the user types again.
                tvError.setVisibility(View.INVISIBLE);
                setLineColor(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecks the submit button against the new text length. Null is passed because
                // networkAvailability never reads its argument and fetches the current network
                // value itself.
                networkAvailability(null);
            }
        });
        ((ActivityMain) requireActivity()).getViewProvider(NetworkViewModel.class).getSelected().observe(getViewLifecycleOwner(), this::networkAvailability);
        // The button and the editor action both lead to the same sendCouponCode.
        mButtonSubmit.setOnClickListener(b -> sendCouponCode(b));
        handleAppPaymentOverlayConflict();
    }

	/**
	 * The button is enabled only if the text length is at least 5 and getSelected().getValue() is exactly
	 * Boolean.TRUE; null counts as offline. For example, 4 characters while online stays disabled,
	 * and 5 characters while online enables it. The parameter is unused, so one method works both
	 * as the observer given to observe() and as a direct call.
	 */
	private void networkAvailability(Boolean online) {
        ViewHelper.setButtonAvailability(mButtonSubmit, mCouponInputEditText.getText().length() >= 5 && Boolean.TRUE.equals(((ActivityMain) requireActivity()).getViewProvider(NetworkViewModel.class).getSelected().getValue()));
    }
    //endregion

    //region -----UI-----
	private void refreshCoupons() {
        // The overlay stays up for the whole request and is hidden below only once skipToProcess
        // lets the response through.
        mActivityMain.showLoadingOverlay();
		CommunicatorHelper.getCoupons(
            response -> {
            if(skipToProcess(response))
                return;
            mActivityMain.hideLoadingOverride();
            if (!response.isValid())
                return;
            // If the first status is not OK, the input is tinted as an error and the current list
            // is kept.
            if (!Objects.requireNonNull(response.getFirstAppStatus()).isOk()) {
                setLineColor(true);
                return;
            }
			GsonResponseGetCoupons object = response.getObject(0, GsonResponseGetCoupons.class);
			// A null payload leaves the current list untouched.
			if (object != null)
                setAdapter(object.coupon);
        }, this::getBaseErrorListener);
    }

    private void setAdapter(GsonCoupon[] coupons) {
        // Always creates a new PromocodeAdapter and discards the previous one, rather than
        // updating its data.
        mRecyclerView.setAdapter(new PromocodeAdapter(coupons));

	}
    //endregion

    //region -----LOGIC-----
	private void sendAnalyticsLog(boolean b, @NonNull String couponId) {
        // Firebase receives success as 1 or 0 together with the coupon text. The second event,
        // sent through logFBEvent, carries only fb_success and no coupon.
        final long fbSuccess = b ? 1 : 0;
        final Bundle bundle = new Bundle();
        bundle.putLong("success", fbSuccess);
        bundle.putString("coupon", couponId);
        LoggerHelper.getInstance().logFirebaseEvent("coupon_add", bundle);
        final Bundle fBbundle = new Bundle();
        fBbundle.putLong("fb_success", fbSuccess);
        LoggerHelper.getInstance().logFBEvent("coupon_add", fBbundle);
    }

	private void sendCouponCode(View view) {
		// The text is sent exactly as typed, and the same string goes to analytics.
		String couponId = mCouponInputEditText.getText().toString();
        CommunicatorHelper.sendCouponCode(couponId, response -> {
            if(skipToProcess(response))
                return;
            // A rejected code shows tvError, tints the line and logs a failure. An accepted code
            // logs success, hides the keyboard from the view that started the send, and reloads
            // the coupon list.
            if (!response.isValid() || !Objects.requireNonNull(response.getFirstAppStatus()).isOk()) {
                tvError.setVisibility(View.VISIBLE);
                setLineColor(true);
                sendAnalyticsLog(false, couponId);
            } else {
				sendAnalyticsLog(true, couponId);
                KeyboardUtil.hideKeyboard(view);
                refreshCoupons();
            }
        }, this::getBaseErrorListener);
    }
    //endregion

    /**
     * Lets the main activity handle the app-payment overlay visibility.
     */
    private void handleAppPaymentOverlayConflict() {
        ((ActivityMain) requireActivity()).handleAppPaymentOverlayConflictingVisibility();
    }

    //region -----PRIVATE-----
    private void setLineColor(boolean b) {
        // True selects the error tint and false the neutral one. The tint is applied as the
        // EditText's background tint.
        final ColorStateList colorStateList =
                b ? ColorStateList.valueOf(0xFFFF0000) : ColorStateList.valueOf(0xFFCCCCCC);
        mCouponInputEditText.setBackgroundTintList(colorStateList);
	}
    //endregion

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up item reconciles the overlay first and then falls through to the base handling;
        // other items go straight to the base class.
        if (item.getItemId() == android.R.id.home) {
            handleAppPaymentOverlayConflict();
        }
        return super.onOptionsItemSelected(item);
    }


}
