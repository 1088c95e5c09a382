package com.lxj.matisse;

/** Stand-in for Matisse's CaptureMode: what a capture takes (a still photo). */
public enum CaptureMode {
    Image
}
