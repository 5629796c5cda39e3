package com.base.beans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.AbstractBorder;

/**
 * <P>
 * <BR>JPanel with caption
 * </P>
 */
public class CaptionPanel extends JPanel {
	/**
	 * A null or empty caption draws the bar without text.
	 */
	protected String captionString;
	protected java.awt.Color captionColor = java.awt.Color.white;
	protected java.awt.Color borderColor = java.awt.Color.gray;
	protected java.awt.Color captionColorStart = java.awt.Color.darkGray;
	protected java.awt.Color captionColorEnd = java.awt.Color.lightGray;
	/**
	 * Height of the caption bar in pixels. It also sets the top inset, so content starts
	 * captionHeight + 1 pixels down.
	 */
	protected int captionHeight = 22;
	/**
	 * When true, the border draws a shade and the right and bottom insets grow by 2 pixels.
	 */
	protected boolean shadow = false;

	/**
	 * CaptionPanel constructor comment.
	 */
	public CaptionPanel() {
		super();
		initialize();
	}

	/**
	 * CaptionPanel constructor comment.
	 * @param caption java.lang.String
	 */
	public CaptionPanel(String caption) {
		super();
		captionString = caption;
		initialize();
	}

	/**
	 * CaptionPanel constructor comment.
	 * @param layout java.awt.LayoutManager
	 */
	public CaptionPanel(LayoutManager layout) {
		super(layout);
		initialize();
	}

	/**
	 * CaptionPanel constructor comment.
	 * @param layout java.awt.LayoutManager
	 * @param isDoubleBuffered boolean
	 */
	public CaptionPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		initialize();
	}

	/**
	 * CaptionPanel constructor comment.
	 * @param isDoubleBuffered boolean
	 */
	public CaptionPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		initialize();
	}

	/**
	 * Every constructor ends here. It installs the caption border and sets BorderLayout, so a
	 * layout passed to a constructor is replaced. A Throwable is printed and construction
	 * continues.
	 */
	private void initialize() {
		try {
			this.setBorder(getCaptionBorder());
			this.setLayout(new BorderLayout());

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	/**
	 * @return Returns the borderColor.
	 */
	public java.awt.Color getBorderColor() {
		return borderColor;
	}
	/**
	 * @param borderColor The borderColor to set.
	 */
	public void setBorderColor(java.awt.Color borderColor) {
		this.borderColor = borderColor;
	}
	/**
	 * @return Returns the captionColor.
	 */
	public java.awt.Color getCaptionColor() {
		return captionColor;
	}
	/**
	 * @param captionColor The captionColor to set.
	 */
	public void setCaptionColor(java.awt.Color captionColor) {
		// The setters only store the value. Call repaint, and revalidate after a height or shadow
		// change, to see the effect.
		this.captionColor = captionColor;
	}
	/**
	 * @return Returns the captionColorEnd.
	 */
	public java.awt.Color getCaptionColorEnd() {
		return captionColorEnd;
	}
	/**
	 * @param captionColorEnd The captionColorEnd to set.
	 */
	public void setCaptionColorEnd(java.awt.Color captionColorEnd) {
		this.captionColorEnd = captionColorEnd;
	}
	/**
	 * @return Returns the captionColorStart.
	 */
	public java.awt.Color getCaptionColorStart() {
		return captionColorStart;
	}
	/**
	 * @param captionColorStart The captionColorStart to set.
	 */
	public void setCaptionColorStart(java.awt.Color captionColorStart) {
		this.captionColorStart = captionColorStart;
	}
	/**
	 * @return Returns the caption.
	 */
	public String getCaptionString() {
		return captionString;
	}
	/**
	 * @param captionString The caption to set.
	 */
	public void setCaptionString(String captionString) {
		this.captionString = captionString;
	}

	/**
	 * @return Returns the captionHeight.
	 */
	public int getCaptionHeight() {
		return captionHeight;
	}
	/**
	 * @param captionHeight The captionHeight to set.
	 */
	public void setCaptionHeight(int captionHeight) {
		this.captionHeight = captionHeight;
	}
	/**
	 * @return Returns the shadow.
	 */
	public boolean isShadow() {
		return shadow;
	}
	/**
	 * @param shadow The shadow to set.
	 */
	public void setShadow(boolean shadow) {
		this.shadow = shadow;
	}
	/**
	 * Get real size(for pack)
	 * @param w
	 * @param h
	 * @return
	 */
	public Dimension getRealSize(int w, int h) {
		// Adds the caption space to a content size. Content 100x50 with caption 22 gives 104x74
		// with shadow and 100x72 without.
		if (shadow)
			return new Dimension(w+4, h + getCaptionHeight()+2);
		else
			return new Dimension(w, h + getCaptionHeight());
	}
	/**
	 * Get real size(for pack)
	 * @param size
	 * @return
	 */
	public Dimension getRealSize(Dimension size) {
		// size must not be null.
		return getRealSize(size.width, size.height);
	}
	/**
	 * getCaptionBorder method comment.
	 */
	protected AbstractBorder getCaptionBorder() {
		return new CaptionBorder();
	}
   /**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		// Demo: prints each mouse click on the panel.
		try {
			CaptionPanel ps = new CaptionPanel("Caption Panel");
			MouseListener ms = new MouseListener(){
				public void mouseClicked(MouseEvent e){
					System.out.println(e);
				}
				public void mouseEntered(MouseEvent e){
				}
				public void mouseExited(MouseEvent e){
				}
				public void mousePressed(MouseEvent e){
				}
				public void mouseReleased(MouseEvent e){
				}
			};
			ps.addMouseListener(ms);
			ps.setSize(150, 400);
			ps.setPreferredSize(ps.getSize());
			ps.setCaptionColorStart(new Color(0x4e4e4e));
			ps.setCaptionColorEnd(new Color(0xcdcbc5));
			ps.setLayout(new BorderLayout());
			JLabel lb = new JLabel("BORDER");
			lb.setBackground(Color.blue);
			ps.add(lb, BorderLayout.CENTER);
			JFrame frame = new JFrame();
			frame.setContentPane(ps);
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			frame.pack();
			frame.show();
		} catch (Throwable exception) {
			exception.printStackTrace(System.out);
		}
	}
}
