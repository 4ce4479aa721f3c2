/*
 * Shows bank cards with name, type, masked number and expiry, and offers a per-row options popup
 * whose only wired action is delete. The adapter keeps the caller's list reference, so removals
 * here also show up in that list. The delete flow runs from the options button, to the popup, to a
 * SparseArray that maps the menu item to onDeleteClick, to a confirmation dialog, and then to
 * deleteCard. deleteCard asks the server to delete the card and, on OK, removes it from the
 * database and the list and clears the Adyen flag. The given Context drives inflation, popup,
 * dialog and database access. The activity is used only to screen responses and to report errors.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentInfo;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment.CardSelectorListener;
import com.zalvitor.taxidriver.orderapp.ui.view.dialog.AlertDialogComponent;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;
import com.zalvitor.taxidriver.orderapp.util.component.CardEmulationUtil;

import java.util.List;

public class BankcardExpandedListAdapter extends RecyclerView.Adapter<BankcardExpandedListAdapter.BankCardListViewHolder> {
    private static final String TAG = "BankcardExpListAdapter";
    @Deprecated
    private final ActivityMain activityMain;
    private final int cardRecordItemLayout;
    private final Context context;
    private CardSelectorListener cardSelectorListener;
    private List<com.zalvitor.taxidriver.orderapp.model.db.CardModel> cardRecordList;

    public BankcardExpandedListAdapter(Context context, ActivityMain activityMain, List<CardModel> cardRecordList, int cardRecordItemLayout, CardSelectorListener listener) {
        this.context = context;
        this.activityMain = activityMain;
        // The reference is stored, not copied, so the caller and the adapter share one mutable
        // list.
        this.cardRecordList = cardRecordList;
        this.cardRecordItemLayout = cardRecordItemLayout;
        this.cardSelectorListener = listener;
    }

    @Override
    public int getItemCount() {
        return cardRecordList == null ? 0 : cardRecordList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCardRecordList(List<CardModel> cardRecordList) {
        // Replaces the shared reference and rebinds all rows. Later deletes mutate this new list.
        this.cardRecordList = cardRecordList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BankCardListViewHolder holder, int position) {
        holder.tvCardName.setText(cardRecordList.get(position).getCardName());
        holder.tvCardCompany.setText(cardRecordList.get(position).getCardType());
        holder.tvCardNumber.setText(cardRecordList.get(position).getMask());
        holder.tvCardExp.setText(cardRecordList.get(position).getExpDate());
        String cardNum = CardEmulationUtil.findValBetweenPattern(PreferenceHelper.getTaxiCardHce());
        "onBindViewHolder: cardNum ".concat(String.valueOf(cardNum));
    }

    @Override
    public BankcardExpandedListAdapter.BankCardListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(cardRecordItemLayout, parent, false);
        return new BankCardListViewHolder(view);
    }

    public class BankCardListViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvCardName, tvCardCompany, tvCardNumber, tvCardExp;
        private final ImageButton imgBtnOptions;
        private PopupMenu popupMenu;

        private BankCardListViewHolder(View itemView) {
            super(itemView);
            // The binding position is read at click time, so the selected id matches the row's
            // current place.
            itemView.setOnClickListener(view -> cardSelectorListener.selectCard(cardRecordList.get(getBindingAdapterPosition()).getId()));
            tvCardName = itemView.findViewById(AppResources.id.tvCardName);
            tvCardCompany = itemView.findViewById(AppResources.id.tvCardCompany);
            tvCardNumber = itemView.findViewById(AppResources.id.tvCardNumber);
            tvCardExp = itemView.findViewById(AppResources.id.tvCardExp);
            imgBtnOptions = itemView.findViewById(AppResources.id.imgBtnOptions);
            // Maps menu item ids to actions. Only delete is registered, so any other item returns
            // false and is not consumed.
            SparseArray<Runnable> actionCallbackMap = new SparseArray<>();
            actionCallbackMap.put(AppResources.id.action_option_delete, this::onDeleteClick);
            imgBtnOptions.setOnClickListener(view -> {
                // A new popup is built on each tap, anchored to the row, with the NFC toggle and
                // edit entries hidden.
                popupMenu = new PopupMenu(context, itemView);
                popupMenu.inflate(AppResources.menu.payment_card_edit_options);
                popupMenu.getMenu().findItem(AppResources.id.action_option_toggle_nfc).setVisible(false);
                popupMenu.getMenu().findItem(AppResources.id.action_option_edit_card).setVisible(false);
                popupMenu.setOnMenuItemClickListener(item -> {
                    Runnable callback = actionCallbackMap.get(item.getItemId());
                    if (callback != null) {
                        callback.run();
                        // Returning true marks the menu click as handled.
                        return true;
                    }
                    return false;
                });
                popupMenu.show();
            });
        }

        private void onDeleteClick() {
            // The position is taken when "yes" is pressed, so rows that shift while the dialog is
            // open are still resolved correctly.
            AlertDialogComponent.showMessageDialog(context, AppResources.string.message_delete_card,
                    AppResources.string.yes, (dialog, which) -> deleteCard(getBindingAdapterPosition()),
                    AppResources.string.label_no_leave_it, null);
        }

        private void deleteCard(final int position) {
            // NO_POSITION means the holder is no longer bound, for example because the row was
            // removed while the dialog was open. In that case nothing is deleted.
            if (position == RecyclerView.NO_POSITION) return;
            // The list item is captured before the request so its token can find the row again
            // after the response.
            final CardModel listItem = cardRecordList.get(position);
            // The database record, not the list item, supplies the fields sent to the server and
            // the row later deleted.
            final com.zalvitor.taxidriver.orderapp.model.db.CardModel cardRecord = AppDatabase.getAppDatabase(context).cardDao().
                    getCardByToken(listItem.getToken());

            CommunicatorHelper.deleteBankcard(
                    new GsonPaymentInfo("", cardRecord.getType(), cardRecord.getToken(), cardRecord.getMask(), cardRecord.getExpDate()),
                    serverResponse -> {
                        if (activityMain.skipToProcess(serverResponse)) return;

                        if (serverResponse.getFirstAppStatus() != null && serverResponse.getFirstAppStatus().isOk()) {
                            AppDatabase.getAppDatabase(context).cardDao().delete(cardRecord);
                            // The index is looked up again by token because the list may have
                            // changed during the request. For example, with [A, B, C] deleting C
                            // gives index 2, which is removed, and rows from position 2 are
                            // rebound. A result of -1 leaves the list untouched.
                            int current = CardModel.indexOfToken(cardRecordList, listItem.getToken());
                            if (current >= 0) {
                                cardRecordList.remove(current);
                                notifyItemRemoved(current);
                                notifyItemRangeChanged(current, cardRecordList.size());
                            }

                            // The Adyen registration flag is cleared after any successful delete.
                            PreferenceHelper.setAdyenIsReg(false);
                        }
                    }, activityMain::getBaseErrorListener
            );
        }
    }


}
