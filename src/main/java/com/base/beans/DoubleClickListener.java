/*
 * Listener contract whose single callback receives the mouse event for a double click.
 */
package com.base.beans;

import java.awt.event.MouseEvent;
import java.util.EventListener;

public interface DoubleClickListener extends EventListener {
	public void doubleClickOperation(MouseEvent me);
}
