package com.base.beans;

/**
 * Progress callbacks; setMessage reports status between startWork and stopWork.
 */
public interface ProgressIF {

    /** Progress 시작시 호출되는 메소드 */
    public void startWork();

    /** Progress 종료시 호출되는 메소드 */
    public void stopWork();

    /**
     * Progress 내부 상태를 메시지로 전달한다.
     */
    public void setMessage(String desc);
}
