/*
 * Callback that hands an Intent to the implementer through onRequestIntentForResult.
 */
package com.zalvitor.taxidriver.orderapp.interfaces.bluetooth;

import android.content.Intent;

public interface LaunchIntentForResult {
    void onRequestIntentForResult(Intent intent);
}
