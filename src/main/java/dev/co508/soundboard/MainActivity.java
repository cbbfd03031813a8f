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
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeMarker;
import unnamed.EdgeToEdgeUtils;
import unnamed.LayoutDefaults;
import unnamed.StyleProvider;
import unnamed.kk2;
import unnamed.se0;
import unnamed.te0;
import unnamed.ue0;
import unnamed.ve0;
import unnamed.we0;

public final class MainActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StyleProvider detectDarkMode = new StyleProvider(26);
        kk2 darkScrim = new kk2(0, 0, detectDarkMode);
        int scrim = EdgeToEdgeUtils.LIGHT_SCRIM;
        int detectScrim = EdgeToEdgeUtils.LIGHT_DETECT_SCRIM;
        StyleProvider detectDarkMode2 = new StyleProvider(26);
        kk2 lightScrim = new kk2(scrim, detectScrim, detectDarkMode2);
        View view = this.getWindow().getDecorView();
        se0 impl = EdgeToEdgeUtils.impl;
        // The implementation is picked once by SDK level (35, 30, 29, 28, else the base) and
        // cached in EdgeToEdgeUtils.impl for later calls.
        if (impl == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                impl = new we0();
            } else if (sdk >= 30) {
                impl = new ve0();
            } else if (sdk >= 29) {
                impl = new ue0();
            } else if (sdk >= 28) {
                impl = new te0();
            } else {
                impl = new se0();
            }
            EdgeToEdgeUtils.impl = impl;
        }
        EdgeToEdgeController controller = new EdgeToEdgeController(impl, darkScrim, lightScrim, this, view);
        ViewGroup parent = (ViewGroup) view;
        boolean exists = false;
        // Looks for a child tagged with an se0, so repeating this on the same decor view never
        // adds a second marker.
        for (int i = 0; i < parent.getChildCount(); i++) {
            int index = i;
            View v = parent.getChildAt(index);
            // getChildAt returns null only for an index out of range, which this loop never
            // produces.
            if (v == null) {
                throw new IndexOutOfBoundsException();
            }
            Object tag = v.getTag();
            if (tag instanceof se0) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            Context ctx = parent.getContext();
            View marker = new EdgeToEdgeMarker(controller, ctx);
            marker.setTag(impl);
            // 8 is View.GONE. The marker takes no space and never draws.
            marker.setVisibility(8);
            marker.setWillNotDraw(true);
            parent.addView(marker);
        }
        controller.run();
        Window window = this.getWindow();
        impl.a(window);

        Function2 content = AppContent.content;

        ViewGroup.LayoutParams params = LayoutDefaults.DEFAULT_PARAMS;
        ViewGroup androidContent = this.getWindow().getDecorView()
            .findViewById(android.R.id.content);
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
        // Each owner tag is set only when none is found, so existing owners are kept. The tags are
        // set before setContentView attaches the view.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, params);
    }
}
