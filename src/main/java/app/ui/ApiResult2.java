package app.ui;

/**
 * The purchase code (b_code) that BOXCHK answers.
 */
public final class ApiResult2 {
    public String code;
}
