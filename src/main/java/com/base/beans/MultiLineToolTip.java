/*
 * A tool tip whose UI delegate always comes from MultiLineToolTipUI, whatever the installed look
 * and feel.
 */
package com.base.beans;

import javax.swing.JToolTip;

public class MultiLineToolTip extends JToolTip {

	public MultiLineToolTip() {
		super();
	}

	@Override
	public void updateUI() {
		setUI((MultiLineToolTipUI) MultiLineToolTipUI.createUI(this));
	}
}
