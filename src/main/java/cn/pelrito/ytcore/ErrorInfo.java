/*
 * Holds a single error message string, null until setErrorMessage stores one for getErrorMessage
 * to return.
 */
package cn.pelrito.ytcore;

public class ErrorInfo {
	private String ErrorMessage;

	/**
	 * 获得错误信息字符串
	 */
	public String getErrorMessage() {
		return ErrorMessage;
	}

	/**
	 * 设置默认错误字符串（外界人员请勿调用）
	 */
	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}
}
