/*
 * Holds two lists, account text entries and secondary menu items, both created empty so callers
 * can add to them at once.
 */
package app.ui;

import java.util.ArrayList;

public final class AccountCollections {

    public ArrayList<TextEntry> accounts;
    public ArrayList<MenuItem> secondaryItems;

    public AccountCollections() {
        accounts = new ArrayList<TextEntry>();
        secondaryItems = new ArrayList<MenuItem>();
    }

}
