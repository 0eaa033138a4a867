/*
 * Stand-in for Fabric (io.fabric.sdk.android, not served by any registry): the base of the kits
 * Fabric.with() takes.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
