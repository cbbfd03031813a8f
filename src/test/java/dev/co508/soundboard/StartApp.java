/*
 * Helpers shared by the screen tests, plus a test that dumps the screen. launch resolves the
 * launcher activity from the package manager, sets it up and drains the main looper. entries walks
 * that activity's Compose semantics tree depth-first and keeps the nodes that carry text. click
 * runs a node's click action and drains the looper again, so the next entries call sees the new
 * state. The start test prints each entry and saves the drawn decor view as a PNG.
 */
package dev.co508.soundboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start under Robolectric (README): the manifest's application, then its launcher
 * activity; prints what the screen shows and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Returns null when the manifest declares no launcher activity, and the next line then
        // throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest by name; asSubclass throws if it isn't an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs the work that setup posted, such as the first composition, before anything
        // is read.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The screen's entries: its merged semantics nodes that show text, in order. */
    public static List<SemanticsNode> entries(Activity activity) {
        // Assumes the content view's first child hosts Compose and that its first child is the
        // test root; any other layout here throws a ClassCastException.
        ViewGroup composeView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(((ViewRootForTest) composeView.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode(), nodes);
        return nodes;
    }

    /** An entry's texts, joined by " | ". */
    public static String text(SemanticsNode node) {
        List<String> texts = new ArrayList<>();
        // get throws when the node has no Text property; the nodes from entries always have one.
        for (Object text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
            texts.add(text.toString());
        }
        // For example, the texts "Low tone" and "paused" give "Low tone | paused".
        return String.join(" | ", texts);
    }

    public static void click(SemanticsNode node) {
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper();
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> nodes) {
        // A parent is added before its children, so the list follows tree order top-down.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            nodes.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, nodes);
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        for (SemanticsNode node : entries(activity)) {
            System.out.println("  " + text(node));
        }
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws when the decor has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream doesn't create the target directory, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
