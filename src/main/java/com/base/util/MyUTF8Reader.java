/*
 * Reads a whole stream into a String and decodes it as UTF-8 when the data starts with a byte
 * order mark. Both constructors pass the stream to _read, which buffers every byte and stores the
 * decoded result in text for toString. Only the file-name constructor closes the stream, since it
 * opened that stream itself. Read errors are printed and leave text null.
 */
package com.base.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * <p>InputStream을 받아서 파일에 쓰여졌던 텍스트를 UTF8 여부에 맞게
 * 읽어내는 객체이다.
 * </p>
 */
public class MyUTF8Reader {
    private String text = null;

    public MyUTF8Reader(InputStream input)
            throws Exception {
        _read(input);
    }

    public MyUTF8Reader(String fileName)
            throws Exception {
        FileInputStream input = new FileInputStream(fileName);
        try {
            _read(input);
        } finally {
            input.close();
        }
    }

    /**
     * InputStream객체에서 텍스트를 읽어들이는 실제 메소드이다.
     * 처음 3byte가 UTF8 BOM(EF BB BF)이면 이를 걸러내고 UTF8로 변환한다.
     * @param input
     */
    private void _read(InputStream input) {
        try {
            ByteArrayOutputStream out = new
                                        ByteArrayOutputStream();
            boolean isUTF8 = false;
            int c = 0;

            int first = input.read();
            int second = input.read();
            int third = input.read();

            // The three bytes are consumed either way. Without the mark they are written back,
            // skipping any that signalled end of stream.
            if(first == 0xEF && second == 0xBB && third == 0xBF) {
                isUTF8 = true;
            } else {
                if(first != -1) {
                    out.write(first);
                }
                if(second != -1) {
                    out.write(second);
                }
                if(third != -1) {
                    out.write(third);
                }
            }

            while((c = input.read()) != -1) {
                out.write(c);
            }

            if(isUTF8) {
                text = out.toString("UTF8");
            } else {
                // Without the mark the bytes are decoded with the platform default charset.
                text = out.toString();
            }

            out.close();
        } catch(Exception e) {
            System.out.println("<_read :: MyUTF8Reader> " + e);
        }
    }

    public String toString() {
        return text;
    }
}
