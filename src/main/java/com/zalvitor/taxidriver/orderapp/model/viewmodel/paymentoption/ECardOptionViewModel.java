/*
 * Coordinates registration of e-cards, attribute codes and voucher codes through the
 * ECardOptionRepository singleton, and reads and writes the cards stored in the database. Server
 * replies arrive through the repository's LiveData. The view model itself keeps only two waiting
 * flags and a queue of unactivated cards. A caller fills the queue with setUnactivatedTaxiCards,
 * then alternates registerLastTaxiCard and removeLastTaxiCard, which both act on the head entry.
 * Repeating this walks the queue from the front until registerLastTaxiCard returns false.
 */
package com.zalvitor.taxidriver.orderapp.model.viewmodel.paymentoption;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;

import com.android.volley.Response;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCard;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCardPoll;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.model.repository.paymentoption.ECardOptionRepository;

import java.util.ArrayList;
import java.util.List;

public class ECardOptionViewModel extends AndroidViewModel {
    private static final String TAG = "EcardViewModel";

    private boolean waitingForUnactivatedTaxiCards = false;
    private boolean waitingForRegisterTaxiCards = false;

    /**
     * Starts empty, so the queue methods work before any list is set. setUnactivatedTaxiCards
     * replaces it with the caller's own list rather than a copy, so removals here also change that
     * list.
     */
    private List<GsonCard> unactivatedTaxiCards = new ArrayList<>();


    public ECardOptionViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ServerResponse> getRegisterTaxiCardResponseLiveData() {
        return ECardOptionRepository.getInstance().getRegisterTaxiCardResponseLiveData();
    }

    public LiveData<ServerResponse> getUnregisteredTaxiCardResponseLiveData() {
        return ECardOptionRepository.getInstance().getUnregisteredTaxiCardResponseLiveData();
    }

    /**
     * taxiCardCode may be null, as it is when registerLastTaxiCard auto-activates a queued card.
     * Errors go to the supplied listener.
     */
    public void registerECard(String taxiCardMask, String taxiCardCode, boolean autoActivate, Response.ErrorListener callback) {
        ECardOptionRepository.getInstance().registerTaxiCard(taxiCardMask, taxiCardCode, autoActivate, callback);
    }

    public void registerAttrCode(String attrCode, Response.ErrorListener callback) {
        ECardOptionRepository.getInstance().registerAttrCode(attrCode, callback);
    }

    public boolean isWaitingForUnactivatedTaxiCards() {
        return waitingForUnactivatedTaxiCards;
    }

    public void setWaitingForUnactivatedTaxiCards(boolean waitingForUnactivatedTaxiCards) {
        this.waitingForUnactivatedTaxiCards = waitingForUnactivatedTaxiCards;
    }

    public boolean isWaitingForRegisterTaxiCards() {
        return waitingForRegisterTaxiCards;
    }

    public void setWaitingForRegisterTaxiCards(boolean waitingForRegisterTaxiCards) {
        this.waitingForRegisterTaxiCards = waitingForRegisterTaxiCards;
    }

    /**
     * The waiting flag is set only after the request has been handed to the repository. The reply
     * itself arrives through getUnregisteredTaxiCardResponseLiveData.
     */
    public void checkForUnregisteredTaxiCards(Context context, Response.ErrorListener callback) {
        ECardOptionRepository.getInstance().checkForUnregisteredTaxiCards(context, callback);
        this.waitingForUnactivatedTaxiCards = true;
    }

    /**
     * Removes the entry at index 0, the same one registerLastTaxiCard sends. An empty queue makes
     * this a no-op.
     */
    public void removeLastTaxiCard() {
        if (this.unactivatedTaxiCards.isEmpty()) {
            return;
        }
        this.unactivatedTaxiCards.remove(0);
    }

    public void setUnactivatedTaxiCards(List<GsonCard> gsonCards) {
        this.unactivatedTaxiCards = gsonCards;
    }

    /**
     * Returns false without touching the waiting flag when the queue is empty. Otherwise it sets
     * the flag first, then dispatches on the head card's type. A TAXICARD goes to registerECard
     * with its mask, no code and auto-activation on. An ATTRIBUTING card sends its mask as an
     * attribute code. Any other type sends nothing, yet the method still returns true with the
     * flag set. A null type throws.
     */
    public boolean registerLastTaxiCard(Response.ErrorListener callback) {
        if (this.unactivatedTaxiCards.isEmpty()) {
            return false;
        }
        this.waitingForRegisterTaxiCards = true;
        // handle if activate card is attributing or taxicard
        String cardType = this.unactivatedTaxiCards.get(0).type;

        if (cardType.equals(CardType.TAXICARD.name())) {
            registerECard(this.unactivatedTaxiCards.get(0).mask, null, true, callback);
        } else if (cardType.equals(CardType.ATTRIBUTING.name())) {
            registerAttrCode(this.unactivatedTaxiCards.get(0).mask, callback);

        }
        return true;
    }

    public void saveCardToDB(Context context, GsonCardPoll gsonPollCard) {
        ECardOptionRepository.getInstance().saveCardToDB(context, gsonPollCard);
    }

    public void registerVoucherCode(String voucherCode, Response.ErrorListener callback) {
        ECardOptionRepository.getInstance().registerVoucherCode(voucherCode, callback);
    }

    /**
     * Copies the taxi cards into a new list so that appending attribute codes leaves the list
     * returned by the repository unchanged. The result lists taxi cards first, then attribute
     * codes.
     */
    public List<CardModel> getCardsFromDB(Context context) {
        List<CardModel> cardList = new ArrayList<>(ECardOptionRepository.getInstance().getTaxiCardsFromDB(context));
        List<CardModel> attrCodes = ECardOptionRepository.getInstance().getAttrCodesFromDB(context);
        cardList.addAll(attrCodes);
        return cardList;
    }

    public void deleteAttrCodeFromDB(Context context, String attrCodeToken) {
        ECardOptionRepository.getInstance().deleteCardByToken(context, attrCodeToken);
    }

    /**
     * Overload that also passes an explicit card type to the repository.
     */
    public void saveCardToDB(Context context, GsonCardPoll gsonCardPoll, String cardType) {
        ECardOptionRepository.getInstance().saveCardToDB(context, gsonCardPoll, cardType);
    }
}
