package com.github.norvorio.presentationlayer.resolution.toolbar;

/**
 * The toolbar's options menu.
 */
public class ToolbarMenuHelper {
}
