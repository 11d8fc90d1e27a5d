/*
 * Holds a Context in detail plus name and url strings, all null until a caller fills them.
 */
package app.ui;

import android.content.Context;

public final class ResultHolder7 {
    public Context detail  = null;
    public String       name;
    public String       url;

    public ResultHolder7() {
        this.url = null;
    }
}
