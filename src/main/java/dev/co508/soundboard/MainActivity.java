/*
 * Sets up the activity's window to draw edge to edge and then shows the app's Compose content.
 * onCreate picks one EdgeToEdgeBase implementation by SDK level and caches it in
 * EdgeToEdgeUtils.impl. It builds an EdgeToEdgeController from that implementation and the two bar
 * styles, and adds a hidden marker view to the decor view at most once. It then reuses a
 * ComposeView already in android.R.id.content, or creates one, makes the activity the view tree's
 * owners where none is set, and installs it as the content view.
 */
package dev.co508.soundboard;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;

import unnamed.AppContent;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeMarker;
import unnamed.EdgeToEdgeUtils;
import unnamed.LayoutDefaults;
import unnamed.StyleProvider;
import unnamed.SystemBarStyle;

public final class MainActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StyleProvider detectDarkMode = new StyleProvider(26);
        // Both status bar scrim values are 0, while the navigation bar style below takes the light
        // and dark scrim constants.
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, detectDarkMode);
        int lightScrim = EdgeToEdgeUtils.LIGHT_SCRIM;
        int darkScrim = EdgeToEdgeUtils.DARK_SCRIM;
        StyleProvider detectDarkMode2 = new StyleProvider(26);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(lightScrim, darkScrim, detectDarkMode2);
        View view = this.getWindow().getDecorView();
        // The chosen implementation is kept in a static field, so only the first activity to get
        // here chooses by SDK level and later ones reuse it.
        EdgeToEdgeBase impl = EdgeToEdgeUtils.impl;
        if (impl == null) {
            int sdk = Build.VERSION.SDK_INT;
            // The newest level is tested first. For example, on SDK 31 the 35 test fails and the
            // 30 test passes, which gives EdgeToEdgeApi30.
            if (sdk >= 35) {
                impl = new EdgeToEdgeApi35();
            } else if (sdk >= 30) {
                impl = new EdgeToEdgeApi30();
            } else if (sdk >= 29) {
                impl = new EdgeToEdgeApi29();
            } else if (sdk >= 28) {
                impl = new EdgeToEdgeApi28();
            } else {
                impl = new EdgeToEdgeBase();
            }
            EdgeToEdgeUtils.impl = impl;
        }
        EdgeToEdgeController controller = new EdgeToEdgeController(impl, statusBarStyle, navigationBarStyle, this, view);
        ViewGroup parent = (ViewGroup) view;
        boolean exists = false;
        // Looks for a child tagged with an EdgeToEdgeBase, so repeating this on the same decor view never
        // adds a second marker.
        for (int i = 0; i < parent.getChildCount(); i++) {
            int index = i;
            View v = parent.getChildAt(index);
            if (v == null) {
                // getChildAt gives null for an index outside the children, so a null here is
                // reported as an index out of range.
                throw new IndexOutOfBoundsException();
            }
            Object tag = v.getTag();
            if (tag instanceof EdgeToEdgeBase) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            Context ctx = parent.getContext();
            View marker = new EdgeToEdgeMarker(controller, ctx);
            // The tag is the implementation itself, which is what the loop above looks for on
            // later calls.
            marker.setTag(impl);
            // The marker takes no space and never draws.
            marker.setVisibility(View.GONE);
            marker.setWillNotDraw(true);
            parent.addView(marker);
        }
        // run is called every time, even when a marker was already present.
        controller.run();
        Window window = this.getWindow();
        // The display cutout mode is applied to the window through the same SDK-specific
        // implementation.
        impl.adjustLayoutInDisplayCutoutMode(window);

        Function2 content = AppContent.content;

        ViewGroup.LayoutParams params = LayoutDefaults.DEFAULT_PARAMS;
        ViewGroup androidContent = this.getWindow().getDecorView()
            .findViewById(android.R.id.content);
        // If the content frame is empty, getChildAt(0) gives null, and the instanceof test then
        // yields null as well.
        View existingView = androidContent.getChildAt(0);
        ComposeView existing = existingView instanceof ComposeView
            ? (ComposeView)existingView
            : null;
        // If the content already holds a ComposeView, only its content is replaced; no new view is added.
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
            return;
        }

        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorView = this.getWindow().getDecorView();
        // Each owner is set only where the decor view has none yet, so an owner placed earlier is
        // kept. The ComposeView looks these owners up from the view tree.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        // The owner tags are in place before this call attaches the ComposeView to the window.
        setContentView(composeView, params);
    }
}
