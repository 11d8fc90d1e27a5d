package app.ui;

/**
 * Eleven string fields with no behavior and no serialization.
 */
public final class ResultData {

	public String fieldA;
	public String fieldB;
	public String fieldC;
	public String fieldD;
	public String fieldE;
	public String fieldF;
	public String fieldG;
	public String fieldH;
	public String fieldI;
	public String fieldJ;
	public String fieldK;
}
