/*
 * Process-wide registry that maps combo ids to combo objects; XMLComboHandler fills it and callers
 * look combos up by id.
 */
package com.base.beans;

import java.util.HashMap;

public final class XMLComboManager {

	protected static XMLComboManager instance = new XMLComboManager();

	protected XMLComboManager() {
	}

	public static XMLComboManager getInstance() {
		return XMLComboManager.instance;
	}
	
	private HashMap comboManager = new HashMap();

	/**
	 * Ignores a null or empty id and a null combo; a repeated id replaces the earlier combo.
	 */
	public void addCombo(String id, XMLBaseCombo combo) {
		if (id == null || id.length() == 0) {
			return;
		}

		if (combo == null) {
			return;
		}
		this.comboManager.put(id, combo);
	}
	
	public XMLBaseCombo findCombo(String id) {
		
		// Returns null for blank ids; the lookup itself uses the id untrimmed.
		if (id != null && id.trim().length() != 0) {
			return (XMLBaseCombo)comboManager.get(id);
		} 
		
		return null;
	}
	
	public String toString() {
		return this.comboManager.toString();
	}

}
