/*
 * Binds the order-options layout to typed view references. The inflate overloads build the view
 * tree and pass its root to bind. bind finds each required child by id, casts it to its widget
 * type and stores it in a final public field. Callers then reach the widgets through those fields
 * and the whole tree through getRoot. If any required child is absent, bind throws instead of
 * returning a partial binding.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class FragmentOrderOptionsBinding implements ViewBinding {
    /**
     * bind casts the given view to RelativeLayout, so a layout whose root has another type fails
     * with ClassCastException and no binding is created.
     */
    private final RelativeLayout rootView;

    public final TextView btnConfirm;

    public final EditText edtComment;

    public final LinearLayout llArrival;

    public final LinearLayout llOptions;

    public final LinearLayout llPayment;

    public final TabLayout tlArrivalTime;

    public final TabLayout tlPaymentMethod;

    public final TextView tvSpecialOption;

    private FragmentOrderOptionsBinding(RelativeLayout rootView, TextView btnConfirm,
                                        EditText edtComment, LinearLayout llArrival, LinearLayout llOptions,
                                        LinearLayout llPayment, TabLayout tlArrivalTime,
                                        TabLayout tlPaymentMethod, TextView tvSpecialOption) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.edtComment = edtComment;
        this.llArrival = llArrival;
        this.llOptions = llOptions;
        this.llPayment = llPayment;
        this.tlArrivalTime = tlArrivalTime;
        this.tlPaymentMethod = tlPaymentMethod;
        this.tvSpecialOption = tvSpecialOption;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderOptionsBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, which bind
        // needs. The parent, if given, only supplies layout params until addView attaches the root
        // below.
        View root = inflater.inflate(AppResources.layout.fragment_order_options, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly. The one-argument overload passes false and never gets here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderOptionsBinding bind(View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Control leaves this labelled block only through break or the return at its end. So the
        // code after it runs only after a failed lookup, with id still holding the id that failed.
        missingId: {
            id = AppResources.id.btnConfirm;
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = AppResources.id.edtComment;
            EditText edtComment = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtComment == null) {
                break missingId;
            }

            id = AppResources.id.llArrival;
            LinearLayout llArrival = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llArrival == null) {
                break missingId;
            }

            id = AppResources.id.llOptions;
            LinearLayout llOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOptions == null) {
                break missingId;
            }

            id = AppResources.id.llPayment;
            LinearLayout llPayment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPayment == null) {
                break missingId;
            }

            id = AppResources.id.tlArrivalTime;
            TabLayout tlArrivalTime = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlArrivalTime == null) {
                break missingId;
            }

            id = AppResources.id.tlPaymentMethod;
            TabLayout tlPaymentMethod = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlPaymentMethod == null) {
                break missingId;
            }

            id = AppResources.id.tvSpecialOption;
            TextView tvSpecialOption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialOption == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The root is cast after the children,
            // so a missing child is reported before a wrong root type could surface.
            return new FragmentOrderOptionsBinding((RelativeLayout) rootView, btnConfirm, edtComment,
                    llArrival, llOptions, llPayment, tlArrivalTime, tlPaymentMethod, tvSpecialOption);
        }
        // Turns the numeric id into its resource name for the message. For example, if btnConfirm
        // is found but edtComment is not, id was last set to AppResources.id.edtComment, so that
        // name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
