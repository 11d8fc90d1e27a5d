/*
 * Plain holder of three text fields, all null until set.
 */
package app.ui;

public final class TextEntry {

    public String text1;
    public String text2;
    public String text3;

}
