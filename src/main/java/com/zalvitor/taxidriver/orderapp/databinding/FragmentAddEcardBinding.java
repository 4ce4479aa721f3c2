/*
 * Holds typed references to the views of the fragment_add_ecard layout, so callers can reach each
 * one without their own lookups. Both inflate overloads inflate the layout and pass its top view
 * to bind. bind finds all twenty required children by id and builds an instance only when every
 * one is present. If any is absent it throws, naming the first missing id. All fields are final
 * and set once in the private constructor, so an instance always reflects the single tree that was
 * given to bind.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.R;

/**
 * The only constructor is private, so instances come from bind or from the inflate overloads,
 * which end by calling bind.
 */
public final class FragmentAddEcardBinding {
    /**
     * Every public view field can be marked NonNull because bind returns only after each lookup
     * has succeeded. findChildViewById returns a generic type that is cast to the declared field
     * class, so a view of an unrelated class under the same id fails with ClassCastException.
     */
    @NonNull
    public final EditText attrCodeEditText;

    @NonNull
    public final ConstraintLayout attrCodeFormLayout;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Spinner cardTypeSelectSpinner;

    @NonNull
    public final ConstraintLayout cardTypeSelectSpinnerContainer;

    @NonNull
    public final LinearLayout eCardEmpty;

    @NonNull
    public final ConstraintLayout eCardFormLayout;

    @NonNull
    public final EditText edtCardName;

    @NonNull
    public final EditText edtEcardNumber;

    @NonNull
    public final EditText edtEcardPin;

    @NonNull
    public final TextView hintCardName;

    @NonNull
    public final TextView hintCardNameExtra;

    @NonNull
    public final TextView hintCardNameSuffix;

    @NonNull
    public final TextView hintCardNum;

    @NonNull
    public final TextView hintCardPin;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Space topSpacer;

    @NonNull
    public final ConstraintLayout voucerFormLayout;

    @NonNull
    public final EditText voucherEditText;

    @NonNull
    public final TextView voucherTextView;

    /**
     * Kept private and exposed through getRoot. Its type is RelativeLayout because bind casts the
     * root it receives to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only stores its arguments and checks nothing itself; the non-null guarantee rests entirely
     * on bind having found every view first.
     */
    private FragmentAddEcardBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EditText attrCodeEditText,
            @NonNull ConstraintLayout attrCodeFormLayout,
            @NonNull Button btnConfirm,
            @NonNull Spinner cardTypeSelectSpinner,
            @NonNull ConstraintLayout cardTypeSelectSpinnerContainer,
            @NonNull LinearLayout eCardEmpty,
            @NonNull ConstraintLayout eCardFormLayout,
            @NonNull EditText edtCardName,
            @NonNull EditText edtEcardNumber,
            @NonNull EditText edtEcardPin,
            @NonNull TextView hintCardName,
            @NonNull TextView hintCardNameExtra,
            @NonNull TextView hintCardNameSuffix,
            @NonNull TextView hintCardNum,
            @NonNull TextView hintCardPin,
            @NonNull TextView textView,
            @NonNull Space topSpacer,
            @NonNull ConstraintLayout voucerFormLayout,
            @NonNull EditText voucherEditText,
            @NonNull TextView voucherTextView) {
        this.rootView = rootView;
        this.attrCodeEditText = attrCodeEditText;
        this.attrCodeFormLayout = attrCodeFormLayout;
        this.btnConfirm = btnConfirm;
        this.cardTypeSelectSpinner = cardTypeSelectSpinner;
        this.cardTypeSelectSpinnerContainer = cardTypeSelectSpinnerContainer;
        this.eCardEmpty = eCardEmpty;
        this.eCardFormLayout = eCardFormLayout;
        this.edtCardName = edtCardName;
        this.edtEcardNumber = edtEcardNumber;
        this.edtEcardPin = edtEcardPin;
        this.hintCardName = hintCardName;
        this.hintCardNameExtra = hintCardNameExtra;
        this.hintCardNameSuffix = hintCardNameSuffix;
        this.hintCardNum = hintCardNum;
        this.hintCardPin = hintCardPin;
        this.textView = textView;
        this.topSpacer = topSpacer;
        this.voucerFormLayout = voucerFormLayout;
        this.voucherEditText = voucherEditText;
        this.voucherTextView = voucherTextView;
    }

    /**
     * Returns the same top view that was passed to bind, the one callers attach or display; the
     * child fields all sit inside it.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not turned into layout params;
     * whoever later adds the view supplies them.
     */
    @NonNull
    public static FragmentAddEcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent so the root's layout attributes become params for that container, but always
     * with attach set to false. Attaching is done separately with addView, so the view handed to
     * bind is still the layout root and not the parent. parent must be non-null when
     * attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static FragmentAddEcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_ecard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order inside the labelled missingId block. The first
     * null result breaks out of the block, leaving id set to that view's resource id. Reaching the
     * return means every view was found. For example, if the layout lacked edtEcardPin, the
     * lookups from attrCodeEditText through edtEcardNumber succeed. id is then set to
     * R.id.edtEcardPin, that lookup returns null, and the exception names that id.
     */
    @NonNull
    public static FragmentAddEcardBinding bind(@NonNull View rootView) {
        // Declared outside the block so the id of the failed lookup can still be read after the
        // break.
        int id;
        missingId: {
            id = R.id.attrCodeEditText;
            EditText attrCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (attrCodeEditText == null) {
                break missingId;
            }

            id = R.id.attrCodeFormLayout;
            ConstraintLayout attrCodeFormLayout = ViewBindings.findChildViewById(rootView, id);
            if (attrCodeFormLayout == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cardTypeSelectSpinner;
            Spinner cardTypeSelectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeSelectSpinner == null) {
                break missingId;
            }

            id = R.id.cardTypeSelectSpinnerContainer;
            ConstraintLayout cardTypeSelectSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeSelectSpinnerContainer == null) {
                break missingId;
            }

            id = R.id.eCardEmpty;
            LinearLayout eCardEmpty = ViewBindings.findChildViewById(rootView, id);
            if (eCardEmpty == null) {
                break missingId;
            }

            id = R.id.eCardFormLayout;
            ConstraintLayout eCardFormLayout = ViewBindings.findChildViewById(rootView, id);
            if (eCardFormLayout == null) {
                break missingId;
            }

            id = R.id.edtCardName;
            EditText edtCardName = ViewBindings.findChildViewById(rootView, id);
            if (edtCardName == null) {
                break missingId;
            }

            id = R.id.edtEcardNumber;
            EditText edtEcardNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtEcardNumber == null) {
                break missingId;
            }

            id = R.id.edtEcardPin;
            EditText edtEcardPin = ViewBindings.findChildViewById(rootView, id);
            if (edtEcardPin == null) {
                break missingId;
            }

            id = R.id.hintCardName;
            TextView hintCardName = ViewBindings.findChildViewById(rootView, id);
            if (hintCardName == null) {
                break missingId;
            }

            id = R.id.hintCardNameExtra;
            TextView hintCardNameExtra = ViewBindings.findChildViewById(rootView, id);
            if (hintCardNameExtra == null) {
                break missingId;
            }

            id = R.id.hintCardNameSuffix;
            TextView hintCardNameSuffix = ViewBindings.findChildViewById(rootView, id);
            if (hintCardNameSuffix == null) {
                break missingId;
            }

            id = R.id.hintCardNum;
            TextView hintCardNum = ViewBindings.findChildViewById(rootView, id);
            if (hintCardNum == null) {
                break missingId;
            }

            id = R.id.hintCardPin;
            TextView hintCardPin = ViewBindings.findChildViewById(rootView, id);
            if (hintCardPin == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.topSpacer;
            Space topSpacer = ViewBindings.findChildViewById(rootView, id);
            if (topSpacer == null) {
                break missingId;
            }

            id = R.id.voucerFormLayout;
            ConstraintLayout voucerFormLayout = ViewBindings.findChildViewById(rootView, id);
            if (voucerFormLayout == null) {
                break missingId;
            }

            id = R.id.voucherEditText;
            EditText voucherEditText = ViewBindings.findChildViewById(rootView, id);
            if (voucherEditText == null) {
                break missingId;
            }

            // Last lookup; only once it passes are all twenty locals known to be non-null.
            id = R.id.voucherTextView;
            TextView voucherTextView = ViewBindings.findChildViewById(rootView, id);
            if (voucherTextView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a root of any other class fails here with
            // ClassCastException even when every child was found.
            return new FragmentAddEcardBinding((RelativeLayout) rootView, attrCodeEditText,
                    attrCodeFormLayout, btnConfirm, cardTypeSelectSpinner,
                    cardTypeSelectSpinnerContainer, eCardEmpty, eCardFormLayout, edtCardName,
                    edtEcardNumber, edtEcardPin, hintCardName, hintCardNameExtra,
                    hintCardNameSuffix, hintCardNum, hintCardPin, textView, topSpacer,
                    voucerFormLayout, voucherEditText, voucherTextView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message. Callers that want to catch this failure must catch
        // NullPointerException.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
