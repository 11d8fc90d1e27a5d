/*
 * Plain holder pairing a Context with a message string; both are public and null until assigned.
 */
package app.ui;

import android.content.Context;

public final class ResultHolder {
   public Context info = null;
   public String message = null;
}
