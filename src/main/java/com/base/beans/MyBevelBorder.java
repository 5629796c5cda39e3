package com.base.beans;

import javax.swing.border.BevelBorder;

/**
 * Lowered bevel border that frames the cells of AbstractStatusBar.
 */
public class MyBevelBorder extends BevelBorder {

	public MyBevelBorder() {
		super(BevelBorder.LOWERED);
	}
}
