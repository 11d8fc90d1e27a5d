/*
 * Decides where the user goes once LoginActivity is done, based on its loginType. getOrdinalMap
 * turns the MenuType ordinal into a case number, and run() picks an outcome: return RESULT_OK
 * (with or without the launch intent), do nothing, or open the main screen. Any type not handled
 * by a numbered case opens ApplicationMainActivity, closes the previous main activity and finishes
 * login.
 */
package app.ui;

import android.content.Intent;

import com.ralrenix.mrp.app.main.ApplicationMainActivity;

final class MenuNavigationRunnable implements Runnable {
    private LoginActivity activity;

    MenuNavigationRunnable(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // With the map as built, DIANBOX, BUBBLELAND, REVISE and QNA return RESULT_OK with the
        // launch intent. MYINFO, FRIENDS and DELIVERY return it with no data. ACTION, MISSION and
        // SETTING leave login open. DEFAULT (1), PAYMENT (12), DUIHUAN (13) and any unmapped type
        // (0) take the default branch.
        switch (getOrdinalMap()[activity.loginType.ordinal()]) {
            case 2:
                activity.setResult(-1, activity.getIntent());
                activity.finish();
                return;
            case 3:
                activity.setResult(-1, activity.getIntent());
                activity.finish();
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                activity.setResult(-1);
                activity.finish();
                return;
            case 7:
                activity.setResult(-1, activity.getIntent());
                activity.finish();
                return;
            case 8:
                activity.setResult(-1);
                activity.finish();
                return;
            case 9:
                return;
            case 10:
                activity.setResult(-1, activity.getIntent());
                activity.finish();
                return;
            case 11:
                activity.setResult(-1);
                activity.finish();
                return;
            default:
                // Starts a new main activity, then finishes the one stored in App_Main and finally
                // this login; the cast requires App_Main to hold an ApplicationMainActivity.
                Intent intent = new Intent(LoginActivity.getInstance(), com.ralrenix.mrp.app.main.ApplicationMainActivity.class);
                activity.startActivity(intent);
                ((ApplicationMainActivity) ApplicationMainActivity.App_Main).finish();
                activity.finish();
                return;
        }
    }

    /**
     * Stays null until the first getOrdinalMap call fills it.
     */
    private static int[] ordinalMap;

    /**
     * Maps each MenuType ordinal to a case number in run(). It is built once and cached without
     * locking, so concurrent first calls at worst build identical arrays. Unmapped ordinals stay 0
     * and fall to the default case. Each NoSuchFieldError catch lets a constant that is missing at
     * runtime be skipped instead of failing the whole table.
     */
    private static int[] getOrdinalMap() {
        int[] ordinalMap_local = ordinalMap;
        if (ordinalMap_local != null) {
            return ordinalMap_local;
        }
        // Sized from MenuType.values(), so every ordinal has a slot that starts at 0.
        ordinalMap_local = new int[MenuType.values().length];
        try {
            ordinalMap_local[MenuType.ACTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap_local[MenuType.BUBBLELAND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap_local[MenuType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap_local[MenuType.DELIVERY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap_local[MenuType.DIANBOX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap_local[MenuType.DUIHUAN.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap_local[MenuType.FRIENDS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap_local[MenuType.MISSION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap_local[MenuType.MYINFO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap_local[MenuType.PAYMENT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap_local[MenuType.QNA.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap_local[MenuType.REVISE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap_local[MenuType.SETTING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        ordinalMap = ordinalMap_local;
        return ordinalMap_local;
    }
}
