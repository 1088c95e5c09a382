package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for iFlytek's SpeechUtility. Speech goes to Android's own TextToSpeech engine, which
 * needs no app id, so there is nothing to set up.
 */
public class SpeechUtility {

    private SpeechUtility() {
    }

    /**
     * Context and params are ignored in this stub, unlike iFlytek's SDK, which initializes itself
     * with the app id given in params.
     */
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
