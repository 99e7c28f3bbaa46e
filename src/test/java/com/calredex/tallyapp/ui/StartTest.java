/*
 * Tests where the launcher screen sends the app next. startSplash builds the splash, advances the
 * looper clock so its delayed start runs, and returns the intent it started. A stored phone number
 * in the preference helper changes that target from the language screen to home, and the home
 * screen is then built from the splash's own intent.
 */
package com.calredex.tallyapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.TestSupport;
import com.calredex.tallyapp.ui.core.selectlanguage.ui.SelectLanguageActivity;
import com.calredex.tallyapp.ui.core.splash.view.SplashActivity;
import com.calredex.tallyapp.ui.home.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher screen moves on to the language screen, or home once a phone number is
 * stored.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by 300 ms so the splash's delayed start fires before
        // the next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshInstallGoesToTheLanguageScreen() {
        assertEquals(SelectLanguageActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void storedPhoneGoesHomeWithFourTabs() {
        // Must be stored before the splash is built, since the splash reads it to pick its target.
        TestSupport.component().getPreferenceHelper().setPhoneNumber("01711000000");
        Intent next = startSplash();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation_view);
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(4, navigation.getMenu().size());
        assertEquals(4, pager.getAdapter().getCount());
        // Choosing the fourth and last menu item moves the pager to index 3.
        navigation.setSelectedItemId(R.id.more_menu);
        assertEquals(3, pager.getCurrentItem());
    }
}
