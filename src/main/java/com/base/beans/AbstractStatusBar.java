/*
 * Builds a one-row status bar with a message area on the left that takes any extra width and a
 * fixed-width progress cell on the right. Subclasses can supply their own left panel through
 * createUserStatus; if it returns null, a plain label is used, and setMessage writes to that
 * label. startWork and stopWork show or clear one animated icon, shared by every instance, on the
 * progress label.
 */
package com.base.beans;

import com.base.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class AbstractStatusBar extends JPanel implements ProgressIF {
	protected JLabel message = null;

	protected JLabel progressLabel = null;

	/**
	 * Static, so the image is loaded once when the class initializes and then reused by every
	 * status bar.
	 */
	protected static Icon progressIcon = null;
	static {
		progressIcon = UiUtils.getIcon("progress.gif");
	}

	public AbstractStatusBar() {
		super();
		this.setPreferredSize(new Dimension(0, 20));
		this.setLayout(new GridBagLayout());
		// This runs inside the superclass constructor, so subclass field initializers have not run
		// yet when createUserStatus is called.
		JPanel p = createUserStatus();
		if (p == null) {
			message = new JLabel("\ufffd\u063a\ufffd");
			message.setBorder(new MyBevelBorder());
			// Weights of 1 in both directions let the message cell absorb all spare width and
			// height.
			this.add(message, new GridBagConstraints(0, 0, 1, 1, 1f, 1f,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 1), 0, 0));
		} else {
			p.setBorder(new MyBevelBorder());
			this.add(p, new GridBagConstraints(0, 0, 1, 1, 1f, 1f,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 1), 0, 0));
		}
		// A zero x weight keeps the progress cell at its preferred 100 px width. The two 1 px
		// insets, one on each cell, leave a 2 px gap at the seam.
		this.add(createProgress(), new GridBagConstraints(1, 0, 1, 1, 0f, 1f,
				GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL, new Insets(0, 1, 0, 0), 0, 0));
	}

	protected abstract JPanel createUserStatus();

	private JPanel createProgress() {
		progressLabel = new JLabel();
		progressLabel.setBorder(new MyBevelBorder());
		JPanel p = new JPanel(new BorderLayout());
		p.setPreferredSize(new Dimension(100, 20));
		p.add(progressLabel, BorderLayout.CENTER);
		return p;
	}

	/**
	 * @see com.base.beans.ProgressIF#setMessage(String)
	 */
	public void setMessage(String msg) {
		// When a custom panel was supplied, message stays null and every call is ignored. A null
		// text is also ignored.
		if (message != null && msg != null) {
			message.setText(msg);
			return;
		}
	}

	/**
	 * @see com.base.beans.ProgressIF#startWork()
	 */
	public void startWork() {
		if (progressLabel != null)
			progressLabel.setIcon(progressIcon);
	}

	/**
	 * @see com.base.beans.ProgressIF#stopWork()
	 */
	public void stopWork() {
		if (progressLabel != null)
			progressLabel.setIcon(null);
	}
}
