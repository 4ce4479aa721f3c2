/*
 * Lists help descriptions in a RecyclerView, using the GsonDescription array passed in the
 * arguments under key_data. DescriptionAdapter is given the host activity as ActivityMain. Like
 * the promocode screen, it reconciles the app-payment overlay with ActivityMain on view creation,
 * on back press and on the Up item. It also forces the overlay hidden on every resume.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonDescription;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.adapter.DescriptionAdapter;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBaseMain;

public class FragmentHelpList extends FragmentBaseMain {
    private RecyclerView mRecyclerView;

    // region -----LIFECYCLE-----
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is tied to this fragment's lifecycle and enabled from the start. It
        // reconciles the overlay before calling T() on the nav controller.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleAppPaymentOverlayConflict();
                NavHostFragment.findNavController(FragmentHelpList.this).popBackStack();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(AppResources.layout.fragment_help, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(AppResources.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The array is read without a null check, so whatever is stored under key_data is handed
        // straight to the adapter.
        GsonDescription[] data =
                (GsonDescription[]) getArguments().getSerializable(getString(AppResources.string.key_data));
        mRecyclerView
                .setAdapter(new DescriptionAdapter((ActivityMain) getActivity(), data));
        handleAppPaymentOverlayConflict();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, and after the reconciliation in onViewCreated,
        // so the overlay is hidden whenever this screen comes back into view.
        mActivityMain.setAppPaymentOverlayVisible(false);
    }
    // endregion

    /**
     * Lets the main activity handle the app-payment overlay visibility.
     */
    private void handleAppPaymentOverlayConflict() {
        ((ActivityMain) requireActivity()).handleAppPaymentOverlayConflictingVisibility();
    }
    // region -----Callbacks-----
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up item reconciles the overlay and then lets the base class handle the navigation;
        // other items pass straight through.
        if (item.getItemId() == android.R.id.home) {
            handleAppPaymentOverlayConflict();
        }
        return super.onOptionsItemSelected(item);
    }
    // endregion
}
