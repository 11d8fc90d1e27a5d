package app.ui;

/**
 * Plain holder. Both fields start null until a caller assigns them.
 */
public final class ResultHolder5
{
    public PhotoCommentActivity result = null;
    public String tag = null;

    public ResultHolder5()
    {
    }
}
