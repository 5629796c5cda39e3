/*
 * Draws the frame and gradient caption bar of a CaptionPanel, reading the colors, caption text,
 * caption height and shadow flag from the panel on every paint. With the shadow on, three nested
 * outlines form a drop shadow at the right and bottom, and the insets reserve 3 px there; without
 * it there is one outline and 1 px insets. The top inset is the caption height plus one, so child
 * components sit below the bar.
 */
package com.base.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;

import javax.swing.border.AbstractBorder;

public class CaptionBorder extends AbstractBorder{
	protected static final Color borderColor = new Color(137,133,129);
	protected static final Color shadow1 = new Color(160,157,151); 
	protected static final Color shadow2 = new Color(187,185,178); 

	/**
	 * @see javax.swing.border.Border#paintBorder(Component, Graphics, int, int, int, int)
	 */
	public void paintBorder(
		Component c,
		Graphics g,
		int x,
		int y,
		int width,
		int height) {
		if (c instanceof CaptionPanel) {
			CaptionPanel t = (CaptionPanel) c;
			if (t.isShadow()){
				g.setColor(shadow2);
				// All three outlines share the top-left corner and each is 1 px smaller, so they
				// differ only on the right and bottom edges.
				g.drawRoundRect(x,y,width-1,height-1,1,1);
				g.setColor(shadow1);
				g.drawRoundRect(x,y,width-2,height-2,1,1);
				g.setColor(borderColor);
				g.drawRoundRect(x,y,width-3,height-3,1,1);
			}else{
				g.setColor(borderColor);
				g.drawRoundRect(x,y,width-1,height-1,1,1);
			}
			// This cast relies on Swing passing a Graphics2D to paint calls.
			Graphics2D offGrp = (Graphics2D) g;
			// save initial paint state
			Paint oldPaint = offGrp.getPaint();
			// The gradient runs diagonally from the top-left corner to the far end of the caption
			// bar, blending from the start color to the end color.
			GradientPaint gradient =
				new GradientPaint(
					x + 1,
					y + 1,				
					t.getCaptionColorStart(),
					x + width - 4,
					t.getCaptionHeight()-1,
					t.getCaptionColorEnd());
			offGrp.setPaint(gradient);
			// Width 4 less with a shadow keeps the fill inside the innermost outline.
			if (t.isShadow())
				offGrp.fillRect(x + 1, y + 1, width - 4, t.getCaptionHeight() -1);
			else
				offGrp.fillRect(x + 1, y + 1, width - 3, t.getCaptionHeight() -1);
			g.setColor(t.getBackground());
			if (t.isShadow())
				g.draw3DRect(x + 1, y + 1, width - 4, t.getCaptionHeight() -1, true);
			else
				g.draw3DRect(x + 1, y + 1, width - 3, t.getCaptionHeight() -1, true);

			String text = t.getCaptionString();
			if (text != null && text.length() > 0) {
				offGrp.setColor(t.getCaptionColor());
				offGrp.setFont(t.getFont());
				FontMetrics fm = offGrp.getFontMetrics();
				// This centers the text vertically. With a caption height of 22 and a font height
				// of 13, yPos is 4, and the baseline falls at 4 + ascent + 2.
				int yPos = (t.getCaptionHeight() - fm.getHeight()) / 2;
				// The x of 6 is measured from the component, not from the x argument.
				offGrp.drawString(text, 6, yPos + fm.getAscent()+2);
			}
			// The saved paint is restored so that later painting does not use the gradient.
			offGrp.setPaint(oldPaint);

		}
	}
	/**
	 * @see javax.swing.border.Border#getBorderInsets(Component)
	 */
	public Insets getBorderInsets(Component c) {
		if (c instanceof CaptionPanel) {
			CaptionPanel t = (CaptionPanel) c;
			if (t.isShadow())
				return new Insets(t.getCaptionHeight() + 1, 1, 3, 3);
			else
				return new Insets(t.getCaptionHeight() + 1, 1, 1, 1);
		}
		// Other components get zero insets, and paintBorder draws nothing for them.
		return new Insets(0, 0, 0, 0);
	}
	/**
	 * @see javax.swing.border.AbstractBorder#getBorderInsets(Component, Insets)
	 */
	public Insets getBorderInsets(Component c, Insets insets) {
		// The passed Insets object is ignored and a new one is returned.
		return getBorderInsets(c);
	}
}
