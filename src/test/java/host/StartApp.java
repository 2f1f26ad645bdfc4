package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on the Robolectric host (README): boots the Application and the launcher activity
 * from the manifest, runs the device for -Dapp.seconds (default 30) and prints each screen that
 * comes to the front. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Device.print = true;
        Device.launch();
        Device.run(Long.getLong("app.seconds", 30) * 1000);
    }
}
