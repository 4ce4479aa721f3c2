/*
 * Wraps the main screen layout, a DrawerLayout root holding the app bar, toolbar, navigation view,
 * progress overlay, footer, offline notice and three bottom sheets. inflate builds the tree and
 * passes it to bind, which finds each required child by id in a fixed order. bind hands the three
 * bottom-sheet subtrees to their own binding classes, so their children are checked too. The first
 * missing view ends the lookup with a NullPointerException naming its resource; otherwise all
 * references go to the private constructor. Callers reach views through the public final fields
 * and the root through getRoot.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.ui.view.ImageViewProgress;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The same object as the root, not a separate child; bind fills it by casting rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final ImageViewProgress ivProgress;

  /**
   * Nested bindings for the included bottom-sheet layouts; their own views are reached through
   * these, for example llBottomSheetInfo.tvTitle.
   */
  @NonNull
  public final BottomSheetMainBinding llBottomSheetInfo;

  @NonNull
  public final BottomSheetPaymentBinding llBottomSheetPayment;

  @NonNull
  public final BottomSheetPollingBinding llBottomSheetPolling;

  @NonNull
  public final NestedScrollView bottomSheetOpenable;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvFooter;

  @NonNull
  public final TextView tvNoInternet;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivFooter,
      @NonNull ImageViewProgress ivProgress, @NonNull BottomSheetMainBinding llBottomSheetInfo,
      @NonNull BottomSheetPaymentBinding llBottomSheetPayment,
      @NonNull BottomSheetPollingBinding llBottomSheetPolling,
      @NonNull NestedScrollView bottomSheetOpenable,
      @NonNull NavigationView navView, @NonNull RelativeLayout rlProgress,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvFooter, @NonNull TextView tvNoInternet) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.ivFooter = ivFooter;
    this.ivProgress = ivProgress;
    this.llBottomSheetInfo = llBottomSheetInfo;
    this.llBottomSheetPayment = llBottomSheetPayment;
    this.llBottomSheetPolling = llBottomSheetPolling;
    this.bottomSheetOpenable = bottomSheetOpenable;
    this.navView = navView;
    this.rlProgress = rlProgress;
    this.toolbar = toolbar;
    this.tvFooter = tvFooter;
    this.tvNoInternet = tvNoInternet;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so the parent only supplies layout params and
    // must be non-null when the flag is true.
    View root = inflater.inflate(AppResources.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so any break reports the view that was not found.
    // Lookups run in a fixed order, so with two views missing only the first in this order is
    // named.
    missingId: {
      id = AppResources.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.id.bottomSheetOpenable;
      NestedScrollView bottomSheetOpenable = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOpenable == null) {
        break missingId;
      }

      // There is no lookup for the drawer: the root itself is the drawer, so a root that is not a
      // DrawerLayout throws ClassCastException here instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = AppResources.id.ivFooter;
      ImageView ivFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivFooter == null) {
        break missingId;
      }

      id = AppResources.id.ivProgress;
      ImageViewProgress ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = AppResources.id.llBottomSheetInfo;
      View llBottomSheetInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheetInfo == null) {
        break missingId;
      }
      // The included sheet is bound by its own class; a child missing inside it throws from that
      // bind with the inner id, not from this block's handler.
      BottomSheetMainBinding llBottomSheetInfoBinding = BottomSheetMainBinding.bind(llBottomSheetInfo);

      id = AppResources.id.llBottomSheetPayment;
      View llBottomSheetPayment = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheetPayment == null) {
        break missingId;
      }
      BottomSheetPaymentBinding llBottomSheetPaymentBinding = BottomSheetPaymentBinding.bind(llBottomSheetPayment);

      id = AppResources.id.llBottomSheetPolling;
      View llBottomSheetPolling = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheetPolling == null) {
        break missingId;
      }
      BottomSheetPollingBinding llBottomSheetPollingBinding = BottomSheetPollingBinding.bind(llBottomSheetPolling);

      id = AppResources.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = AppResources.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tvFooter;
      AppCompatTextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = AppResources.id.tvNoInternet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      // rootView is in effect passed twice: once as the root and once as drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, drawerLayout, ivFooter,
          ivProgress, llBottomSheetInfoBinding, llBottomSheetPaymentBinding,
          llBottomSheetPollingBinding, bottomSheetOpenable, navView, rlProgress, toolbar, tvFooter,
          tvNoInternet);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
