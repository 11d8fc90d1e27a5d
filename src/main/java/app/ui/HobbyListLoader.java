/*
 * Copies the loaded friend profile from owner.task into owner.result and fills the
 * FriendsDetailsActivity header views and hobby row from it. run sets the id and name first. When
 * a result exists, it then formats points, bubble points and birth date and calls fillHobbyLayout.
 * That method inflates one mypage_hobbyitem per selected hobby into the hobbylayout container and
 * pads the row to at least five items. All state lives on the owner activity, which this runnable
 * reads and writes directly.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.Map;

final class HobbyListLoader implements Runnable {

	private FriendsDetailsActivity owner;

	HobbyListLoader(FriendsDetailsActivity frienddetail) {
		this.owner = frienddetail;
	}

	@Override
	public void run() {
		// owner.result must be assigned first, because every later line reads owner.result rather
		// than owner.task.
		owner.result = owner.task.result;
		// Example: userId 42 is shown as "(42)".
		owner.idView.setText("(" + owner.userId + ")");
		owner.nameView.setText(owner.result.name);
		if (owner.result != null) {
			// A null or empty point is passed to the formatter as "0", so missing data still goes
			// through the same formatting and gets the label after a space.
			owner.pointView.setText(DateFormatter
					.formatThousandsText(owner.result.point != null
							&& !owner.result.point.isEmpty()
							? owner.result.point : "0")
					+ " "
					+ owner.getString(R.string.mainscreen_exchange_msg1_lbl_dianbe));
			// bubblePoint follows the same rule: null or "" becomes "0" before formatting.
			owner.bubblePointView.setText(DateFormatter
					.formatThousandsText(owner.result.bubblePoint != null
							&& !owner.result.bubblePoint.isEmpty()
							? owner.result.bubblePoint : "0")
					+ " "
					+ owner.getString(R.string.mainscreen_exchange_msg2_lbl_diangi));
			// birth is handed to formatCompactDate without its own null or empty check.
			owner.birthView.setText(DateFormatter
					.formatCompactDate(owner.result.birth));

			// Hobbies are filled only inside this block, since fillHobbyLayout reads
			// owner.result.hobbies.
			fillHobbyLayout();
		}

	}

	/**
	 * Any Exception raised inside is caught at the bottom and printed, for example from a null
	 * hobbies map or a null hobby value reaching equals. The method then returns normally, and
	 * items already added stay in the layout.
	 */
	private void fillHobbyLayout() {
		try {
		     //获得显示相关的属信
		    LayoutInflater inflater = (LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    //获得对应的容器
		    owner.hobbyLayout = (LinearLayout) owner.findViewById(R.id.hobbylayout);

		    //添加选中的标签(通过对iterator循环来实现键值对的遍历)
		    int i=0;
		    // Items appear in the map's iteration order. Only entries whose value is exactly "1"
		    // are inflated and counted; any other value, such as "0", is skipped.
		    for (Map.Entry<String, String> entry : owner.result.hobbies.entrySet()) {
	            //已选
	            if (entry.getValue().equals("1") ) {
	            	//读取到layout 之前设定的item
	                View mFlowLayoutItemView = inflater.inflate(R.layout.mypage_hobbyitem, owner.hobbyLayout, false);
	                ImageView choiceImg = (ImageView) mFlowLayoutItemView.findViewById(R.id.user_choice_hobby);
	                TextView choiceTxt = (TextView) mFlowLayoutItemView.findViewById(R.id.user_choice_hobby_txt);
	                // Decoding an icon can run out of memory. The error is caught so the item
	                // still gets its text and is added, with the icon left as the layout inflated
	                // it. Keys outside F001 to F020 also keep that icon.
	                try {
	                	if(entry.getKey().equals("F001") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_beauty_ico_nor);
		                }else if(entry.getKey().equals("F002") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_game_ico_nor);
		                }else if(entry.getKey().equals("F003") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_food_ico_nor);
		                }else if(entry.getKey().equals("F004") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_lottery_ico_nor);
		                }else if(entry.getKey().equals("F005") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_health_ico_nor);
		                }else if(entry.getKey().equals("F006") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_music_ico_nor);
		                }else if(entry.getKey().equals("F007") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_movie_ico_nor);
		                }else if(entry.getKey().equals("F008") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_study_ico_nor);
		                }else if(entry.getKey().equals("F009") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_trend_ico_nor);
		                }else if(entry.getKey().equals("F010") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_shopping_ico_nor);
		                }else if(entry.getKey().equals("F011") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_infant_ico_nor);
		                }else if(entry.getKey().equals("F012") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_books_ico_nor);
		                }else if(entry.getKey().equals("F013") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_economy_ico_nor);
		                }else if(entry.getKey().equals("F014") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_trevel_ico_nor);
		                }else if(entry.getKey().equals("F015") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_press_ico_nor);
		                }else if(entry.getKey().equals("F016") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_car_ico_nor);
		                }else if(entry.getKey().equals("F017") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_it_ico_nor);
		                }else if(entry.getKey().equals("F018") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_estate_ico_nor);
		                }else if(entry.getKey().equals("F019") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_entertainment_ico_nor);
		                }else if(entry.getKey().equals("F020") ){
		                	choiceImg.setImageResource(R.drawable.user_fav_society_ico_nor);
		                }
	                }catch (OutOfMemoryError outError) {
	    			}
		            
		            // The raw key is the fallback label. An unknown key such as "F021" is shown as
		            // "F021", while each known key is overwritten with its localized hobby string
		            // below.
		            choiceTxt.setText(entry.getKey());
		            if(entry.getKey().equals("F001") ){
	                	choiceTxt.setText(owner.getString(R.string.hobby01));
	                }
		            if(entry.getKey().equals("F002") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby02));
		            }
		            if(entry.getKey().equals("F003") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby03));
		            }
		            if(entry.getKey().equals("F004") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby04));
		            }
		            if(entry.getKey().equals("F005") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby05));
		            }
		            if(entry.getKey().equals("F006") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby06));
		            }
		            if(entry.getKey().equals("F007") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby07));
		            }
		            if(entry.getKey().equals("F008") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby08));
		            }
		            if(entry.getKey().equals("F009") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby09));
		            }
		            if(entry.getKey().equals("F010") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby10));
		            }
		            if(entry.getKey().equals("F011") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby11));
		            }
		            if(entry.getKey().equals("F012") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby12));
		            }
		            if(entry.getKey().equals("F013") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby13));
		            }
		            if(entry.getKey().equals("F014") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby14));
		            }
		            if(entry.getKey().equals("F015") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby15));
		            }
		            if(entry.getKey().equals("F016") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby16));
		            }
		            if(entry.getKey().equals("F017") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby17));
		            }
		            if(entry.getKey().equals("F018") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby18));
		            }
		            if(entry.getKey().equals("F019") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby19));
		            }
		            if(entry.getKey().equals("F020") ){
		            	choiceTxt.setText(owner.getString(R.string.hobby20));
		            }
	                // i counts the hobby items actually added and seeds the padding loop below.
	                i++;
	                owner.hobbyLayout.addView(mFlowLayoutItemView);
	            }
	           
	        }

		    // 补齐空白部分
		    if(i<5){
		    	// The row is padded to five slots. For example, 2 selected hobbies give 3
		    	// placeholders, 0 give 5, and 5 or more give none.
		    	for(;i<5;i++){
			    	View mFlowLayoutItemView = inflater.inflate(R.layout.mypage_hobbyitem, owner.hobbyLayout, false);
			    	//添加透明的背影及嗜好图标
			    	ImageView choiceImg = (ImageView) mFlowLayoutItemView.findViewById(R.id.user_choice_hobby);
			    	// INVISIBLE keeps the icon's space, unlike GONE, so a placeholder takes the
			    	// same size as a real item. Its text view is left as inflated.
			    	choiceImg.setVisibility(View.INVISIBLE);
			    	owner.hobbyLayout.addView(mFlowLayoutItemView);
		    	}

		    }
		    
		}catch (Exception e){
			// Errors only reach the log; the caller never sees them.
			e.printStackTrace();
		}
	}
}
