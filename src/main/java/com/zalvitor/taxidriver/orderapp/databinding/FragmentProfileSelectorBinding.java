/*
 * Gives typed access to the fragment_profile_selector layout under a root FrameLayout, including a
 * card, a guideline, images, a RecyclerView and several text views. Both inflate overloads build
 * the view tree and pass the root to bind. bind looks up nine children by id in a fixed order and
 * constructs the holder only when every one is present. It never returns a partial object: the
 * first absent child raises an exception that names its resource, and that exception is what a
 * caller sees when the layout and this class disagree.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class FragmentProfileSelectorBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardBaseUser;

  @NonNull
  public final Guideline guidelineHorizontalBaseUser;

  @NonNull
  public final ImageView imgBaseUser;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final RecyclerView listBusinessUsers;

  @NonNull
  public final TextView textViewNameBaseUser;

  @NonNull
  public final TextView textViewTitleBaseUser;

  @NonNull
  public final TextView textViewTitleProfileSelector;

  /**
   * The constructor is private, so every instance passes through bind's checks and all public
   * fields are non-null.
   */
  private FragmentProfileSelectorBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull CardView cardBaseUser, @NonNull Guideline guidelineHorizontalBaseUser,
      @NonNull ImageView imgBaseUser, @NonNull ImageView imgCheck,
      @NonNull RecyclerView listBusinessUsers, @NonNull TextView textViewNameBaseUser,
      @NonNull TextView textViewTitleBaseUser, @NonNull TextView textViewTitleProfileSelector) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardBaseUser = cardBaseUser;
    this.guidelineHorizontalBaseUser = guidelineHorizontalBaseUser;
    this.imgBaseUser = imgBaseUser;
    this.imgCheck = imgCheck;
    this.listBusinessUsers = listBusinessUsers;
    this.textViewNameBaseUser = textViewNameBaseUser;
    this.textViewTitleBaseUser = textViewTitleBaseUser;
    this.textViewTitleProfileSelector = textViewTitleProfileSelector;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false returns the layout's own root for bind and
    // lets the parent supply layout parameters. Attaching happens only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(AppResources.layout.fragment_profile_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id still holding the failed resource.
    // Lookups follow field order, so the earliest missing view in that order is the one reported.
    missingId: {
      id = AppResources.id.btnNext;
      // findChildViewById is generic, and the assignment target fixes the cast. A view of another
      // class under this id fails with ClassCastException instead of the missing-view message.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.id.cardBaseUser;
      CardView cardBaseUser = ViewBindings.findChildViewById(rootView, id);
      if (cardBaseUser == null) {
        break missingId;
      }

      id = AppResources.id.guidelineHorizontalBaseUser;
      // A Guideline is a View in the ConstraintLayout library, so it is found and required like
      // any other child even though it only positions other views.
      Guideline guidelineHorizontalBaseUser = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalBaseUser == null) {
        break missingId;
      }

      id = AppResources.id.imgBaseUser;
      ImageView imgBaseUser = ViewBindings.findChildViewById(rootView, id);
      if (imgBaseUser == null) {
        break missingId;
      }

      id = AppResources.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = AppResources.id.listBusinessUsers;
      // bind only locates the RecyclerView. No adapter or layout manager is set here, so the
      // caller must provide them before the list shows anything.
      RecyclerView listBusinessUsers = ViewBindings.findChildViewById(rootView, id);
      if (listBusinessUsers == null) {
        break missingId;
      }

      id = AppResources.id.textViewNameBaseUser;
      TextView textViewNameBaseUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameBaseUser == null) {
        break missingId;
      }

      id = AppResources.id.textViewTitleBaseUser;
      TextView textViewTitleBaseUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleBaseUser == null) {
        break missingId;
      }

      id = AppResources.id.textViewTitleProfileSelector;
      TextView textViewTitleProfileSelector = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleProfileSelector == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. It takes two ImageViews and
      // three TextViews, so swapping two of the same type would compile but bind the fields to the
      // wrong views. The cast needs a FrameLayout root.
      return new FragmentProfileSelectorBinding((FrameLayout) rootView, btnNext, cardBaseUser,
          guidelineHorizontalBaseUser, imgBaseUser, imgCheck, listBusinessUsers,
          textViewNameBaseUser, textViewTitleBaseUser, textViewTitleProfileSelector);
    }
    // The id left over from the failed lookup is turned into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
