/*
 * A listener called with the mouse event behind a close request.
 */
package com.base.beans;

import java.awt.event.MouseEvent;
import java.util.EventListener;

public interface CloseListener extends EventListener {
	 public void closeOperation(MouseEvent e);
}
