/*
 * Sends bytes written to it into a text file, trace.txt unless another name is given, in the
 * directory named by the java.home system property. If the file cannot be opened, print stays null
 * and each write is silently ignored. Byte arrays are decoded into a String with the default
 * charset and flushed at once. Single bytes are passed on as one char without a flush, and
 * finalize closes the writer.
 */
package com.base.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * <p>모든 에러 메시지를 로깅하기위한 클래스</p>
 */
public class FileTrace extends OutputStream {
    private final static String TRACE_FILE = "trace.txt";
    private PrintWriter print = null;

    public FileTrace() {
        this(TRACE_FILE);
    }

    public FileTrace(String traceFile) {
        String path = System.getProperty("java.home")
                + File.separator
                + traceFile;

        try {
            print = new PrintWriter(new FileOutputStream(path));
        } catch(Exception e) {
        }
    }

    public void finalize() {
        if(print != null) {
            try {
                print.close();
            } catch(Exception e) {
            }
        }
    }

    public void write(byte[] data)
            throws IOException {
        write(data, 0, data.length);
    }

    public void write(byte[] data, int off, int len) throws IOException {
        if(print != null) {
            print.write(new String(data, off, len));
            print.flush();
        }
    }

    public void write(int b) throws IOException {
        if(print != null) {
            print.write(b);
        }
    }
}
