/*
 * Listener contract whose single callback receives the mouse event of a popup-outside operation.
 */
package com.base.beans;

import java.awt.event.MouseEvent;
import java.util.EventListener;

public interface PopupOutsideListener extends EventListener {
	public void popupOutsideOperation(MouseEvent me);
}
