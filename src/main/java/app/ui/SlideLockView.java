/*
 * Slide-to-unlock widget built entirely in code: a slider image centered between a left action
 * icon and a right unlock icon, each with a point label beneath. onTouchEvent starts a drag only
 * when the press lands on the slider, moves the slider under the finger, and records in
 * pendingAction whether the finger has reached the left or right zone. When the touch ends,
 * handleAction reports that outcome to the LockListener and snaps the slider back to the center.
 * setOnListner must be called before any touch, because the touch path and handleAction call the
 * listener without a null check.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;

/**
 * 슬라이드 락 위젯
 *
 */
public class SlideLockView extends RelativeLayout implements Runnable {
    /**
     * Created first, since both side containers align their baseline to its id (50).
     */
    ImageView slider ;
    private ImageView leftIcon, rightIcon;
    private TextView  leftPoint;
    public TextView rightPoint;
    private RelativeLayout leftContainer, rightContainer;
    private Drawable eventDrawable;

    /**
     * 아무 동작도 수행하지 않을 때:0,
     *  좌측 포인트로 이동할 때:1,
     *  우측 포인트로 이동할 때:2
     */
    private int pendingAction = 0;

    /**
     * The three values pendingAction can take; handleAction switches on them.
     */
    private final int stateNone = 0;
    private final int stateLeft = 1;
    private final int stateRight = 2;


    /**
     * -1 means unset. Both are set on the first press on the slider to x-20 and x+20 and are not
     * reset afterwards, so later drags are measured from that first press; a first press at x=300
     * gives 280 and 320.
     */
    private int leftBound = -1;
    private int rightBound = -1;

    private LockListener listener = null;
    /**
     * Order in every constructor matters: initSlider comes first because the side containers use
     * slider.getId(), and setEventDrawable comes last because it writes to leftIcon created by
     * initLeftLock.
     */
    public SlideLockView(Context context) {
        super(context);
        initSlider();
        initLeftLock();
        initRightLock();
        setEventDrawable(LockType.LOCK_image);
    }

    public SlideLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSlider();
        initLeftLock();
        initRightLock();
        setEventDrawable(LockType.LOCK_image);
    }

    public SlideLockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSlider();
        initLeftLock();
        initRightLock();
        setEventDrawable(LockType.LOCK_image);
    }

    private void initLeftLock() {
        leftContainer = new RelativeLayout(getContext());
        // Fixed ids (50, 60-62, 70-72) let the RelativeLayout rules refer to views that have no
        // XML ids.
        leftContainer.setId(60);
        leftIcon = new ImageView(getContext());
        leftIcon.setId(61);
        LayoutParams tParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tParam.addRule(RelativeLayout.CENTER_VERTICAL);
        tParam.addRule(RelativeLayout.ALIGN_BASELINE,slider.getId());
        // dp to px with rounding: 27 dp at density 2.0 gives 54.5 and truncates to 54 px.
        int pix =  (int) (27 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        tParam.leftMargin = pix ;
        addView(leftContainer, tParam);

        tParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // eventDrawable is still null during construction; the icon image is set by the
        // setEventDrawable call at the end of the constructor.
        leftIcon.setImageDrawable(eventDrawable);
        leftContainer.addView(leftIcon, tParam);
        initLeftPoint();
    }

    private void initLeftPoint(){
        leftPoint = new TextView(getContext());
        leftPoint.setId(62);
        leftPoint.setBackgroundResource(R.drawable.lock_point_bg);
        leftPoint.setGravity(Gravity.CENTER);
        leftPoint.setPadding(0,6,0,0);
        leftPoint.setTextColor(getContext().getResources().getColor(R.color.TextColorWhite));
        // Hidden until setActionPoint gives it a value.
        leftPoint.setVisibility(View.INVISIBLE);

        LayoutParams tParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Placed under the left container, aligned to its left edge, 25 dp lower and 2 px further
        // left.
        tParam.addRule(RelativeLayout.ALIGN_LEFT,leftContainer.getId());
        tParam.addRule(RelativeLayout.BELOW,leftContainer.getId());
        tParam.leftMargin = -2 ;
        int pix =  (int) (25 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        tParam.topMargin = pix ;
        addView(leftPoint, tParam);
    }

    private void initRightLock() {
        rightContainer = new RelativeLayout(getContext());
        rightContainer.setId(70);
        rightIcon = new ImageView(getContext());
        rightIcon.setId(71);
        LayoutParams tParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tParam.addRule(RelativeLayout.CENTER_VERTICAL);
        tParam.addRule(RelativeLayout.ALIGN_BASELINE,slider.getId());
        int pix =  (int) (27 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        tParam.rightMargin = pix ;
        addView(rightContainer, tParam);

        tParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right icon always shows the unlock drawable; setEventDrawable changes only the left
        // icon.
        rightIcon.setImageDrawable(getResources().getDrawable(R.drawable.lock_unlock_btn));
        rightContainer.addView(rightIcon, tParam);
        initRightPoint();
    }

    private void initRightPoint(){
        rightPoint = new TextView(getContext());
        rightPoint.setId(72);
        rightPoint.setBackgroundResource(R.drawable.lock_point_bg);
        rightPoint.setGravity(Gravity.CENTER);
        rightPoint.setPadding(0,6,0,0);
        rightPoint.setTextColor(getContext().getResources().getColor(R.color.TextColorWhite));
        // Hidden until setUnLockPoint gets a value other than null, empty or "0".
        rightPoint.setVisibility(View.INVISIBLE);

        LayoutParams tParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Same placement as the left label, under the right container.
        tParam.addRule(RelativeLayout.ALIGN_LEFT,rightContainer.getId());
        tParam.addRule(RelativeLayout.BELOW, rightContainer.getId());
        tParam.leftMargin = -2 ;
        int pix =  (int) (25 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        tParam.topMargin = pix ;
        addView(rightPoint, tParam);
    }

    private void initSlider() {
        slider =  new ImageView(getContext());
        slider.setId(50);
        slider.setImageDrawable(getResources().getDrawable(R.drawable.lock_slider_btn));
        // CENTER draws the image unscaled in the middle of the view.
        slider.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams tParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tParam.addRule(RelativeLayout.CENTER_VERTICAL);
        tParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(slider, tParam);
    }


    /** 터치가 끝났을 때 대기 중인 동작을 처리한다. */
    private void handleAction(int action) {
        // Called once per finished gesture with the zone recorded during the last move.
        switch (action) {
            case stateRight:
                // Right zone reached: the listener hears the unlock before the slider is
                // recentered.
                listener.onUnlock();
                resetSlider();
                break;
            case stateLeft:
                listener.onSlideStart();
                resetSlider();
                // new Handler() binds to the thread it is created on, here the UI thread that
                // delivers touch events.
                new Handler().postDelayed(new DelayedResetTask(this), 500);
                break;
            case stateNone:
                resetSlider();
                // Released outside both zones: the slider is recentered and shown again. After a
                // left or right action it keeps the visibility the drag gave it.
                slider.setVisibility(View.VISIBLE);
                break;
            default:
                pendingAction = stateNone;
        }
        // Every finished gesture reports that touching has stopped, matching the true sent on
        // ACTION_DOWN.
        listener.onTouchStateChanged(false);
    }

    private void resetSlider() {
        leftIcon.setPressed(false);
        rightIcon.setPressed(false);
        // Recentering: the offset is (width/2 - sliderWidth/2) - left. With width 720, slider 120
        // and left 500, the target is 300 and the slider moves by -200.
        float left = slider.getLeft();
        float center = getWidth()/2 ;
        float barCenter = center - slider.getMeasuredWidth()/2 ;
        slider.	offsetLeftAndRight((int)(barCenter - left)) ;
        slider.setPressed(false);
        slider.setSelected(false);
        // Posts this view's run after 200 ms; the next finished gesture removes pending posts
        // before handling its action.
        postDelayed(SlideLockView.this, 200);
    }


    public void setOnListner( LockListener lock ) {
        this.listener	=	lock ;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        // getAction is not masked, so UP, CANCEL and every other action code fall to the default
        // branch.
        switch( event.getAction() ) {
            case MotionEvent.ACTION_DOWN:
                int currentX    =   (int)event.getX();
                // Only a press strictly inside the slider's horizontal extent starts a drag;
                // returning false on ACTION_DOWN means the rest of that gesture is not delivered
                // here.
                if ( slider.getLeft()  < currentX &&  currentX  < slider.getRight() ){

                    if (leftBound == -1)	leftBound	=	((int)event.getX() - 20) ;
                    if (rightBound == -1)	rightBound	=	((int)event.getX() + 20) ;
                    slider.setSelected(true);
                    listener.onTouchStateChanged(true);
                } else {
                    return false ;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                // Pending posts of this runnable are removed before the recorded action is carried
                // out.
                removeCallbacks(SlideLockView.this);
                handleAction( pendingAction ) ;
                return super.onTouchEvent(event);
        }
        if(slider.getLeft() <= event.getX() || slider.getRight() >= event.getX()){
            float currentPosition = event.getX() ;
            // Centers the slider under the finger: with left 300, width 120 and x 400, move is
            // 100, the offset is 40 and the new center is 400. ACTION_DOWN also reaches this, so
            // the slider jumps to the press point.
            float move	=	(int) currentPosition - slider.getLeft() ;
            float centerWith	=	move	-	slider.getMeasuredWidth()/2 ;
            slider.offsetLeftAndRight((int) centerWith);
            // Finger more than 20 px left of the first press position.
            if ( leftBound > (int)currentPosition ) {
                // Left zone edge is leftContainer's right edge plus a quarter of rightContainer's
                // width: right 150 and width 100 give 175, so x below 175 arms the left action and
                // hides the slider.
                if( (int)currentPosition < (leftContainer.getRight() + (rightContainer.getWidth()/4)) ){
                    slider .setVisibility(View.INVISIBLE);
                    pendingAction	=	stateLeft;
                    leftIcon.setPressed(true);
                    leftPoint.setPressed(true);
                }else{
                    pendingAction = stateNone;
                    slider .setVisibility(View.VISIBLE);
                    leftIcon.setPressed(false);
                    slider.setPressed(false);
                    leftPoint.setPressed(false);
                    rightIcon.setPressed(false);
                }
            } else if (rightBound < (int)currentPosition) {
                // Right zone edge is rightContainer's left edge minus a quarter of its width: left
                // 570 and width 100 give 545, so x above 545 arms the unlock.
                if( (int)currentPosition > (rightContainer.getLeft() - (rightContainer.getWidth()/4)) ){
                    slider .setVisibility(View.INVISIBLE);
                    pendingAction	=	stateRight;
                    slider.setPressed(true);
                    rightIcon.setPressed(true);
                }else{
                    pendingAction = stateNone;
                    slider .setVisibility(View.VISIBLE);
                    leftIcon.setPressed(false);
                    slider.setPressed(false);
                    leftPoint.setPressed(false);
                    rightIcon.setPressed(false);
                }
            } else {
                // Within 20 px of the first press nothing is armed, and visibility and pressed
                // states stay as they were.
                pendingAction	=	stateNone;
            }
            // The slider moved by offsetLeftAndRight, so a redraw is requested.
            postInvalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Picks the left icon image by LockType; LOCK_image and any unmatched value both give the
     * image button.
     */
    public void setEventDrawable(LockType lockState){
        switch (lockState){
            case LOCK_image:
                eventDrawable = getResources().getDrawable(R.drawable.lock_imaged_btn);
                break;
            case LOCK_video:
                eventDrawable = getResources().getDrawable(R.drawable.lock_video_btn);
                break;
            case LOCK_unlock:
                eventDrawable = getResources().getDrawable(R.drawable.lock_unlock_btn);
                break;
            case LOCK_install:
                eventDrawable = getResources().getDrawable(R.drawable.lock_install_btn);
                break;
            case LOCK_mission:
                eventDrawable = getResources().getDrawable(R.drawable.lock_mission_btn);
                break;
            default:
                eventDrawable = getResources().getDrawable(R.drawable.lock_imaged_btn);
                break;
        }
        leftIcon.setImageDrawable(eventDrawable);
    }

    /**
     * The text is shown as given, with no formatting, and the label becomes visible.
     */
    public void setActionPoint(String point){
        leftPoint.setText(point);
        leftPoint.setVisibility(View.VISIBLE);
    }

    public void setUnLockPoint(String point){
        // null, "" and "0" hide the label; any other value is passed through formatThousandsText
        // and gets a "P" suffix.
        if(point!=null && !point.equals("") && !point.equals("0")){
            rightPoint.setText(DateFormatter.formatThousandsText(point)+"P");
            rightPoint.setVisibility(View.VISIBLE);
        }else{
            rightPoint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void run() {
        this.postDelayed(SlideLockView.this, 300);
    }
}
