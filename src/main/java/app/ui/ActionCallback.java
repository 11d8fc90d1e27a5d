package app.ui;

/**
 * Callback pair for the confirm and cancel outcomes of an action.
 */
public interface ActionCallback {
	abstract void onConfirm();
	abstract void onCancel();
}
