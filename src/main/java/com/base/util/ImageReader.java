/*
 * Loads images through one shared, lazily created instance. getImage and getImageIcon look names
 * up in the /images/ folder on the class path, while getImageWithPath reads from a file system
 * path.
 */
package com.base.util;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * <p>/images/ 경로의 이미지 파일을 리소스로 다루기위한 객체.</p>
 */
public class ImageReader {
    private static ImageReader instance = null;

    private ImageReader() {
    }

    public java.awt.Image getImage(String imageName) {
        return new ImageIcon(getClass().getResource("/images/" +
                imageName)).
                getImage();
    }

    public javax.swing.ImageIcon getImageIcon(String imageName) {
        return new ImageIcon(getClass().getResource("/images/" +
                imageName));
    }
    public Image getImageWithPath(String path) {
    	return new ImageIcon(path).getImage();
    }

    public static ImageReader getInstance() {
        // Created on the first call and reused after that.
        if(instance == null) {
            instance = new ImageReader();
        }

        return instance;
    }
}
