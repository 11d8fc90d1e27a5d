package app.ui;

/**
 * Plain holder. Every field starts as null.
 */
public final class AccountState{
	public ConfirmCodeActivity account = null;
	private String userToken = null;
	private String userSecret = null;
}
