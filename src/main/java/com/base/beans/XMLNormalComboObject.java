/*
 * A combo whose options come from ITEM elements, kept in insertion order.
 */
package com.base.beans;

import java.util.Vector;

/**
 * NORMAL_COMBO 엘리먼트에 의해서 생성된 콤보객체입니다.
 */
public class XMLNormalComboObject extends XMLBaseCombo {

	/** 콤보아이템들을 보관하는 Vector */
	private Vector optionList = new Vector();
	
	public void addOption(String code, String value, boolean e) {
		optionList.addElement(new ComboItem(code, value, e));
	}
	
	/**
	 * Adds every option to the target in insertion order; a null target is ignored.
	 */
	public void setupCombo(DualValueCombo target) {
		
		if (target == null) {
			return;
		}

		ComboItem c = null;
		for (int i=0; i<optionList.size(); i++) {
			c = (ComboItem)optionList.elementAt(i);
			target.addItem(c.code, c.value, c.enable);
		}
	}

	// 코드값으로 출력값을 조회한다.
	public String findDisplayValue(String key) {
		
		// Returns the value of the first option whose code equals the key, or an empty string for
		// a null key or no match.
		if (key == null) {
			return "";
		}

		ComboItem c = null;
		for (int i=0; i<optionList.size(); i++) {
			c = (ComboItem)optionList.elementAt(i);
			
			if (key.equals(c.code)) {
				return c.value;
			}
		}

		return "";
	}
	
}
