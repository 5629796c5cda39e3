/*
 * Listener contract with one callback that receives a NotifyEvent.
 */
package com.base.beans;

import java.util.EventListener;

public interface NotifyListener extends EventListener {
	
	public void notify(NotifyEvent ne);
}
