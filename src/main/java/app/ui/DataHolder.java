package app.ui;

public final class DataHolder {
	public CommentWriteActivity item = null;
	public String text = null;
	public String url = null;
}
