/*
 * Handles taxi card, voucher and attr code registration with the server through
 * CommunicatorHelper, and stores cards locally through the card DAO of AppDatabase. The three
 * registration calls all post their server responses into the same registration LiveData, so an
 * observer has to read the response itself to tell which request it answers. Server errors are
 * never posted to the LiveData; they go to the error listener the caller supplies. Database reads
 * and writes run on the calling thread and return directly, while server results arrive later
 * through the LiveData.
 */
package com.zalvitor.taxidriver.orderapp.model.repository.paymentoption;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCardPoll;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;

import java.util.List;

public class ECardOptionRepository {

    private static final String TAG = "ECardOptionRepository";

    private static ECardOptionRepository _instance;

    /**
     * Shared by registerTaxiCard, registerVoucherCode and registerAttrCode; it holds only the
     * latest response from any of them.
     */
    private final MutableLiveData<ServerResponse> registerTaxiCardResponseLiveData = new MutableLiveData<>();
    private final MutableLiveData<ServerResponse> unregisteredTaxiCardResponseLiveData = new MutableLiveData<>();

    private ECardOptionRepository() {
    }

    /**
     * Created on the first call and reused afterward, so both LiveData objects keep their last
     * value across screens.
     */
    public static ECardOptionRepository getInstance() {
        if (_instance == null) {
            _instance = new ECardOptionRepository();
        }

        return _instance;
    }

    /**
     * Sends every locally stored non-bank card to the server and posts the reply to the
     * unregistered-card LiveData.
     */
    public void checkForUnregisteredTaxiCards(@NonNull Context appContext, Response.ErrorListener errorListener) {
        AppDatabase appDatabase = AppDatabase.getAppDatabase(appContext);
        List<CardModel> taxiCardsList = appDatabase.cardDao().getAllNonBankCards();

        CommunicatorHelper.checkForUnregisteredTaxiCards(
                taxiCardsList,
                unregisteredTaxiCardResponseLiveData::postValue,
                errorListener
        );
    }

    public void deleteCardByToken(@NonNull Context appContext, String token) {
        AppDatabase appDatabase = AppDatabase.getAppDatabase(appContext);

        appDatabase.cardDao().deleteByToken(token);
    }

    public List<CardModel> getAttrCodesFromDB(@NonNull Context appContext) {
        AppDatabase appDatabase = AppDatabase.getAppDatabase(appContext);
        return appDatabase.cardDao().getAllAttrCodes();
    }

    public LiveData<ServerResponse> getRegisterTaxiCardResponseLiveData() {
        return registerTaxiCardResponseLiveData;
    }

    public List<CardModel> getTaxiCardsFromDB(@NonNull Context appContext) {
        AppDatabase appDatabase = AppDatabase.getAppDatabase(appContext);

        return appDatabase.cardDao().getAllTaxiCards();
    }

    public LiveData<ServerResponse> getUnregisteredTaxiCardResponseLiveData() {
        return unregisteredTaxiCardResponseLiveData;
    }

    public void registerAttrCode(String attrCode, Response.ErrorListener errorListener) {
        CommunicatorHelper.attrCodeRegistration(
                attrCode,
                registerTaxiCardResponseLiveData::postValue,
                errorListener
        );
    }

    /**
     * isPhone is passed on together with toRegister, so the helper can tell whether the value is a
     * phone number or a card identifier.
     */
    public void registerTaxiCard(
            String toRegister, String registrationId, boolean isPhone,
            Response.ErrorListener errorListener
    ) {
        CommunicatorHelper.ecardRegistration(
                toRegister, registrationId, isPhone,
                registerTaxiCardResponseLiveData::postValue,
                errorListener
        );
    }

    public void registerVoucherCode(String registrationId, Response.ErrorListener errorListener) {
        CommunicatorHelper.voucherCodeRegistration(
                registrationId,
                registerTaxiCardResponseLiveData::postValue,
                errorListener
        );
    }

    /**
     * Stores the card with an empty attr code.
     */
    public void saveCardToDB(@NonNull Context appContext, GsonCardPoll cardPoll) {
        saveCardToDB(appContext, cardPoll, "");
    }

    public void saveCardToDB(@NonNull Context appContext, GsonCardPoll cardPoll, String attrCode) {
        AppDatabase appDatabase = AppDatabase.getAppDatabase(appContext);

        // A poll result without a card is logged and skipped, so nothing is written.
        if (cardPoll.getCard() == null) {
            Log.e(TAG, "saveCardToDB: card is null");
            return;
        }


        String token = cardPoll.getCard().token;
        // Cards are keyed by token: a token already stored is left as it is, so a later call with
        // a different attrCode does not change it.
        CardModel cardModel = appDatabase.cardDao().getCardByToken(token);
        if (cardModel == null) {
            // The fifth field is always stored as null here.
            cardModel = new CardModel(cardPoll.getCard().token, cardPoll.getCard().mask, cardPoll.getCard().expiration, cardPoll.getCard().type, null, attrCode);
            appDatabase.cardDao().insertAll(cardModel);
        }

    }


}
