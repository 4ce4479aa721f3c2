/*
 * Lists the user's saved payment cards in a RecyclerView and lets the user pick, edit, delete or
 * NFC-emulate a card. The adapter keeps one shared selectedItem, the position of the card being
 * emulated, and three paths change it: the per-row switch, the popup menu toggle, and binding,
 * which marks the card whose mask matches the number stored in preferences. Deleting a card first
 * asks for confirmation, then calls the server; only on a successful reply is the card removed
 * from the database and the list, and selectedItem is shifted to match. In B2B mode each row shows
 * an options menu and an NFC icon instead of the switch and delete view. setCardRecordList must be
 * called before rows are bound.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentInfo;
import com.zalvitor.taxidriver.orderapp.interfaces.VoidBundleCallback;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment.CardSelectorListener;
import com.zalvitor.taxidriver.orderapp.ui.view.dialog.AlertDialogComponent;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;
import com.zalvitor.taxidriver.orderapp.util.component.CardEmulationUtil;

import java.util.ArrayList;
import java.util.List;

public class ECardListAdapter extends RecyclerView.Adapter<ECardListAdapter.ViewHolder> {

    private static final String TAG = "ECardListAdapter";
    /**
     * Activity used while deleting a card, to screen server responses, show the delete
     * confirmation in onClick and supply the error listener.
     */
    @Deprecated
    private final ActivityMain mActivityMain;
    private final int mCardRecordItemLayout;
    private final Context context;
    private CardSelectorListener mListener;
    /**
     * Mutable copy made in setCardRecordList, because deleteCard removes entries from it in place.
     */
    private ArrayList<CardModel> mCardRecordList;
    /**
     * Card type strings that may be emulated over NFC; a row offers NFC only when its card type
     * equals one of these.
     */
    private List<String> cardTypeCanEmulateCardList;
    /**
     * Position of the card currently being broadcast, or NO_POSITION when none is; at most one row
     * counts as selected.
     */
    private int selectedItem = RecyclerView.NO_POSITION;
    private final VoidBundleCallback onEditCallback;

    public ECardListAdapter(Context context,
                            ActivityMain activityMain,
                            int itemLayout,
                            List<String> cardTypeCanEmulateCardList,
                            CardSelectorListener mListener,
                            VoidBundleCallback onEditCallback) {
        mActivityMain = activityMain;
        this.context = context;
        mCardRecordItemLayout = itemLayout;
        this.cardTypeCanEmulateCardList = cardTypeCanEmulateCardList;
        this.mListener = mListener;
        this.onEditCallback = onEditCallback;
    }

    /**
     * Toggle reached from the popup menu. Take selectedItem 2: toggling row 2 clears the selection
     * and stops the broadcast; toggling row 4 with NFC on moves the selection to 4, refreshes rows
     * 2 and 4 and broadcasts row 4's mask.
     */
    private void onNFCEnabled(int adapterPosition) {
        // The holder may already be detached from the adapter, for example while a removal
        // animates.
        if (adapterPosition == RecyclerView.NO_POSITION) return;
        // true when this item is not the currently emulated one, so it gets enabled
        boolean isChecked = selectedItem != adapterPosition;
        if (isChecked) {
            if (CardEmulationUtil.isNfcEnabled(context)) {
                final int oldSelectedItem = this.selectedItem;
                selectedItem = adapterPosition;
                notifyItemChanged(oldSelectedItem);
                notifyItemChanged(selectedItem);
                CardEmulationUtil.getInstance().broadcastCardNum(context, mCardRecordList.get(adapterPosition).getMask());
                Toast.makeText(context, AppResources.string.text_nfc_enabled, Toast.LENGTH_LONG).show();
            } else {
                // Selection is left unchanged, so nothing is broadcast until NFC is on and the
                // user toggles again.
                CardEmulationUtil.promptEnableNfc(context);
            }
        } else {
            final int oldSelectedItem = this.selectedItem;
            this.selectedItem = RecyclerView.NO_POSITION;
            notifyItemChanged(oldSelectedItem);
            CardEmulationUtil.getInstance().stopBroadcast(context);
        }
    }

    /**
     * Listener for the per-row switch; isChecked is the switch's new state.
     */
    private void onSwitchChecked(CompoundButton buttonView, int adapterPosition, boolean isChecked) {
        if (adapterPosition == RecyclerView.NO_POSITION) return;
        // Nothing to do when the switch already agrees with selectedItem. This also absorbs the
        // callbacks fired by setChecked during binding and by setChecked(false) below, so neither
        // starts or stops a broadcast twice.
        if (isChecked == (adapterPosition == selectedItem)) return;
        if (isChecked) {
            if (CardEmulationUtil.isNfcEnabled(context)) {
                if (selectedItem != adapterPosition) {
                    final int oldSelectedItem = selectedItem;
                    this.selectedItem = adapterPosition;
                    // update previous selected item
                    notifyItemChanged(oldSelectedItem);
                }
                CardEmulationUtil.getInstance().broadcastCardNum(context, mCardRecordList.get(adapterPosition).getMask());
                Toast.makeText(context, AppResources.string.text_nfc_enabled, Toast.LENGTH_LONG).show();
            } else {
                // Turns the switch back off, because emulation cannot start while NFC is disabled.
                buttonView.setChecked(false);
                CardEmulationUtil.promptEnableNfc(context);
            }
        } else {
            // Unchecking a row that is not the emulated one leaves the current broadcast running.
            if (adapterPosition == selectedItem) {
                CardEmulationUtil.getInstance().stopBroadcast(context);
                selectedItem = RecyclerView.NO_POSITION;
            }
        }
    }

    /**
     * Position is taken as is, with no bounds check.
     */
    public CardModel getItem(int position) {
        return mCardRecordList.get(position);
    }

    @Override
    public int getItemCount() {
        // Before setCardRecordList runs, the list is null and the adapter reports no rows.
        return mCardRecordList == null ? 0 : mCardRecordList.size();
    }

    public void setCardRecordList(List<CardModel> cardRecordList) {
        mCardRecordList = new ArrayList<>(cardRecordList);
        // Rebinds every row, which also runs the mask match below and so can reset selectedItem.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tvCardName.setText(mCardRecordList.get(position).getCardName());
        viewHolder.tvCardNumber.setText(mCardRecordList.get(position).getMask());

        // initialize the check status
        String cardNum = CardEmulationUtil.findValBetweenPattern(PreferenceHelper.getTaxiCardHce());

        // Binding can change selectedItem: the row whose mask equals the stored card number
        // becomes the selected one.
        if (mCardRecordList.get(position).getMask().equals(cardNum)) {
            selectedItem = viewHolder.getBindingAdapterPosition();
        }
        // In B2B mode the row only shows an NFC icon when it is selected; the switch is hidden in
        // the ViewHolder constructor.
        if (App.b2bEnabled()) {
            final boolean isChecked = viewHolder.getBindingAdapterPosition() == selectedItem;
            if (isChecked) {
                viewHolder.imgNFC.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgNFC.setVisibility(View.GONE);
            }
        } else {
            // show NFC switch if the card type can be supported
            boolean showNFC = false;
            if (CardEmulationUtil.isNfcCapable(context)) {
                // The switch is shown only on an NFC-capable device and only for card types listed
                // in cardTypeCanEmulateCardList.
                for (String cardTypeCanEmulate : cardTypeCanEmulateCardList) {
                    if (cardTypeCanEmulate.equals(mCardRecordList.get(position).getType())) {
                        showNFC = true;
                        break;
                    }
                }
            }
            viewHolder.switchNFC.setVisibility(showNFC ? View.VISIBLE : View.GONE);

            // update check status
            final boolean isChecked = viewHolder.getBindingAdapterPosition() == selectedItem;
            // This setChecked fires the switch listener; the equality guard in onSwitchChecked
            // keeps that from acting.
            viewHolder.switchNFC.setChecked(isChecked);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(mCardRecordItemLayout, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Holds one row's views and wires its listeners once; each handler reads
     * getBindingAdapterPosition when it fires, so it acts on the row's current position after
     * inserts or removals.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView tvCardName;
        private TextView tvCardNumber;
        private View ivDelete;
        private final SwitchCompat switchNFC;
        private final ImageButton imgBtnOptions;
        private final ImageView imgNFC;
        /**
         * Rebuilt on each options-button click so its NFC entry reflects the current selection.
         */
        private PopupMenu popupMenu;

        /**
         * Looks the card up in the database by the token of the row at position, then sends a
         * delete request built from the stored type, token, mask and expiry date.
         */
        private void deleteCard(int position) {
            final CardModel card = AppDatabase.getAppDatabase(context).cardDao().getCardByToken(getItem(position).getToken());
            final GsonPaymentInfo paymentInfo = new GsonPaymentInfo("",
                    card.getType(),
                    card.getToken(),
                    card.getMask(),
                    card.getExpDate());
            CommunicatorHelper.deleteBankcard(paymentInfo,
                    response -> {
                        // Stops here when the activity's skipToProcess handles the response
                        // itself.
                        if (mActivityMain.skipToProcess(response)) {
                            return;
                        }

                        // The local copy is removed only when the first app status says the
                        // request succeeded; otherwise the card stays in the database and on
                        // screen.
                        if (response.getFirstAppStatus() != null && response.getFirstAppStatus().isOk()) {
                            // delete card on database
                            AppDatabase.getAppDatabase(mActivityMain).cardDao().delete(card);
                            // The card is found again by token because the list may have changed
                            // while the request was pending, so the original position cannot be
                            // trusted.
                            final int index = CardModel.indexOfToken(mCardRecordList, card.getToken());
                            if (index != RecyclerView.NO_POSITION) {
                                mCardRecordList.remove(index);
                                // Keeps selectedItem aimed at the same card: with selectedItem 3,
                                // removing index 1 makes it 2; removing index 3 clears it;
                                // removing index 5 leaves it at 3.
                                if (index == selectedItem) {
                                    selectedItem = RecyclerView.NO_POSITION;
                                } else if (index < selectedItem) {
                                    selectedItem--;
                                }
                                notifyItemRemoved(index);
                                // Rebinds the rows from the removed index onward so their
                                // positions and NFC state are shown again.
                                notifyItemRangeChanged(index, mCardRecordList.size());
                            }
                            // Resets a payment registration flag in preferences after any
                            // successful delete.
                            PreferenceHelper.setAdyenIsReg(false);
                        }
                    },
                    mActivityMain::getBaseErrorListener
            );
        }

        /**
         * Asks for confirmation; only the "yes" button deletes, using the row's position at the
         * moment the button is pressed.
         */
        private void onDeleteClick() {
            AlertDialogComponent.showMessageDialog(context,
                    AppResources.string.message_delete_card,
                    AppResources.string.yes,
                    (dialog, which) -> deleteCard(getBindingAdapterPosition()),
                    AppResources.string.label_no_leave_it, null);
        }

        /**
         * Delete view opens the activity's confirmation dialog; any other view reports the card's
         * id to the listener.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == AppResources.id.ivDelete) {
                mActivityMain.showAlertDialog(0,
                        AppResources.string.message_delete_card,
                        AppResources.string.label_no_leave_it,
                        null,
                        AppResources.string.yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteCard(getBindingAdapterPosition());
                            }
                        });
            } else {
                mListener.selectCard(mCardRecordList.get(getBindingAdapterPosition()).getId());
            }
        }

        private ViewHolder(View v) {
            super(v);

            tvCardName = v.findViewById(AppResources.id.tvCardName);
            tvCardNumber = v.findViewById(AppResources.id.tvCardNumber);
            ivDelete = v.findViewById(AppResources.id.ivDelete);
            // The delete view goes through onDeleteClick's confirmation dialog.
            ivDelete.setOnClickListener(view -> onDeleteClick());
            // Tapping anywhere else on the row passes the card's database id to the selection
            // listener.
            v.setOnClickListener(view -> mListener.selectCard(mCardRecordList.get(getBindingAdapterPosition()).getId()));
            switchNFC = v.findViewById(AppResources.id.switchNFC);
            switchNFC.setThumbDrawable(ContextCompat.getDrawable(context, AppResources.drawable.selector_thumb_nfc));
            switchNFC.setOnCheckedChangeListener((buttonView, isChecked) -> {
                int adapterPosition = getBindingAdapterPosition();
                onSwitchChecked(buttonView, adapterPosition, isChecked);
            });

            imgBtnOptions = v.findViewById(AppResources.id.imgBtnOptions);
            imgNFC = v.findViewById(AppResources.id.imgNFC);


            // Maps popup menu item ids to actions; the menu click listener runs the matching
            // action and ignores ids not in the map.
            SparseArray<Runnable> options = new SparseArray<>();
            options.put(AppResources.id.action_option_toggle_nfc, () -> {
                int adapterPosition = getBindingAdapterPosition();
                onNFCEnabled(adapterPosition);
            });
            // Passes the card's token and type, plus a flag that an existing card is being edited,
            // to the edit callback when one was supplied.
            options.put(AppResources.id.action_option_edit_card, () -> {
                final Bundle args = new Bundle();
                final CardModel card = mCardRecordList.get(getBindingAdapterPosition());
                args.putString("BUNDLE_KEY_CORPORATE_CARD_TOKEN", card.getToken());
                args.putString("BUNDLE_KEY_CORPORATE_CARD_TYPE", card.getType());
                args.putBoolean("BUNDLE_KEY_PAYMENT_EDIT_EXISTING", true);
                if (onEditCallback != null) {
                    onEditCallback.apply(args);
                }
            });
            options.put(AppResources.id.action_option_delete, () -> onDeleteClick());
            imgBtnOptions.setOnClickListener(view -> {
                // The popup is anchored to the whole row view, not to the options button.
                popupMenu = new PopupMenu(context, v);
                popupMenu.inflate(AppResources.menu.payment_card_edit_options);
                MenuItem menuItem = popupMenu.getMenu().findItem(AppResources.id.action_option_toggle_nfc);
                // show NFC option if the card type can be supported
                boolean showNFC = false;
                // Uses the same NFC-capable and card-type rule as the switch in onBindViewHolder.
                if (CardEmulationUtil.isNfcCapable(context)) {
                    for (String cardTypeCanEmulate : cardTypeCanEmulateCardList) {
                        if (cardTypeCanEmulate.equals(mCardRecordList.get(getBindingAdapterPosition()).getType())) {
                            showNFC = true;
                            break;
                        }
                    }
                }

                // Label says disable when this row is the emulated card and enable otherwise,
                // matching what onNFCEnabled will do.
                if (selectedItem == getBindingAdapterPosition()) {
                    menuItem.setTitle(context.getString(AppResources.string.menu_title_disable_nfc));
                } else {
                    menuItem.setTitle(context.getString(AppResources.string.menu_title_enable_nfc));
                }
                menuItem.setVisible(showNFC);
                popupMenu.setOnMenuItemClickListener(item -> {
                    Runnable task = options.get(item.getItemId());
                    if (task != null) {
                        task.run();
                        return true;
                    }
                    return false;
                });
                popupMenu.show();
            });

            // B2B rows use the options menu for NFC, edit and delete; other rows use the switch
            // and the delete view.
            if (App.b2bEnabled()) {
                switchNFC.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
                imgBtnOptions.setVisibility(View.VISIBLE);
            } else {
                switchNFC.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                imgBtnOptions.setVisibility(View.GONE);
            }
        }
    }
}
