/*
 * Forwards data-set notifications to a PagingView: onChanged calls setDataChanged(false) and
 * onInvalidated calls setDataChanged(true).
 */
package app.ui;

import android.database.DataSetObserver;

public final class AdapterChangeObserver extends DataSetObserver {

    private PagingView owner;

    AdapterChangeObserver(PagingView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        this.owner.setDataChanged(false);
    }

    @Override
    public void onInvalidated() {
        this.owner.setDataChanged(true);
    }
}
