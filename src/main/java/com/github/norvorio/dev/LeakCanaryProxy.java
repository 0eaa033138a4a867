package com.github.norvorio.dev;

/**
 * Hook for leak tracking. This is the release build's: it watches nothing.
 */
public class LeakCanaryProxy {
}
