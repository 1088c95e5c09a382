package com.lxj.matisse;

/** Stand-in for Matisse's CaptureMode: what a capture takes (a still photo or a video). */
public enum CaptureMode {
    Image,
    Video
}
