/*
 * Binds the payment-options layout, which holds two RecyclerViews, each with a title and a
 * ProgressBar, plus an add button. inflate creates the tree and hands its root to bind. bind
 * resolves seven children by id in a fixed order, casts each to its widget type, and builds the
 * binding only when every one was found. The binding holds the views and nothing else: this class
 * sets no adapter and no visibility on them.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentOptionsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button btnAdd;

    public final RecyclerView listBankcard;

    public final RecyclerView listCorporateCards;

    public final ProgressBar loadBankcardsProgressIndicator;

    public final ProgressBar loadCorporateCardsProgressIndicator;

    public final TextView titleBankcards;

    public final TextView titleCorporateCards;

    private FragmentPaymentOptionsBinding(ConstraintLayout rootView, Button btnAdd,
                                          RecyclerView listBankcard, RecyclerView listCorporateCards,
                                          ProgressBar loadBankcardsProgressIndicator,
                                          ProgressBar loadCorporateCardsProgressIndicator,
                                          TextView titleBankcards, TextView titleCorporateCards) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.listBankcard = listBankcard;
        this.listCorporateCards = listCorporateCards;
        this.loadBankcardsProgressIndicator = loadBankcardsProgressIndicator;
        this.loadCorporateCardsProgressIndicator = loadCorporateCardsProgressIndicator;
        this.titleBankcards = titleBankcards;
        this.titleCorporateCards = titleCorporateCards;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentOptionsBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root that bind casts. If
        // attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(AppResources.layout.fragment_payment_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentOptionsBinding bind(View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Lookups run in this order: the button, both lists, both progress bars, then both titles.
        // That order, not the position on screen, decides which missing id is reported.
        missingId: {
            id = AppResources.id.btnAdd;
            Button btnAdd = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            // The resource id list_bankcard ends up in the camel-case field listBankcard. This
            // line is the only link between that id and the field.
            id = AppResources.id.list_bankcard;
            RecyclerView listBankcard = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listBankcard == null) {
                break missingId;
            }

            id = AppResources.id.list_corporate_cards;
            RecyclerView listCorporateCards = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listCorporateCards == null) {
                break missingId;
            }

            // The progress bars are required like the other views. A layout without them makes
            // bind throw rather than leave the field null.
            id = AppResources.id.loadBankcardsProgressIndicator;
            ProgressBar loadBankcardsProgressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadBankcardsProgressIndicator == null) {
                break missingId;
            }

            id = AppResources.id.loadCorporateCardsProgressIndicator;
            ProgressBar loadCorporateCardsProgressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadCorporateCardsProgressIndicator == null) {
                break missingId;
            }

            id = AppResources.id.title_bankcards;
            TextView titleBankcards = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleBankcards == null) {
                break missingId;
            }

            id = AppResources.id.title_corporate_cards;
            TextView titleCorporateCards = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleCorporateCards == null) {
                break missingId;
            }

            // The root cast comes last, so a missing child is reported before a wrong root type
            // would surface as ClassCastException.
            return new FragmentPaymentOptionsBinding((ConstraintLayout) rootView, btnAdd, listBankcard,
                    listCorporateCards, loadBankcardsProgressIndicator, loadCorporateCardsProgressIndicator,
                    titleBankcards, titleCorporateCards);
        }
        // For example, if every view is found except title_corporate_cards, id holds
        // AppResources.id.title_corporate_cards and that resource name ends up in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
