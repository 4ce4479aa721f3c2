package com.zalvitor.taxidriver.orderapp.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvitor.taxidriver.orderapp.BuildConfig;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.ui.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void startShowsSplashAndAsksForRoutingInformation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<Request<?>> sent = new ArrayList<>();
        VolleyHelper.getInstance(app).getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) sent.add(request);
        });
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.splashFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment_splash).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivProgress).getVisibility());

        assertEquals(1, sent.size());
        Request<?> request = sent.get(0);
        assertEquals("https://app.customer-server.example/customer.php", request.getUrl());
        String payload = new String(Base64.decode(new String(request.getBody(), StandardCharsets.UTF_8).split("\\.")[1],
                Base64.URL_SAFE), StandardCharsets.UTF_8);
        JsonObject body = JsonParser.parseString(payload).getAsJsonObject().getAsJsonObject("request_getRoutingInformation");
        assertEquals(BuildConfig.COMPANY_ID, body.getAsJsonObject("AppAndDeviceData").get("company").getAsString());
        assertTrue(payload.contains("request_uuid"));
    }
}
