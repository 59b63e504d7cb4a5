package kr.dalrato.listen;

import android.webkit.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 24, shadows = MainActivityTest.ShadowServiceWorkerController.class)
public class MainActivityTest {
    @Test
    public void launchLoadsBundledWebApp() {
        Assert.assertEquals("https://localhost",
                Robolectric.setupActivity(MainActivity.class).getBridge().getWebView().getUrl());
    }

    // Stand-in for the device's WebView, which Robolectric lacks.
    @Implements(ServiceWorkerController.class)
    public static class ShadowServiceWorkerController {
        @Implementation
        public static ServiceWorkerController getInstance() {
            // Any caller of this controller gets null service worker settings, and setting a
            // client has no effect because the argument is ignored.
            return new ServiceWorkerController() {
                public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
                    return null;
                }

                public void setServiceWorkerClient(ServiceWorkerClient client) {}
            };
        }
    }
}
