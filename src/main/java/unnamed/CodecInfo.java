/*
 * Names a codec and records whether it supports a detached surface.
 */
package unnamed;

public final class CodecInfo {
   public String name;
   public boolean supportsDetachedSurface;
}
