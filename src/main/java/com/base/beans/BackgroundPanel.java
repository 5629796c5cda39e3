package com.base.beans;

import com.base.util.UiUtils;

import java.awt.Image;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Panel that draws an image stretched behind its children, through BackgroundPanelUI.
 */
public class BackgroundPanel extends JPanel {
	private String backImage;
	private Image image = null;

// constructor
	public BackgroundPanel() {
		super();
		initialize();
	}

	/**
	 * BackgroundPanel constructor.
	 * @param layout java.awt.LayoutManager
	 */
	public BackgroundPanel(LayoutManager layout) {
		super(layout);
		initialize();
	}

	/**
	 * BackgroundPanel constructor.
	 * @param layout java.awt.LayoutManager
	 * @param isDoubleBuffered boolean
	 */
	public BackgroundPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		initialize();
	}

	/**
	 * BackgroundPanel constructor.
	 * @param isDoubleBuffered boolean
	 */
	public BackgroundPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		initialize();
	}

	/**
	 * @return Returns the loaded background image
	 */
	public Image getBacgroundImage() {
		return image;
	}

	/**
	 * @return Returns the backImage
	 */
	public String getBackImage() {
		return backImage;
	}
	/**
	 * Ignores the given exception.
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * Sets the panel name and installs the background UI.
	 */
	private void initialize() {
		try {
			setName("BackgroundPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		setUI((BackgroundPanelUI) BackgroundPanelUI.createUI(this));
	}

	/**
	 * @param newBackImage The backImage to set
	 */
	public void setBackImage(String newBackImage) {
		backImage = newBackImage;
		// If loading throws, the exception is dropped and image keeps its previous value, while
		// backImage already holds the new name.
		try {
			image = UiUtils.getImage(backImage);
		} catch (Exception e) {

		}
	}
}
