/*
 * Marks one answer of a MissionVoteActivity as chosen. While completeLayout is visible, the answer
 * at index gets the selected background and sets pointValue to index + 1 (index 2 gives 3), and
 * every other answer gets its normal background back. completeButton is enabled even when the
 * layout is hidden.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;

final class TabSelectClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
    	if(owner.completeLayout.getVisibility() == View.VISIBLE){
	        for(int i = 0; i < owner.exampleCount; i++)
	        {
	            if(index == i){
	            	owner.pointValue = index + 1 ;
	            	owner.answerLayouts[i].setBackgroundResource(R.drawable.mission_list_bg_sel);
	            	
	            	continue; 
	            }
	            owner.answerLayouts[i].setBackgroundResource(R.drawable.vote_btn_selector);
	        }
    	}
    	
    	owner.completeButton.setEnabled(true);
    }

    TabSelectClickListener(MissionVoteActivity exampleproblemactivity, int i)
    {
        super();
        owner = exampleproblemactivity;
        index = i;
    }

	private final int index;
    private MissionVoteActivity owner;
}
