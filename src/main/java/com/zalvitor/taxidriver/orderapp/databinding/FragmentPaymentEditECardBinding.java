/*
 * Binds the e-card edit layout: a RelativeLayout root with a confirm button, a form container,
 * three text fields and five hint labels. inflate creates the tree and passes its root to bind.
 * bind finds the ten children in a fixed order, casts each to its widget type, and constructs the
 * binding only when all are present. The fields are final and public, so callers read widgets
 * straight from the object.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentEditECardBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so this layout must keep a RelativeLayout root or
     * binding fails with ClassCastException.
     */
    private final RelativeLayout rootView;

    public final Button btnConfirm;

    public final ConstraintLayout eCardFormLayout;

    public final EditText edtCardName;

    public final EditText edtEcardNumber;

    public final EditText edtEcardPin;

    public final TextView hintCardName;

    public final TextView hintCardNameExtra;

    public final TextView hintCardNameSuffix;

    public final TextView hintCardNum;

    public final TextView hintCardPin;

    /**
     * Takes the ten children in the same order bind looks them up. Every argument is non-null by
     * the time bind calls it.
     */
    private FragmentPaymentEditECardBinding(RelativeLayout rootView,
                                            Button btnConfirm, ConstraintLayout eCardFormLayout,
                                            EditText edtCardName, EditText edtEcardNumber,
                                            EditText edtEcardPin, TextView hintCardName,
                                            TextView hintCardNameExtra, TextView hintCardNameSuffix,
                                            TextView hintCardNum, TextView hintCardPin) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.eCardFormLayout = eCardFormLayout;
        this.edtCardName = edtCardName;
        this.edtEcardNumber = edtEcardNumber;
        this.edtEcardPin = edtEcardPin;
        this.hintCardName = hintCardName;
        this.hintCardNameExtra = hintCardNameExtra;
        this.hintCardNameSuffix = hintCardNameSuffix;
        this.hintCardNum = hintCardNum;
        this.hintCardPin = hintCardPin;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentEditECardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentEditECardBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the result is the layout root bind expects. The
        // parent only lends layout params, and attaching it, when asked, needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.fragment_payment_edit_e_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentEditECardBinding bind(View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Each failed lookup breaks out of this block with id left at the failing resource.
        // Because the return sits at the block's end, control reaches the code after the block
        // only through such a break.
        missingId: {
            id = AppResources.id.btnConfirm;
            Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = AppResources.id.eCardFormLayout;
            ConstraintLayout eCardFormLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (eCardFormLayout == null) {
                break missingId;
            }

            // The three EditText lookups run before the five TextView hints. So if a field and
            // some hints are both missing, the message names the field, not a hint.
            id = AppResources.id.edtCardName;
            EditText edtCardName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtCardName == null) {
                break missingId;
            }

            id = AppResources.id.edtEcardNumber;
            EditText edtEcardNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtEcardNumber == null) {
                break missingId;
            }

            id = AppResources.id.edtEcardPin;
            EditText edtEcardPin = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtEcardPin == null) {
                break missingId;
            }

            id = AppResources.id.hintCardName;
            TextView hintCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintCardName == null) {
                break missingId;
            }

            id = AppResources.id.hintCardNameExtra;
            TextView hintCardNameExtra = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintCardNameExtra == null) {
                break missingId;
            }

            id = AppResources.id.hintCardNameSuffix;
            TextView hintCardNameSuffix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintCardNameSuffix == null) {
                break missingId;
            }

            id = AppResources.id.hintCardNum;
            TextView hintCardNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintCardNum == null) {
                break missingId;
            }

            id = AppResources.id.hintCardPin;
            TextView hintCardPin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintCardPin == null) {
                break missingId;
            }

            // The root is cast only after all ten children are found, so a missing child is
            // reported ahead of a wrong root type.
            return new FragmentPaymentEditECardBinding((RelativeLayout) rootView, btnConfirm, eCardFormLayout,
                    edtCardName, edtEcardNumber, edtEcardPin, hintCardName, hintCardNameExtra, hintCardNameSuffix,
                    hintCardNum, hintCardPin);
        }
        // Converts the numeric id to its resource name. For example, if all lookups up to
        // edtEcardPin succeed and hintCardName fails, id is AppResources.id.hintCardName and that
        // name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
