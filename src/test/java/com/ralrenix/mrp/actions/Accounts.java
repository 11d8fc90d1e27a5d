package com.ralrenix.mrp.actions;

import android.app.Activity;

import app.ui.LoginTask2;

import com.ralrenix.mrp.TestBroker;
import com.ralrenix.mrp.app.main.ApplicationMain_NetworkAsyncTask;

import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;

/** Logs the seed user in as the app does: the log-in (LoginTask2), then the account sync (MAININFO). */
final class Accounts {
    static final String USER = "test@pointme.cn";

    private Accounts() {
    }

    static void logIn() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean done = new AtomicBoolean();
        new LoginTask2(activity, USER, "123456", () -> done.set(true), null).execute();
        TestBroker.await(done::get);
        done.set(false);
        new ApplicationMain_NetworkAsyncTask(activity, () -> done.set(true), null).execute();
        TestBroker.await(done::get);
    }
}
