/*
 * Declares nothing of its own, so it carries only what MyGson gives it.
 */
package com.zalvitor.taxidriver.orderapp.gson.element;

public class GsonFacebook extends MyGson {
}
