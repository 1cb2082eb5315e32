// Stands in for Material NavigationView.OnNavigationItemSelectedListener: told which menu item of
// the navigation view was picked.
package o7;

import android.view.MenuItem;

public interface c_2 {
    boolean onNavigationItemSelected(MenuItem item);
}
