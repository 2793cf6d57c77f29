package demo;

import android.app.Activity;

/**
 * Main screen, opened by PrivacyActivity once the policy has been accepted.
 */
public class MainActivity extends Activity {
}
