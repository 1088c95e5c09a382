package com.iflytek.cloud;

/** Stand-in for iFlytek's InitListener: told once the speech engine behind the synthesizer is ready. */
public interface InitListener {

    /**
     * @param code 0 when the engine is ready, otherwise the engine's error code
     */
    void onInit(int code);
}
