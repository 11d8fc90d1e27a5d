/*
 * Timeline tab: shows a scrolling ranking line, a location button and a month-grouped list of
 * entries fetched in pages of ten. onCreateView starts the location, ranking and first timeline
 * requests. Each timeline response is appended to total, all of total is regrouped into items with
 * month headers, and a new adapter replaces the old one. The scroll listener requests the next
 * page only after a page returned more than nine entries and the bottom of the list is reached.
 */
package com.ralrenix.mrp.app.main.timeline;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;
import com.ralrenix.mrp.app.service.LocationService;
import com.ralrenix.mrp.data.timeline.MainRanking_Data;
import com.ralrenix.mrp.data.timeline.MainView_Data;
import com.ralrenix.mrp.data.timeline.Timeline_Data;

import java.util.ArrayList;

import app.ui.DateFormatter;
import app.ui.ProductActivity;

public class ApplicationTimeLineFagment extends Fragment {

	public static boolean	isFlag=true;
	private ListView list;
	private TextView rank;
	
	private TimeLine_NetworkAsyncTask asyncTask;
	private MainRank_NetworkAsyncTask rankAsyncTask;
	
	private EntryAdapter adapter;

	/**
	 * Set only by a page with more than nine entries and cleared as soon as the next load starts,
	 * so the repeated scroll callbacks trigger at most one request per page.
	 */
	private boolean mHasRequestedMore = false;

	/**
	 * Item count, section headers included, at the moment the next page was requested; the rebuilt
	 * list scrolls back to this position.
	 */
	private int lastposition = 0;
	/**
	 * Offset sent to the task as a decimal string: 0 for the first page, then 10, 20 and so on.
	 */
	private int startIndex = 0;
	/**
	 * Every entry received across all pages; it only grows, and the adapter's items are rebuilt
	 * from it after each response.
	 */
	private ArrayList<Timeline_Data> total = new ArrayList<>();
	public static Button location_button;
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View mainview = inflater.inflate(R.layout.application_tab_timeline,
				null);

		rank = (TextView) mainview.findViewById(R.id.rank1);
		rank.setSingleLine(true);
		rank.setEllipsize(TextUtils.TruncateAt.END);
		// Selection is what lets the marquee set later in setRanking scroll; until then, the text
		// ends in an ellipsis.
		rank.setSelected(true);
		rank.setSingleLine(true);
		rank.setFocusable(true);
		rank.setHorizontalScrollBarEnabled(true);
		location_button = (Button) mainview.findViewById(R.id.loc);
		list = (ListView) mainview.findViewById(R.id.list);
		list.setDividerHeight(0);
		
		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
					
				    Timeline_Data input = (Timeline_Data)parent.getAdapter().getItem(pos);
					input.getOutput_index();
					moveInfo(input);					
			}

		});
		
		
		list.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view,
					int scrollState) {
	
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
				if (mHasRequestedMore) {
					
					// For example, first visible item 12 plus 8 visible items makes 20, which
					// meets a total of 20, so the next page loads.
					int lastInScreen = firstVisibleItem + visibleItemCount;
					
					if ((lastInScreen >= totalItemCount)) {
				
						lastposition = totalItemCount;
						mHasRequestedMore = false;
						onLoadMoreItems();

					}
				}
				
			}

			private void onLoadMoreItems() {
				startIndex = startIndex + 10;
				getTimeLine();
			}

		});
		setGPS();	
		getRank();
		getTimeLine();

		return mainview;
	}

	 private void setGPS(){
		 
		 location_button.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                            	
	            	getActivity().startService(new Intent(getActivity(), LocationService.class));
	            	
	            }
	     
	        });
		 
		 // A known location is shown in the button text; with none, the click handler runs to
		 // start LocationService.
		 if(LocationService.Location!=null && !LocationService.Location.isEmpty()) 	        	
		 location_button.setText(String.format(getString(R.string.timeline_loc), LocationService.Location));
		 else location_button.performClick();
			
	 }
	
	
	private void getRank(){
		
		rankAsyncTask = new MainRank_NetworkAsyncTask(getActivity(),  
				new Runnable() {
			private MainView_Data data;

			@Override
			public void run() {

				data = rankAsyncTask.getData();
				
				setRanking(data);
				
			}
			
			private void setRanking(MainView_Data input){
				
				// Builds one line holding all cash ranking entries followed by all point ranking
				// entries, each written as the formatted rank label, the name and the formatted
				// point in parentheses, then a space.
				StringBuilder sb = new StringBuilder();
				
				ArrayList<MainRanking_Data> cash = input.getOutput_main_CacheRank();
				
				for(int i=0;i<cash.size();i++){			
					
					String rank = cash.get(i).getOutput_main_rank();
					String name = cash.get(i).getOutput_main_name();
					String point = cash.get(i).getOutput_main_point();
					
		            sb.append(String.format("%s ", String.format(getString(R.string.timeline_rank),rank)));
		            sb.append(name+"(");
		            sb.append(DateFormatter.formatThousandsText(point)+") ");
		            
				}
				
				ArrayList<MainRanking_Data> point = input.getOutput_main_PointRank();
				
				for(int i=0;i<point.size();i++){			
					
					String rank = point.get(i).getOutput_main_rank();
					String name = point.get(i).getOutput_main_name();
					String point_set = point.get(i).getOutput_main_point();					
					
		            sb.append(String.format("%s ", String.format(getString(R.string.timeline_rank),rank)));
		            sb.append(name+"(");
		            sb.append(DateFormatter.formatThousandsText(point_set)+") ");
		            
				}
								
				rank.setText(sb.toString());
				// Switched from END to MARQUEE only after the text is set, so the full ranking
				// scrolls through the single line.
				rank.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			}
			
		},new Runnable() {

			@Override
			public void run() {
				try {
					ShowPopUp.show(getActivity(),  rankAsyncTask.getErrMsg(), 0);
				} catch(Exception e) {
					
				}
			}

		});
		
		rankAsyncTask.execute();
		
	}
	
	private void moveInfo(Timeline_Data input){
		
		// Only the action, mission, box and land modes open ProductActivity, passing the whole
		// entry as the DETAIL extra; other modes do nothing on tap.
		if(input.getOutput_mode().equals("action")||input.getOutput_mode().equals("mission")
				||input.getOutput_mode().equals("box")||input.getOutput_mode().equals("land")){
			Intent action = new Intent(getActivity(), ProductActivity.class);
	 		action.putExtra("DETAIL", input);
		    startActivity(action);
		}
		
		
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void getTimeLine() {
		
		asyncTask = new TimeLine_NetworkAsyncTask(getActivity(), Integer
				.toString(startIndex), "0000", new Runnable() {
			ArrayList<Item> items = new ArrayList<Item>();
			@Override
			public void run() {
				
				setData();
				setView();	
			}
			
			// Groups the collected entries by month, each group led by a section header.
			private void setData(){	
				
				// The new page is appended first, then items is cleared and rebuilt from all of
				// total, so earlier pages are regrouped on every response.
				for( Timeline_Data data : asyncTask.getTimeline()){
					total.add(data);
				}

				items.clear();	
				String mondeData = null;
				
				for( Timeline_Data timeline : total){
					
					// An exception on any entry skips that entry's group without stopping the
					// loop.
					try {
						String month = DateFormatter.extractMonth(timeline.getOutput_r_date());
						// A header is made only when the month differs from the previous entry's
						// month. For example, total a(03), b(03), c(02) yields header 3, a, b,
						// header 2, c: when a is reached, the inner loop adds every entry from the
						// same month, and b is then skipped.
						if(mondeData==null)  mondeData = month; 
						else 
							if(mondeData.equals(month)) continue; 
							else mondeData=month;
								
						try {
							// Parsing drops leading zeros, so "03" becomes "3"; a month that is
							// not a number keeps its original text.
							int data = Integer.parseInt(mondeData);	
							items.add(new SectionItem(Integer.toString(data)+getString(R.string.timeline_month)));
						} catch (Exception e) {
							items.add(new SectionItem(mondeData+getString(R.string.timeline_month)));
						}
						
						for(Timeline_Data sub :total){
							
							if((timeline.getOutput_index().equals(sub.getOutput_index()))){
								items.add(sub);
							}else{
															
								if(mondeData.equals(DateFormatter.extractMonth(sub.getOutput_r_date()))){
									items.add(sub);							
								}							
							}																																
						}
					} catch (Exception e) {
					}
				}
			}
			
			private void setView(){
				
				adapter = new EntryAdapter(getActivity(), items);
				
				list.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				
				// A page of ten or more entries means more may follow, so scrolling to the bottom
				// may request the next one.
				if (asyncTask.getTimeline().size() > 9)
					mHasRequestedMore = true;

				// After a later page, the rebuilt list would start at the top, so it jumps back to
				// the position recorded when the load was requested.
				if (startIndex != 0)
					list.setSelection(lastposition);
				
			}
			

		}, new Runnable() {

			@Override
			public void run() {
				try {
					ShowPopUp.show(getActivity(),  asyncTask.getErrMsg(), 0);
				} catch(Exception e) {
					
				}
			}

		});
		asyncTask.execute();
	}

}
