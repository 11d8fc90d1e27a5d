package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

/**
 * Modal question dialog. Callers must fill answerViews and set resultListener before a tap,
 * because AnswerClickListener reads both.
 */
public final class AdvertisingQuestionDialog extends Dialog implements DialogInterface{

	TextView questionText;
	TextView answerText1, answerText2, answerText3, answerText4;
	RelativeLayout answerView1;
	TextView noticeText;
	RelativeLayout answerView2;
	RelativeLayout answerView3;
	RelativeLayout answerView4;
	TextView footerText;
	OnAnswerSelectedListener resultListener;
	
	/**
	 * Bounds the highlight loop in AnswerClickListener, so answerViews must hold at least this
	 * many entries.
	 */
	int answerCount = 4;
	/**
	 * Stays 0 until an answer is tapped, then holds a 1-based option number.
	 */
	int selectedIndex = 0;
	
	ArrayList<RelativeLayout> answerViews = new ArrayList<RelativeLayout>();
	ArrayList<TextView> answerTexts = new ArrayList<TextView>();
	
	public AdvertisingQuestionDialog(AdvertisingActivity context) {
		super(context);

		// Must run before setContentView, or Android refuses the window feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		// Neither an outside touch nor the back key closes this dialog.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		
		setContentView(R.layout.action_advertising_question);

	}

	public interface OnAnswerSelectedListener {
		public void onAnswerSelected(int index);
	}

}
