/*
 * Lists saved bank cards by masked number, with a delete icon and a click-to-select action on each
 * row. The list is replaced as a whole by setCardRecordList, which copies it. Delete asks for
 * confirmation through the activity dialog and looks up the card by token in the local database.
 * It then sends a delete request to the server. Only on an OK status does it remove the card from
 * the database and the list and clear the Adyen registration flag. A row tap passes the card id to
 * CardSelectorListener.
 */
package com.zalvitor.taxidriver.orderapp.ui.adapter;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentInfo;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment.CardSelectorListener;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter<BankCardListAdapter.ViewHolder> {

    private static final String TAG = "BankCardListAdapter";
    @Deprecated
    private final ActivityMain mActivityMain;
    private final int mCardRecordItemLayout;
    private ArrayList<com.zalvitor.taxidriver.orderapp.model.db.CardModel> mCardRecordList;
    private CardSelectorListener mListener;

    public BankCardListAdapter(ActivityMain activityMain, int cardRecordItemLayout, CardSelectorListener listener) {
        mActivityMain = activityMain;
        mCardRecordItemLayout = cardRecordItemLayout;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Before setCardRecordList is first called, the list is null and the adapter shows zero
        // rows.
        return mCardRecordList == null ? 0 : mCardRecordList.size();
    }

    public com.zalvitor.taxidriver.orderapp.model.db.CardModel getItem(int position) {
        // Requires setCardRecordList to have run and the position to be in range.
        return mCardRecordList.get(position);
    }

    public void setCardRecordList(List<com.zalvitor.taxidriver.orderapp.model.db.CardModel> requestRecordList) {
        for (com.zalvitor.taxidriver.orderapp.model.db.CardModel cardRecord : requestRecordList) {
            "setCardRecordList: ".concat(String.valueOf(cardRecord.getMask()));
        }
        // The copy means removals in deleteCard change only the adapter's list, not the caller's.
        mCardRecordList = new ArrayList<>(requestRecordList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvCardNumber.setText(mCardRecordList.get(position).getMask());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mCardRecordItemLayout, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvCardNumber;
        private View ivDelete;

        private ViewHolder(View itemView) {
            super(itemView);
            tvCardNumber = itemView.findViewById(AppResources.id.tvCardNumber);
            ivDelete = itemView.findViewById(AppResources.id.ivDelete);
            // One listener serves both the delete icon and the whole row. onClick tells them apart
            // by view id.
            ivDelete.setOnClickListener(this);

            itemView.setOnClickListener(this);
        }

        /**
         * The card is fetched from the database by token, so the request and the later delete use
         * the stored record rather than the list item.
         */
        private void deleteCard(final int position) {
            final com.zalvitor.taxidriver.orderapp.model.db.CardModel cardRecord = AppDatabase.getAppDatabase(mActivityMain).cardDao().
                    getCardByToken(getItem(position).getToken());

            CommunicatorHelper.deleteBankcard(
                    new GsonPaymentInfo("", cardRecord.getType(), cardRecord.getToken(), cardRecord.getMask(), cardRecord.getExpDate()),
                    serverResponse -> {
                        if (mActivityMain.skipToProcess(serverResponse)) return;

                        if (serverResponse.getFirstAppStatus() != null && serverResponse.getFirstAppStatus().isOk()) {
                            AppDatabase.getAppDatabase(mActivityMain).cardDao().delete(cardRecord);
                            // After the server replies, the row is found again by token, because
                            // positions may have shifted meanwhile. A result of -1 means the card
                            // is no longer listed, and the list is left alone. For example,
                            // deleting B from [A, B, C] gives index 1, which is removed, and
                            // rebinding starts from position 1.
                            int index = com.zalvitor.taxidriver.orderapp.model.db.CardModel.indexOfToken(mCardRecordList, cardRecord.getToken());
                            if (index >= 0) {
                                mCardRecordList.remove(index);
                                notifyItemRemoved(index);
                                notifyItemRangeChanged(index, mCardRecordList.size());
                            }

                            // Any successful delete clears the Adyen registration flag, whichever
                            // card was removed.
                            PreferenceHelper.setAdyenIsReg(false);
                        }
                    }, mActivityMain::getBaseErrorListener
            );
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == AppResources.id.ivDelete) {
                mActivityMain.showAlertDialog(0, AppResources.string.message_delete_card, AppResources.string.label_no_leave_it, null, AppResources.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position is read when the confirm button is pressed, not when the
                        // icon was tapped.
                        deleteCard(getAdapterPosition());
                    }
                });
            } else {
                // Any click that is not on the delete icon selects the card by its id.
                mListener.selectCard(mCardRecordList.get(getAdapterPosition()).getId());
            }
        }
    }
}
