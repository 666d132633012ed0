/*
 * Matches the whole string against Android's Patterns.EMAIL_ADDRESS; a partial match fails.
 */
package zenvovik.watchandearncash.watchadearn.util;

import android.util.Patterns;

public class EmailValidator {

    public boolean validate(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
