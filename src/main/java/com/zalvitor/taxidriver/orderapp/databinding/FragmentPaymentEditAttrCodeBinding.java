/*
 * Binds the attribute-code edit layout. bind finds the text field, the form container, the confirm
 * button and a label by id, and exposes the root ConstraintLayout both through getRoot and as a
 * second field. inflate creates the tree and hands its root to bind. bind throws, naming the first
 * child it could not find, so it never returns a partially filled binding.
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

public final class FragmentPaymentEditAttrCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EditText attrCodeEditText;

    public final ConstraintLayout attrCodeFormLayout;

    public final Button btnConfirm;

    /**
     * Refers to the same object as rootView, since bind fills both from the one root. Changes made
     * through either reference affect the same view.
     */
    public final ConstraintLayout relativeLayout2;

    public final TextView textView;

    private FragmentPaymentEditAttrCodeBinding(ConstraintLayout rootView,
                                               EditText attrCodeEditText, ConstraintLayout attrCodeFormLayout,
                                               Button btnConfirm, ConstraintLayout relativeLayout2, TextView textView) {
        this.rootView = rootView;
        this.attrCodeEditText = attrCodeEditText;
        this.attrCodeFormLayout = attrCodeFormLayout;
        this.btnConfirm = btnConfirm;
        this.relativeLayout2 = relativeLayout2;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentEditAttrCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentEditAttrCodeBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's root, which bind
        // needs. If attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(AppResources.layout.fragment_payment_edit_attr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentEditAttrCodeBinding bind(View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = AppResources.id.attrCodeEditText;
            EditText attrCodeEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (attrCodeEditText == null) {
                break missingId;
            }

            id = AppResources.id.attrCodeFormLayout;
            ConstraintLayout attrCodeFormLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (attrCodeFormLayout == null) {
                break missingId;
            }

            id = AppResources.id.btnConfirm;
            Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The root view itself is this layout.
            ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

            // The root assignment above changes no id, so if this lookup fails the message names
            // textView rather than btnConfirm.
            id = AppResources.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new FragmentPaymentEditAttrCodeBinding((ConstraintLayout) rootView, attrCodeEditText,
                    attrCodeFormLayout, btnConfirm, relativeLayout2, textView);
        }
        // Reached only by break, with id holding the last id assigned. For example, it is
        // AppResources.id.attrCodeFormLayout if the text field was found but the form container
        // was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
