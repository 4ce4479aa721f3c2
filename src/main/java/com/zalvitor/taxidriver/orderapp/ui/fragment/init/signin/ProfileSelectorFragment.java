/*
 * Shows the profiles held by the activity-scoped B2B profile selection view model. The private
 * base profile is pulled out into its own card, and the remaining profiles are listed in a
 * RecyclerView through ProfileSelectorAdapter. Which profile is active lives only in
 * PreferenceHelper's active UID. Tapping the base card copies that profile's fields into
 * PreferenceHelper and clears the adapter's selection, while the adapter's callback hides the base
 * card's check mark, so each side clears the other's mark. The Next button opens ActivityMain and
 * finishes the host activity.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.init.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.profile.B2BProfileSelectionViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.adapter.ProfileSelectorAdapter;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfileSelectorFragment extends Fragment {

    /**
     * Fetched from the activity's ViewModelProvider, so it holds the same instance the host
     * activity and its other fragments get.
     */
    private B2BProfileSelectionViewModel b2BProfileSelectionViewModel;

    private RecyclerView profileSelectorRecyclerView;
    private CardView cardViewContainer;
    private TextView tvName;
    private ImageView ivCheck;
    private Button btnNext;

    /**
     * Assigned near the end of onViewCreated; the base card's click listener uses it, but that
     * listener only runs on a tap, after the assignment.
     */
    private ProfileSelectorAdapter profileSelectorAdapter;

    public ProfileSelectorFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_selector, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        b2BProfileSelectionViewModel =
                new ViewModelProvider(requireActivity()).get(B2BProfileSelectionViewModel.class);

        profileSelectorRecyclerView = view.findViewById(R.id.listBusinessUsers);
        profileSelectorRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        cardViewContainer = view.findViewById(R.id.cardBaseUser);
        tvName = view.findViewById(R.id.textViewNameBaseUser);
        ivCheck = view.findViewById(R.id.imgCheck);
        btnNext = view.findViewById(R.id.btnNext);

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove call below would throw UnsupportedOperationException on it.
        List<GsonUser> profiles = new ArrayList<>(Arrays.asList(b2BProfileSelectionViewModel.getGsonUserProfiles()));

        GsonUser baseUser = null;
        // Take the base (private) user out of the list of profiles
        for (int i = 0; i < profiles.size(); i++) {
            if (profiles.get(i).isPrivateUser()) {
                baseUser = profiles.remove(i);
                break;
            }
        }

        if (baseUser != null) {
            // The check mark shows only when the stored active UID equals the base profile's id.
            if (PreferenceHelper.getActiveUID().equals(baseUser.userProfileId))
                ivCheck.setVisibility(View.VISIBLE);
            else ivCheck.setVisibility(View.GONE);

            tvName.setText(baseUser.getProfileName());
            // The click lambda needs an effectively final reference, and baseUser is reassigned
            // inside the loop.
            final GsonUser finalBaseUser = baseUser;
            cardViewContainer.setOnClickListener(clickedView -> {
                // Tapping the profile that is already active does nothing, so the preferences are
                // not rewritten.
                if (!PreferenceHelper.getActiveUID().equals(finalBaseUser.userProfileId)) {
                    PreferenceHelper.setActiveUID(finalBaseUser.userProfileId);
                    PreferenceHelper.setProfileIsPrivate(finalBaseUser.isPrivateUser());
                    PreferenceHelper.setProfileColorHexadecimal(finalBaseUser.profileColor);
                    PreferenceHelper.setProfileName(finalBaseUser.getProfileName());
                    PreferenceHelper.setFirstName(finalBaseUser.getFirstName());
                    PreferenceHelper.setLastName(finalBaseUser.getLastName());
                    // A missing email object, missing inner address, tax number, invoice email or
                    // order code is stored as an empty string, so these preferences are never set
                    // to null from here.
                    PreferenceHelper.setEmailAddress((finalBaseUser.getEmail() == null || finalBaseUser.getEmail().getEmail() == null) ? "" : finalBaseUser.getEmail().getEmail());
                    PreferenceHelper.setTaxNum(finalBaseUser.getTaxNumForInvoice() == null ? "" : finalBaseUser.getTaxNumForInvoice());
                    PreferenceHelper.setEmailForTax(finalBaseUser.getEmailForInvoice() == null ? "" : finalBaseUser.getEmailForInvoice());
                    PreferenceHelper.setUserOrderCode(finalBaseUser.getOrderCode() != null ? finalBaseUser.getOrderCode() : "");

                    ivCheck.setVisibility(View.VISIBLE);
                    // Clears the list's selection so that only the base card shows as chosen.
                    profileSelectorAdapter.clearSelection();
                }
            });
        } else cardViewContainer.setVisibility(View.GONE);

        // The adapter invokes this callback to hide the base card's check mark.
        profileSelectorAdapter = new ProfileSelectorAdapter(profiles,
                () -> ivCheck.setVisibility(View.GONE));

        profileSelectorRecyclerView.setAdapter(profileSelectorAdapter);

        // Next does not check which profile is active; the next screen uses whatever
        // PreferenceHelper holds. Finishing the host activity removes it from the back stack, so
        // Back does not return here.
        btnNext.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), ActivityMain.class);
            startActivity(intent);
            requireActivity().finish();
        });
    }
}
