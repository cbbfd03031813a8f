/*
 * Launches the app under Robolectric and checks the first screen and the window. The first test
 * expects one entry per sound, each paused because none has played yet. It then checks the window:
 * a transparent status bar, the light scrim with dark navigation icons, cutout mode always, and
 * exactly one hidden marker view. The night test expects the dark scrim and light icons instead.
 */
package dev.co508.soundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.core.view.WindowCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.EdgeToEdgeMarker;
import unnamed.EdgeToEdgeUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensEdgeToEdgeWithOneEntryPerSound() throws Exception {
        Activity activity = StartApp.launch();
        List<String> shown = new ArrayList<>();
        for (SemanticsNode node : StartApp.entries(activity)) {
            shown.add(StartApp.text(node));
        }
        // Each entry is its title and its state label joined by " | ".
        assertEquals(List.of("Low tone | paused", "Middle tone | paused", "High tone | paused"), shown);

        // 0 is fully transparent, so content shows under the status bar.
        assertEquals(0, activity.getWindow().getStatusBarColor());
        assertEquals(EdgeToEdgeUtils.LIGHT_SCRIM, activity.getWindow().getNavigationBarColor());
        // Light navigation bars mean dark icons, which suit the light scrim.
        assertTrue(WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).isAppearanceLightNavigationBars());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int markers = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof EdgeToEdgeMarker) {
                markers++;
                assertEquals(View.GONE, decor.getChildAt(i).getVisibility());
            }
        }
        // The test counts instead of finding any one marker, so a duplicate marker fails just as a
        // missing one does.
        assertEquals(1, markers);
    }

    @Test
    @Config(qualifiers = "night")
    public void nightModeGivesTheDarkScrimAndLightIcons() throws Exception {
        Activity activity = StartApp.launch();
        assertEquals(EdgeToEdgeUtils.DARK_SCRIM, activity.getWindow().getNavigationBarColor());
        assertFalse(WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).isAppearanceLightNavigationBars());
    }
}
