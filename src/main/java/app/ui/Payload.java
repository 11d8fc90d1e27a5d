/*
 * Plain holder for a context, an index and a name, each starting null.
 */
package app.ui;

import android.content.Context;

public final class Payload {
    public Context session = null;
    public String index = null;
    public String name = null;
}
