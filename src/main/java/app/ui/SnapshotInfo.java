/*
 * Mutable holder of ten public String fields with no methods or checks; every field starts as
 * null.
 */
package app.ui;

public final class SnapshotInfo {

    public String index;
    public String name;
    public String phone;
    public String post;
    public String seoung;
    public String si;
    public String gun;
    public String addrDetail;
    public String category;
    public String status;
}
