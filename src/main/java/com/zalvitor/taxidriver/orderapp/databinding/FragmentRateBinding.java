/*
 * Wraps the rating screen's view tree and hands out typed references to its rating bar, comment
 * field, send button and the containers around them. Callers either inflate the layout through one
 * of the two inflate methods or pass an existing root to bind. Both paths end in bind, which looks
 * up every required child by id and builds an instance only when all nine are found. The instance
 * holds nothing but final view references, so it stays valid for as long as the view tree it was
 * bound to.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.R;

public final class FragmentRateBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRateSend;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivRateDriver;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final ScrollView ratingContentScrollView;

  @NonNull
  public final AppCompatRatingBar rbDriver;

  @NonNull
  public final RelativeLayout rlRate;

  @NonNull
  public final TextView tvRateDriver;

  /**
   * Private, so instances come only from bind, which passes each reference here only after
   * checking that it is non-null.
   */
  private FragmentRateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRateSend,
      @NonNull CardView cv1, @NonNull EditText etComment, @NonNull ImageView ivRateDriver,
      @NonNull LinearLayout llRate, @NonNull ScrollView ratingContentScrollView,
      @NonNull AppCompatRatingBar rbDriver, @NonNull RelativeLayout rlRate,
      @NonNull TextView tvRateDriver) {
    this.rootView = rootView;
    this.btnRateSend = btnRateSend;
    this.cv1 = cv1;
    this.etComment = etComment;
    this.ivRateDriver = ivRateDriver;
    this.llRate = llRate;
    this.ratingContentScrollView = ratingContentScrollView;
    this.rbDriver = rbDriver;
    this.rlRate = rlRate;
    this.tvRateDriver = tvRateDriver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container; use the
    // three-argument form when the view will sit inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is
    // always false here and done by addView below; with attachToParent true the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id, and only a
    // complete set reaches the return inside it; for example, if etComment is absent, btnRateSend
    // and cv1 are found, id becomes R.id.etComment, and the break skips every later lookup.
    missingId: {
      id = R.id.btnRateSend;
      Button btnRateSend = ViewBindings.findChildViewById(rootView, id);
      if (btnRateSend == null) {
        break missingId;
      }

      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivRateDriver;
      ImageView ivRateDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivRateDriver == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.ratingContentScrollView;
      ScrollView ratingContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ratingContentScrollView == null) {
        break missingId;
      }

      id = R.id.rbDriver;
      AppCompatRatingBar rbDriver = ViewBindings.findChildViewById(rootView, id);
      if (rbDriver == null) {
        break missingId;
      }

      id = R.id.rlRate;
      RelativeLayout rlRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRate == null) {
        break missingId;
      }

      id = R.id.tvRateDriver;
      TextView tvRateDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDriver == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRateBinding((RelativeLayout) rootView, btnRateSend, cv1, etComment,
          ivRateDriver, llRate, ratingContentScrollView, rbDriver, rlRate, tvRateDriver);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // an id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
