/*
 * Wraps the corporate card form layout: a confirm button, three ConstraintLayout form sections for
 * an attribute code, an e-card and a voucher, the container that holds the inputs, plus input
 * fields and hint texts. inflate builds the tree from the layout resource and passes the root to
 * bind. bind resolves all seventeen children by id in a fixed order before it constructs the
 * holder. Every child is required: binding fails even if the screen only ever shows one of the
 * form sections. Which section is visible is left to the caller through these fields.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class FragmentAddCorporateCardBinding {
  /**
   * Private and reached through getRoot. bind casts the supplied view to ConstraintLayout only
   * after all children are found.
   */
  private final ConstraintLayout rootView;

  public final EditText attrCodeEditText;

  /**
   * The section layouts are bound as plain ConstraintLayout references. Showing or hiding a
   * section is done by the caller through these fields.
   */
  public final ConstraintLayout attrCodeFormLayout;

  public final Button btnConfirm;

  public final ConstraintLayout eCardFormLayout;

  public final ConstraintLayout editTextForm;

  public final EditText edtCardName;

  public final EditText edtEcardNumber;

  public final EditText edtEcardPin;

  public final TextView hintCardName;

  public final TextView hintCardNameExtra;

  public final TextView hintCardNameSuffix;

  public final TextView hintCardNum;

  public final TextView hintCardPin;

  /**
   * Bound under the id textView. A layout edit that renames or removes this id breaks bind for the
   * whole screen.
   */
  public final TextView textView;

  public final EditText voucherEditText;

  public final ConstraintLayout voucherFormLayout;

  public final TextView voucherTextView;

  private FragmentAddCorporateCardBinding(ConstraintLayout rootView,
      EditText attrCodeEditText, ConstraintLayout attrCodeFormLayout,
      Button btnConfirm, ConstraintLayout eCardFormLayout,
      ConstraintLayout editTextForm, EditText edtCardName,
      EditText edtEcardNumber, EditText edtEcardPin,
      TextView hintCardName, TextView hintCardNameExtra,
      TextView hintCardNameSuffix, TextView hintCardNum,
      TextView hintCardPin, TextView textView, EditText voucherEditText,
      ConstraintLayout voucherFormLayout, TextView voucherTextView) {
    this.rootView = rootView;
    this.attrCodeEditText = attrCodeEditText;
    this.attrCodeFormLayout = attrCodeFormLayout;
    this.btnConfirm = btnConfirm;
    this.eCardFormLayout = eCardFormLayout;
    this.editTextForm = editTextForm;
    this.edtCardName = edtCardName;
    this.edtEcardNumber = edtEcardNumber;
    this.edtEcardPin = edtEcardPin;
    this.hintCardName = hintCardName;
    this.hintCardNameExtra = hintCardNameExtra;
    this.hintCardNameSuffix = hintCardNameSuffix;
    this.hintCardNum = hintCardNum;
    this.hintCardPin = hintCardPin;
    this.textView = textView;
    this.voucherEditText = voucherEditText;
    this.voucherFormLayout = voucherFormLayout;
    this.voucherTextView = voucherTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params from a
   * container.
   */
  public static FragmentAddCorporateCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddCorporateCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater builds layout params only.
    // The add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_add_corporate_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddCorporateCardBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in a fixed order. If edtEcardPin and voucherEditText are both absent, the
      // error names edtEcardPin, because it is checked eighth and voucherEditText fifteenth.
      id = AppResources.id.attrCodeEditText;
      EditText attrCodeEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (attrCodeEditText == null) {
        break missingId;
      }

      id = AppResources.id.attrCodeFormLayout;
      // If the view under this id is not a ConstraintLayout, the cast throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout attrCodeFormLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (attrCodeFormLayout == null) {
        break missingId;
      }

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

      id = AppResources.id.editTextForm;
      ConstraintLayout editTextForm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextForm == null) {
        break missingId;
      }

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

      id = AppResources.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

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

      // This line runs only when all seventeen lookups succeed. The root cast comes last, so a
      // missing child is reported before a wrong root type is.
      return new FragmentAddCorporateCardBinding((ConstraintLayout) rootView, attrCodeEditText,
          attrCodeFormLayout, btnConfirm, eCardFormLayout, editTextForm, edtCardName, edtEcardNumber,
          edtEcardPin, hintCardName, hintCardNameExtra, hintCardNameSuffix, hintCardNum,
          hintCardPin, textView, voucherEditText, voucherFormLayout, voucherTextView);
    }
    // id still holds the value from the lookup that broke out of the block. getResourceName turns
    // it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
