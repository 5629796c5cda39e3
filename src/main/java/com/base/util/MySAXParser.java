package com.base.util;

import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * <p>
 * XML Parser를 얻기위한 Factory 클래스
 * </p>
 */
public class MySAXParser {
  /**
   * One reader is shared by every caller. If creation fails it stays null, and the next
   * getInstance() tries again.
   */
  private static XMLReader instance = null;

  /**
   * 생성자
   */
  private MySAXParser() {
  }

  /**
   * SAX XML Parser를 반환한다.
   * 
   * @return org.xml.sax.XMLReader
   */
  public static XMLReader getInstance() {
    if (instance == null) {
      try {
        // Needs the named parser class on the classpath; a failure is only printed, and null is
        // returned.
        instance = XMLReaderFactory
            .createXMLReader("oracle.xml.parser.v2.SAXParser");
      } catch(Exception e) {
        e.printStackTrace();
      }

      if (instance != null) {
        // 외부 엔티티를 읽지 않도록 한다 (지원하지 않는 파서는 무시한다)
        try {
          instance.setFeature(
              "http://xml.org/sax/features/external-general-entities", false);
          instance.setFeature(
              "http://xml.org/sax/features/external-parameter-entities", false);
        } catch(Exception e) {
        }
      }
    }

    return instance;
  }
}
