// The host's part: Robolectric's Activity answers getCurrentFocus() only with what a test set; a
// device answers with the view that has focus in the activity's window. This shadow does the same.
package host;

import android.app.Activity;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class WindowFocusShadow extends ShadowActivity {

    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected View getCurrentFocus() {
        View set = super.getCurrentFocus();
        View decor = activity.getWindow() == null ? null : activity.getWindow().peekDecorView();
        return set != null || decor == null ? set : decor.findFocus();
    }
}
