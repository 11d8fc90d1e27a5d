package app.ui;

/**
 * Plain holder for a session, an index and a name. All fields start as null.
 */
public final class Payload {
    public AppRuntime session = null;
    public String index = null;
    public String name = null;
}
