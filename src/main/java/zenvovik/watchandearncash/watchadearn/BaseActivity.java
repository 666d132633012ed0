/*
 * Common parent of the app's screens; it adds nothing to AppCompatActivity.
 */
package zenvovik.watchandearncash.watchadearn;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
