/*
 * A combo box whose entries pair a string key with a display value in ComboKeyItem objects, and
 * which can hold disabled entries. Entries reporting themselves disabled through CanEnable are
 * drawn greyed by the renderer. If one of them is picked, the action listener restores the last
 * enabled selection. Callers fill the box with addItem or insertItem, or from an XML definition
 * via fillCombobox, then read and set the selection by key.
 */
package com.base.beans;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class DualValueCombo extends JComboBox {

	class ComboRenderer extends JLabel implements ListCellRenderer {

		public ComboRenderer() {
			this.setOpaque(true);
			this.setBorder(new EmptyBorder(1, 1, 1, 1));
		}

		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			if (isSelected) {
				this.setBackground(list.getSelectionBackground());
				this.setForeground(list.getSelectionForeground());
			} else {
				this.setBackground(list.getBackground());
				this.setForeground(list.getForeground());
			}
			// A disabled entry keeps the plain list background even when selected and uses the
			// look and feel's disabled text colour, so it never looks highlighted.
			if (value instanceof CanEnable) {
				CanEnable dc = (CanEnable) value;
				if (!dc.isEnabled()) {
					setBackground(list.getBackground());
					setForeground(UIManager.getColor("Label.disabledForeground"));
				}
			}
			setFont(list.getFont());
			setText((value == null) ? "" : value.toString());
			return this;
		}
	}

	class ComboListener implements ActionListener {

		JComboBox combo;
		/**
		 * The last enabled item seen as selected; a pick of a disabled item is undone by
		 * reselecting it.
		 */
		Object currentItem = null;

		ComboListener(JComboBox comboBox) {
			combo = comboBox;
			// This runs before the listener is registered, so selecting index 0 seeds currentItem
			// without calling actionPerformed; with an empty box currentItem stays null.
			if (comboBox.getItemCount() > 0) {
				comboBox.setSelectedIndex(0);
				currentItem = comboBox.getSelectedItem();
			}
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			Object tempItem = combo.getSelectedItem();
			if (tempItem == null) {
				return;
			}

			// Each selected item must implement CanEnable or this cast throws. Reselecting
			// currentItem fires this listener again, but that item is enabled, so the second pass
			// only records it.
			if (!((CanEnable) tempItem).isEnabled()) {
				if (currentItem != null) {
					combo.setSelectedItem(currentItem);
				} else if (combo.getItemCount() > 0) {
					combo.setSelectedIndex(0);
				}
			} else {
				currentItem = tempItem;
			}
		}
	}

	public DualValueCombo() {
		this.setRenderer(new ComboRenderer());
		this.addActionListener(new ComboListener(this));
	}

	/**
	 * Lets the XML definition registered under id populate this box; an unknown id raises a
	 * checked Exception naming it.
	 */
	public void fillCombobox(String id) throws Exception {
		XMLBaseCombo xmlCombo = XMLComboManager.getInstance().findCombo(id);
		if (xmlCombo == null) {
			throw new Exception("Not Available : " + id);
		}
		xmlCombo.setupCombo(this);
	}

	public void addItem(String key, Object value) {
		this.addItem(key, value, true);
	}

	/**
	 * A null key or value adds nothing. The display value is stored as given, whereas insertItem
	 * stores its toString().
	 */
	public void addItem(String key, Object value, boolean enable) {
		if (key == null || value == null) {
			return;
		}

		ComboKeyItem c = new ComboKeyItem();
		c.setKey(key);
		c.setEnabled(enable);
		c.setDisplayValue(value);
		super.addItem(c);
	}

	public void clear() {
		super.removeAllItems();
	}

	public void insertItem(int idx, String key, Object value) {
		if (key == null || value == null) {
			return;
		}

		ComboKeyItem c = new ComboKeyItem();
		c.setKey(key);
		c.setEnabled(true);
		// Unlike addItem, the value becomes its string form and the item is always enabled.
		c.setDisplayValue(value.toString());
		super.insertItemAt(c, idx);
	}

	public void removeItem(int idx) {
		super.removeItemAt(idx);
	}

	/**
	 * Returns null when nothing is selected; every item must be a ComboKeyItem for the cast to
	 * succeed.
	 */
	public String getSelectedKey() {
		int index = this.getSelectedIndex();
		if (index == -1) {
			return null;
		}

		ComboKeyItem c = (ComboKeyItem) this.getItemAt(index);
		return c.getKey();
	}

	/**
	 * Acts on the first item with an equal key: an enabled match is selected, a disabled one moves
	 * the selection to index 0. A null or unknown key leaves the selection unchanged.
	 */
	public void setSelectedKey(String key) {
		if (key == null) {
			return;
		}

		ComboKeyItem c = null;
		for (int i = 0; i < this.getItemCount(); i++) {
			c = (ComboKeyItem) this.getItemAt(i);
			if (key.equals(c.getKey())) {
				if (c.isEnabled()) {
					super.setSelectedIndex(i);
				} else {
					if (this.getItemCount() > 0) {
						super.setSelectedIndex(0);
					}
				}
				break;
			}
		}
	}

	/**
	 * Returns the whole ComboKeyItem for the first matching key, not only its display value; a
	 * null key yields a new Object and an unknown key yields an empty string.
	 */
	public Object getKeyValue(String key) {
		if (key == null) {
			return (new Object());
		}

		ComboKeyItem c = null;
		for (int i = 0; i < this.getItemCount(); i++) {
			c = (ComboKeyItem) this.getItemAt(i);
			if (key.equals(c.getKey())) {
				return super.getItemAt(i);
			}
		}

		return "";
	}

	public ComboKeyItem getKey(int index) {
		if (index < 0 || index >= this.getItemCount()) {
			return null;
		}

		return (ComboKeyItem) this.getItemAt(index);
	}

	@Override
	public String toString() {
		// Returns the selected key, so the result is null when nothing is selected.
		return this.getSelectedKey();
	}
}
