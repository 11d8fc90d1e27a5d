/*
 * Empty class carrying only a lint suppression for the NewApi check.
 */
package app.ui;

import android.annotation.SuppressLint;

@SuppressLint("NewApi")
public final class NewApiMarker
{
}
