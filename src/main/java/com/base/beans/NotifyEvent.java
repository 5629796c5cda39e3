/*
 * An event that carries a string identifier and an arbitrary payload next to its source, and is
 * passed to NotifyListener.notify.
 */
package com.base.beans;

import java.util.EventObject;

public class NotifyEvent extends EventObject {

	protected String notifyID = null;
	protected Object notifyData = null;
	public NotifyEvent(Object source, String id, Object data) {
		super(source);
		this.notifyID = id;
		this.notifyData = data;
	}
	
	public String getNotifyID() {
		return this.notifyID;
	}
	
	public Object getNotifyData() {
		return this.notifyData;
	}
}
