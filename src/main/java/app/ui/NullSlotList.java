package app.ui;

import java.util.ArrayList;

/**
 * List that drops a leading null placeholder once a real entry is added.
 */
public final class NullSlotList {
	public ArrayList<Object> items = new ArrayList<Object>();

	public final void add( Object object ) {
		// Only a null at index 0 is removed, and only one per add. A null added later stays in the
		// list.
		if( !items.isEmpty() && items.get( 0 ) == null )
			if( !items.isEmpty() )
				items.remove( 0 );
		items.add( object );
	}
}
