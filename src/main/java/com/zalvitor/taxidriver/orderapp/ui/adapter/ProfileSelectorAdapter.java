/*
 * Lists the user's profiles as cards and lets a tap make one of them the active profile. The check
 * mark on each card comes from the active UID stored in PreferenceHelper, not from the adapter's
 * own state. selectedPosition only records which row to rebind when the selection moves. Choosing
 * another profile copies its details into PreferenceHelper, rebinds the old and new rows, and then
 * runs the supplied callback.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.interfaces.VoidVoidCallback;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import java.util.List;

public class ProfileSelectorAdapter extends RecyclerView.Adapter<ProfileSelectorAdapter.ProfileSelectorViewHolder> {
  private final List<GsonUser> userProfiles;
  private VoidVoidCallback onItemSelectedCallback;
  /**
   * Starts at NO_POSITION and is set during binding to the row whose profile id equals the active
   * UID.
   */
  private int selectedPosition = RecyclerView.NO_POSITION;

  public ProfileSelectorAdapter(
      List<GsonUser> userProfiles, VoidVoidCallback onItemSelectedCallback) {
    this.userProfiles = userProfiles;
    this.onItemSelectedCallback = onItemSelectedCallback;
  }

  /**
   * Forgets the selected row and rebinds it; because the mark follows the stored UID, that row
   * shows its check again if its id still matches the active UID.
   */
  public void clearSelection() {
    int oldPosition = selectedPosition;
    selectedPosition = RecyclerView.NO_POSITION;
    if (oldPosition != RecyclerView.NO_POSITION) {
      notifyItemChanged(oldPosition);
    }
  }

  @Override
  public int getItemCount() {
    return userProfiles.size();
  }

  @Override
  public void onBindViewHolder(
      @NonNull ProfileSelectorViewHolder holder, @SuppressLint("RecyclerView") int position) {
    GsonUser userProfile = userProfiles.get(position);

    holder.tvName.setText(userProfile.getProfileName());

    if (PreferenceHelper.getActiveUID().equals(userProfile.userProfileId)) {
      // Takes the holder's current binding position rather than the position parameter, which can
      // be stale after items move.
      selectedPosition = holder.getBindingAdapterPosition();
      holder.ivCheck.setVisibility(View.VISIBLE);
    } else {
      holder.ivCheck.setVisibility(View.GONE);
    }

    holder.cardViewContainer.setOnClickListener(
        v -> {
          // Tapping the profile that is already active does nothing, so no preferences are
          // rewritten and the callback is not run.
          if (!PreferenceHelper.getActiveUID().equals(userProfile.userProfileId)) {
            PreferenceHelper.setActiveUID(userProfile.userProfileId);
            PreferenceHelper.setProfileIsPrivate(userProfile.isPrivateUser());
            PreferenceHelper.setProfileColorHexadecimal(userProfile.profileColor);
            PreferenceHelper.setProfileName(userProfile.getProfileName());
            PreferenceHelper.setFirstName(userProfile.getFirstName());
            PreferenceHelper.setLastName(userProfile.getLastName());
            // Missing values are stored as empty strings; for example, a user whose email object
            // holds a null address saves "".
            PreferenceHelper.setEmailAddress(
                userProfile.getEmail() == null || userProfile.getEmail().getEmail() == null
                    ? ""
                    : userProfile.getEmail().getEmail());

            PreferenceHelper.setTaxNum(
                userProfile.getTaxNumForInvoice() == null
                    ? ""
                    : userProfile.getTaxNumForInvoice());

            PreferenceHelper.setEmailForTax(
                userProfile.getEmailForInvoice() == null
                    ? ""
                    : userProfile.getEmailForInvoice());

            PreferenceHelper.setUserOrderCode(
                userProfile.getOrderCode() != null ? userProfile.getOrderCode() : "");

            // Both the previous and the new row are rebound so the check mark moves; the
            // preferences are written first because binding reads the active UID.
            int oldPosition = selectedPosition;
            selectedPosition = holder.getBindingAdapterPosition();
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
            // Runs after the notifications, once the new profile's details are stored.
            onItemSelectedCallback.apply();
          }
        });
  }

  @NonNull
  @Override
  public ProfileSelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.view_profile_select_card, parent, false);
    return new ProfileSelectorViewHolder(view);
  }

  public static class ProfileSelectorViewHolder extends RecyclerView.ViewHolder {
    CardView cardViewContainer;

    TextView tvName;

    ImageView ivCheck;

    public ProfileSelectorViewHolder(@NonNull View itemView) {
      super(itemView);
      this.cardViewContainer = itemView.findViewById(R.id.cardBusinessUser);
      this.tvName = itemView.findViewById(R.id.textViewNameBusinessUser);
      this.ivCheck = itemView.findViewById(R.id.imgCheck);
    }
  }
}
