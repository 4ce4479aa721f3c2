/*
 * Keeps one process-wide Volley RequestQueue, created from the application context when the
 * singleton is first built. Requests reach that shared queue through addQueue.
 */
package com.zalvitor.taxidriver.orderapp.communication;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.lang.ref.WeakReference;

public class VolleyHelper {

  private static VolleyHelper sInstance;

  private final WeakReference<Context> mAppContext;

  private RequestQueue mRequestQueue;

  private VolleyHelper(Context appContext) {
    // Only the application context is kept, and only weakly, so the Activity that was passed in is
    // never retained.
    mAppContext = new WeakReference<>(appContext.getApplicationContext());
    getRequestQueue();
  }

  /**
   * The context argument is used only on the first call; later calls return the existing instance
   * and ignore it.
   */
  public static synchronized VolleyHelper getInstance(Context context) {
    if (sInstance == null) {
      synchronized (VolleyHelper.class) {
        if (sInstance == null) {
          sInstance = new VolleyHelper(context);
        }
      }
    }
    return sInstance;
  }

  void addQueue(final Request<?> request) {
    // Add the request to the RequestQueue.
    mRequestQueue.add(request);
  }

  /**
   * Creates the queue on first use and reuses it afterwards.
   */
  RequestQueue getRequestQueue() {
    if (mRequestQueue == null) {
      mRequestQueue = Volley.newRequestQueue(mAppContext.get());
    }
    return mRequestQueue;
  }
}
