/*
 * Listener contract whose single callback receives the mouse event of a max operation.
 */
package com.base.beans;

import java.awt.event.MouseEvent;
import java.util.EventListener;

public interface MaxListener extends EventListener {
	

	public void maxOperation(MouseEvent me);
	

	
}
