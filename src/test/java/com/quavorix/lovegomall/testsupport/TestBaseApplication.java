package com.quavorix.lovegomall.testsupport;

import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app's own BaseApplication for the tests (robolectric.properties names it). Before each test it clears what
 * outlives a test in static fields: ButterKnife's click debounce (a click whose re-enabling post was dropped with
 * the previous test's looper would swallow the next test's first click) and EventBus's default bus (whose
 * subscribers would be the previous tests' screens).
 */
public class TestBaseApplication extends BaseApplication implements TestLifecycleApplication {

    /**
     * Runs before each test, because these static fields outlive the application object that is
     * rebuilt per test.
     */
    @Override
    public void beforeTest(Method method) {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // true is the state in which the next click is accepted.
            enabled.setBoolean(null, true);
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With null, EventBus.getDefault() builds a fresh bus with no subscribers.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // Fails loudly when a field is not found, instead of leaving the state in place.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
