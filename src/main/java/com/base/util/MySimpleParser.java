/*
 * Splits XML-like text into tokens by hand and reports each one to a MySimpleHandler. parsing
 * stores the characters in source, resets index, then calls getToken until it returns
 * END_OF_TOKEN. getToken classifies the next piece by its leading characters and uses getText to
 * read up to the next angle bracket, leaving the result in currentToken. Tags are reported with
 * everything between the brackets, attributes included. A final END_OF_TOKEN call follows the
 * loop.
 */
package com.base.util;

public class MySimpleParser {
  private char[] source = null;
  private int length = 0;
  private int index = 0;
  private String currentToken = "";

  /**
   * 텍스트를 가져오는 메소드
   * 
   * @return <p>
   *         해석한 텍스트 값
   *         </p>
   */
  private String getText() {
    int start = index;
    int end = -1;

    if(index >= length) {
      return "";
    }

    while(index < length) {
      if(source[index] == '>' || source[index] == '<') {
        break;
      }

      ++index;
    }

    end = index;

    // Text that runs to the end of the input without reaching a bracket is returned as empty.
    if(index >= length) {
      return "";
    }

    // A closing '>' is consumed, but a '<' is left in place so the next getToken call reads it as
    // a tag.
    if(source[index] == '>') {
      ++index;
    }

    return new String(source, start, end - start);
  }

  /**
   * tag의 타입과 이름을 받아오는 메소드
   * 
   * @return <p>
   *         tag의 타입
   *         <p>
   */
  private int getToken() {
    int tokenType = MySimpleHandler.END_OF_TOKEN;

    if(index >= length) {
      return MySimpleHandler.END_OF_TOKEN;
    }

    // isSpaceChar matches spaces but not tabs or line breaks, so those stay in the next text
    // token.
    while(index < length && Character.isSpaceChar(source[index])) {
      ++index;
    }

    if(index >= length) {
      return MySimpleHandler.END_OF_TOKEN;
    }

    if(source[index] == '<') {
      switch(source[index + 1]) {
        case '/':
          tokenType = MySimpleHandler.END_ELEMENT;
          index += 2;
          currentToken = getText();
          break;

        // For <?xml v?> the token is "xml v?", because getText reads up to the '>'.
        case '?':
          tokenType = MySimpleHandler.KEYWORD;
          index += 2;
          currentToken = getText();
          break;

        default:
          tokenType = MySimpleHandler.START_ELEMENT;
          ++index;
          currentToken = getText();
      }
    } else {
      tokenType = MySimpleHandler.TEXT;
      currentToken = getText();
      // Only &gt; and &lt; are decoded; other entities pass through unchanged.
      currentToken = currentToken.replaceAll("&gt;", ">");
      currentToken = currentToken.replaceAll("&lt;", "<");
    }

    return tokenType;
  }

  /**
   * xml 을 파싱하는 메소드이다.
   * 
   * @param xml
   *            xml 문자열
   * @throws Exception
   *             파싱 오류
   */
  public void parsing(char[] xml, MySimpleHandler handler) throws Exception {
    if(xml == null || handler == null) {
      throw new Exception("\ufffd\u0136\ufffd\ufffd\ufffd\u0370\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u0574\u03f4\ufffd");
    }

    source = null;
    source = xml;
    index = 0;
    length = source.length;

    try {
      int tokenType;

      while((tokenType = getToken()) != MySimpleHandler.END_OF_TOKEN) {
        // A handler exception for one token is printed, and parsing continues with the next token.
        try {
          handler.parsing(tokenType, new String(currentToken));
        } catch(Exception ex) {
          System.out.println("Handler\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u07fb\ufffd : " + ex.getMessage());
        }
      }

      handler.parsing(MySimpleHandler.END_OF_TOKEN, "");
    } catch(Exception e) {
      System.out.println("++++++++++++++++++++++++++");
      System.out.println(new String(xml) + "|");
      System.out.println("++++++++++++++++++++++++++");
      // The input is dumped to standard output and included in the rethrown message so the failing
      // document can be seen.
      throw new Exception("<parsing::MySimpleParser> " +
                                e.getMessage() + ", " + new String(xml));
    }
  }

  public void parsing(String xml, MySimpleHandler handler) throws Exception {
    if(xml == null || handler == null) {
      throw new Exception("\ufffd\u0136\ufffd\ufffd\ufffd\u0370\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u0574\u03f4\ufffd");
    }

    parsing(xml.toCharArray(), handler);
  }
}
