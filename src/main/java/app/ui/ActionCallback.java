package app.ui;

/**
 * Listener of LockScreenTimeTicker: onConfirm on each periodic step, onCancel on each TIME_TICK.
 */
public interface ActionCallback {
	abstract void onConfirm();
	abstract void onCancel();
}
