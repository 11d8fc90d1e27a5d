/*
 * Plain data holder for one asked question and its answer.
 */
package app.ui;

public final class ResultData {

	public String index;
	public String categoryIndex;
	public String userId;
	public String userName;
	public String isMine;
	public String status;
	public String title;
	public String content;
	public String answer;
	public String askDate;
	public String answerDate;
}
