/*
 * Binds the voucher edit layout. bind finds the confirm button, the voucher text field, its form
 * container and a label by id, and also stores the root ConstraintLayout a second time as
 * relativeLayout3. inflate creates the tree and gives its root to bind. bind throws, naming the
 * first missing child, so a returned binding never holds a null field.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentEditVoucherBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button btnConfirm;

    /**
     * Same object as rootView. No lookup is done for it, so it can never be the view reported as
     * missing.
     */
    public final ConstraintLayout relativeLayout3;

    public final EditText voucherEditText;

    public final ConstraintLayout voucherFormLayout;

    public final TextView voucherTextView;

    private FragmentPaymentEditVoucherBinding(ConstraintLayout rootView,
                                              Button btnConfirm, ConstraintLayout relativeLayout3,
                                              EditText voucherEditText, ConstraintLayout voucherFormLayout,
                                              TextView voucherTextView) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.relativeLayout3 = relativeLayout3;
        this.voucherEditText = voucherEditText;
        this.voucherFormLayout = voucherFormLayout;
        this.voucherTextView = voucherTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentEditVoucherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentEditVoucherBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root for bind. If
        // attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(AppResources.layout.fragment_payment_edit_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentEditVoucherBinding bind(View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = AppResources.id.btnConfirm;
            Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The root view itself is this layout.
            ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

            // The root assignment above leaves id at btnConfirm's value. That does no harm,
            // because id is reassigned here before the next lookup can fail.
            id = AppResources.id.voucherEditText;
            EditText voucherEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (voucherEditText == null) {
                break missingId;
            }

            id = AppResources.id.voucherFormLayout;
            ConstraintLayout voucherFormLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (voucherFormLayout == null) {
                break missingId;
            }

            id = AppResources.id.voucherTextView;
            TextView voucherTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (voucherTextView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The same root is passed twice, once as
            // the root and once as relativeLayout3.
            return new FragmentPaymentEditVoucherBinding((ConstraintLayout) rootView, btnConfirm,
                    relativeLayout3, voucherEditText, voucherFormLayout, voucherTextView);
        }
        // If btnConfirm and voucherEditText are found but voucherFormLayout is not, id is
        // AppResources.id.voucherFormLayout and its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
