// Stands in for AndroidX AppCompatActivity: here just the fragment-hosting activity.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
