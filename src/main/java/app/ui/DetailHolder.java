/*
 * Holds a Context in detail and a url string, both null until a caller fills them in.
 */
package app.ui;

import android.content.Context;

public final class DetailHolder {
    public Context detail  = null;
    public String       url;

    public DetailHolder() {
        this.url = null;
    }
}
