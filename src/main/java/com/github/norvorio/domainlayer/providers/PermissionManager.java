package com.github.norvorio.domainlayer.providers;

/**
 * Runtime permissions of one activity.
 */
public interface PermissionManager {
}
