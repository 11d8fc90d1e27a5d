package app.ui;

/**
 * Plain mutable holder. Every field starts null.
 */
public final class ResponseHolder {
	
	public LoginActivity payload = null;
	
	public String message = null;
	
	public String code = null;
}
