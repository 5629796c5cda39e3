package com.base.beans;

/**
 * <P>
 * Element of CheckboxJList: wraps an object and keeps its check state.
 * </P>
 * @see CheckboxJListModel
 */
public class CheckableItem {
	private Object object;
	private boolean selected = false;

	public CheckableItem(Object obj) {
		object = obj;
	}

	public Object getObject() {
		return object;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean isSelected) {
		selected = isSelected;
	}

	/**
	 * Text of the wrapped object.
	 */
	public String toString() {
		return object.toString();
	}
}
