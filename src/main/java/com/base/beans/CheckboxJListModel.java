package com.base.beans;

import javax.swing.DefaultListModel;

/**
 * <P>
 * A data model that supports changing status of an item
 * and wraps objects into CheckableItem
 * </P>
 * @see CheckboxJList
 * @see CheckableItem
 */
public class CheckboxJListModel extends DefaultListModel {

	public CheckboxJListModel() {
		super();
	}

	/**
	 * Add object to model, wraps it into CheckableItem
	 * @see CheckableItem
	 */
	public void add(int index, Object element) {
		// Each insertion path here wraps its argument, so these methods always store
		// CheckableItem.
		CheckableItem ca = new CheckableItem(element);
		super.add(index, ca);
	}
	/**
	 * Insert object to model, wraps it into CheckableItem
	 * @see CheckableItem
	 */
	public void insertElementAt(Object obj, int index) {
		CheckableItem ca = new CheckableItem(obj);
		super.insertElementAt(ca, index);
	}
	/**
	 * Add object to model, wraps it into CheckableItem
	 * @see CheckableItem
	 */
	public void addElement(Object obj) {
		CheckableItem ca = new CheckableItem(obj);
		super.addElement(ca);
	}

	/**
	 * Fire that changes occur
	 */
	public void fireChanged() {
		// Fires an add event one past the last element; a size of 3 reports the interval 3..3.
		// Listeners react by refreshing.
		int index = super.getSize();
		fireIntervalAdded(this, index, index);
	}
}
