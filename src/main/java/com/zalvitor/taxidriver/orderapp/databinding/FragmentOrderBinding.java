/*
 * Binds fragment_order: under a RelativeLayout root it finds an image view, a ConstraintLayout and
 * a container whose subtree is bound through ViewConfirmBinding. bind looks the three up in order
 * and nests the confirm binding, so callers reach that container's views through
 * confirmViewContainer.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class FragmentOrderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView confirmViewClickConsumer;

  /**
   * Holds a binding object rather than a view; its views come from the subtree found under
   * confirm_view_container.
   */
  @NonNull
  public final ViewConfirmBinding confirmViewContainer;

  @NonNull
  public final ConstraintLayout llConfirm;

  private FragmentOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView confirmViewClickConsumer,
      @NonNull ViewConfirmBinding confirmViewContainer, @NonNull ConstraintLayout llConfirm) {
    this.rootView = rootView;
    this.confirmViewClickConsumer = confirmViewClickConsumer;
    this.confirmViewContainer = confirmViewContainer;
    this.llConfirm = llConfirm;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.confirm_view_click_consumer;
      ImageView confirmViewClickConsumer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirmViewClickConsumer == null) {
        break missingId;
      }

      id = AppResources.id.confirm_view_container;
      // Looked up as a plain View because its expected type is left to ViewConfirmBinding.bind.
      View confirmViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmViewContainer == null) {
        break missingId;
      }
      // Runs before llConfirm is checked, so any exception thrown by the nested bind surfaces
      // ahead of a missing llConfirm.
      ViewConfirmBinding binding_confirmViewContainer = ViewConfirmBinding.bind(confirmViewContainer);

      id = AppResources.id.llConfirm;
      ConstraintLayout llConfirm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      return new FragmentOrderBinding((RelativeLayout) rootView, confirmViewClickConsumer,
          binding_confirmViewContainer, llConfirm);
    }
    // id still holds whichever of the three IDs failed; for example, if llConfirm is absent, the
    // nested confirm binding has already been built and is dropped, and the message names
    // llConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
