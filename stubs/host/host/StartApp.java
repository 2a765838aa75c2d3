// The README's start: runs the app under Robolectric (the host here) with the stand-in server.
// It launches SpaHome, or the activity named by -Dactivity (a class name under the app's package),
// waits for its loads, saves target/screens/<Activity>.png and prints the texts on screen.
package host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.boot();
        String name = System.getProperty("activity", "SpaHome");
        Class<? extends Activity> type = Class.forName("com.fenvarix.siggershairdressers." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        Host.settle();
        Host.screenshot(activity, new File("target/screens/" + type.getSimpleName() + ".png"));
        System.out.println("== " + type.getSimpleName() + " ==");
        for (String text : Host.texts(activity))
            System.out.println(text);
    }
}
