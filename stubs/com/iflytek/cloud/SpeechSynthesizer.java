package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Stand-in for iFlytek's SpeechSynthesizer: speaks through Android's own TextToSpeech engine.
 * Long text goes to the engine in pieces it accepts; pause stops the engine and resume speaks again
 * from the last position it reported. Every listener call arrives on the main thread.
 */
public class SpeechSynthesizer {

    private final Context context;
    private final InitListener initListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TextToSpeech engine;
    private boolean engineReady;

    /** Text being spoken, or null when nothing is. */
    private String text;
    private SynthesizerListener listener;
    /** Where speaking starts again on resume. */
    private int position;
    private boolean paused;
    private boolean begun;
    /** Raised by every start, pause and stop, so callbacks of the engine's earlier utterances are dropped. */
    private int session;

    private SpeechSynthesizer(Context context, InitListener initListener) {
        this.context = context;
        this.initListener = initListener;
        openEngine();
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        return new SpeechSynthesizer(context.getApplicationContext(), initListener);
    }

    /**
     * Android's engine has no iFlytek voices, so voice names are not applied; it speaks in its own
     * Chinese voice.
     */
    public void setParameter(String key, String value) {
    }

    public void startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        this.text = text;
        this.listener = listener;
        begun = false;
        if (engine == null) {
            openEngine();
        } else if (engineReady) {
            speakFrom(0);
        }
        // Otherwise the engine is still starting and speaks once it is ready.
    }

    public void pauseSpeaking() {
        if (text == null || paused) {
            return;
        }
        paused = true;
        session++;
        engine.stop();
        listener.onSpeakPaused();
    }

    public void resumeSpeaking() {
        if (text == null || !paused) {
            return;
        }
        paused = false;
        if (engineReady) {
            speakFrom(position);
        }
        listener.onSpeakResumed();
    }

    public void stopSpeaking() {
        session++;
        text = null;
        position = 0;
        paused = false;
        if (engine != null) {
            engine.stop();
        }
    }

    /** Releases the engine; a later startSpeaking opens it again. */
    public void destroy() {
        stopSpeaking();
        if (engine != null) {
            engine.shutdown();
            engine = null;
        }
    }

    private void openEngine() {
        engineReady = false;
        engine = new TextToSpeech(context, status -> mainHandler.post(() -> onEngineInit(status)));
        engine.setOnUtteranceProgressListener(new ProgressListener());
    }

    private void onEngineInit(int status) {
        if (engine == null) {
            return;
        }
        engineReady = status == TextToSpeech.SUCCESS;
        if (engineReady) {
            engine.setLanguage(Locale.CHINA);
        }
        // TextToSpeech.SUCCESS is 0, the same success code iFlytek reports.
        if (initListener != null) {
            initListener.onInit(status);
        }
        if (text != null && !paused) {
            if (engineReady) {
                speakFrom(position);
            } else {
                finish(new SpeechError(status, "语音引擎初始化失败"));
            }
        }
    }

    /** Queues text from start on, cut to the engine's input limit; utterance ids are "session:offset". */
    private void speakFrom(int start) {
        position = start;
        int max = TextToSpeech.getMaxSpeechInputLength();
        for (int from = start; from < text.length(); from += max) {
            int to = Math.min(from + max, text.length());
            engine.speak(text.substring(from, to), from == start ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD,
                    null, session + ":" + from);
        }
    }

    private void finish(SpeechError error) {
        SynthesizerListener done = listener;
        stopSpeaking();
        done.onCompleted(error);
    }

    /** Offset in text of the utterance, or -1 when it belongs to an earlier session. */
    private int offsetOf(String utteranceId) {
        int colon = utteranceId.indexOf(':');
        if (text == null || !String.valueOf(session).equals(utteranceId.substring(0, colon))) {
            return -1;
        }
        return Integer.parseInt(utteranceId.substring(colon + 1));
    }

    private void onPieceStart(String utteranceId) {
        int offset = offsetOf(utteranceId);
        if (offset < 0) {
            return;
        }
        position = offset;
        int end = Math.min(offset + TextToSpeech.getMaxSpeechInputLength(), text.length());
        if (!begun) {
            begun = true;
            listener.onSpeakBegin();
            Bundle bundle = new Bundle();
            bundle.putString(SpeechEvent.KEY_EVENT_SESSION_ID, String.valueOf(session));
            listener.onEvent(SpeechEvent.EVENT_SESSION_ID, 0, 0, bundle);
        }
        // The engine synthesizes a piece as it speaks it, so the buffer reaches the end of this piece.
        listener.onBufferProgress(end * 100 / text.length(), offset, end, null);
    }

    private void onPieceRange(String utteranceId, int start, int end) {
        int offset = offsetOf(utteranceId);
        if (offset < 0) {
            return;
        }
        position = offset + start;
        listener.onSpeakProgress(position * 100 / text.length(), position, offset + end);
    }

    private void onPieceDone(String utteranceId) {
        int offset = offsetOf(utteranceId);
        if (offset >= 0 && offset + TextToSpeech.getMaxSpeechInputLength() >= text.length()) {
            finish(null);
        }
    }

    private void onPieceError(String utteranceId, int errorCode) {
        if (offsetOf(utteranceId) >= 0) {
            finish(new SpeechError(errorCode, "语音合成失败"));
        }
    }

    /** Hands the engine's callbacks, which come on its own thread, to the main thread. */
    private class ProgressListener extends UtteranceProgressListener {

        @Override
        public void onStart(String utteranceId) {
            mainHandler.post(() -> onPieceStart(utteranceId));
        }

        @Override
        public void onRangeStart(String utteranceId, int start, int end, int frame) {
            mainHandler.post(() -> onPieceRange(utteranceId, start, end));
        }

        @Override
        public void onDone(String utteranceId) {
            mainHandler.post(() -> onPieceDone(utteranceId));
        }

        @Override
        public void onError(String utteranceId) {
            onError(utteranceId, TextToSpeech.ERROR);
        }

        @Override
        public void onError(String utteranceId, int errorCode) {
            mainHandler.post(() -> onPieceError(utteranceId, errorCode));
        }
    }
}
