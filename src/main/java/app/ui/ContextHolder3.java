/*
 * Holds a Context and a string tag, both null at first.
 */
package app.ui;

import android.content.Context;

public final class ContextHolder3
{
    public Context context = null;
    public String tag = null;

    public ContextHolder3()
    {
    }
}
