/*
 * Stand-in for the support library's ActionBarActivity (appcompat-v7), which Maven Central serves
 * only in versions whose getActionBar() is null under Theme.AppCompat, so ClassicCommandActivity2
 * could not run with them. This one is a plain Activity: it uses the platform action bar of the
 * manifest's Holo theme.
 */
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {
}
