package app.ui;

/**
 * Pairs a ServiceActivity with a message; both start null.
 */
public final class ResultHolder {
   public ServiceActivity info = null;
   public String message = null;
}
