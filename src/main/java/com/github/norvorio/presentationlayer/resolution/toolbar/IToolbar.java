package com.github.norvorio.presentationlayer.resolution.toolbar;

/**
 * The activity's toolbar as screens see it.
 */
public interface IToolbar {
}
