package com.dratavan.app.usage

import android.Manifest
import java.lang.reflect.Method
import androidx.startup.InitializationProvider
import com.dratavan.app.TestBackend
import io.branch.referral.Branch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication

/**
 * Robolectric starts this in place of App (it looks for "Test" + the manifest's class). Before
 * App.onCreate it grants INTERNET, as the installer does on a device (Segment checks it), and has
 * Retrofit deliver callbacks on the main looper as on a device (Retrofit 2.9 picks that by the VM's
 * name, once), and starts the replacement server, whose addresses App reads. After each test it forgets Segment's
 * client key, as Segment allows one client per key per process, and Lifecycle's view-model factory and Branch's SDK,
 * which keep the first app they saw (a device has one app per process).
 */
class TestApp : App(), TestLifecycleApplication {
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
        TestBackend.server // App hands the server's address to Branch's SDK
        super.onCreate()
        // Robolectric doesn't start manifest providers: start WorkManager's, as a device does.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dratavan.app.androidx-startup")
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    // Segment allows one client per key per process: forget this one's key. Not shut down, so work
    // that the test left queued still finds a live client.
    override fun afterTest(method: Method) {
        (com.segment.analytics.Analytics::class.java.getDeclaredField("INSTANCES")
            .apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
    }
}
