/*
 * Gives typed access to the fragment_pickup layout, including three nested layouts that are each
 * wrapped in their own binding object. Either inflate overload builds the view tree and passes the
 * root to bind. bind looks up eighteen children by id in a fixed order and only constructs the
 * holder when every one is found. The first absent child ends binding with an exception naming its
 * resource, so a caller never receives an object with a null field.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.skyfishjy.library.RippleBackground;

public final class FragmentPickupBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGotIt;

  @NonNull
  public final View center;

  @NonNull
  public final ImageView centerPoint;

  @NonNull
  public final ImageView ivArrowBottom;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivArrowTop;

  /**
   * Unlike the plain view fields, this field and the other included-layout fields hold a binding
   * built from the child view by that binding class's own bind method, not the child view itself.
   */
  @NonNull
  public final ViewPinfullBinding layoutOrderPin;

  @NonNull
  public final ViewInfoPickupBinding llOrderOptionTutorial;

  @NonNull
  public final ImageView pickupViewClickConsumer;

  @NonNull
  public final ViewPickupBinding pickupViewContainer;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final RelativeLayout rlTutorialStep1;

  @NonNull
  public final LinearLayout rlTutorialStep2;

  @NonNull
  public final RelativeLayout tutorialOverlay;

  @NonNull
  public final TextviewAddressWithArrowBinding tvFakeAddressWithArrow;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final View viewAnchorSystemTop;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every argument is present.
   */
  private FragmentPickupBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnGotIt,
      @NonNull View center, @NonNull ImageView centerPoint, @NonNull ImageView ivArrowBottom,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivArrowTop, @NonNull ViewPinfullBinding layoutOrderPin,
      @NonNull ViewInfoPickupBinding llOrderOptionTutorial,
      @NonNull ImageView pickupViewClickConsumer, @NonNull ViewPickupBinding pickupViewContainer,
      @NonNull RippleBackground ripple, @NonNull RelativeLayout rlTutorialStep1,
      @NonNull LinearLayout rlTutorialStep2, @NonNull RelativeLayout tutorialOverlay,
      @NonNull TextviewAddressWithArrowBinding tvFakeAddressWithArrow,
      @NonNull TextView tvTutorial, @NonNull View viewAnchorSystemTop) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.center = center;
    this.centerPoint = centerPoint;
    this.ivArrowBottom = ivArrowBottom;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivArrowTop = ivArrowTop;
    this.layoutOrderPin = layoutOrderPin;
    this.llOrderOptionTutorial = llOrderOptionTutorial;
    this.pickupViewClickConsumer = pickupViewClickConsumer;
    this.pickupViewContainer = pickupViewContainer;
    this.ripple = ripple;
    this.rlTutorialStep1 = rlTutorialStep1;
    this.rlTutorialStep2 = rlTutorialStep2;
    this.tutorialOverlay = tutorialOverlay;
    this.tvFakeAddressWithArrow = tvFakeAddressWithArrow;
    this.tvTutorial = tvTutorial;
    this.viewAnchorSystemTop = viewAnchorSystemTop;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false keeps the returned view as the layout's own
    // root, which bind requires, while the parent still supplies layout parameters. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(AppResources.layout.fragment_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error code after it, with id left on the
    // view that was not found. The first missing child in this order is the one reported.
    missingId: {
      id = AppResources.id.btnGotIt;
      // findChildViewById is generic, so its result is cast to the declared type of the variable.
      // A view of another class under this id therefore fails with ClassCastException, not with
      // the missing-view message.
      TextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = AppResources.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = AppResources.id.centerPoint;
      ImageView centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = AppResources.id.ivArrowBottom;
      ImageView ivArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBottom == null) {
        break missingId;
      }

      id = AppResources.id.ivArrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = AppResources.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = AppResources.id.ivArrowTop;
      ImageView ivArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTop == null) {
        break missingId;
      }

      id = AppResources.id.layoutOrderPin;
      // Included layouts are first found as plain Views. The null check runs before the nested
      // bind, so a missing include is reported under this id. Anything thrown by the nested bind
      // leaves this method before any of the later lookups run.
      View layoutOrderPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderPin == null) {
        break missingId;
      }
      ViewPinfullBinding binding_layoutOrderPin = ViewPinfullBinding.bind(layoutOrderPin);

      id = AppResources.id.llOrderOptionTutorial;
      View llOrderOptionTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llOrderOptionTutorial == null) {
        break missingId;
      }
      ViewInfoPickupBinding binding_llOrderOptionTutorial = ViewInfoPickupBinding.bind(llOrderOptionTutorial);

      id = AppResources.id.pickup_view_click_consumer;
      ImageView pickupViewClickConsumer = ViewBindings.findChildViewById(rootView, id);
      if (pickupViewClickConsumer == null) {
        break missingId;
      }

      id = AppResources.id.pickup_view_container;
      View pickupViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupViewContainer == null) {
        break missingId;
      }
      ViewPickupBinding binding_pickupViewContainer = ViewPickupBinding.bind(pickupViewContainer);

      id = AppResources.id.ripple;
      RippleBackground ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = AppResources.id.rlTutorialStep1;
      RelativeLayout rlTutorialStep1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTutorialStep1 == null) {
        break missingId;
      }

      id = AppResources.id.rlTutorialStep2;
      LinearLayout rlTutorialStep2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTutorialStep2 == null) {
        break missingId;
      }

      id = AppResources.id.tutorialOverlay;
      RelativeLayout tutorialOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tutorialOverlay == null) {
        break missingId;
      }

      id = AppResources.id.tvFakeAddressWithArrow;
      View tvFakeAddressWithArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvFakeAddressWithArrow == null) {
        break missingId;
      }
      TextviewAddressWithArrowBinding binding_tvFakeAddressWithArrow = TextviewAddressWithArrowBinding.bind(tvFakeAddressWithArrow);

      id = AppResources.id.tvTutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = AppResources.id.viewAnchorSystemTop;
      View viewAnchorSystemTop = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchorSystemTop == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several share a type, such as
      // the ImageViews, the two plain Views and the RelativeLayouts, so a swap would still compile
      // but wire fields to the wrong views. The root cast fails if the layout's top view is not a
      // RelativeLayout.
      return new FragmentPickupBinding((RelativeLayout) rootView, btnGotIt, center, centerPoint,
          ivArrowBottom, ivArrowLeft, ivArrowRight, ivArrowTop, binding_layoutOrderPin,
          binding_llOrderOptionTutorial, pickupViewClickConsumer,
          binding_pickupViewContainer, ripple, rlTutorialStep1, rlTutorialStep2, tutorialOverlay,
          binding_tvFakeAddressWithArrow, tvTutorial, viewAnchorSystemTop);
    }
    // getResourceName turns the remembered numeric id into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
