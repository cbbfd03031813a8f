/*
 * All three parts are fixed in the constructor. Choosing between the two scrims is left to the
 * code that calls detectDarkMode with the resources.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A system bar style: its scrim in light mode, its scrim in dark mode, and the detector that tells
 * dark mode from the resources.
 */
public final class SystemBarStyle {
   public final int lightScrim;
   public final int darkScrim;
   public final Function1 detectDarkMode;

   public SystemBarStyle(int lightScrim, int darkScrim, Function1 detectDarkMode) {
      this.lightScrim = lightScrim;
      this.darkScrim = darkScrim;
      this.detectDarkMode = detectDarkMode;
   }
}
