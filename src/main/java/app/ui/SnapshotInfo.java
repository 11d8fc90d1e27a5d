package app.ui;

public final class SnapshotInfo {

    public String snapshotA;
    public String snapshotB;
    public String snapshotC;
    public String snapshotD;
    public String snapshotE;
    public String snapshotF;
    public String snapshotG;
    public String snapshotH;
    public String snapshotI;
    public String snapshotJ;
}
