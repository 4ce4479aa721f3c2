/*
 * Declares a single read that returns every stored card as OldCardModel objects.
 */
package com.zalvitor.taxidriver.orderapp.model.db;

import java.util.List;

public interface OldCardDao {

    List<OldCardModel> getAllCards();

}
