/*
 * Holds a Context named result and a string tag, both null at first.
 */
package app.ui;

import android.content.Context;

public final class ResultHolder5
{
    public Context result = null;
    public String tag = null;

    public ResultHolder5()
    {
    }
}
