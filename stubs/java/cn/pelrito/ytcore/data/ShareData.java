// Plain stand-in for the share SDK's share content. The share stand-in (YtTemplate) sends text:
// the title, the text and the link; the image is not sent.
package cn.pelrito.ytcore.data;

public class ShareData {
    public boolean isAppShare;
    private String description;
    private String title;
    private String text;
    private String target_url;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    /** The stand-in shares text only, so the image (a kind and a reference) is not kept. */
    public void setImage(int imageType, String image) {
    }
}
