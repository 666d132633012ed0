/*
 * Once the layout is set, one helper wires each of three buttons to start its own activity:
 * WatchVido, Vidoess or ClcEarn.
 */
package zenvovik.watchandearncash.watchadearn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** The dashboard: opens the earning screens. */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        opens(R.id.watchVideoBtn, WatchVido.class);
        opens(R.id.videosBtn, Vidoess.class);
        opens(R.id.clickEarnBtn, ClcEarn.class);
    }

    /**
     * Wires one button to start the given activity class. An id missing from activity_main makes
     * findViewById give null, and setting the listener then throws NullPointerException.
     */
    private void opens(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
