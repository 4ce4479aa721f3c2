/*
 * Wraps a raw server reply and parses it lazily in three stages. The text becomes a JSON tree, the
 * array under "response_" plus the request method is picked out, and that array is decoded into
 * GsonResponseBase entries. Each stage is cached in a field once it succeeds. isValidJsonResponse
 * checks only the first stage, while isValid also needs the first entry to carry an app status.
 */
package com.zalvitor.taxidriver.orderapp.communication;

import logging.AppLogger;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppStatus;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonMessage;
import com.zalvitor.taxidriver.orderapp.gson.element.MyGson;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseBase;

public class ServerResponse {

  private final String requestMethod;

  private GsonResponseBase[] gsonResponseObjects;
  private JsonElement response;
  private JsonArray responseArray;
  private String rawResponse;

  public ServerResponse(String response, String requestMethod) {
    this.rawResponse = response;
    this.requestMethod = requestMethod;
  }

  /**
   * Malformed text throws JsonSyntaxException and leaves the cache empty, so the next call parses
   * again.
   */
  private JsonElement getServerResponse() throws JsonSyntaxException{
    if (response == null) response = new JsonParser().parse(rawResponse);
    return response;
  }

  public GsonMessage getFirstAppMessage() {
    GsonResponseBase[] responseBases = getGsonResponseObjects();
    return responseBases != null && responseBases.length > 0 ? responseBases[0].message : null;
  }

  public GsonAppStatus getFirstAppStatus() {
    GsonResponseBase[] responseBases = getGsonResponseObjects();
    return responseBases != null && responseBases.length > 0 ? responseBases[0].appStatus : null;
  }

  public GsonResponseBase getFirstResponseBase() {
    GsonResponseBase[] responseBases = getGsonResponseObjects();
    return responseBases != null && responseBases.length > 0 ? responseBases[0] : null;
  }

  public GsonResponseBase[] getGsonResponseObjects() {
    if (gsonResponseObjects == null) {
      gsonResponseObjects = GsonHelper.getBuilder().create().fromJson(getResponseArray(), GsonResponseBase[].class);
    }
    return gsonResponseObjects;
  }

  /**
   * The index is checked against the decoded array. The raw element at that index is then decoded
   * again into the requested class, so an entry can be read as a richer type than
   * GsonResponseBase.
   */
  public <T extends MyGson> T getObject(int i, Class<T> clazz) {
    GsonResponseBase[] responseBases = getGsonResponseObjects();
    if (responseBases != null && responseBases.length > i) {
      return GsonHelper.getBuilder().create().fromJson(getResponseArray().get(i), clazz);
    } else return null;
  }

  /**
   * For method "getUser" this reads key "response_getUser". A missing key yields null here,
   * decoding null gives null, and so every getFirst method returns null and isValid is false.
   */
  public JsonArray getResponseArray() {
    if (responseArray == null) {
      responseArray = getServerResponse().getAsJsonObject().getAsJsonArray("response_" + requestMethod);
    }
    return responseArray;
  }

  public boolean isValid() {
    return getFirstAppStatus() != null;
  }

  /**
   * Catches any exception and logs the method with the raw reply; on success the parsed tree stays
   * cached for later calls.
   */
  public boolean isValidJsonResponse() {
    boolean isValidResonse = false;
    try {
      getServerResponse();
      isValidResonse = true;
    } catch (Exception ex) {
      AppLogger.log( "non valid: " +requestMethod + ": "+ rawResponse);
    }
    return isValidResonse;
  }
}
