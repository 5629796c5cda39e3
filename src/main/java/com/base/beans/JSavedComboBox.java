/*
 * An editable combo box whose entries are remembered between runs through JComboListManager, under
 * a list ID. setListID loads the stored comma-separated entries and clears the selection. saveList
 * writes every entry back and first adds the current text if it is new.
 */
package com.base.beans;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

public class JSavedComboBox extends JComboBox {
	private String listID;

	public JSavedComboBox() {
		this.initialize();
	}

	public JSavedComboBox(Object[] items) {
		super(items);
		this.initialize();
	}

	public JSavedComboBox(Vector items) {
		super(items);
		this.initialize();
	}

	public JSavedComboBox(ComboBoxModel aModel) {
		super(aModel);
		this.initialize();
	}

	private void initialize() {
		this.setEditable(true);
	}

	public String getListID() {
		return listID;
	}

	/**
	 * Stored values already in the box are skipped. Selecting -1 afterwards leaves the editor
	 * empty.
	 */
	public void setListID(String string) {
		this.listID = string;
		String data = JComboListManager.getInstance().getList(this.listID);
		if (data != null) {
			String[] list = data.split(",");
			for (int i = 0; i < list.length; i++) {
				if (!this.findItem(list[i])) {
					this.addItem(list[i]);
				}
			}
		}
		this.setSelectedIndex(-1);
	}

	private boolean findItem(String item) {
		for (int i = 0; i < this.getItemCount(); i++) {
			if (item.equals(this.getItemAt(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Joins all items with commas, so items a and b give "a,b". A selected item must exist here,
	 * since toString is called on it.
	 */
	public void saveList() throws Exception {
		int i;
		StringBuffer list = new StringBuffer();
		if (this.getItemCount() > 0) {
			for (i = 0; i < this.getItemCount() - 1; i++) {
				list.append(this.getItemAt(i)).append(",");
			}
			list.append(this.getItemAt(this.getItemCount() - 1));
		}

		String in = getSelectedItem().toString().trim();
		if (in.length() > 0) {
			if (this.findItem(in) == false) {
				// The separator is added only when earlier items exist, so new text c after items
				// a and b gives "a,b,c".
				list.append((this.getItemCount() > 0) ? "," : "").append(in);
				this.addItem(in);
			}
		}

		JComboListManager.getInstance().setList(this.getListID(), list.toString());

		JComboListManager.getInstance().saveList();
	}

	/**
	 * Adds the name if it is absent, then selects it; a null or empty name changes nothing.
	 */
	public void setFilename(String filename) {
		if (filename == null || filename.length() == 0) {
			return;
		}

		if (this.findItem(filename) == false) {
			this.addItem(filename);
		}
		this.setSelectedItem(filename);
	}
}
