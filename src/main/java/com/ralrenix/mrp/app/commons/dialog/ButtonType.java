/*
 * Selects which preset button row MultiDialog inflates into its button area.
 */
package com.ralrenix.mrp.app.commons.dialog;

public enum ButtonType {
	  Button_ONE, Button_Two, Button_Cancle
}
