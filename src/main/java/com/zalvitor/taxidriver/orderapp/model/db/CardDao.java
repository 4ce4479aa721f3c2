/*
 * Data-access contract for CardModel rows, which map to the cards table. AppDatabase_Impl supplies
 * CardDao_Impl lazily as its implementation. Query methods return lists or a single CardModel, and
 * the rest insert, update, delete or count rows.
 */
package com.zalvitor.taxidriver.orderapp.model.db;

import java.util.List;

public interface CardDao {

    List<CardModel> getAllAttrCodes();

    List<CardModel> getAllCards();

    List<CardModel> getAllTaxiCards();

    List<CardModel> getAllBankCards();

    List<CardModel> getAllNonBankCards();

    void insertAll(CardModel... cardModels);

    void delete(CardModel cardModel);

    void deleteAllCards();

    void deleteAllBankCards();

    void deleteAllNonBankCards();

    void update(CardModel cardModel);

    CardModel getCardByToken(String token);

    void deleteByToken(String token);

    void deleteByMask(String token);

    void updateByToken(String token, String cardType);

    void updateById(long id, String cardName);

    void deleteById(long id);

    int count();

}
