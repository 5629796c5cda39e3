package com.base.util;

import java.util.HashMap;

/**
 * <p>MyXMLHandler 인터페이스로 하위 클래스는 MyXMLHandler 의 메소드를
 * 구현할 수 있어야 한다.
 * 실제 MyXMLParser 에서 파싱한 값을 받아내는 객체이다.
 * </p>
 */
public interface MyXMLHandler {
  /**
   * 더 이상 토큰이 없는 경우를 표시한다.
   */
  public final static int END_OF_TOKEN = -1;
  /**
   * 태그가 정의되어 있지 않은 것
   */
  public final static int NONE = 0;
  /**
   * &lt;에서 시작하고 "/" 가 비어있는 것
   */
  public final static int START_ELEMENT = 1;
  /**
   * &lt;에서 시작하고 "/" 가 붙은 것
   */
  public final static int END_ELEMENT = 2;
  /**
   * 일반적인 문자열인 경우
   */
  public final static int TEXT = 3;
  /**
   * &lt;?로 시작하는 것
   */
  public final static int KEYWORD = 4;
  /**
   * attribute를 가진 element
   */
  public final static int ATTR_ELEMENT = 5;

  /**
   * &lt;!로 시작하는 것
   */
  public final static int COMMENT = 6;

  /**
   * 파서가 파싱한 값을 전달하는 추상 메소드
   * @param tokenType
   * <p>START_ELEMENT, END_ELEMENT, TEXT, END_OF_TOKEN, KEYWORD, ATTR_ELEMENT, COMMENT</p>
   * @param token
   * <p>tokenType이 START_ELEMENT, END_ELEMENT일때 태그이름, TEXT일 때 값<p>
   * @param attributes
   * <p>tokenType이 ATTR_ELEMENT일 때 attribute 목록</p>
   */
  public void parsing(int tokenType, String token,
                      HashMap attributes);
}
