/*
 * Supplies spinner rows from a fixed GsonUser array whose last entry is the add-profile item.
 * getView draws the closed spinner through a cached view holder. getDropDownView draws list rows
 * by looking up the views on every call, and it also shows a check on the profile whose id equals
 * the active UID from PreferenceHelper. Both paths choose the icon and card color for a position
 * in the same way.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

public class ProfileSpinnerAdapter extends ArrayAdapter<GsonUser> {
  /**
   * The same array passed to the ArrayAdapter superclass; both row methods index it directly by
   * position.
   */
  private final GsonUser[] items;
  private final Context context;

  public static class ProfileSpinnerViewHolder {
    ConstraintLayout rootView;
    CardView cardView;
    TextView nameTextView;
    ImageView typeImgView;
    ImageView checkImgView;

    /**
     * The card is looked up first because the type icon is searched for inside it.
     */
    public ProfileSpinnerViewHolder(View rootView) {
      this.rootView = rootView.findViewById(R.id.profileItemRootLayout);
      this.cardView = this.rootView.findViewById(R.id.viewType);
      this.nameTextView = this.rootView.findViewById(R.id.textViewName);
      this.typeImgView = this.cardView.findViewById(R.id.imgType);
      this.checkImgView = this.rootView.findViewById(R.id.imgCheck);
    }
  }

  public ProfileSpinnerAdapter(Context context, GsonUser[] items) {
    super(context, R.layout.spinner_item_profile, items);
    this.context = context;
    this.items = items;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView =
          LayoutInflater.from(getContext())
              .inflate(R.layout.spinner_item_profile, parent, false);
    }

    // No holder here: the views are found again on every call, whether the row is new or reused.
    CardView cardView = convertView.findViewById(R.id.viewType);

    TextView nameTextView = convertView.findViewById(R.id.textViewName);
    nameTextView.setText(items[position].getProfileName());

    ImageView typeImgView = cardView.findViewById(R.id.imgType);
    ImageView checkImgView = convertView.findViewById(R.id.imgCheck);

    // The last entry is the "add profile" item
    if (position == items.length - 1) {
      typeImgView.setImageResource(R.drawable.baseline_add_24);
    } else {
      // Private profiles get a person icon and business profiles a briefcase icon.
      typeImgView.setImageResource(
          items[position].isPrivateUser()
              ? R.drawable.baseline_person_24
              : R.drawable.baseline_business_center_24);
    }

    // Only the drop-down rows show which profile is active; getView does not set the check's
    // visibility.
    if (PreferenceHelper.getActiveUID().equals(items[position].userProfileId)) {
      checkImgView.setVisibility(View.VISIBLE);
    } else {
      checkImgView.setVisibility(View.GONE);
    }

    String colorHex = items[position].profileColor;

    // Color.parseColor throws IllegalArgumentException for strings it cannot parse; a null color
    // leaves the card's current background unchanged.
    if (colorHex != null) {
      cardView.setCardBackgroundColor(Color.parseColor(colorHex));
    }

    return convertView;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ProfileSpinnerViewHolder spinnerViewHolder;

    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(context);
      convertView = inflater.inflate(R.layout.spinner_item_profile, parent, false);

      spinnerViewHolder = new ProfileSpinnerViewHolder(convertView);
      convertView.setTag(spinnerViewHolder);
    } else {
      spinnerViewHolder = (ProfileSpinnerViewHolder) convertView.getTag();
    }

    spinnerViewHolder.nameTextView.setText(items[position].getProfileName());

    // Same rule as the drop-down: the last index, for example 2 of 3 items, always gets the add
    // icon whatever its profile data is.
    if (position == items.length - 1) {
      spinnerViewHolder.typeImgView.setImageResource(R.drawable.baseline_add_24);
    } else {
      spinnerViewHolder.typeImgView.setImageResource(
          items[position].isPrivateUser()
              ? R.drawable.baseline_person_24
              : R.drawable.baseline_business_center_24);
    }

    String colorHex = items[position].profileColor;

    if (colorHex != null) {
      spinnerViewHolder.cardView.setCardBackgroundColor(Color.parseColor(colorHex));
    }

    return convertView;
  }
}
