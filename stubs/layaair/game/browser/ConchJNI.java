/* Stand-in for the game engine's script bridge: the engine can't be had here, so the script is logged. */
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", "RunJS " + script);
    }
}
