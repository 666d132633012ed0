/*
 * Prints a text outline of the first screen: the title, then each shown TextView, Buttons
 * included, depth-first with its class name and text.
 */
package zenvovik.watchandearncash.watchadearn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rewardsserver.RewardsServer;

/**
 * The app's start on its host here: starts the rewards server stand-in on 127.0.0.1, points the app at it,
 * launches the activity that the launcher intent names and prints what its first screen shows.
 * Kept out of the default test set; README names the command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreen {

    @Test
    public void start() throws Exception {
        RewardsServer server = RewardsServer.start(0);
        // Set before the activity is built, since BaseToolbarActivity reads baseUrl into its URL
        // fields when an instance is created.
        AppConstants.baseUrl = server.url();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(AppConstants.packageName);
        // The launcher intent names the class; asSubclass throws ClassCastException if that class
        // is not an Activity.
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launcher intent gives the activity the same intent that a real launch would.
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        System.out.println("Title: " + activity.getTitle());
        print(activity.findViewById(android.R.id.content));
        server.stop();
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree; isShown is also false when any
        // ancestor is hidden.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
