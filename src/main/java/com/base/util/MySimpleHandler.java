package com.base.util;

/**
 * MySimpleParser calls parsing() once per token, then once more with END_OF_TOKEN and an empty
 * token. Exceptions thrown here are printed and parsing continues.
 */
public interface MySimpleHandler {
    /**
     * 더 이상 토큰이 없는 경우를 표시한다.
     */
    public final static int END_OF_TOKEN = -1;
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
     * 파서가 파싱한 값을 전달하는 추상 메소드
     * 
     * @param tokenType
     *            <p>
     *            START_ELEMENT, END_ELEMENT, TEXT, END_OF_TOKEN,
     *            KEYWORD
     *            </p>
     * @param token
     *            <p>
     *            tokenType이 START_ELEMENT, END_ELEMENT일때 태그이름,
     *            TEXT일 때 값
     *            </p>
     */
    public void parsing(int tokenType, String token);
}
