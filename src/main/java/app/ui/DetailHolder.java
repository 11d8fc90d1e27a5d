package app.ui;

/**
 * Value holder. Both fields start null.
 */
public final class DetailHolder {
    public ProductJoinDetailActivity detail  = null;
    public String       url;

    public DetailHolder() {
        this.url = null;
    }
}
