package com.base.beans;

import javax.swing.border.BevelBorder;

/**
 * Bevel border of the given type (BevelBorder.RAISED or LOWERED) whose outer colours can be set.
 * Colours left unset are derived from the component background.
 */
public class MyBevelBorderWithColor extends BevelBorder {

	public MyBevelBorderWithColor(int bevelType) {
		super(bevelType);
	}

	public void setHighlightOuterColor(java.awt.Color color) {
		this.highlightOuter = color;
	}

	public void setShadowOuterColor(java.awt.Color color) {
		this.shadowOuter = color;
	}
}
