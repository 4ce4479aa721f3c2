package com.zalvitor.taxidriver.orderapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import companyserver.CompanyServer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The host's side of a run: the company server stand-in on loopback, and the main looper in real time. */
public final class Host {
    private static CompanyServer server;

    private Host() {}

    /**
     * The stand-in the app talks to: started once per JVM, on the port of the setting
     * company.server.port (any free one by default), and named to the app by company.server.url.
     */
    public static synchronized CompanyServer server() {
        if (server == null) {
            server = new CompanyServer(Integer.getInteger("company.server.port", 0),
                    "1".equals(System.getProperty("company.server.b2b", "1")),
                    System.getProperty("company.server.minProtocol", "10.0.0")).start();
            System.setProperty("company.server.url", server.getInitUrl());
        }
        return server;
    }

    /** Lets the main looper run for the given real time. */
    public static void run(long millis) {
        until(() -> false, millis);
    }

    /** Lets the main looper run in real time until the condition holds; false if the time ran out. */
    public static boolean until(BooleanSupplier condition, long timeoutMillis) {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        return true;
    }
}
