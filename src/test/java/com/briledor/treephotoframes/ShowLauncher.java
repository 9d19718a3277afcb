/*
 * Finds the launcher activity through the package manager instead of naming a class, runs it and
 * lets queued work play out. It then prints the view tree and renders the decor view into a PNG.
 * Native graphics mode makes that drawing produce real pixels.
 */
package com.briledor.treephotoframes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: `mvn -q test -Dtest=ShowLauncher` starts the manifest's launcher activity, prints what
 * its screen shows and saves it as target/launcher.png. Not a test (surefire skips the name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowLauncher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first matching activity is taken. A manifest with no launcher entry makes get(0)
        // throw.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main.setClassName(app, type.getName())).setup().get();
        // Twenty rounds advance the main looper by one second in all. Short real pauses between
        // them let work on other threads progress.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + type.getName());
        print(root, "");
        // Needs a laid-out root, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/launcher.png");
    }

    private static void print(View view, String indent) {
        // Only positive ids are named, and an id set in code that is no resource would make the
        // lookup throw. For example, a TextView with id title showing Hi prints as TextView #title
        // "Hi", indented two spaces per level.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
