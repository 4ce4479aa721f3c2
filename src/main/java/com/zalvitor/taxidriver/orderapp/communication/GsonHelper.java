/*
 * Builds the request objects the app sends to its server and turns server values such as prices,
 * payment ids and times into display text. Every request factory stamps its request with the id
 * from getUserId, which pairs the active uid with the language LocaleHelper reports for the app,
 * asked with the English code. Nothing is cached, so each call reads preferences afresh. Requests
 * become JSON through getString, which keeps null fields. merge flattens several serialized
 * objects into one JSON object.
 */
package com.zalvitor.taxidriver.orderapp.communication;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdditionalUserId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAttrCode;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCard;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonEcard;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonFacebook;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonFormattedAddress;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonLocation;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentInfo;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPhoneNumber;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPrice;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonRate;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonSmsCode;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonTime;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUserId;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonVoucherCode;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.gson.element.MyGson;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestAdditionalUser;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestAttrCodeRegistration;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestCancelOrder;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestComment;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestDeleteBankcard;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestEcardRegistration;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestGetPickupPointsFromLocation;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestGetPickupPointsFromString;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestGetRoute;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestGetSms;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestGetUnregisteredTaxiCards;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestGetUser;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestOrderTaxi;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestPayment;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestPollCars;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestRate;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestRegisterUser;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestSendSms;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestVoucherCodeRegistration;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.util.LocaleHelper;
import com.zalvitor.taxidriver.orderapp.util.MyLatLng;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import java.text.DateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonHelper {

  /**
   * The additional user's own id goes into GsonAdditionalUserId, while the request as a whole is
   * still sent under the active user's id.
   */
  static GsonRequestAdditionalUser addAdditionalUser(final String uid, GsonUser gsonUser) {
    return new GsonRequestAdditionalUser(getUserId(), gsonUser, new GsonAdditionalUserId(uid));
  }

  /**
   * Builds the same request as getUserProfiles: a get-user request that carries only the user id.
   */
  static GsonRequestGetUser baseRequest() {
    return new GsonRequestGetUser(getUserId());
  }

  public static GsonRequestComment comment(String rid, String comment) {
    return new GsonRequestComment(getUserId(), rid, comment);
  }

  /**
   * A fresh builder is returned on each call, so options a caller adds (getString adds
   * serializeNulls) never leak into other callers.
   */
  public static GsonBuilder getBuilder() {
    return new GsonBuilder();
  }

  public static MyGson getCancelOrderRequest(Integer oid) {
    return new GsonRequestCancelOrder(getUserId(), oid);
  }

  /**
   * Differs from getUserId only in taking PreferenceHelper.getUid instead of getActiveUID.
   */
  private static GsonUserId getDefaultUserId() {
    return new GsonUserId(PreferenceHelper.getUid(),
        LocaleHelper.getPersistedData(App.getInstance(), Locale.ENGLISH.getLanguage()));
  }

  public static MyGson getDeleteBankCardData(GsonPaymentInfo gsonPaymentInfo) {
    return new GsonRequestDeleteBankcard(getUserId(),gsonPaymentInfo);
  }

  /**
   * Joins the stored uid and the given suffix with a dash, so uid "42" and suffix "7" give "42-7".
   */
  public static String getAdditionalUserId(String additionalUserId) {
    return PreferenceHelper.getUid() + "-" + additionalUserId;
  }

  public static MyGson getAttrCodeRegistration(String number) {
    return new GsonRequestAttrCodeRegistration(getUserId(), new GsonAttrCode(number));
  }

  public static MyGson getEcardRegistration(String cardNumber, String cardHolderName, boolean enable3DS) {
    return new GsonRequestEcardRegistration(getUserId(), new GsonEcard(cardNumber, cardHolderName,enable3DS));
  }


  /**
   * Parses with default Gson settings; malformed JSON throws out of this call instead of returning
   * null.
   */
  public static GsonFacebook getFacebook(String json) throws Exception {
    return getBuilder().create().fromJson(json, GsonFacebook.class);
  }

  public static MyGson getPayment(GsonPaymentInfo gsonPaymentInfo) {
    return new GsonRequestPayment(getUserId(), gsonPaymentInfo);
  }

  /**
   * Reject marker: status "CANCELED" with all four other fields null.
   */
  public static GsonPaymentInfo getPaymentReject() {
    return new GsonPaymentInfo("CANCELED", null, null, null, null);
  }

  /**
   * Maps a payment id to its localized label. Null, empty and any unlisted id give null, and the
   * match is case-sensitive.
   */
  public static String getPaymentString(Context context, String payment_id) {

    if (TextUtils.isEmpty(payment_id)){
      return null;
    }

    switch (payment_id) {
      case "ONLINE":
        return context.getString(AppResources.string.label_online);
      case "ONBOARD_CASH":
        return context.getString(AppResources.string.label_onboard);
    }
    return null;
  }

  public static MyGson getPickupPointsFromLocation(MyLatLng myLatLng) {
    return new GsonRequestGetPickupPointsFromLocation(getUserId(), new GsonLocation(myLatLng));
  }

  public static MyGson getPickupPointsFromString(String address) {
    return new GsonRequestGetPickupPointsFromString(getUserId(), new GsonFormattedAddress(address));
  }

  /**
   * No price gives the resource label, one price gives its own formatted text trimmed, and two or
   * more give a range built from the first two entries; entries past the second are ignored.
   */
  public static String getPrice(GsonPrice[] price) {
    if (price == null || price.length == 0) {
      return App.getInstance().getString(AppResources.string.label_need_dropoff);
    } else if (price.length == 1) {
      return price[0].getFormatted().trim();
    } else {

      // Formatting takes two steps: "%%" yields a literal percent sign. With fracture 2 and second
      // text "12.00 €", the pattern becomes "%.2f - 12.00 €", and the next line fills in the first
      // price, so 9.5 gives "9.50 - 12.00 €".
      String format = String.format(Locale.getDefault(), "%%.%df - %s",
              price[0].getFracture(),
              price[1].getFormatted().trim());

      return String.format(Locale.getDefault(), format, price[0].getPrice());

    }
  }

  /**
   * Same as getPrice, except that a null or empty array gives an empty string instead of the
   * label.
   */
  public static String getPriceNoLabelWhenEmpty(GsonPrice[] price) {
    if (price == null || price.length == 0) {
      return "";
    }
    return getPrice(price);
  }

  static GsonRequestGetSms getRequestGetSms(String phoneNumber) {
    return new GsonRequestGetSms(getUserId(), new GsonPhoneNumber(phoneNumber));
  }

  static GsonRequestPollCars getRequestPollCars(MyLatLng latLng) {
    return new GsonRequestPollCars(getUserId(), latLng);
  }

  static MyGson getRequestRate(int rate, String feedback) {
    return new GsonRequestRate(getUserId(), new GsonRate(rate, feedback));
  }

  public static GsonRequestGetRoute getRoute(GsonWayPoint[] gsonWayPoints, GsonAdvanced advance) {
    return new GsonRequestGetRoute(getUserId(), gsonWayPoints, advance);
  }

  /**
   * serializeNulls makes null fields appear as JSON null instead of being left out of the request.
   */
  public static String getString(MyGson object) {
    return getBuilder().serializeNulls().create().toJson(object);
  }

  /**
   * Uses a medium date and a short time in the device's default locale and time zone.
   */
  public static String getTime(GsonTime time) {
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(time.getTimeInMillis());
  }

  /**
   * Copies type, mask, expiry date and token of each card into the array in list order; an empty
   * list sends an empty array.
   */
  public static MyGson getUnregisteredTaxiCards(List<CardModel> cardModels) {
    GsonCard[] cards = new GsonCard[cardModels.size()];
    int i = 0;
    for (CardModel model : cardModels) {
      cards[i] = new GsonCard(model.getType(), model.getMask(), model.getExpDate(), model.getToken());
      i++;
    }
    return new GsonRequestGetUnregisteredTaxiCards(getUserId(), cards);
  }

  /**
   * The id attached to every request built here. It is rebuilt on each call, so a change of active
   * uid or language shows up in the next request.
   */
  public static GsonUserId getUserId() {
    return new GsonUserId(PreferenceHelper.getActiveUID(),
        LocaleHelper.getPersistedData(App.getInstance(), Locale.ENGLISH.getLanguage()));
  }

  static GsonRequestGetUser getUserProfiles() {
    return new GsonRequestGetUser(getUserId());
  }

  public static MyGson getVoucherCodeRegistration(String code) {
    return new GsonRequestVoucherCodeRegistration(getUserId(), new GsonVoucherCode(code));
  }

  /**
   * True only when the first entry's price is above zero. A null or empty array gives false.
   */
  public static boolean hasDiscount(GsonPrice[] price) {
    if (price == null || price.length == 0) return false;
    return price[0].getPrice() > 0;
  }

  /**
   * Each object's toString output is parsed as JSON and its top-level keys are copied in. A key
   * that appears again overwrites the earlier value, and nested objects are replaced, not merged.
   * No arguments give an empty object.
   */
  public static JSONObject merge(MyGson... objects) {
    JSONObject jsonObject = new JSONObject();
    for (MyGson object : objects) {
      try {
        JSONObject other = new JSONObject(object.toString());
        Iterator i = other.keys();
        while (i.hasNext()) {
          String key = (String) i.next();
          jsonObject.put(key,other.get(key));
        }
      } catch (JSONException e) {
        e.printStackTrace();
        return null;
      }
    }
    return jsonObject;
  }

  static GsonRequestOrderTaxi orderTaxi(GsonWayPoint[] gsonWayPoints, GsonAdvanced advance, GsonPaymentInfo gsonPaymentInfo) {
    return new GsonRequestOrderTaxi(getUserId(), gsonWayPoints, advance, gsonPaymentInfo);
  }

  static GsonRequestRegisterUser registerUser(GsonUser user) {
    return new GsonRequestRegisterUser(getUserId(), user);
  }

  static GsonRequestSendSms sendRequestSms(String phoneNumber, String smsCode) {
    return new GsonRequestSendSms(getUserId(), new GsonPhoneNumber(phoneNumber), new GsonSmsCode(smsCode));
  }

/**
 * Success counterpart of getPaymentReject: status "OK" plus the card's id, mask, expiry and
 * payment type.
 */
public static GsonPaymentInfo getPayment(String id, String mask, String expDate, String paymentType) {
    return new GsonPaymentInfo("OK",id,mask,expDate,paymentType);
}
}
