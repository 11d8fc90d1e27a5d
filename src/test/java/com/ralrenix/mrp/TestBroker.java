package com.ralrenix.mrp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.ui.LoginActivity;

import java.util.function.BooleanSupplier;

import broker.Broker;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;

/**
 * The broker stand-in for tests: started once on a free loopback port, with broker.url pointing
 * the app at it before any request is built, and reset to its seed for each test. Each test also
 * gets the device's media store (its stand-in), which Android asks when the app opens the camera.
 */
public final class TestBroker {
    private static Broker broker;

    private TestBroker() {
    }

    public static synchronized Broker start() throws Exception {
        if (broker == null) {
            broker = Broker.start(0);
            System.setProperty("broker.url", broker.url());
        }
        broker.store.reset();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        return broker;
    }

    /** Runs the main looper until done holds, while the app's background tasks go on. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the log-in screen that a gate of the caller opened, and hands its result back. */
    public static LoginActivity logInThrough(Activity caller, Intent gate, String id, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, gate).setup().get();
        ((EditText) login.findViewById(R.id.id_inputbox)).setText(id);
        ((EditText) login.findViewById(R.id.pw_inputbox)).setText(password);
        login.findViewById(R.id.login_confirm).performClick();
        await(login::isFinishing);
        shadowOf(caller).receiveResult(gate, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        return login;
    }
}
