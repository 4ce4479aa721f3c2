/*
 * Lets the user set the extra details of an order (arrival time, order options, a comment and the
 * payment method) by editing a GsonAdvanced taken from the temp option of the pickup or preorder
 * view model. onViewCreated loads that object first, then calls setOptions, setArrivalButtons,
 * setComment and setPaymentMethod, each of which binds one part of the screen to it. A null
 * calendar means "now"; choosing the Later tab opens a date picker and then a time picker, and
 * cancelling either one switches back to the Now tab. The confirm button writes the chosen payment
 * method, stores the object back into the view model and navigates away.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.pickup;

import logging.AppLogger;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.tabs.TabLayout;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppOption;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonTime;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PreorderPickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBaseMain;
import com.zalvitor.taxidriver.orderapp.ui.view.ExtendedTimePickerDialog;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class FragmentOrderOptions extends FragmentBaseMain {
    /**
     * Payment method values stored by getSelectedPaymentMethod; ONLINE is also compared with the
     * saved payment in setPaymentMethod.
     */
    static final String ONBOARD = "ONBOARD";
    public static final String ONLINE = "ONLINE";
    /**
     * Null while the Now tab is active; otherwise holds the later arrival time the pickers are
     * building.
     */
    private Calendar calendar;
    private GsonAdvanced mAdvanced;
    private LinearLayout llPayment;
    /**
     * Payment options from the app settings; a single option hides the payment row and forces
     * ONLINE.
     */
    private String[] paymentOptions;
    private TabLayout tlArrivalTime;
    private TabLayout tlPaymentMethod;
    private TextView tvSpecialOption;
    /**
     * Runs after a date is picked and passes it on to the time picker. If today is picked at
     * 14:37, the time picker opens at 14:37; any other day opens at 00:00.
     */
    private final DatePickerDialog.OnDateSetListener mDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar now = Calendar.getInstance();
            int hour = 0;
            int minute = 0;
            // For today, start the time picker at the current time instead of midnight
            if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DAY_OF_MONTH)) {
                hour = now.get(Calendar.HOUR_OF_DAY);
                minute = now.get(Calendar.MINUTE);
            }
            // This set call leaves the milliseconds field unchanged, so the stored time keeps the
            // milliseconds of the moment the Calendar was created.
            FragmentOrderOptions.this.calendar.set(year, month, day, hour, minute, 0);
            FragmentOrderOptions.this.timePicker();
        }
    };

    private void datePicker() {
        int year = this.calendar.get(Calendar.YEAR);
         int month = this.calendar.get(Calendar.MONTH);
          int day = this.calendar.get(Calendar.DAY_OF_MONTH);
        // Opens on the date already held in calendar, so reopening the picker shows the earlier
        // choice.
        DatePickerDialog dialog = new DatePickerDialog(requireActivity(), this.mDate, year, month, day);
        dialog.getDatePicker().setMinDate(new Date().getTime());
         // Allows dates from now up to 364 days ahead: 364 * 24 * 60 * 60000 = 31,449,600,000 ms.
         // The long literal is needed because this product is larger than an int can hold.
         dialog.getDatePicker().setMaxDate(new Date().getTime() + 364L * 24 * 60 * 60000);
        // The dialog buttons only exist after show(), so they are recoloured after it.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
        // Cancelling goes back to the Now tab, whose selection handler clears calendar and the
        // stored time.
        dialog.setOnCancelListener(dialogInterface -> selectNowTab());
    }

    /**
     * With one payment option this always returns ONLINE. Otherwise tab 1 gives ONLINE and any
     * other position, including -1 when no tab is selected, gives ONBOARD.
     */
    private String getSelectedPaymentMethod() {

        String selectMethod;
        if (this.paymentOptions.length != 1) {

           if(this.tlPaymentMethod.getSelectedTabPosition() != 1)
           {

               selectMethod = "ONBOARD";
           }
           else
           {
               selectMethod = "ONLINE";
           }

        } else {
            selectMethod = ONLINE;
        }
        return selectMethod;
    }

    /**
     * Builds a row of tabs from the option's values and preselects the tab whose index equals
     * option.getSelected(). The title is hidden when it is empty.
     */
    private View getSelector(final GsonAppOption option) {
        View selector = View.inflate(requireActivity(), AppResources.layout.view_option_selector, null);
        TextView textView = selector.findViewById(AppResources.id.tvTitle);
        if (TextUtils.isEmpty(option.getTitle())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(option.getTitle());
        }
        TabLayout tabLayout = selector.findViewById(AppResources.id.tlSelector);
        TabLayout.Tab selectedTab = null;
        int i = 0;
        while (true) {
            String[] strArr = option.getValues();
            if (i >= strArr.length) {
                break;
            }
            TabLayout.Tab tab = tabLayout.newTab().setText(option.getValues()[i]);
            if (i == option.getSelected()) {
                selectedTab = tab;
            }
            tabLayout.addTab(tab);
            i++;
        }
        tabLayout.selectTab(selectedTab);
        // The listener is attached only after the tabs are added and selected, so building the row
        // does not overwrite the option's stored index.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                option.setSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return selector;
    }

    private View getSwitch(final GsonAppOption option) {
        SwitchCompat sw = (SwitchCompat) View.inflate(requireActivity(), AppResources.layout.view_option_switch, null);
        sw.setText(option.getTitle());
        // The switch is on when the value at the stored index is "ON". The listener maps checked
        // to index 1 and unchecked to 0, so the values are expected to list the off value first
        // and "ON" second.
        sw.setChecked("ON".equals(option.getValues()[option.getSelected()]));
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                option.setSelected(isChecked ? 1 : 0);
            }
        });
        return sw;
    }

    /**
     * Selecting tab 0 runs the arrival listener's position-0 branch, which resets calendar, the
     * Later label and the stored time.
     */
    private void selectNowTab() {
        TabLayout tabLayout = this.tlArrivalTime;
        tabLayout.selectTab(tabLayout.getTabAt(0), true);
    }

    private void setArrivalButtons() {
        // Tab 0 means now and tab 1 means later. Every selection writes the resulting time, or
        // null, into mAdvanced.
        this.tlArrivalTime.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 1) {
                    // calendar can be null here when tab 1 was preselected in onViewCreated before
                    // this listener existed. In that case the picker opens at the current time,
                    // not at the saved time.
                    if (FragmentOrderOptions.this.calendar == null) {
                        FragmentOrderOptions.this.calendar = Calendar.getInstance();
                    }
                    FragmentOrderOptions.this.datePicker();
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Long time;
                if (tab.getPosition() == 0) {
                    FragmentOrderOptions.this.calendar = null;
                    FragmentOrderOptions.this.tlArrivalTime.getTabAt(1).setText(AppResources.string.label_later);
                } else if (tab.getPosition() == 1) {
                    // Selecting Later first stores the current moment as the time. The time
                    // picker's callback replaces it, and a cancel clears it through selectNowTab.
                    FragmentOrderOptions.this.calendar = Calendar.getInstance();
                    FragmentOrderOptions.this.datePicker();
                }
               GsonAdvanced gsonAdvanced = FragmentOrderOptions.this.mAdvanced;
                if (FragmentOrderOptions.this.calendar != null) {
                    time = Long.valueOf(FragmentOrderOptions.this.calendar.getTimeInMillis());
                } else {
                    time = null;
                }
                gsonAdvanced.setGsonTime(time);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setComment() {
        EditText editText = (EditText) requireView().findViewById(AppResources.id.edtComment);

        String comment = null;

        // Leaves the field empty when there is no stored comment or when mAdvanced is null.
        if (this.mAdvanced != null && !TextUtils.isEmpty(this.mAdvanced.getComment())) {
            comment = this.mAdvanced.getComment();
        }
        editText.setText(comment);
        // The text is filled in before the watcher is added, so loading it does not write back.
        // Every later edit stores the whole text in mAdvanced.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                FragmentOrderOptions.this.mAdvanced.setComment(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Stores the time and shows it on the Later tab, using the device locale's short date and time
     * format.
     */
    private void setLaterButtonText(GsonTime gsonTime) {
        this.mAdvanced.setGsonTime(gsonTime);


        String date = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(gsonTime.getTimeInMillis());
        this.tlArrivalTime.getTabAt(1).setText(date);
    }

    private void setOptions() {
        View view = requireView();
        LinearLayout llOptions = view.findViewById(AppResources.id.llOptions);
        // When nothing is stored yet, the options come from the app settings. Edits made through
        // the switches and selectors then change those option objects.
        if (this.mAdvanced.getOrderOptions() == null) {
            this.mAdvanced.setOrderOptions(App.getAppSettings().getOrderOptions());
        }
        if (this.mAdvanced.getOrderOptions() == null || this.mAdvanced.getOrderOptions().length == 0) {
            llOptions.setVisibility(View.GONE);
            return;
        }
        for (GsonAppOption option : this.mAdvanced.getOrderOptions()) {
            String type = option.getType();
            // Each option is rendered by its type. Any type other than SWITCH or SELECT throws,
            // which aborts the rest of onViewCreated.
            if (type.equals("SWITCH")) {
                llOptions.addView(getSwitch(option));
            } else if (type.equals("SELECT")) {
                llOptions.addView(getSelector(option));
            } else {
                throw new RuntimeException("Unknown option type: " + option.getType());
            }
        }
    }

    private void setPaymentMethod() {

        // The payment tabs are used only when the app settings list payment settings; otherwise
        // the payment row is hidden.
        if (App.getAppSettings().getPaymentSettings() != null && App.getAppSettings().getPaymentSettings().length != 0) {
            TabLayout tabLayout = this.tlPaymentMethod;
            TabLayout.Tab tab = null;

           // Tab 1 (online) is preselected when there is no saved object or when the saved payment
           // is ONLINE; any other saved value selects tab 0.
           if(this.mAdvanced == null || FragmentOrderOptions.ONLINE.equals(this.mAdvanced.getPayment())) {

               tab =   tabLayout.getTabAt(1);

           } else {

                tab =  tabLayout.getTabAt(0);
            }

            tab.select();
            // The listener is added after the preselection, so opening the screen does not start
            // the add-payment flow. Selecting or reselecting tab 1, or any tab when only one
            // payment option exists, does start it.
            this.tlPaymentMethod.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    if (FragmentOrderOptions.this.paymentOptions.length == 1) {
                        FragmentOrderOptions.this.mActivityMain.addPaymentMethod();
                    } else if (tab.getPosition() == 1) {
                        FragmentOrderOptions.this.mActivityMain.addPaymentMethod();
                    }
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (FragmentOrderOptions.this.paymentOptions.length == 1) {
                        FragmentOrderOptions.this.mActivityMain.addPaymentMethod();
                    } else if (tab.getPosition() == 1) {
                        FragmentOrderOptions.this.mActivityMain.addPaymentMethod();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });
            return;
        }
        requireView().findViewById(AppResources.id.llPayment).setVisibility(View.GONE);
    }

    /**
     * Opens a 24-hour picker at calendar's hour and minute. A confirmed time is written into
     * calendar and then stored and shown through setLaterButtonText.
     */
    private void timePicker() {
        int hour = this.calendar.get(Calendar.HOUR_OF_DAY);
        int minute = this.calendar.get(Calendar.MINUTE);
        ExtendedTimePickerDialog timePickerDialog = new ExtendedTimePickerDialog(requireActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                AppLogger.debug("onTimeSet");
                FragmentOrderOptions.this.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                FragmentOrderOptions.this.calendar.set(Calendar.MINUTE, minute);
                FragmentOrderOptions fragmentOptions = FragmentOrderOptions.this;
                fragmentOptions.setLaterButtonText(new GsonTime(fragmentOptions.calendar.getTimeInMillis()));
            }
        }, hour, minute, true);
        timePickerDialog.show();

        timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
        // As with the date picker, cancelling resets the screen to the Now tab.
        timePickerDialog.setOnCancelListener(dialogInterface -> selectNowTab());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.layout.fragment_order_options, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When preorders are disabled the arrival row is hidden, but its tabs are still bound
        // below.
        if (App.getAppSettings().isPreorderDisabled()) {
            view.findViewById(AppResources.id.llArrival).setVisibility(View.GONE);
        }
        this.tlArrivalTime = view.findViewById(AppResources.id.tlArrivalTime);
        this.tlPaymentMethod = view.findViewById(AppResources.id.tlPaymentMethod);
        this.llPayment = view.findViewById(AppResources.id.llPayment);
        this.tvSpecialOption = view.findViewById(AppResources.id.tvSpecialOption);
        final ActivityMain activity = getActivityMain();
       this.paymentOptions = App.getAppSettings().getPaymentOptions();
        // A single payment option also hides the special-option text along with the payment row.
        if (this.paymentOptions.length != 1) {
            this.llPayment.setVisibility(View.VISIBLE);
        } else {
            this.llPayment.setVisibility(View.GONE);
            this.tvSpecialOption.setVisibility(View.GONE);
        }
        view.findViewById(AppResources.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the pickup flow the result goes to PickupPointViewModel and the screen pops
                // back. Otherwise it goes to PreorderPickupPointViewModel and the app navigates to
                // the preorder destination.
                if (FragmentOrderOptions.this.isPickupParent()) {
                    PickupPointViewModel pointViewModel = (PickupPointViewModel) activity.getViewProvider(PickupPointViewModel.class);
                    FragmentOrderOptions.this.mAdvanced.setPaymentMethod(FragmentOrderOptions.this.getSelectedPaymentMethod());
                    pointViewModel.setOrderOption(FragmentOrderOptions.this.mAdvanced);
                    // mAdvanced is stored as the order option, and the result of clone() is stored
                    // as the temp option that the next visit to this screen reads.
                    pointViewModel.setTempOrderOption(FragmentOrderOptions.this.mAdvanced.clone());
                    activity.mNavController.popBackStack();
                    return;
                }
                PickupPointViewModel preorderViewModel = (PreorderPickupPointViewModel) activity.getViewProvider(PreorderPickupPointViewModel.class);
                FragmentOrderOptions.this.mAdvanced.setPaymentMethod(FragmentOrderOptions.this.getSelectedPaymentMethod());
                preorderViewModel.setOrderOption(FragmentOrderOptions.this.mAdvanced);
                preorderViewModel.setTempOrderOption(FragmentOrderOptions.this.mAdvanced.clone());
                activity.goToPickup(false, AppResources.id.nav_fragment_preorder, "");
            }
        });
        // The temp option can be null. setComment and setPaymentMethod handle that case, but
        // setOptions reads mAdvanced directly.
        if (isPickupParent()) {
            this.mAdvanced = (GsonAdvanced) activity.getViewProvider(PickupPointViewModel.class).getTempOptionMutableLiveData().getValue();
        } else {
            this.mAdvanced = (GsonAdvanced) activity.getViewProvider(PreorderPickupPointViewModel.class).getTempOptionMutableLiveData().getValue();
        }
        GsonAdvanced gsonAdvanced = this.mAdvanced;
        // A saved time preselects the Later tab before setArrivalButtons attaches its listener, so
        // no picker opens and the label shows the saved time.
        if (gsonAdvanced != null && gsonAdvanced.getTime() != null) {
            TabLayout tabLayout = this.tlArrivalTime;
            tabLayout.selectTab(tabLayout.getTabAt(1));
            setLaterButtonText(this.mAdvanced.getTime());
        }
        setOptions();
        setArrivalButtons();
        setComment();
        setPaymentMethod();
    }
}
