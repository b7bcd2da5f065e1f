package co.il.torritix.turkishsport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import co.il.torritix.turkishsport.activities.SplashScreen;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.session.SessionManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the server replacement, then the app as Android starts it (the Application, then the
 * LAUNCHER activity), printing each screen it reaches and writing a PNG of each under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends AppTestBase {
	private int shot;

	@Test
	public void start() {
		System.out.println("server replacement at " + server.baseUrl());
		// a seed user of the server who logged in before, as the app's login leaves the session
		new SessionManager(RuntimeEnvironment.getApplication()).saveSession(server.issueToken("runner@example.com"),
				new Gson().fromJson(server.userInfoJson("runner@example.com"), UserInfo.class));
		Activity activity = Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		show(activity);
		advance(3000);
		FragmentActivity main = (FragmentActivity) followStartedActivity();
		// the dashboard shows the month's personal trainings as "done / planned" once the server's stats arrive
		waitFor("the month stats", () -> main.findViewById(R.id.personalText) != null
				&& ((TextView) main.findViewById(R.id.personalText)).getText().toString().contains("/"));
		advance(1000);
		show(main);
	}

	private void show(Activity activity) {
		StringBuilder line = new StringBuilder("screen: " + activity.getClass().getSimpleName());
		if (activity instanceof FragmentActivity) {
			for (int id : new int[] {R.id.content_frame, R.id.menu_frame}) {
				Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(id);
				if (fragment != null) {
					line.append(" / ").append(fragment.getClass().getSimpleName());
				}
			}
		}
		System.out.println(line);
		System.out.println("  title: " + activity.getTitle());
		System.out.println("  shows: " + texts(activity));
		try {
			View root = activity.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File dir = new File("target/screens");
			dir.mkdirs();
			File file = new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("  picture: " + file);
		} catch (Exception | LinkageError e) {
			System.out.println("  (no picture: " + e + ")");
		}
	}
}
