package app.ui;

import android.content.Context;

/**
 * Pairs a label, empty by default, with a ValueData that is null by default.
 */
public final class ValueHolder {
    public String version = "";
    public Context activity = null;
}
