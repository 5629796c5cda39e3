/*
 * Splits XML-like text into tokens and reports each one, with its attributes, to a MyXMLHandler.
 * parsing resets the position and calls getToken in a loop. getToken sorts the next piece into an
 * end tag, a declaration or comment, a start tag or text. For a start tag, getText reads up to '>'
 * and getAttributes separates the name from the attributes, filling attr. attr is cleared after
 * each handler call, so only the token that set it carries attributes. lastToken persists between
 * calls and decides whether leading whitespace is skipped.
 */
package com.base.util;

import java.util.HashMap;

/**
 * <p>간단한 XML 파서 클래스이다.
 * 파싱한 값은 MyXMLHandler 인터페이스를 구현한 객체로 전달한다.</p>
 */
public class MyXMLParser {
  private char[] source = null;
  private int length = 0;
  private int index = 0;
  private String currentToken = "";
  private String tempString = "";
  private int startIndex = -1;
  private HashMap attr = null;
  private int lastToken = -1;

  /**
   * attribute가 있는 태그에 대해서 파싱을 하는 함수
   * @param tag 태그 문자열
   * @return START_ELEMENT 또는 ATTR_ELEMENT
   */
  private int getAttributes(String tag) {
    int ix = 0;
    char[] src = tag.toCharArray();

    while(ix < src.length) {
      // Only a character that is both whitespace and a space char, such as a plain space, ends the
      // tag name. Without one, the whole string is the name and the tag is a plain start element.
      if(Character.isWhitespace(src[ix]) && Character.isSpaceChar(src[ix])) {
        break;
      }
      ++ix;
    }

    if(ix >= src.length) {
      currentToken = tag;
      return MyXMLHandler.START_ELEMENT;
    }

    currentToken = new String(src, 0, ix);

    String attrName = null;
    attr = new HashMap();

    while(ix < src.length) {
      while(ix < src.length) {
        if(!Character.isWhitespace(src[ix])) {
          break;
        }
        ++ix;
      }
      if(ix >= src.length) {
        break;
      }
      startIndex = ix;
      while(ix < src.length) {
        if(src[ix] == '=') {
          break;
        }
        ++ix;
      }
      attrName = new String(src, startIndex, ix - startIndex);
      // Skips the '=' and the opening quote. For a href="x" b="y" the name is a, and attr maps
      // href to x and b to y.
      ix += 2;
      startIndex = ix;
      while(ix < src.length) {
        if(src[ix] == '"') {
          break;
        }
        ++ix;
      }
      attr.put(attrName, new String(src, startIndex, ix - startIndex));
      // Steps past the closing quote before the next attribute.
      ++ix;
    }

    return MyXMLHandler.ATTR_ELEMENT;
  }

  /**
   * 텍스트를 가져오는 메소드
   * @return <p>해석한 텍스트 값</p>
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

    // Text that reaches the end of the input without a bracket yields an empty token.
    if(index == length) {
      return "";
    }

    if(source[index] == '>') {
      ++index;
    }

    // Drops the trailing '/' of a self-closing tag, e.g. br/ becomes br; text keeps its own '/'.
    if(source[end] == '>' && source[end - 1] == '/') {
      return new String(source, start, end - start - 1);
    } else {
      return new String(source, start, end - start);
    }
  }

  /**
   * tag의 타입과 이름을 받아오는 메소드
   * @return <p>tag의 타입<p>
   */
  private int getToken() {
    int tokenType = MyXMLHandler.END_OF_TOKEN;

    if(index >= length) {
      return MyXMLHandler.END_OF_TOKEN;
    }

    // Whitespace is kept after a start tag, so in <a> x</a> the text token is " x". After any
    // other token, leading whitespace is skipped.
    if(lastToken != MyXMLHandler.START_ELEMENT
       && lastToken != MyXMLHandler.ATTR_ELEMENT) {
      while(index < length) {
        if( (Character.isSpaceChar(source[index]) ||
         Character.isWhitespace(source[index]))) {
          ++index;
        } else {
          break;
        }
      }
    }

    if(index >= length) {
      return MyXMLHandler.END_OF_TOKEN;
    }

    if(source[index] == '<') {
      switch(source[index + 1]) {
        case '/':
          tokenType = MyXMLHandler.END_ELEMENT;
          index += 2;
          startIndex = index;
          while(index < length) {
            if(source[index] == '>') {
              break;
            } else {
              ++index;
            }
          }
          currentToken = new String(source, startIndex, index - startIndex);
          // Steps past the '>' that ends the end tag.
          ++index;
          break;

        case '?':
        case '!':
          if(source[index + 1] == '?') {
            tokenType = MyXMLHandler.KEYWORD;
          } else {
            tokenType = MyXMLHandler.COMMENT;
          }

          // The declaration or comment is skipped up to the next '<' and reported with an empty
          // token.
          ++index;

          while(index < length) {
            if(source[index] == '<') {
              break;
            }
            ++index;
          }

          currentToken = "";

          break;

        default:
          ++index;
          tempString = getText();

          tokenType = getAttributes(tempString);

      }
    } else {
      currentToken = getText();
      tokenType = MyXMLHandler.TEXT;
    }

    lastToken = tokenType;

    return tokenType;
  }

  /**
   * xml 을 파싱하는 메소드이다.
   * @param xml xml 문자열
   * @throws Exception 파싱 오류
   */
  public void parsing(String xml, MyXMLHandler handler)
      throws Exception {
    if(xml == null || handler == null) {
      throw new Exception("\ufffd\u0136\ufffd\ufffd\ufffd\u0370\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u0574\u03f4\ufffd");
    }

    source = null;
    source = xml.toCharArray();
    index = 0;
    length = source.length;

    try {
      int tokenType;

      while( (tokenType = getToken()) != MyXMLHandler.END_OF_TOKEN) {
        handler.parsing(tokenType, new String(currentToken), attr);
        // Cleared so a later plain start tag or text token is not handed the previous tag's
        // attributes.
        attr = null;
      }

      handler.parsing(MyXMLHandler.END_OF_TOKEN, "", null);
    } catch (Exception e) {
      throw e;
    }
  }
}
