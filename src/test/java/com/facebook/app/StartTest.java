package com.facebook.app;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.inject.FbInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: the real Application and launcher. It is also the README's start command: it shows
 * the screen named by -Dscreen (with -Dextra.NAME=VALUE as string extras), prints the view tree and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
  @Test
  public void appStartsAndLauncherShowsTheScreen() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
        .putExtra(LauncherActivity.EXTRA_SCREEN, System.getProperty("screen"));
    for (String name : System.getProperties().stringPropertyNames()) {
      if (name.startsWith("extra.")) {
        intent.putExtra(name.substring("extra.".length()), System.getProperty(name));
      }
    }
    LauncherActivity activity =
        Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();

    FbInjector injector = FbInjector.get(activity);
    assertSame(((FbApplication) RuntimeEnvironment.getApplication()).getInjector(), injector);
    assertSame(activity.getApplication(), injector.getInstance(Context.class));

    View root = activity.getWindow().getDecorView();
    printTree(root, "");
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
    Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private static void printTree(View view, String indent) {
    String id = "";
    try {
      id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
    } catch (Resources.NotFoundException e) {
      id = " #" + Integer.toHexString(view.getId());
    }
    System.out.println(indent + view.getClass().getName() + id);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTree(group.getChildAt(i), indent + "  ");
      }
    }
  }
}
