/*
 * Static helpers for Swing screens: cached icon loading, finding a component's enclosing frame,
 * wait cursors, centering windows, file dialogs and a message box with a scrollable detail area.
 * Icons come from /images/ on the class path and are kept in imagePool by name. When loading fails
 * they fall back to defaultImage, which the static block draws once. One JFileChooser serves both
 * the save and open dialogs, so its state carries from one call to the next.
 */
package com.base.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;

/**
 * <p>이 클래스는 사용자 정의 유틸리티 메소드를 갖음과 동시에 UI디자인을
 * 위한 각종 기능을 가진 클래스이다.</p>
 *
 */
public class UiUtils {
    /**
     * Maps an icon name to the ImageIcon created for it. An icon is stored only if its creation
     * did not throw.
     */
    private static HashMap imagePool = new HashMap();
    private static BufferedImage defaultImage = null;
    public static Border noFocusBorder = new EmptyBorder(1, 2, 1,
            2);
    static {
        try {
            // A 16 by 16 placeholder: white fill, red border and a red cross from corner to
            // corner.
            defaultImage = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
            Graphics2D offGrp = defaultImage.createGraphics();
            offGrp.setColor(Color.white);
            offGrp.fillRect(0, 0, 16, 16);
            offGrp.setColor(Color.red);
            offGrp.drawRect(0, 0, 15, 15);
            offGrp.drawLine(1, 1, 14, 14);
            offGrp.drawLine(14, 1, 1, 14);
        } catch(Exception e) {
        }
    }

    public static JFrame getRoot(Component comp) {
        JFrame frm = null;
        while(comp != null) {
            if(comp instanceof JFrame) {
                frm = (JFrame)comp;
                break;
			}
            
            comp = comp.getParent();
		}

        // With no JFrame among the ancestors, a new frame that is never shown is returned, so
        // working and completed then change the cursor of a frame nobody sees.
        if (frm == null) {
            frm = new JFrame();
		}

        return frm;
	}

	/**
	 * 특정 컴포넌트를 포함한 내부 프레임이 있으면 반환하고, 없으면 새로 만든다.
	 */
	public static JInternalFrame getInnerRoot2(Component comp) {
		JInternalFrame frm = null;
		while (comp != null) {
			if (comp instanceof JInternalFrame) {
				frm = (JInternalFrame) comp;
				break;
			}

			comp = comp.getParent();
		}

		if (frm == null) {
			// The same fallback applies here: with no enclosing internal frame, a fresh one is
			// returned.
			frm = new JInternalFrame();
		}

		return frm;
	}

    public static ImageIcon getIcon(String name) {
        ImageIcon icon = null;
        Object obj = imagePool.get(name);
        if (obj == null) {
            try {
                icon = new ImageIcon(UiUtils.class.getResource("/images/" +
                        name));
                imagePool.put(name, icon);
            } catch (Exception e) {
                // The placeholder icon is not cached, so the next request for the same name tries
                // the resource again.
                icon = new ImageIcon(defaultImage);
            }
        } else {
            icon = (ImageIcon) obj;
		}

        return icon;
	}

    public static Image getImage(String imageFile) {
        if(imageFile == null)
            return null;

        ImageIcon ico = getIcon(imageFile);

        if(ico != null) {
            return ico.getImage();
        }

        return null;
    }

    public static void working(Component comp) {
        // Sets the wait cursor on the enclosing frame; completed restores the default cursor.
        getRoot(comp).setCursor(Frame.WAIT_CURSOR);
	}

    public static void completed(Component comp) {
        getRoot(comp).setCursor(Frame.DEFAULT_CURSOR);
	}

    public static void showCenter(Window target) {
		Dimension size = target.getSize();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers by halving the leftover space: an 800 by 600 window on a 1920 by 1080 screen
		// lands at 560, 240.
		int x = (screen.width - size.width) / 2;
        int y = (screen.height - size.height) / 2;
		target.setLocation(x, y);
		target.show();
	}

	public static void locationCenter(Window target) {
		Dimension size = target.getSize();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		int x = (screen.width - size.width) / 2;
		int y = (screen.height - size.height) / 2;
		target.setLocation(x, y);
	}
    /**
     * Shared by every dialog method, so the current directory and the last selection carry over
     * between calls.
     */
    private static JFileChooser chooser = new JFileChooser();

	public static String showSaveDialog(Component parent) {
		return showSaveDialog(parent, null);
	}

	public static String showSaveDialog(Component parent, String defaultFile) {
		return showSaveDialog(parent, defaultFile, null);
	}

	public static String showSaveDialog(Component parent, String defaultFile,
			FileFilter ff) {
		chooser.setFileFilter(ff);
		// Without defaultFile, the previous selection stays in place.
		if (defaultFile != null)
			chooser.setSelectedFile(new File(defaultFile));
		// Cancel, closing the dialog or an error all return null.
		if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION)
			return null;

		return chooser.getSelectedFile().getPath();
	}

	public static String showOpenDialog(Component parent) {
		return showOpenDialog(parent, null);
	}

	public static String showOpenDialog(Component parent, FileFilter ff) {
		chooser.setFileFilter(ff);
		if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION)
			return null;

		return chooser.getSelectedFile().getPath();
	}

	public static void showDetailDialog(String msg, String detail, String title,
			int type) {
		JTextArea taDetail = new JTextArea(5, 50);
		JScrollPane text = new JScrollPane();

		taDetail.setText(detail);
		text.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		text.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		text.setViewportView(taDetail);
		// JOptionPane shows each array entry in turn, with the message line above the scrolling
		// detail text. type is a JOptionPane message type such as ERROR_MESSAGE.
		Object []message = new Object[]{
			msg, text
		};
		JOptionPane.showMessageDialog(null, message, title, type);
	}
}
