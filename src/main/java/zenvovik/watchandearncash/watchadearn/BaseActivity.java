package zenvovik.watchandearncash.watchadearn;

public class BaseActivity extends android.support.v7.app.d {
}
