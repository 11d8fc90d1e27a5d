package app.ui;

/**
 * Both fields start null until a caller assigns them.
 */
public final class CallbackHolder {

    public FriendsDetailsActivity callback;
    public String title;

    public CallbackHolder() {
        callback = null;
        title = null;
    }
}
