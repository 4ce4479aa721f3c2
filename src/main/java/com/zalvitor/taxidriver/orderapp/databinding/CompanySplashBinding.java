/*
 * Wraps the company splash layout, a ConstraintLayout root with a single text view. inflate builds
 * the tree and passes it to bind, which looks up that one child or throws an error naming its id.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class CompanySplashBinding {
  private final ConstraintLayout rootView;

  public final TextView ivText;

  private CompanySplashBinding(ConstraintLayout rootView, TextView ivText) {
    this.rootView = rootView;
    this.ivText = ivText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CompanySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CompanySplashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Each call inflates a new tree. With attachToParent true, the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(AppResources.layout.company_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompanySplashBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = AppResources.id.ivText;
      TextView ivText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even though the text view was found.
      return new CompanySplashBinding((ConstraintLayout) rootView, ivText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
