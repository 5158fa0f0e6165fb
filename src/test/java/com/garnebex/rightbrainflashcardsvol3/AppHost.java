/*
 * Lets the app be run as a program: main hands the nested Start test to JUnit, whose Robolectric
 * runner supplies the Android framework, then prints any failures and sets the exit status.
 */
package com.garnebex.rightbrainflashcardsvol3;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host here, Robolectric, as its launcher does: opens MainPanel, prints the
 * collection titles it lists and saves a screenshot to target/main_panel.png.
 * Run with: mvn -q test-compile exec:exec@run
 */
public class AppHost {
	public static void main(String[] args) {
		// Running through JUnitCore, rather than calling start directly, is what puts the
		// Robolectric runner and its sandbox in place.
		Result result = JUnitCore.runClasses(Start.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		// Exit status 0 means the test passed; 1 means a failure, whose trace was printed above.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Start {
		@Test
		public void start() throws Exception {
			MainPanel panel = Robolectric.buildActivity(MainPanel.class).setup().get();
			// Runs whatever was posted to the main looper, so the list and the layout are settled
			// before they are read.
			shadowOf(Looper.getMainLooper()).idle();
			ListView list = (ListView) panel.findViewById(R.id.collectionListView);
			for (int i = 0; i < list.getCount(); i++)
				System.out.println(list.getItemAtPosition(i));

			View screen = panel.getWindow().getDecorView();
			// The decor view has its size from the layout pass that setup runs; ARGB_8888 keeps
			// full colour for the PNG.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			// The target directory must already exist; try-with-resources closes the stream even
			// if compress fails.
			try (FileOutputStream out = new FileOutputStream("target/main_panel.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screenshot: target/main_panel.png");
		}
	}
}
