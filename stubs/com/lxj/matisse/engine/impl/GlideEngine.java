package com.lxj.matisse.engine.impl;

/**
 * Stand-in for Matisse's GlideEngine. The stand-in picks through the system's own picker, which
 * draws its own thumbnails, so this engine has nothing to load.
 */
public class GlideEngine {
}
