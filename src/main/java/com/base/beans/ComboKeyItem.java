package com.base.beans;

/**
 * <BR>Item of JComboBox
 */
public class ComboKeyItem implements CanEnable {
	private String key;
	private Object displayValue;
	private boolean enable = true;
	/**
	 * @see com.base.beans.CanEnable#setEnabled(boolean)
	 */
	public void setEnabled(boolean isEnable) {
		enable = isEnable;
	}
	/**
	 * @see com.base.beans.CanEnable#isEnabled()
	 */
	public boolean isEnabled() {
		return enable;
	}
	/**
	 * @return Returns the key.
	 */
	public String getKey() {
		return key;
	}
	/**
	 * @param displayValue The displayValue to set.
	 */
	public void setDisplayValue(Object displayValue) {
		this.displayValue = displayValue;
	}
	/**
	 * @param key The key to set.
	 */
	public void setKey(String key) {
		this.key = key;
	}
	/**
	 * @return Returns the displayValue.
	 */
	public Object getDisplayValue() {
		return displayValue;
	}
	/**
	 * Throws NullPointerException if displayValue was never set.
	 */
	public String toString() {
		return displayValue.toString();
	}
	/**
	 * Items with equal keys are equal, whatever their display values. An item with a null key
	 * equals nothing, not even itself.
	 */
	public boolean equals(Object obj){
		if (key==null || !(obj instanceof ComboKeyItem))
			return false;
		ComboKeyItem c = (ComboKeyItem)obj;
		return key.equals(c.getKey());
	}
	/**
	 * Items with equal keys have equal hash codes.
	 */
	public int hashCode(){
		return (key==null) ? super.hashCode() : key.hashCode();
	}
}
