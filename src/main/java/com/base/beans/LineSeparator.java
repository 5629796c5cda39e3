/*
 * Paints an etched horizontal line, grey above white, into the off-screen image of
 * DoubleBufferedCanvas and then copies that image to the screen. The image is rebuilt and redrawn
 * whenever setSize is called or when paintComponent finds the component size differs from the
 * image size.
 */
package com.base.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class LineSeparator extends DoubleBufferedCanvas {

	private int sideMargin = 4;

	public LineSeparator() {
		super();
	}

	@Override
	public void setSize(int w, int h) {
		super.setSize(w, h);
		this.makeImage(w, h);
		this._drawLine();
	}

	@Override
	public void setSize(Dimension size) {
		this.setSize(size.width, size.height);
	}

	private void _drawLine() {
		// Drawing is skipped when no graphics context exists for the image.
		if (showGrp == null) {
			return;
		}

		showGrp.setColor(getBackground());
		showGrp.fillRect(0, 0, imageWidth, imageHeight);

		int x, y, w;
		x = sideMargin;
		// Centres the two-pixel line: for a height of 10 the grey line is at y=4 and the white one
		// at y=5.
		y = (imageHeight - 2) / 2;
		// With a width of 100 and margin 4 the line runs from x=4 to x=96.
		w = imageWidth - sideMargin * 2;

		showGrp.setColor(new Color(128, 128, 128));
		showGrp.drawLine(x, y, x + w, y);
		showGrp.setColor(Color.white);
		showGrp.drawLine(x, y + 1, x + w, y + 1);
	}

	@Override
	public void paintComponent(Graphics g) {
		Dimension size = this.getSize();
		if (imageWidth != size.width || imageHeight != size.height) {
			this.makeImage(size.width, size.height);
			this._drawLine();
		}

		if (showImage != null) {
			g.drawImage(showImage, 0, 0, this);
		}
	}

	/**
	 * @return Returns the sideMargin.
	 */
	public int getSideMargin() {
		return sideMargin;
	}
	/**
	 * @param sideMargin The sideMargin to set.
	 */
	public void setSideMargin(int sideMargin) {
		// Nothing is redrawn here; the new margin shows once the image is next rebuilt.
		this.sideMargin = sideMargin;
	}
}
