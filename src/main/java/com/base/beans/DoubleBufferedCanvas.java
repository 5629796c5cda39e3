/*
 * Provides a label base that keeps two ARGB images of the same size, one off-screen and one shown,
 * each with its own Graphics2D context, plus the font metrics of the off-screen context.
 * Subclasses call makeImage to reallocate both images and apply a font.
 */
package com.base.beans;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

public class DoubleBufferedCanvas extends JLabel {

	protected BufferedImage offImage = null;
	protected Graphics2D offGrp = null;

	protected BufferedImage showImage = null;
	protected Graphics2D showGrp = null;

	protected int imageWidth = 0;
	protected int imageHeight = 0;
	
	protected Font defaultFont = new Font("sansserif", Font.PLAIN, 10);


	protected FontMetrics ofm = null;

	protected void makeImage(int w, int h) {
		makeImage(w,h,defaultFont);
	}

	protected void makeImage(int w, int h, Font font) {
		// A non-positive size or a null font returns early and leaves the existing images and
		// contexts unchanged.
		if (w <= 0 || h <= 0 || font==null)
			return;

		imageWidth = w;
		imageHeight = h;
		_makeImage();
		offGrp.setFont(font);
		showGrp.setFont(font);
		// The metrics are read after the font is set, so they describe the font the subclass
		// actually draws with.
		ofm = offGrp.getFontMetrics();
		

	}

	private void _makeImage() {
		offImage = null;
		offGrp = null;
		showImage = null;
		showGrp = null;

		// Both images are recreated at the new size, and any earlier drawing is lost.
		offImage = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_ARGB);
		offGrp = offImage.createGraphics();

		showImage = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_ARGB);
		showGrp = showImage.createGraphics();

	}

}
