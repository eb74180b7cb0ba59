// Stand-in for androidx.viewbinding (the view-binding runtime that the Android Gradle plugin ships;
// Maven Central does not serve it): the type every generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
