package com.iflytek.cloud;

/** Stand-in for iFlytek's SpeechConstant: the parameter keys the app sets. */
public class SpeechConstant {

    public static final String VOICE_NAME = "voice_name";
}
