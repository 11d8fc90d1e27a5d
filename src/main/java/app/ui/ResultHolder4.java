package app.ui;

/**
 * Holds a comment activity and a message. Both start as null.
 */
public final class ResultHolder4 {
    public PhotoCommentActivity data = null;
    public String message = null;
}
