package app.ui;

/**
 * Callbacks from SlideLockView for unlock, slide start and touch state.
 */
public interface LockListener {
    void onUnlock();
    void onSlideStart();
    /**
     * 슬라이더 터치 상태가 바뀌면 호출된다.
     * @param isTouching
     */
    void onTouchStateChanged(boolean isTouching);
}
