package com.github.norvorio.presentationlayer.resolution.drawer;

/**
 * The activity's left navigation drawer. This one is for activities without one.
 */
public class LeftDrawerHelper {
}
