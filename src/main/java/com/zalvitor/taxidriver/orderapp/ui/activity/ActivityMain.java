/*
 * Runs the main navigation screen of the ride-ordering client. It wires the drawer, toolbar and
 * navigation controller, and turns ride-tracking data from TrackingViewModel into one of several
 * bottom sheets: ride progress, payment or info. Polling and advert objects arrive through
 * setPolling and setAdvert, and the LiveData observers set up in setupViews redraw the polling
 * sheet, open the rating screen or hide every sheet. Payment starts in startPayment, which fills
 * the payment sheet from stored cards and then makes either a server payment call or a drop-in
 * checkout. Unregistered taxi cards are offered and registered one at a time through observers
 * installed in onCreate, and all of this setup happens only on a fresh start.
 */
package com.zalvitor.taxidriver.orderapp.ui.activity;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.databinding.ActivityMainBinding;
import com.zalvitor.taxidriver.orderapp.enums.ActionType;
import com.zalvitor.taxidriver.orderapp.enums.BottomSheetState;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.enums.OrderType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonBodyItem;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonDescription;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonHistoryDetail;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonMessage;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPolling;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPreorderDetail;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPrice;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonTaxiInfo;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetAdvert;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetCoupons;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseHelp;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseUnactivatedTaxiCards;
import com.zalvitor.taxidriver.orderapp.interfaces.EndLocationRefresh;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PreorderPickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.ProfileViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.TrackingViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.paymentoption.ECardOptionViewModel;
import com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment.service.CheckoutApiService;
import com.zalvitor.taxidriver.orderapp.ui.view.PriceInfoPopUp;
import com.zalvitor.taxidriver.orderapp.ui.view.dialog.AlertDialogComponent;
import com.zalvitor.taxidriver.orderapp.util.CommonServerResponseHandler;
import com.zalvitor.taxidriver.orderapp.util.CrashHelper;
import com.zalvitor.taxidriver.orderapp.util.DropInServiceEvent;
import com.zalvitor.taxidriver.orderapp.util.LoggerHelper;
import com.zalvitor.taxidriver.orderapp.util.MemoryHelper;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;
import com.zalvitor.taxidriver.orderapp.util.ViewHelper;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public class ActivityMain extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Navigation controller of the main nav host. It is assigned in onCreate only on a fresh start
     * and is used by every navigation helper below; goToFromParent and addPaymentMethod also read
     * its current destination.
     */
    public NavController mNavController;
    /**
     * View binding for the whole screen, inflated in onCreate on a fresh start. Every sheet,
     * drawer, toolbar and overlay lookup in this class goes through it.
     */
    public ActivityMainBinding binding;
    /**
     * Records whether the payment bottom sheet should be showing. setAppPaymentOverlayVisibility
     * keeps the flag and the sheet in step, setAppPaymentOverlayVisible changes only the flag, and
     * handleAppPaymentOverlayConflictingVisibility reads it to decide between swapping and hiding.
     */
    private boolean appPaymentOverlayVisible = false;
    /**
     * Holds the last result of registerLastTaxiCard. Once it is false, the registration observer
     * removes itself on its next emission, which ends the one-by-one registration chain.
     */
    private boolean getTaxiCardsFirstRunFlag = true;
    private boolean getAttrCodesFirstRunFlag = true;

    //ViewModel objects
    private ProfileViewModel profileSharedViewModel;
    /**
     * Created only on a fresh start in onCreate. Besides taxi-card registration,
     * startPaymentProcess uses it to delete a spent attribute code from the local card store.
     */
    private ECardOptionViewModel eCardOptionViewModel;

    private final MutableLiveData paymentMethodRegInfoLiveData = new MutableLiveData();

    /**
     * Returns the formatted address text of a waypoint, or null when the waypoint is null. The
     * nested address objects are read without further checks, so a waypoint is expected to carry a
     * full address.
     */
    public static String getAddressText(GsonWayPoint point) {
        if (point != null) {
            return point.getAddress().getFormattedAddress().getAddress();
        }
        return null;
    }

    /**
     * Pushes a new avatar into the activity-scoped ProfileViewModel. The avatar observer installed
     * in setupViews then loads it, circle-cropped, into the drawer header.
     */
    public static void setGlobalBitmap(ActivityMain context, Bitmap bitmap) {
        ViewModelProviders.of(context).get(ProfileViewModel.class).setAvatar(bitmap);
    }

    /**
     * Installs an inset listener that sets the view's top margin to the status-bar inset, and its
     * bottom margin to the bottom inset when bottomPadding is true. The layout params must be
     * margin params or the cast throws. The insets are consumed, so child views receive none, and
     * requestApplyInsets makes the listener run now instead of at the next inset change.
     */
    public static void setupFragmentView(View view, boolean bottomPadding) {
        //resize the padding of top part
        ViewCompat.setOnApplyWindowInsetsListener(view, (view1, insets) -> {
            ViewGroup.MarginLayoutParams sr = (ViewGroup.MarginLayoutParams) view1.getLayoutParams();
            sr.topMargin = insets.getSystemWindowInsetTop();
            if (bottomPadding) {
                sr.bottomMargin = insets.getSystemWindowInsetBottom();
            }
            return insets.consumeSystemWindowInsets();
        });
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtained before the saved-state branch, so this view model exists even on the restore
        // path that skips all other setup.
        profileSharedViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        // A non-null saved state means the activity is being recreated. That path does no setup
        // and hands over to the splash screen, so everything inside this block runs only on a
        // fresh start.
        if (savedInstanceState == null) {
            //init models for unregistered taxicards loading it's here
            eCardOptionViewModel = getViewProvider(ECardOptionViewModel.class);
            // Asks the view model to look for unregistered taxi cards. The answer arrives through
            // the unregistered-cards LiveData observed below, and errors go to
            // getBaseErrorListener.
            eCardOptionViewModel.checkForUnregisteredTaxiCards(this, this::getBaseErrorListener);

            //Listener for taxi cards subsequent registration
            eCardOptionViewModel.getRegisterTaxiCardResponseLiveData().observe(this, new Observer<ServerResponse>() {
                @Override
                public void onChanged(ServerResponse serverResponse) {
                    // After the chain has ended, the observer detaches itself on this next
                    // emission and does not process it.
                    if (!getTaxiCardsFirstRunFlag) {
                        eCardOptionViewModel.getRegisterTaxiCardResponseLiveData().removeObserver(this);
                        return;
                    }

                    // Only a response to a pending request is handled. The waiting flag is cleared
                    // before processing, so a second emission of the same response is ignored.
                    if (!eCardOptionViewModel.isWaitingForRegisterTaxiCards()) {
                        return;
                    }
                    eCardOptionViewModel.setWaitingForRegisterTaxiCards(false);

                    if (skipToProcess(serverResponse)) {
                        return;
                    }

                    // On success the poll callback logs the add_payment_info and payment_info
                    // events with the TAXICARD type and then advances the chain. The order
                    // matters: the card leaves the pending list before the next last card is
                    // registered.
                    CommonServerResponseHandler.handleCardRegResponse(serverResponse, poll -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("payment_type", CardType.TAXICARD.name());
                        LoggerHelper.getInstance().logFirebaseEvent("add_payment_info", bundle);
                        LoggerHelper.getInstance().logFBEvent("payment_info", bundle);

                        eCardOptionViewModel.saveCardToDB(ActivityMain.this, poll);
                        eCardOptionViewModel.removeLastTaxiCard();
                        getTaxiCardsFirstRunFlag = eCardOptionViewModel.registerLastTaxiCard(ActivityMain.this::getBaseErrorListener);
                    });
                }
            });
            // Shows a one-time prompt offering to register the taxi cards that the server reports
            // as unactivated. A null response is ignored and leaves the observer attached.
            eCardOptionViewModel.getUnregisteredTaxiCardResponseLiveData().observe(this, new Observer<ServerResponse>() {
                @Override
                public void onChanged(ServerResponse serverResponse) {
                    if (serverResponse == null) {
                        return;
                    }

                    if (skipToProcess(serverResponse, false)) {
                        return;
                    }

                    GsonResponseUnactivatedTaxiCards response = serverResponse.getObject(0, GsonResponseUnactivatedTaxiCards.class);
                    // The observer detaches as soon as a response passes skipToProcess, before the
                    // payload is checked. The prompt is therefore attempted at most once per fresh
                    // start, even when nothing ends up being shown.
                    eCardOptionViewModel.getUnregisteredTaxiCardResponseLiveData().removeObserver(this);

                    if (response == null) {
                        return;
                    }
                    GsonMessage message = serverResponse.getFirstAppMessage();
                    String text = message == null ? null : message.message;
                    // No prompt appears when the first app message is missing or has no text.
                    // Because the observer has already been removed, this case is not retried
                    // here.
                    if (text == null) {
                        return;
                    }

                    String title = message.title;
                    // Accepting copies the response's card array into the view model's pending
                    // list and registers its last card. Each result then flows into the
                    // registration observer above, and the dialog is cancelled.
                    AlertDialogComponent.showGetUnregisteredTaxiCardsPrompt(ActivityMain.this, title, text, (dialog, which) -> {
                        //user wants to register taxi cards
                        //1st TaxiCard will be registered here
                        eCardOptionViewModel.setUnactivatedTaxiCards(new ArrayList<>(Arrays.asList(response.taxiCards)));
                        getTaxiCardsFirstRunFlag = eCardOptionViewModel.registerLastTaxiCard(ActivityMain.this::getBaseErrorListener);
                        dialog.cancel();
                    });
                }
            });

            //reset pickup & tempOrderOption
            getViewProvider(PickupPointViewModel.class).setOrderOption(new GsonAdvanced());
            getViewProvider(PickupPointViewModel.class).setTempOrderOption(new GsonAdvanced());
            getViewProvider(PreorderPickupPointViewModel.class).setOrderOption(new GsonAdvanced());
            getViewProvider(PreorderPickupPointViewModel.class).setTempOrderOption(new GsonAdvanced());

            // The drawer header later observes getName on this same view model to show the user's
            // name.
            profileSharedViewModel.setName();

            binding = ActivityMainBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The nav host fragment must already be part of the content view, so this lookup has
            // to follow setContentView. setupViews then needs both the binding and this
            // controller.
            mNavController = Navigation.findNavController(this, AppResources.id.nav_host_fragment_main);

            setupViews();

            // App bar should be below the status bar
            ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout, (v, insets) -> {
                ViewGroup.MarginLayoutParams sr = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                sr.topMargin = insets.getSystemWindowInsetTop();
                ViewGroup.MarginLayoutParams tool = (ViewGroup.MarginLayoutParams) binding.tvNoInternet.getLayoutParams();
                binding.tvNoInternet.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    tool.height = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics()) + sr.topMargin;
                }
                return insets.consumeSystemWindowInsets();
            });

            // This will handle error messages coming from AdyenComponent
            DropInServiceEvent.getInstance().getAdyenMessageLiveData().observe(this, message -> {
                if (message != null && !isFinishing()) {
                    AlertDialogComponent.showMessageDialog(ActivityMain.this, message);
                }
            });

            //let listen to fragment back button press
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        binding.drawerLayout.closeDrawer(GravityCompat.START);
                    } else {
                        if (!mNavController.popBackStack()) {
                            ActivityMain.this.finish();
                        }
                    }
                }
            };
            getOnBackPressedDispatcher().addCallback(this,   //Activity
                    callback);
        } else {
            // On recreation, the splash screen starts with NEW_TASK, CLEAR_TOP and SINGLE_TOP, and
            // this instance finishes, so no restored state is reused.
            Intent i_age = new Intent(getApplicationContext(), SplashScreenActivity.class);
            i_age.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i_age);

            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The shared database instance is released before the base class teardown runs.
        AppDatabase.destroyInstance();
        super.onDestroy();
    }

    /**
     * Builds the toolbar, drawer and navigation wiring, and installs the observers that render
     * tracking data. It is called once from onCreate, after the binding and nav controller exist.
     */
    private void setupViews() {
        setSupportActionBar(binding.toolbar);

        DrawerLayout drawer = binding.drawerLayout;
        Toolbar toolbar = binding.toolbar;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                AppResources.string.navigation_drawer_open, AppResources.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        // The add-payment menu item is visible only when the app settings list at least one
        // payment setting. The preorder item is visible only while preorders are not disabled.
        boolean hasCards = App.getAppSettings().getPaymentSettings() != null && App.getAppSettings().getPaymentSettings().length > 0;
        binding.navView.getMenu().findItem(AppResources.id.nav_fragment_add_payment).setVisible(hasCards);
        boolean preorderVisible = !App.getAppSettings().isPreorderDisabled();
        binding.navView.getMenu().findItem(AppResources.id.nav_fragment_preorder).setVisible(preorderVisible);
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);

        NavigationUI.setupActionBarWithNavController(this, mNavController, binding.drawerLayout);

        // These seven destinations are top level. On them the toolbar shows the drawer icon
        // instead of an Up arrow, and the destination listener below unlocks the drawer only
        // there.
        Integer[] integersArray = {
                AppResources.id.nav_fragment_pickup_map,
                AppResources.id.nav_fragment_tracking,
                AppResources.id.nav_fragment_searching,
                AppResources.id.nav_fragment_allocated,
                AppResources.id.nav_fragment_arrived,
                AppResources.id.nav_fragment_ongoing,
                AppResources.id.nav_fragment_payment
        };
        List<Integer> list = Arrays.asList(integersArray);

        Set<Integer> setOfTopLevelDestinations = new HashSet<>(list);
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration
                .Builder(setOfTopLevelDestinations).setOpenableLayout(binding.drawerLayout).build();
        NavigationUI.setupWithNavController(binding.toolbar, mNavController, appBarConfiguration);

        //need to wait for header
        binding.navView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                binding.navView.removeOnLayoutChangeListener(this);

                View headerView = binding.navView.getHeaderView(0);
                // Tapping the header logs the profile screen event, closes the drawer and opens
                // profile editing.
                headerView.setOnClickListener(v1 -> {
                    sendFirebaseAnalyticsNavMenuEvent("menu_profile_screen");
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                    mNavController.navigate(AppResources.id.nav_fragment_edit_profile);
                });
                TextView tvUserName = headerView.findViewById(AppResources.id.tvNavHeaderUserName);
                profileSharedViewModel.getName().observe(ActivityMain.this, tvUserName::setText);
                ImageView ivAvatar = headerView.findViewById(AppResources.id.ivNavHeader);
                // An avatar saved earlier on disk is put into the view model before the observer
                // attaches, so the header shows it immediately.
                if (App.getAvatarFile().exists()) {
                    getViewProvider(ProfileViewModel.class).setAvatar(App.getAvatarBitmap());
                }

                // A null avatar cancels any pending image load and shows the default user picture.
                // A bitmap is shown circle-cropped.
                getViewProvider(ProfileViewModel.class).getAvatar().observe(ActivityMain.this, bitmap -> {
                    if (bitmap == null) {
                        Glide.with(ivAvatar).clear(ivAvatar);
                        Context context = getApplicationContext();
                        ivAvatar.setImageDrawable(context == null ? null : AppCompatResources.getDrawable(context, AppResources.drawable.ic_userpic));
                    } else {
                        Glide.with(ivAvatar).load(bitmap).circleCrop().into(ivAvatar);
                    }
                });


            }
        });

        // On every destination change, the drawer is locked closed outside the top-level set. The
        // listed screens also hide all bottom sheets through showBottomSheet(NONE).
        mNavController.addOnDestinationChangedListener((controller, destination, bundle) -> {
            //drawer handling
            if (setOfTopLevelDestinations.contains(destination.getId())) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            } else {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            //bottom sheet drawer handling
            if (
                    destination.getId() == AppResources.id.nav_fragment_preorder
                            || destination.getId() == AppResources.id.nav_fragment_payment
                            || destination.getId() == AppResources.id.nav_fragment_rides
                            || destination.getId() == AppResources.id.nav_fragment_history_rides
                            || destination.getId() == AppResources.id.nav_fragment_service_area
                            || destination.getId() == AppResources.id.nav_fragment_help
                            || destination.getId() == AppResources.id.nav_fragment_pickup_map) {
                //hide bottom sheets
                showBottomSheet(BottomSheetState.NONE);
            }
        });

        TrackingViewModel trackingViewModel = getViewProvider(TrackingViewModel.class);

        // Renders each polling update. Null hides every sheet; RATE resets to pickup and opens the
        // rating screen; PAYMENT_REQUEST leaves the sheets untouched; every other status fills and
        // shows the ride-progress sheet.
        trackingViewModel.getPollingMutableLiveData().observe(this, new Observer<GsonPolling>() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onChanged(GsonPolling polling) {
                if (polling == null) {
                    showBottomSheet(BottomSheetState.NONE);
                    return;
                }
                GsonTaxiInfo taxiInfo = polling.getTaxiInfo();

                switch (polling.getStatus()) {

                    // The default branch comes first in the switch but still catches only statuses
                    // not named by the later cases.
                    default:
                        showBottomSheet(BottomSheetState.POLLING);
                        // Car and driver details are filled only when they exist, so values from
                        // an earlier update stay on screen when a later update lacks them.
                        if (taxiInfo != null) {
                            if (taxiInfo.carInfo != null) {
                                TextView plate = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.tvPlate);
                                plate.setText(taxiInfo.carInfo.plate);
                                TextView car = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.tvCar);
                                car.setText(taxiInfo.carInfo.make);
                                ImageView ivCar = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.ivCar);
                                Glide.with(ivCar).load(taxiInfo.carInfo.imageUrl).into(ivCar);
                            }
                            if (taxiInfo.driverInfo != null) {
                                TextView tvDriverName = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.tvDriverName);
                                // Each run of whitespace in the driver's name becomes a line
                                // break, so "Anna Maria" shows on two lines.
                                tvDriverName.setText(taxiInfo.driverInfo.name == null ? null : taxiInfo.driverInfo.name.replaceAll("\\s+", "\n"));
                                TextView tvRating = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.tvRating);
                                // The rating is shown with one decimal in the device locale: 4.76
                                // becomes "4.8", or "4,8" where a comma is the decimal separator.
                                tvRating.setText(String.format(Locale.getDefault(), "%.1f", taxiInfo.driverInfo.rating));
                                ImageView ivDriver = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.ivDriver);
                                Glide.with(ivDriver).load(taxiInfo.driverInfo.imageUrl).into(ivDriver);
                            }
                        }

                        //Ride info view started here
                        TextView source = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.tvSource);
                        // The first stop is the pickup and the last is the destination. With a
                        // single stop, the destination text is cleared.
                        GsonWayPoint[] newStops = polling.getStops();
                        source.setText(newStops[0].getAddress().getFormattedAddress().getAddress());
                        TextView dest = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.tvDest);
                        if (newStops.length > 1) {
                            dest.setText(newStops[newStops.length - 1].getAddress().getFormattedAddress().getAddress());
                        } else {
                            dest.setText("");
                        }

                        //no cancel button on app when hideCancel
                        boolean showCancel = polling.getStatus() == OrderType.SEARCHING || polling.getStatus() == OrderType.ALLOCATED || !polling.getHideCancel();
                        boolean showArrive = showCancel || polling.getStatus() == OrderType.ARRIVED;
                        boolean showEta = App.getAppSettings().getDisplayETA() != 0 && polling.getDistanceToDestination() != null && polling.getDistanceToDestination().getEstimatedTimeSec() != null;
                        setVisibility(binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.arriveContainer), showArrive);
                        setVisibility(binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.etaContainer), showEta);
                        if (showEta) {
                            ViewHelper.setEta(binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.tvEta), polling.getDistanceToDestination());
                        }
                        if (showArrive) {
                            ViewHelper.setEta(binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.tvArrive), polling.getDistanceToUser());
                        }

                        // Without taxi or driver info the number is empty and the call button
                        // stays hidden. Calling is further limited to the allocated and arrived
                        // statuses.
                        String number = polling.getTaxiInfo() == null || polling.getTaxiInfo().driverInfo == null ? "" : polling.getTaxiInfo().driverInfo.phoneNumber.getNumber();
                        boolean showPhone = number != null && !number.isEmpty();
                        boolean showCall = ((polling.getStatus() == OrderType.ALLOCATED || polling.getStatus() == OrderType.ARRIVED) && showPhone);
                        // The shared call/cancel row is hidden only when both of its buttons are.
                        // The driver row is hidden only while searching.
                        setVisibility(binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.llCallAndCancel), showCall || showCancel);
                        setVisibility(binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.btnCall), showCall);
                        setVisibility(binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.btnCancelOrder), showCancel);
                        setVisibility(binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.llDriver),
                                polling.getStatus() != OrderType.SEARCHING);
                        TextView tvPrice = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.tvPrice);

                        /**
                         * for Polling
                         */
                        ConstraintLayout couponPriceContainer = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.couponPriceContainer);
                        ImageView ivInfoButtonDriver = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.ivInfoButtonDriver);
                        TextView tvPriceDiscount = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.tvPriceDiscount);
                        TextView tvPriceFull = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.tvPriceFull);

                        GsonPrice[] priceArray = polling.getPrice();
                        GsonPrice[] discountedPriceArray = polling.getDiscountPrice();

                        // With a discount, the single price is replaced by a container showing the
                        // discounted and full prices. In both branches, the info icon appears only
                        // when price details exist, and touching it opens the price popup.
                        if (GsonHelper.hasDiscount(discountedPriceArray)) {
                            tvPrice.setVisibility((View.GONE));
                            couponPriceContainer.setVisibility(View.VISIBLE);

                            if (polling.getPriceDetails() != null) {
                                ivInfoButtonDriver.setVisibility(View.VISIBLE);
                                ivInfoButtonDriver.setOnTouchListener((view, motionEvent) -> {
                                    showPopUp(polling, view);
                                    return true;
                                });
                            } else {
                                ivInfoButtonDriver.setVisibility(View.GONE);
                            }

                            tvPriceDiscount.setText(GsonHelper.getPrice(discountedPriceArray));
                            tvPriceFull.setText(GsonHelper.getPrice(priceArray));

                            // Below API level 23 the full price gets the strike-through paint flag
                            // here; from 23 onward this code adds no flag.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                tvPriceFull.setPaintFlags(tvPriceFull.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                        } else {
                            tvPrice.setVisibility((View.VISIBLE));
                            couponPriceContainer.setVisibility((View.GONE));
                            tvPrice.setText(GsonHelper.getPrice(priceArray));

                            if (polling.getPriceDetails() != null) {
                                ivInfoButtonDriver.setVisibility(View.VISIBLE);
                                ivInfoButtonDriver.setOnTouchListener((view, motionEvent) -> {
                                    showPopUp(polling, view);
                                    return true;
                                });
                            } else {
                                ivInfoButtonDriver.setVisibility(View.GONE);
                            }
                        }

                        View btnCall = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.btnCall);
                        // The dial action is attached only when calling is allowed; otherwise the
                        // click listener is cleared. After the dialer opens, the server is told
                        // that the driver was called, and an exception from either step is
                        // recorded rather than thrown.
                        btnCall.setOnClickListener(showCall ? v -> {
                            try {
                                Intent intent = new Intent(
                                        Intent.ACTION_DIAL,
                                        Uri.fromParts("tel", number, null));

                                startActivity(intent);
                                CommunicatorHelper.saveDriverCalled(response -> {
                                }, ActivityMain.this::getBaseErrorListener);
                            } catch (Exception e) {
                                CrashHelper.getInstance().recordException(e);
                            }
                        } : null);
                        break;


                    case PAYMENT_REQUEST:
                        break;

                    // After the rating status, all sheets are hidden and the pickup flow restarts.
                    // The rating screen opens only when driver info exists, receiving the driver's
                    // image URL and name.
                    case RATE: {
                        showBottomSheet(BottomSheetState.NONE);
                        resetToPickup();
                        if (taxiInfo != null && taxiInfo.driverInfo != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", taxiInfo.driverInfo.imageUrl);
                            bundle.putString("name", taxiInfo.driverInfo.name);
                            mNavController.navigate(AppResources.id.nav_fragment_rate, bundle);
                        }
                    }
                    break;
                }
            }
        });

        // Fills the advert area of the polling sheet, which stays hidden when there is no advert
        // list. LINK items give the image URL, TEXT the title and COMMENT the message; a later
        // item of the same type overrides an earlier one, and unknown types are only logged.
        trackingViewModel.getAdvertMutableLiveData().observe(this, new Observer<GsonResponseGetAdvert>() {

            @Override
            public void onChanged(GsonResponseGetAdvert advert) {
                boolean hasAdvert = advert != null && advert.adverts != null;
                setVisibility(binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.llAdvert), hasAdvert);
                if (!hasAdvert) {
                    return;
                }
                String img = null;
                String title = null;
                String text = null;
                for (GsonBodyItem item : advert.adverts) {
                    switch (item.getType()) {
                        case LINK: {
                            img = item.content;
                            break;
                        }
                        case TEXT: {
                            title = item.content;
                            break;
                        }
                        case COMMENT: {
                            text = item.content;
                            break;
                        }
                        default: {
                            AppLogger.error("unknown type: " + item.getRawType());
                        }
                    }
                }
                setBottomSheetOpenable(img, title, text);
            }
        });

        // The cancel button first asks for confirmation through cancelOrderInfo; the order is
        // cancelled only after the user confirms.
        View btnCancel = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.btnCancelOrder);
        btnCancel.setOnClickListener(v -> cancelOrderInfo());
    }

    /**
     * Opens the price-details popup anchored to the touched view. The discounted price is used
     * whenever the discount array is non-null, and the full price otherwise. Nothing happens
     * without price details.
     */
    private void showPopUp(GsonPolling polling, View view) {
        PriceInfoPopUp pop = new PriceInfoPopUp();

        if (polling.getPriceDetails() != null) {
            GsonPrice[] priceArray = polling.getPrice();
            GsonPrice[] discountedPriceArray = polling.getDiscountPrice();

            GsonPrice[] priceToUseArray = (discountedPriceArray != null) ? discountedPriceArray : priceArray;
            String price = GsonHelper.getPrice(priceToUseArray);

            pop.showPopupWindow(view, polling.getPriceDetails(), price);
        }
    }

    /**
     * bottom sheet polling drawer (top)
     */
    private void showbottomSheetPolling() {
        // Shows the polling sheet, installs the arrow-rotation callback once for it, and makes the
        // top arrow toggle the openable sheet.
        setVisibility(binding.llBottomSheetPolling.getRoot(), true);
        setTopIconForRotate(binding.llBottomSheetPolling.getRoot());
        binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.ivTop).setOnClickListener(this::showbottomSheetPollingToggle);
    }

    private void showbottomSheetPollingToggle(View v) {
        // A collapsed sheet expands; any other state, including dragging or settling, collapses
        // it.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetOpenable);
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * When the flag is set, the payment and polling sheets each flip their visibility, swapping
     * which one shows. When it is cleared, both are hidden.
     */
    public void handleAppPaymentOverlayConflictingVisibility() {
        //we switch to no as the yes is already on the visible bottom sheet
        if (appPaymentOverlayVisible) {
            toggleVisibility(binding.llBottomSheetPayment.getRoot());
            toggleVisibility(binding.llBottomSheetPolling.getRoot());
        } else {
            binding.llBottomSheetPayment.getRoot().setVisibility(View.GONE);
            binding.llBottomSheetPolling.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is delegated to the nav controller, and its result tells the system
        // whether Up was handled.
        return mNavController.navigateUp();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        binding.drawerLayout.closeDrawer(GravityCompat.START);

        int itemId = item.getItemId();
        if (itemId == AppResources.id.nav_fragment_add_payment) {
            sendFirebaseAnalyticsNavMenuEvent("menu_payment_screen");
            addPaymentMethod();
        } else if (itemId == AppResources.id.nav_fragment_preorder) {
            sendFirebaseAnalyticsNavMenuEvent("menu_preorder_screen");
            createNewPreorder();
        } else if (itemId == AppResources.id.nav_fragment_rides) {
            sendFirebaseAnalyticsNavMenuEvent("menu_rides_screen");
            showPreOrders();
        } else if (itemId == AppResources.id.nav_fragment_service_area) {
            sendFirebaseAnalyticsNavMenuEvent("menu_service_area_screen");
            mNavController.navigate(AppResources.id.nav_fragment_service_area);
        } else if (itemId == AppResources.id.nav_fragment_promocode) {
            sendFirebaseAnalyticsNavMenuEvent("menu_promocode_screen");
            getCoupons();
        } else if (itemId == AppResources.id.nav_fragment_help) {
            sendFirebaseAnalyticsNavMenuEvent("menu_help_screen");
            help();
        }

        return false;
    }

    /**
     * Clears the temporary preorder options before opening the preorder screen, naming that same
     * screen as the parent menu.
     */
    public void createNewPreorder() {
        getViewProvider(PreorderPickupPointViewModel.class).getTempOptionMutableLiveData().setValue(new GsonAdvanced());
        goToFromParent(AppResources.id.nav_fragment_preorder, null, AppResources.id.nav_fragment_preorder);
    }

    /**
     * Logs one screen under two analytics events. The second payload embeds the name in a
     * JSON-like string: "menu_help_screen" becomes [{"view": "menu_help_screen"}].
     */
    private void sendFirebaseAnalyticsNavMenuEvent(String screenView) {
        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("screen_name", screenView);
        LoggerHelper.getInstance().logFirebaseEvent("screen_view", bundle);
        //facebook analytics screen view
        bundle = new Bundle();
        bundle.putString("fb_content", "[{\"view\": \"" + screenView + "\"}]");
        LoggerHelper.getInstance().logFBEvent("fb_mobile_content_view", bundle);
    }

    /**
     * The pickup point is cleared before navigating, so the pickup screen starts without a
     * selection.
     */
    public void resetToPickup() {
        AppLogger.debug(TAG, "resetToPickup");
        getViewProvider(PickupPointViewModel.class).setPickup(null);
        mNavController.navigate(AppResources.id.action_to_pickup);
    }

    public void goToDropoff() {
        // Opens the dropoff picker with the pickup map as parent and an empty collection name.
        goToPickup(true, AppResources.id.nav_fragment_pickup_map, "");
    }

    /**
     * isDropoff selects the dropoff or pickup point screen and is also passed as an argument, with
     * the collection name under the data key.
     */
    public void goToPickup(boolean isDropoff, int parent, String collectionName) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(getString(AppResources.string.key_dropoff), isDropoff);
        bundle.putString(getString(AppResources.string.key_data), collectionName);
        goToFromParent(isDropoff ? AppResources.id.nav_fragment_dropoff_point : AppResources.id.nav_fragment_pickup_point, bundle, parent);
    }

    /**
     * A null bundle is replaced by a new one. Two ids are added: the parent menu given by the
     * caller and the destination current at call time, so a current destination must exist.
     */
    public void goToFromParent(int id, Bundle bundle, int parent) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt(getString(AppResources.string.key_parent_menu), parent);
        bundle.putInt(getString(AppResources.string.key_caller_menu), mNavController.getCurrentDestination().getId());
        mNavController.navigate(id, bundle);
    }

    public void setPolling(GsonPolling polling) {
        // The polling observer in setupViews reacts to this value and redraws or hides the sheets.
        getViewProvider(TrackingViewModel.class).setPolling(polling);
    }

    public void setAdvert(GsonResponseGetAdvert advert) {
        // The advert observer in setupViews reacts to this value and fills or hides the advert
        // area.
        getViewProvider(TrackingViewModel.class).setAdvert(advert);
    }

    /**
     * Both overlay methods skip the change while the activity is finishing, and each touches the
     * backdrop and the progress image together.
     */
    public void showLoadingOverlay() {
        if (!isFinishing()) {
            binding.rlProgress.setVisibility(View.VISIBLE);
            binding.ivProgress.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingOverride() {
        if (!isFinishing()) {
            binding.rlProgress.setVisibility(View.GONE);
            binding.ivProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBaseErrorListener(VolleyError error) {
        super.getBaseErrorListener(error);
        hideLoadingOverride();
    }

    /**
     * Opens the description screen with the description's title and the whole object as arguments.
     */
    public void showDescription(GsonDescription description) {
        Bundle bundle = new Bundle();
        bundle.putString(getString(AppResources.string.key_title), description.title);
        bundle.putSerializable(getString(AppResources.string.key_data), description);
        mNavController.navigate(AppResources.id.nav_fragment_description, bundle);
    }

    /**
     * Opens the help list with the given title and the description array under the data key.
     */
    public void showHelp(String title, GsonDescription[] args) {
        Bundle bundle = new Bundle();
        bundle.putString(getString(AppResources.string.key_title), title);
        bundle.putSerializable(getString(AppResources.string.key_data), args);
        mNavController.navigate(AppResources.id.nav_fragment_help_list, bundle);
    }

    /**
     * Opens the preorder details screen with the detail object under the data key.
     */
    public void showFutureRide(GsonPreorderDetail detail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(getString(AppResources.string.key_data), detail);
        mNavController.navigate(AppResources.id.nav_fragment_preorder_details, bundle);
    }

    /**
     * Opens the history details screen with the detail object under the data key.
     */
    public void showHistoryRide(GsonHistoryDetail detail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(getString(AppResources.string.key_data), detail);
        mNavController.navigate(AppResources.id.nav_fragment_history_details, bundle);
    }

    public void noCarsAvailable() {
        //todo handle error
        //todo test no car found
    }

    /**
     * Changes only the flag. Unlike setAppPaymentOverlayVisibility, it leaves the payment sheet's
     * visibility as it is.
     */
    public void setAppPaymentOverlayVisible(boolean appPaymentOverlayVisible) {
        this.appPaymentOverlayVisible = appPaymentOverlayVisible;
    }

    private void setAppPaymentOverlayVisibility(boolean appPaymentOverlayVisible) {
        this.appPaymentOverlayVisible = appPaymentOverlayVisible;
        setVisibility(binding.llBottomSheetPayment.getRoot(), appPaymentOverlayVisible);
    }

    public void showRegisterCard() {
        // Behaves the same as addPaymentMethod.
        addPaymentMethod();
    }

    /**
     * Builds and shows the payment sheet for the current polling value: the price, a card chooser
     * filled from the local card store, and accept and reject actions. It does nothing when there
     * is no polling value, or when the first price is missing or has empty formatted text.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void startPayment() {


        GsonPolling polling = getViewProvider(TrackingViewModel.class).getPollingMutableLiveData().getValue();
        if (polling == null) {
            return;
        }

        View bottomSheet;

        bottomSheet = binding.llBottomSheetPayment.getRoot();
        TextView tvPrice = bottomSheet.findViewById(AppResources.id.tvPrice);

        // for Payment
        ConstraintLayout couponPriceContainer = bottomSheet.findViewById(AppResources.id.couponPriceContainer);
        TextView tvPriceDiscount = bottomSheet.findViewById(AppResources.id.tvPriceDiscount);
        TextView tvPriceFull = bottomSheet.findViewById(AppResources.id.tvPriceFull);

        final GsonPrice[] priceArray = polling.getPrice();
        GsonPrice[] discountedPriceArray = polling.getDiscountPrice();

        if (priceArray == null || priceArray.length == 0 || priceArray[0].getFormatted().length() == 0) {
            AppLogger.error(TAG, "startPayment price error");
            return;
        }

        // The price is shown the same way as on the polling sheet: discounted and full prices in
        // the coupon container when a discount exists, otherwise a single price.
        if (GsonHelper.hasDiscount(discountedPriceArray)) {
            tvPrice.setVisibility(View.GONE);
            couponPriceContainer.setVisibility(View.VISIBLE);

            tvPriceDiscount.setText(GsonHelper.getPrice(discountedPriceArray));
            tvPriceFull.setText(GsonHelper.getPrice(priceArray));

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                tvPriceFull.setPaintFlags(tvPriceFull.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            couponPriceContainer.setVisibility(View.GONE);

            tvPrice.setText(GsonHelper.getPrice(priceArray));
        }

        Spinner spinner = bottomSheet.findViewById(AppResources.id.spinnerCard);

        List<String> cardTypes = new ArrayList<>();
        List<CardModel> list = AppDatabase.getAppDatabase(this).cardDao().getAllCards();

        RelativeLayout spinnerContainer = bottomSheet.findViewById(AppResources.id.spinnerContainer);
        TextView warningNoCard = bottomSheet.findViewById(AppResources.id.tvWarningNoCard);
        View btnAccept = bottomSheet.findViewById(AppResources.id.btnAccept);

        // Without stored cards, the spinner holds one placeholder item. Releasing a touch on it
        // opens the add-payment screen as single-top, so repeated taps do not stack copies, and
        // the touch is consumed so the dropdown never opens.
        if (list.isEmpty()) {
            spinnerContainer.setVisibility(View.VISIBLE);
            warningNoCard.setVisibility(View.INVISIBLE);
            btnAccept.setVisibility(View.VISIBLE);

            cardTypes.add(getString(AppResources.string.select_the_card));

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, AppResources.layout.spinner_spinner_item, cardTypes);
            spinnerArrayAdapter.setDropDownViewResource(AppResources.layout.spinner_dropdown_item);
            spinner.setAdapter(spinnerArrayAdapter);

            spinner.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    NavOptions navOptions = new NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .build();
                    mNavController.navigate(AppResources.id.nav_fragment_add_payment, null, navOptions);
                }
                return true;
            });
        } else {
            spinnerContainer.setVisibility(View.VISIBLE);
            warningNoCard.setVisibility(View.GONE);
            btnAccept.setVisibility(View.VISIBLE);

            // Each label is the card type name, a " - " separator and the mask, plus " - " and the
            // card name when present. Example: type "Bank card", mask "**** 1234", name "Work"
            // gives "Bank card - **** 1234 - Work"; an empty type name drops the first part.
            // Labels keep list order, so the spinner position indexes the card list directly.
            for (CardModel model : list) {
                String cardType = CardType.getCardLocalName(this, CardType.getSafeValue(model.getType()));
                String cardTypeDisplayValue = "";
                if (!cardType.isEmpty()) {
                    cardTypeDisplayValue = cardType + " - ";
                }
                cardTypeDisplayValue = cardTypeDisplayValue + model.getMask();
                if (!model.getCardName().isEmpty()) {
                    cardTypeDisplayValue += " - " + model.getCardName();
                }
                cardTypes.add(cardTypeDisplayValue);
            }
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, AppResources.layout.spinner_spinner_item, cardTypes);
            spinnerArrayAdapter.setDropDownViewResource(AppResources.layout.spinner_dropdown_item);
            spinner.setAdapter(spinnerArrayAdapter);

            // Replaces any earlier touch listener that opened the add-payment screen with one
            // returning false, so the normal dropdown works again.
            spinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
        }

        // The accept button is made available only when at least one card exists.
        ViewHelper.setButtonAvailability(btnAccept, list.size() > 0);

        btnAccept.setOnClickListener(v -> startPaymentProcess(list, spinner, discountedPriceArray, priceArray, v));

        // Reject disables itself while its request runs. It is enabled again on error unless the
        // activity is finishing, or by paymentProcessing when a response gets through.
        bottomSheet.findViewById(AppResources.id.btnReject).setOnClickListener(v -> {
            v.setEnabled(false);
            CommunicatorHelper.payment(GsonHelper.getPaymentReject(),
                    response -> paymentProcessing(v, response),
                    error -> {
                        getBaseErrorListener(error);
                        if (!isFinishing()) {
                            v.setEnabled(true);
                        }
                    });
        });

        showBottomSheet(BottomSheetState.PAYMENT);
    }

    /**
     * The button stays disabled until the request finishes. The selected card chooses the route: a
     * card of the drop-in type starts drop-in checkout, and any other card goes to the server
     * payment call with its type, token, mask and expiry date.
     */
    private void startPaymentProcess(List<CardModel> list, Spinner spinner, GsonPrice[] discountedPriceArray, GsonPrice[] priceArray, View v) {
        v.setEnabled(false);
        final CardModel model = list.get(spinner.getSelectedItemPosition());

        if (model.getType() != null && model.getType().equals(CardType.getSafeType(CardType.BANKCARD_ADYEN).toString())) {
            // The discounted price is charged only when it has a first entry with non-empty
            // formatted text; otherwise the full price is used.
            GsonPrice[] priceToUseArray = (discountedPriceArray == null ||
                    discountedPriceArray.length == 0 ||
                    discountedPriceArray[0].getFormatted().length() == 0) ? priceArray : discountedPriceArray;
            dropInAdyen(priceToUseArray, v);

        } else {
            CommunicatorHelper.payment(GsonHelper.getPayment(model.getType(), model.getToken(), model.getMask(), model.getExpDate()), response -> {
                boolean paymentValidationSuccess = paymentProcessing(v, response);
                // A used attribute code is removed from the local store only when three conditions
                // hold: the payment was accepted, the server's payment result action is
                // "REMOVE_CARD", and the card's type is ATTRIBUTING.
                boolean isPayedWithAttrCode = response.getFirstResponseBase() != null
                        && response.getFirstResponseBase().getPaymentResult() != null
                        && Objects.equals(response.getFirstResponseBase().getPaymentResult().getAction(), "REMOVE_CARD");

                String attrCodeName = CardType.ATTRIBUTING.name();

                if (paymentValidationSuccess && isPayedWithAttrCode && model.getType().equals(attrCodeName)) {
                    eCardOptionViewModel.deleteAttrCodeFromDB(this, model.getToken());
                }
            }, error -> {
                getBaseErrorListener(error);
                if (!isFinishing()) {
                    v.setEnabled(true);
                }
            });
        }
    }

    /**
     * Clears the app cache, then starts drop-in checkout with the first price in minor units. The
     * amount is multiplied by 100 and rounded, so 0.29 becomes 29 rather than the 28 that
     * truncating 28.999999999999996 would give. Both the error and the finish callbacks enable the
     * button again unless the activity is finishing.
     */
    private void dropInAdyen(GsonPrice[] priceArray, View v) {
        MemoryHelper.deleteCache(this);

        CheckoutApiService.getInstance().initializeDropIn(this, ((int) Math.round(priceArray[0].getPrice() * 100)),
                false, error -> {
                    if (!ActivityMain.this.isFinishing()) {
                        v.setEnabled(true);
                    }
                    ActivityMain.this.getBaseErrorListener(error);
                }, () -> {
                    if (!ActivityMain.this.isFinishing()) {
                        v.setEnabled(true);
                    }
                });
    }

    /**
     * Returns false without touching the button when skipToProcess filters the response. Otherwise
     * it enables the button again and, on an OK status, hides the payment sheet and returns true.
     */
    private boolean paymentProcessing(View v, ServerResponse response) {
        if (skipToProcess(response)) {
            return false;
        }
        v.setEnabled(true);
        if (response.getFirstAppStatus().isOk()) {
            setAppPaymentOverlayVisibility(false);
            return true;
        }
        return false;
    }

    /**
     * Opens add-payment with the current screen recorded as both parent and caller.
     */
    public void addPaymentMethod() {
        goToFromParent(AppResources.id.action_to_add_payment, null, mNavController.getCurrentDestination().getId());
    }

    /**
     * Clears the stored preorder position, then opens the rides list. When preorders are disabled,
     * it also passes a false visibility flag to that screen.
     */
    public void showPreOrders() {
        PreferenceHelper.setPreorderPosition("");
        if (!App.getAppSettings().isPreorderDisabled()) {
            mNavController.navigate(AppResources.id.nav_fragment_rides);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean(getString(AppResources.string.nav_data_key_preorder_visible), false);
            mNavController.navigate(AppResources.id.nav_fragment_rides, bundle);
        }
    }

    /**
     * bottom sheet info drawer (top)
     */
    public void showBottomSheet(BottomSheetState state) {
        runOnUiThread(() -> {
            switch (state) {
                case NONE: {
                    setVisibility(binding.llBottomSheetInfo.getRoot(), false);
                    setVisibility(binding.bottomSheetOpenable, false);
                    setAppPaymentOverlayVisibility(false);
                    break;
                }
                case POLLING: {
                    setVisibility(binding.llBottomSheetInfo.getRoot(), false);
                    setVisibility(binding.bottomSheetOpenable, true);
                    setAppPaymentOverlayVisibility(false);
                    showbottomSheetPolling();
                    break;
                }
                case INFO: {
                    setVisibility(binding.llBottomSheetInfo.getRoot(), true);
                    break;
                }
                case PAYMENT: {
                    setVisibility(binding.bottomSheetOpenable, false);
                    setVisibility(binding.llBottomSheetInfo.getRoot(), false);
                    setAppPaymentOverlayVisibility(true);
                    break;
                }
            }
        });
    }

    public void setBottomSheet(int icon, int title, int message, int btnPositive, View.OnClickListener onPositive, int btnNegative, View.OnClickListener onNegative) {
        // Resolves the title and message string resources, then delegates to the overload that
        // takes text.
        setBottomSheet(icon, getString(title), getString(message), btnPositive, onPositive, btnNegative, onNegative);
    }

    /**
     * Zero resource ids and empty texts leave the matching views as they were, so earlier content
     * stays. Both listeners are always replaced, and a negative text id of 0 hides the negative
     * button.
     */
    public void setBottomSheet(int iconRes, String title, String message, int positiveTextRes, View.OnClickListener onPositive, int negativeTextRes, View.OnClickListener onNegative) {
        if (iconRes != 0) {
            ImageView iv = binding.llBottomSheetInfo.getRoot().findViewById(AppResources.id.ivBottomSheet);
            iv.setImageDrawable(ContextCompat.getDrawable(this, iconRes));
        }
        if (!TextUtils.isEmpty(title)) {
            TextView tv = binding.llBottomSheetInfo.getRoot().findViewById(AppResources.id.tvTitle);
            tv.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView tv = binding.llBottomSheetInfo.getRoot().findViewById(AppResources.id.tvMessage);
            tv.setText(message);
        }

        TextView btn = binding.llBottomSheetInfo.getRoot().findViewById(AppResources.id.btnPositive);
        if (positiveTextRes != 0) {
            btn.setText(positiveTextRes);
        }
        btn.setOnClickListener(onPositive);

        btn = binding.llBottomSheetInfo.getRoot().findViewById(AppResources.id.btnNegative);
        btn.setVisibility(negativeTextRes == 0 ? View.GONE : View.VISIBLE);
        if (negativeTextRes != 0) {
            btn.setText(negativeTextRes);
        }
        btn.setOnClickListener(onNegative);
    }

    /**
     * Fills the advert area of the polling sheet. The image, title and message are each hidden
     * when their value is null or empty.
     */
    public void setBottomSheetOpenable(String imgUrl, String title, String message) {
        ImageView iv = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.ivAdvert);
        TextView tvTitle = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.tvTitle);
        TextView tvMessage = binding.llBottomSheetPolling.getRoot().findViewById(AppResources.id.tvMessage);
        if (TextUtils.isEmpty(imgUrl)) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            Glide.with(iv).load(Uri.parse(imgUrl)).into(iv);
        }
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
    }

    /**
     * Calls setVisibility only when the value actually changes. False maps to GONE, never to
     * INVISIBLE.
     */
    private void setVisibility(View view, boolean visible) {
        int newVal = visible ? View.VISIBLE : View.GONE;
        if (view.getVisibility() != newVal) {
            view.setVisibility(newVal);
        }
    }

    /**
     * The view stored as the sheet's tag marks that its callback is already installed, so repeated
     * calls neither add a second callback nor collapse the sheet again. On the first call the
     * sheet collapses, and from then on the top arrow points down when expanded and up when
     * collapsed. The one-element array lets the callback remember the last state it drew.
     */
    private void setTopIconForRotate(View view) {
        if (binding.bottomSheetOpenable.getTag() == view) {
            return;
        }
        binding.bottomSheetOpenable.setTag(view);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetOpenable);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        final int[] oldState = new int[]{BottomSheetBehavior.STATE_COLLAPSED};
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                ImageView iv = view.findViewById(AppResources.id.ivTop);
                if (newState == BottomSheetBehavior.STATE_EXPANDED && newState != oldState[0]) {
                    oldState[0] = BottomSheetBehavior.STATE_EXPANDED;
                    iv.setImageResource(AppResources.drawable.ic_arrow_down_accent);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED && newState != oldState[0]) {
                    oldState[0] = BottomSheetBehavior.STATE_COLLAPSED;
                    iv.setImageResource(AppResources.drawable.ic_arrow_up_accent);
                }
            }

            @Override
            public void onSlide(View view, float v) {
            }
        });
    }

    /**
     * VISIBLE becomes GONE; GONE and INVISIBLE both become VISIBLE.
     */
    private void toggleVisibility(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Online: the toolbar shows on a semi-transparent, translucent status bar with dark icons
        // from API 23. Offline: the toolbar is hidden, the no-internet text appears, and the
        // status bar takes the alert colour with light icons.
        getNetworkViewModel().getSelected().observe(this, (isConnected) -> {
            if (isConnected) {
                binding.toolbar.setVisibility(View.VISIBLE);
                binding.tvNoInternet.setVisibility(View.GONE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, AppResources.color.colorSemiTransparent));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int visibility = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    getWindow().getDecorView().setSystemUiVisibility(visibility);
                }
            } else {
                binding.toolbar.setVisibility(View.GONE);
                binding.tvNoInternet.setVisibility(View.VISIBLE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, AppResources.color.colorAlert));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int visibility = getWindow().getDecorView().getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    getWindow().getDecorView().setSystemUiVisibility(visibility);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 183 is handled, and only when GPS is now enabled. After a location
        // refresh, the pickup is cleared and the main graph is set again, which restarts
        // navigation at its start destination.
        if (requestCode == 183) {
            if (isGpsEnabled()) {
                refreshLocation(new EndLocationRefresh() {
                    @Override
                    public void endRefresh(Location location) {
                        getViewProvider(PickupPointViewModel.class).setPickup(null);
                        mNavController.setGraph(AppResources.navigation.nav_graph_main);
                    }
                });
            }
        }
    }

    /**
     * Sends the cancel request. Success needs an OK status with a RESTART action, which resets to
     * pickup; any other action on an OK status is logged, recorded and shown as a debug toast.
     * Both analytics events, with success 1 or 0, are sent only for OK statuses.
     */
    private void cancelOrder() {
        CommunicatorHelper.cancelOrder(null, response -> {
            if (skipToProcess(response)) {
                return;
            }
            boolean isok = false;
            if (response.getFirstAppStatus().isOk()) {
                if (ActionType.RESTART == response.getFirstAppStatus().getAction()) {
                    resetToPickup();
                    isok = true;
                } else {
                    AppLogger.error("wrong cancel action");
                    CrashHelper.getInstance().log(response.toString());
                    debugToast("wrong cancel action " + response.getFirstAppStatus().getRawAction());
                }

                // sending key value to firebase when user canceled order
                Bundle bundle = new Bundle();
                bundle.putLong("success", isok ? 1 : 0);
                LoggerHelper.getInstance().logFirebaseEvent("order_cancel", bundle);

                // sending key value to facebook when user canceled order
                bundle = new Bundle();
                bundle.putLong("fb_success", isok ? 1 : 0);
                LoggerHelper.getInstance().logFBEvent("order_cancel", bundle);
            }

        }, this::getBaseErrorListener);
    }


    /**
     * Fetches cancellation info and asks for confirmation. Without a server message, the default
     * confirmation text and an empty title are used. Confirming calls cancelOrder and closes the
     * dialog.
     */
    private void cancelOrderInfo() {
        CommunicatorHelper.cancelOrderInfo(null, cancelOrderInfoResponse -> {
            if (cancelOrderInfoResponse == null) {
                return;
            }

            GsonMessage message = cancelOrderInfoResponse.getFirstAppMessage();
            String text = message == null ? getString(AppResources.string.text_cancel_ride_confirm) : message.message;
            String title = message == null ? "" : message.title;
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                cancelOrder();
                dialog.cancel();
            };
            AlertDialogComponent.showCancelOrderInfo(this, title, text, listener);
        }, this::getBaseErrorListener);
    }

    /**
     * Shows the loading overlay, fetches coupons and opens the promo code screen with the coupon
     * data. Invalid or non-OK responses end without navigating. The overlay is hidden once a
     * response passes skipToProcess, and on errors by getBaseErrorListener.
     */
    private void getCoupons() {
        showLoadingOverlay();
        CommunicatorHelper.getCoupons(response -> {
            if (skipToProcess(response)) {
                return;
            }
            hideLoadingOverride();
            if (!response.isValid()) {
                return;
            }
            if (!response.getFirstAppStatus().isOk()) {
                return;
            }
            GsonResponseGetCoupons couponResponse = response.getObject(0, GsonResponseGetCoupons.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(getString(AppResources.string.key_data), couponResponse.coupon);
            mNavController.navigate(AppResources.id.nav_fragment_promocode, bundle);
        }, this::getBaseErrorListener);
    }

    /**
     * Fetches help content and stores the terms URL. It then builds the help list in a fixed
     * order: a FAQ entry when FAQs exist, the terms entry when present, and always a final
     * title-only entry for messages to developers.
     */
    private void help() {
        showLoadingOverlay();
        CommunicatorHelper.getHelp(response -> {
            if (skipToProcess(response)) {
                return;
            }
            hideLoadingOverride();

            if (!response.isValid()) {
                return;
            }

            GsonResponseHelp helpResponse = response.getObject(0, GsonResponseHelp.class);

            if (helpResponse == null) {
                return;
            }
            //save url
            PreferenceHelper.setTermsAndConditionsUrl(helpResponse.url);

            ArrayList<GsonDescription> descList = new ArrayList<>();

            if (helpResponse.help.faq != null) {
                GsonDescription desc = new GsonDescription();
                desc.title = getString(AppResources.string.title_faq);
                desc.subs = helpResponse.help.faq;
                descList.add(desc);
            }

            if (helpResponse.help.term != null) {
                descList.add(helpResponse.help.term);
            }

            GsonDescription desc = new GsonDescription();
            desc.title = getString(AppResources.string.title_message_to_developers);
            descList.add(desc);
            // title key may no be better but whatever we use it later
            showHelp(getString(AppResources.string.title_help), descList.toArray(new GsonDescription[]{}));
        }, this::getBaseErrorListener);
    }
}
