// Stand-in for the support-library Fragment class that arouter-api 1.5.2 tests fragment routes
// against (instanceof, then setArguments). The app's fragments are androidx ones, so none is one.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle args) {
        arguments = args;
    }
}
