/*
 * Enum of item kinds with no fields or methods; ordinals follow declaration order, so reordering
 * constants changes them.
 */
package app.ui;

public enum ItemType {
    Type_default,
    Type_CPI,
    Type_CPE,
    Type_CPA,
    Type_CPC,
    Type_CPV,
    Type_CPT,
    Type_CPK,
    Type_OX,
    Type_TYPING,
    Type_VOTE,
    Type_PHOTO,
    Type_RESULT,
    TYPE_TENCENT,
    Type_Buy,
    Type_Exchange,
    Type_Auction,
    Type_Lottery,
    Type_Swap,
    POLSH_NOMI,
    POLSH_RECOM,
    POLSH_ACCOUNT
}
