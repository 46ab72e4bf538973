package demo;

import android.app.Activity;

/**
 * The base activity the game runs in. GameMainActivity builds on it; it has no engine here to
 * connect, so it adds nothing to Activity.
 */
public class MainActivity extends Activity {
}
