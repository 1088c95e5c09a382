package com.iflytek.cloud;

/** Stand-in for iFlytek's SpeechEvent: the event the synthesizer reports when a speaking session opens. */
public class SpeechEvent {

    public static final int EVENT_SESSION_ID = 20001;

    /** Bundle key of the session id sent with EVENT_SESSION_ID. */
    public static final String KEY_EVENT_SESSION_ID = "session_id";
}
