// Stand-in for androidx.viewbinding (no version is served here): the interface of generated bindings.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
