package com.base.beans;

/**
 * <P>
 * An interface that enables and disables items, like JCheckbox, JList, etc.
 * </P>
 * @see javax.swing.JCheckBox
 * @see javax.swing.JList
 */
public interface CanEnable {
	/**
	 * Enable or disable the item
	 * @param isEnable - true means the item is selectable, false means the item is not selectable
	 */
	public void setEnabled(boolean isEnable);
	/**
	 * True means the item is selectable, false means the item can not be selected
	 */
	public boolean isEnabled();
}
