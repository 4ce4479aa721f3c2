/*
 * Wraps the add-bankcard form layout: a confirm button and four text inputs for the number, holder
 * name, expiry and check value. inflate builds the tree from the layout resource and passes the
 * root to bind. bind resolves the five children in a fixed order and stores them with the
 * RelativeLayout root. The first child missing in that order stops binding with an error naming
 * it.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class FragmentAddBankcardBinding {
  private final RelativeLayout rootView;

  public final Button btnConfirm;

  /**
   * The lookup only checks that the view exists and has the right type. Input type and length
   * limits come from the layout, not from this class.
   */
  public final EditText edtCardChecksum;

  public final EditText edtCardExpiry;

  public final EditText edtCardHolderName;

  public final EditText edtCardNumber;

  private FragmentAddBankcardBinding(RelativeLayout rootView, Button btnConfirm,
      EditText edtCardChecksum, EditText edtCardExpiry,
      EditText edtCardHolderName, EditText edtCardNumber) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtCardChecksum = edtCardChecksum;
    this.edtCardExpiry = edtCardExpiry;
    this.edtCardHolderName = edtCardHolderName;
    this.edtCardNumber = edtCardNumber;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentAddBankcardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddBankcardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root only when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(AppResources.layout.fragment_add_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddBankcardBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = AppResources.id.btnConfirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.edtCardChecksum;
      EditText edtCardChecksum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCardChecksum == null) {
        break missingId;
      }

      id = AppResources.id.edtCardExpiry;
      EditText edtCardExpiry = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCardExpiry == null) {
        break missingId;
      }

      id = AppResources.id.edtCardHolderName;
      EditText edtCardHolderName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCardHolderName == null) {
        break missingId;
      }

      id = AppResources.id.edtCardNumber;
      EditText edtCardNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCardNumber == null) {
        break missingId;
      }

      // The check order is fixed. If both the expiry field and the number field are absent, the
      // error names the expiry field because it is checked first.
      return new FragmentAddBankcardBinding((RelativeLayout) rootView, btnConfirm, edtCardChecksum,
          edtCardExpiry, edtCardHolderName, edtCardNumber);
    }
    // The numeric id left from the failed lookup is turned into its resource name, so the message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
