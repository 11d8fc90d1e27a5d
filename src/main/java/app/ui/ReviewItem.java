package app.ui;

/**
 * One review of a box (BOXLTRVIEW): its position in the list, the page it came with, its index,
 * author, text, like count and date.
 */
public final class ReviewItem {
    public int index;
    public int type;
    public String reviewIndex;
    public String userId;
    public String userName;
    public String isMine;
    public String userProfile;
    public String comment;
    public String rtCount;
    public String regDate;
    public String hasPhoto;
}
