package zenvovik.watchandearncash.watchadearn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ErrorActivity extends BaseActivity {

    private TextView errorText;
    Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        errorText = findViewById(R.id.error_text);
        errorText.setText("No Internet Conection !!"
        );

        retryButton = findViewById(R.id.button1);

        retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                // retrying connection
                retryConnection();
            }

        });
    }

    private void retryConnection() {

        ConnectionChecker checker = new ConnectionChecker(this);

        if (checker.isConnectingToInternet()) {
            Intent intent = new Intent(getBaseContext(), AppActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(getBaseContext(), ErrorActivity.class);
            startActivity(intent);
            finish();
        }
    }

}
