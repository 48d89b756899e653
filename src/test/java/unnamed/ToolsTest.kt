/*
 * Exercises several separate helpers: the ad id choice, click throttling, the device id binder
 * proxy, the bounce easing curve and a screen-scoped view model. The ad config and AdSettings'
 * test flag are static state that outlives a test. ClickThrottle keeps the time of its last passed
 * call. So the throttle test relies on no earlier call in the same process.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.common.setting.ui.viewmodel.LogOutViewModel
import com.garrilix.common.bean.AdIdConfigBean
import com.zui.deviceidservice.DeviceIdService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    @Test
    fun adIdsComeFromTestIdsThenTheSavedConfigThenDefaults() {
        // An empty splash_id counts as unset, so the built-in default id is expected.
        AdCodeIdUtils.saveConfig(AdIdConfigBean(AdIdConfigBean.AidList(splash_id = "")))
        assertEquals("102418232", AdCodeIdUtils.getSplashId())

        AdCodeIdUtils.saveConfig(AdIdConfigBean(AdIdConfigBean.AidList(splash_id = "S-1")))
        assertEquals("S-1", AdCodeIdUtils.getSplashId())

        // With the flag on, the test id wins over the saved one. The finally block turns it off
        // again so later tests get real ids.
        AdSettings.config.isUseTestAd = true
        try {
            assertEquals(AdCodeIdUtils.getSplashTestId(), AdCodeIdUtils.getSplashId())
        } finally {
            AdSettings.config.isUseTestAd = false
        }

        // The next start: the class is loaded anew and reads the stored config back.
        val bytes = AdCodeIdUtils::class.java.getResourceAsStream("AdCodeIdUtils.class")!!.readBytes()
        val nextStart = object : ClassLoader(AdCodeIdUtils::class.java.classLoader) {
            val utils: Class<*> = defineClass(AdCodeIdUtils::class.java.name, bytes, 0, bytes.size)
        }.utils
        // invoke(null) works only because getSplashId is a JVM static method.
        assertEquals("S-1", nextStart.getMethod("getSplashId").invoke(null))
    }

    @Test
    fun clickGatePassesOnlyAfterItsIntervalAndCacheIsValidWithinItsWindow() {
        // The first call passes and an immediate second is refused. It is still refused at 500 ms
        // and passes again at about 750 ms, past the 700 ms interval.
        assertTrue(ClickThrottle.canClickWithin700ms())
        assertFalse(ClickThrottle.canClickWithin700ms())
        Thread.sleep(500)
        assertFalse(ClickThrottle.canClickWithin700ms())
        Thread.sleep(250)
        assertTrue(ClickThrottle.canClickWithin700ms())

        // The test expects false on the first call and true on an immediate second call.
        assertFalse(ClickThrottle.isFullScreenPresenterCacheValid())
        assertTrue(ClickThrottle.isFullScreenPresenterCacheValid())
    }

    @Test
    fun deviceIdProxyReturnsTheServiceAnswers() {
        // asInterface wraps the binder, and the test expects the proxy to return the id and
        // supported flag the service was built with.
        val service = DeviceIdInterface.DeviceIdStub.asInterface(DeviceIdService("device-42", true))
        assertEquals("device-42", service.deviceId)
        assertTrue(service.isSupported)
        assertFalse(DeviceIdInterface.DeviceIdStub.asInterface(DeviceIdService("", false)).isSupported)
    }

    @Test
    fun bounceEaseOutRunsFromBeginToBeginPlusChange() {
        val ease = BounceEaseOut(1f)
        // calculate takes (t, begin, change, duration). At t = 0 the result is the begin value,
        // 10.
        assertEquals(10f, ease.calculate(0f, 10f, 20f, 1f), 1e-4f)
        // At t = 4/11, that is 1/2.75, the first segment ends and reaches 10 + 20 = 30.
        assertEquals(30f, ease.calculate(4f / 11f, 10f, 20f, 1f), 1e-3f)
        // In the first segment the value is begin + change * 7.5625 * t². With t = 0.2 that is 10
        // + 20 * 0.3025 = 16.05.
        assertEquals(10f + 20f * 7.5625f * 0.04f, ease.calculate(0.2f, 10f, 20f, 1f), 1e-4f)
        assertEquals(30f, ease.calculate(1f, 10f, 20f, 1f), 1e-4f)
    }

    @Test
    fun logOutViewModelFromItsScreenCarriesResultsToObservers() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[LogOutViewModel::class.java]
        // The same activity always yields the same instance.
        assertTrue(viewModel === ViewModelProvider(activity)[LogOutViewModel::class.java])
        val seen = mutableListOf<Any>()
        viewModel.logOutSuccessLiveData.observe(activity) { seen += it }
        viewModel.logOutSuccessLiveData.value = true
        // The value set on the main thread reaches the observer of the resumed activity at once.
        assertEquals(listOf<Any>(true), seen)
    }
}
