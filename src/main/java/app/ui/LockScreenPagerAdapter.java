/*
 * Feeds the lock screen's pager with ParcelItem pages from
 * PushMessageReceiver.PushMessage.loadScreens. It inflates one page per position and shows that
 * page's image from the screen cache directory, or else from the item's content URL. Each built
 * page installs an UnlockListener on the slide view. That listener reorders the stored screens
 * when a slide starts, runs a request task or unlocks when the slide completes, and shows or hides
 * the overlay layout while the slider is pressed. A lazily built table maps ItemType values to
 * case numbers, and the category switches in onSlideStart and updateEventDrawable use those
 * numbers.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;
import com.ralrenix.mrp.app.lock.screen_pager.LockScreen;
import com.ralrenix.mrp.app.receiver.PushMessageReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the lock screen; also handles the slider's unlock callbacks.
 */
public final class LockScreenPagerAdapter extends PagerAdapterBase {
	
	RelativeLayout layout;
	LockScreen screen;
	ItemList viewPager;
	SlideLockView pointView;
	/**
	 * Page data indexed by pager position in getCount, instantiateItem and both listeners, so it
	 * must be non-null once the constructor returns.
	 */
	public ArrayList<ParcelItem> items;
    private View itemView;
    private ImageView imageView;
    private TextView descriptionView;
    
    public LockScreenPagerAdapter( final LockScreen screen, final ItemList viewPager, final SlideLockView pointView, final RelativeLayout layout )
    {
    	this.screen = screen;
    	this.viewPager = viewPager;
    	this.pointView = pointView;
    	this.layout = layout;
    	
    	// On a new instance items has no initializer and is still null here, so the clear is
    	// skipped and the list is simply replaced by the loaded screens.
    	if( this.items != null )
    		this.items.clear();
    	
    	this.items = PushMessageReceiver.PushMessage.loadScreens( this.screen );
    }

    @Override
    public final void destroyItemCompat(ItemList container, View object) {
        container.removeView((View) object);
    }
	
	@Override
	public final void destroyItem( ItemList container, View object )
	{
		container.removeView((View) object);
	}
	
	@Override
	public final boolean isViewFromObject( View view, View object ) 
	{
		return view.equals( object );
	}
	
	@Override
	public final int getCount()
	{
		return items.size();
	}
	
	@Override
	public final View instantiateItem( ItemList container, final int position )
	{
		final ParcelItem item;
		
		// Inflated with attachToRoot false and then added explicitly, so the returned view is the
		// page itself; itemView, imageView and descriptionView are overwritten on every call and
		// so refer to the latest page built.
		itemView = ((LayoutInflater) screen.getSystemService( Context.LAYOUT_INFLATER_SERVICE )).inflate( R.layout.lock_viewpager_item_layout, container, false );
        container.addView(itemView);
        
        imageView = (ImageView) itemView.findViewById(R.id.defaultview);
        descriptionView = (TextView) itemView.findViewById(R.id.description);
		// A new UnlockListener replaces the slide view's listener each time any page is built.
		pointView.setOnListner( new UnlockListener() );
		item = items.get( position );
		String url = item.content;
		
		File dirFile = new File( screen.getCacheDir(), "screen" );
		if(! dirFile.exists() )
			dirFile.mkdirs();
		
		// beforeCount and afterCount start as the same file count; the loop lowers afterCount once
		// per matching cached file, so equal counts afterwards mean no cache hit.
		int beforeCount = dirFile.listFiles().length;
		
		dirFile = new File( screen.getCacheDir(), "screen" );
		if(! dirFile.exists() )
			dirFile.mkdirs();
		
		int afterCount = dirFile.listFiles().length;
		
		dirFile = new File( screen.getCacheDir(), "screen" );
		if(! dirFile.exists() )
			dirFile.mkdirs();
		
		File file;
        String name;
        File[] array = dirFile.listFiles();
        for( int j = 0, length = array.length; j < length; j++ ) {
        	file = array[j];
        	name = file.getName();
        	// The expected cache name is the text after the first '=' of the content plus ".jpg",
        	// and a file matches when that string contains its name; for content "a?id=42" the
        	// string is "42.jpg", which contains "42.jpg" and also "2.jpg". With no '=' indexOf
        	// gives -1, so the whole content is used.
        	if(( url.substring( url.indexOf( "=" ) + 1 ) + ".jpg" ).contains( name ) ){
        		afterCount--;
        		try {
          			 String uri = "file:///" + file.getAbsolutePath();
       				 UniversalImageLoader.displayImage( this.screen, uri, imageView, UniversalImageLoader.screen_Options );
   				 } catch (java.lang.OutOfMemoryError e) {
   				 }
   				 // Runs after every matched file, including when displayImage ran out of memory.
   				 System.gc();
        	}
        }
        
        // nothing cached for this item: load it from its url
        if(( beforeCount == afterCount ) && ( item != null ))
        	UniversalImageLoader.displayImage( this.screen, item.content, imageView, UniversalImageLoader.screen_Options );
        
        // Both updates read viewPager.currentPosition, not the position being built, so they
        // reflect the page currently shown.
        updateEventDrawable();
		updateActionPoint();
        // The page change listener is replaced on every instantiation and ends up bound to the
        // most recently built item.
        viewPager.setOnPageChangeListener( new PageChangeListener( this, item ) );
        
        return itemView;
	}

	/**
	 * Cache of the ordinal-to-case table; null until buildTypeMap first runs.
	 */
	private static int[] typeOrdinalMap;

	// Maps each ItemType ordinal to the case number used by the switches below.
	private static int[] buildTypeMap() {
		if (typeOrdinalMap != null) {
			return typeOrdinalMap;
		}

		// Any ItemType ordinal not assigned below stays 0, which falls to the default branch of
		// both switches.
		final int[] mapped = new int[ItemType.values().length];
		applyTypeMapping(mapped);
		// Published only after applyTypeMapping has filled the array, so later callers get a
		// complete table.
		typeOrdinalMap = mapped;
		return mapped;
	}

	private static void applyTypeMapping(final int[] map) {
		map[ItemType.POLSH_ACCOUNT.ordinal()] = 22;
		map[ItemType.POLSH_NOMI.ordinal()] = 20;
		map[ItemType.POLSH_RECOM.ordinal()] = 21;
		map[ItemType.TYPE_TENCENT.ordinal()] = 14;
		map[ItemType.Type_Auction.ordinal()] = 17;
		map[ItemType.Type_Buy.ordinal()] = 15;
		map[ItemType.Type_CPA.ordinal()] = 4;
		map[ItemType.Type_CPC.ordinal()] = 5;
		map[ItemType.Type_CPE.ordinal()] = 3;
		map[ItemType.Type_CPI.ordinal()] = 2;
		map[ItemType.Type_CPK.ordinal()] = 8;
		map[ItemType.Type_CPT.ordinal()] = 7;
		map[ItemType.Type_CPV.ordinal()] = 6;
		map[ItemType.Type_Exchange.ordinal()] = 16;
		map[ItemType.Type_Lottery.ordinal()] = 18;
		map[ItemType.Type_OX.ordinal()] = 9;
		map[ItemType.Type_PHOTO.ordinal()] = 12;
		map[ItemType.Type_RESULT.ordinal()] = 13;
		map[ItemType.Type_Swap.ordinal()] = 19;
		map[ItemType.Type_TYPING.ordinal()] = 10;
		map[ItemType.Type_VOTE.ordinal()] = 11;
		map[ItemType.Type_default.ordinal()] = 1;
	}
	
	public final class UnlockListener implements LockListener
    {
		@SuppressLint( "HandlerLeak" )
		StartHandler handler;
		final LockScreenPagerAdapter owner = LockScreenPagerAdapter.this;
	    public static PowerManager.WakeLock wakeLock;
		private KeyguardManager keyguardManager = null;
		private KeyguardManager.KeyguardLock keyguardLock = null;
		private boolean firstShow = true;
	    				
    	public UnlockListener() {
    		this.handler = new StartHandler( this );
    	}
    	
    	@Override
    	public final void onSlideStart() 
    	{
    		// The current page's category code goes through CategoryCodes.codeToType, then through
    		// the case table; case 8 (Type_CPK) only moves the pager, wrapping to page 0 from the
    		// last page or when there is a single page.
    		switch( buildTypeMap()[CategoryCodes.codeToType.get( items.get( viewPager.currentPosition ).category ).ordinal()] )
            {
                case 8:
                	if( viewPager.currentPosition == items.size() - 1 || items.size() == 1 )
                		viewPager.setCurrentItem( 0 );
                	else
                		viewPager.setCurrentItem( viewPager.currentPosition + 1 );
                	break;
                default:
                {
                	ParcelItem temp;
                	// Builds a rotated copy with the current page first; with 4 items and current
                	// position 2 the order is items 2, 3, 0, 1 and the sequences become 3, 0, 1,
                	// 2, so the page just shown moves to the end and the next one gets sequence 0.
                	List<ParcelItem> tempList = new ArrayList<ParcelItem>();
                	
                	for( int i = viewPager.currentPosition; i < items.size(); i++ )
       				{
       					temp = items.get( i );
       					
       					tempList.add( temp );
       				}
       				
       				for( int i = 0; i < viewPager.currentPosition; i++ )
       				{
       					temp = items.get( i );
       					
       					tempList.add( temp );
       				}
       				
       				for( int i = 0, length = tempList.size(); i < length; i++ )
       				{
       					if( i == 0 )
       						tempList.get( i ).sequence = tempList.size() - 1;
       					else
       						tempList.get( i ).sequence = i - 1;
       				}
       				       				
       				// The stored screens are replaced by the rotated list; the in-memory items
       				// list and its order are left as they were.
       				PushMessageReceiver.PushMessage.clearScreens( screen );
       				for( ParcelItem item : tempList )
       					PushMessageReceiver.PushMessage.insertScreen( screen, item );
       				
       				// The MessageSender thread is started and the screen is unlocked right away,
       				// without waiting for the thread.
       				Thread dataThread = new Thread( new MessageSender( this ) );
			        dataThread.start();
			        unlockScreen();
			        break;
                }
            }
    	}
    	
    	@Override
    	public final void onUnlock()
    	{
    		// A visible right point means a slide completion must first run LockScreenRequestTask,
    		// with ScreenUpdateRunnable as its callback; otherwise the screen unlocks directly.
    		if( pointView.rightPoint.getVisibility() == View.VISIBLE ){
    			new LockScreenRequestTask( screen, new ScreenUpdateRunnable( this ) ).execute();
    		}
    		else {
    			unlockScreen();
    		}
    	}

		final void unlockScreen() {
			// The KeyguardManager and its lock are fetched once and reused on later unlocks.
			if (keyguardManager == null) {
				keyguardManager = (KeyguardManager) screen.getSystemService(Context.KEYGUARD_SERVICE);
			}
			if (keyguardLock == null) {
				keyguardLock = keyguardManager.newKeyguardLock("keyguard");
			}

			// The keyguard is disabled before the LockScreen activity finishes.
			keyguardLock.disableKeyguard();
			((LockScreen) screen).finish();
		}
    	
    	@Override
		public final void onTouchStateChanged( final boolean isPressed ) 
		{
			// firstShow is reset on every release, so the clock is refreshed on the first touch
			// change after each release.
			if( firstShow )
			{
				firstShow = false;
				((LockScreen) screen).updateClock();
			}
			// Pressing starts the event dispatcher, if there is one, and shows the overlay layout;
			// releasing stops the dispatcher and hides the layout.
			if( isPressed )
			{
				if( ((LockScreen) screen).eventDispatcher != null )
					((LockScreen) screen).eventDispatcher.start( ((LockScreen) screen) );

				layout.setVisibility( View.VISIBLE );
			}
			else
			{
				if( ((LockScreen) screen).eventDispatcher != null )
					((LockScreen) screen).eventDispatcher.stop();
				layout.setVisibility( View.GONE );
			}
						
			if(! isPressed )
				firstShow = true;
			// Notifies observers so the pager refreshes after each touch change.
			LockScreenPagerAdapter.this.dataSetObservable.notifyChanged();
		}
    }
	
	public final void updateEventDrawable() 
	{
		final ParcelItem item = items.get( viewPager.currentPosition );
		// Only acts when the current item's sequence equals the pager position; otherwise the
		// slide view keeps its previous drawable.
		if( item.sequence == viewPager.currentPosition )
		{
			final ItemType type = CategoryCodes.codeToType.get( item.category );
			// Cases 9 to 12 (Type_OX, Type_TYPING, Type_VOTE, Type_PHOTO) show the mission
			// drawable, case 2 (Type_CPI) the install drawable, and every other case the image
			// drawable.
			switch( buildTypeMap()[type.ordinal()] )
	        {
		        case 9:
		        case 10:
		        case 11:
		        case 12:
		        	pointView.setEventDrawable( LockType.LOCK_mission );
		        	break;
		        case 2:
		        	pointView.setEventDrawable( LockType.LOCK_install );
		        	break;
		        default:
		        	pointView.setEventDrawable( LockType.LOCK_image );
		        	break;
	        }		
		}
	}
	
	public final void updateActionPoint()
	{
		final ParcelItem item = items.get( viewPager.currentPosition );
		if( item.sequence == viewPager.currentPosition )
		{
			String kind = item.type;
			// type must be non-null here; "action" gets a "C" suffix and "mission" a "P" suffix
			// after the formatted point, any other kind leaves the action point unchanged, and the
			// unlock title is set in every case.
			if( kind.equals( "action" ) )
				pointView.setActionPoint( new StringBuilder( String.valueOf(DateFormatter.formatThousandsText( item.point )) ).append( "C" ).toString() );
			else if( kind.equals( "mission" ) )
				pointView.setActionPoint( new StringBuilder( String.valueOf(DateFormatter.formatThousandsText( item.point )) ).append( "P" ).toString() );
			pointView.setUnLockPoint( item.title );
		}
	}
}
