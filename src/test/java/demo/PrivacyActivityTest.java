/*
 * Drives PrivacyActivity under Robolectric through its consent flow. A first launch shows the
 * policy with agree and refuse buttons. Agree stores the agree flag and starts MainActivity, and
 * refuse finishes the screen and stores nothing. A flag that is already stored sends the launch
 * straight on to MainActivity. Every test starts the screen through launch, and each test relies
 * on starting with empty preferences.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.igame.mfsflymn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import demo.common.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<PrivacyActivity> launch() {
        // Builds the same action and category a home-screen tap sends. setup then runs the
        // activity through create, start and resume.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(PrivacyActivity.class, launcher).setup();
    }

    @Test
    public void firstLaunchShowsPolicyAndBothButtons() {
        PrivacyActivity screen = launch().get();

        TextView privacy = screen.findViewById(R.id.privacy);
        assertTrue(privacy.getText().toString().startsWith("隐私协议"));
        assertTrue(screen.findViewById(R.id.agree).isShown());
        assertTrue(screen.findViewById(R.id.refuse).isShown());
        // Null here means the screen waits for a choice and does not move on by itself.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void agreeStoresConsentAndOpensMain() {
        PrivacyActivity screen = launch().get();

        screen.findViewById(R.id.agree).performClick();

        // Only the key's presence is checked here, not its value.
        assertTrue(SPUtils.contains(context, "agree"));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Starting MainActivity from the captured intent confirms that it stays open.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertFalse(main.isFinishing());
    }

    @Test
    public void refuseClosesAndStoresNothing() {
        ActivityController<PrivacyActivity> controller = launch();
        PrivacyActivity screen = controller.get();

        screen.findViewById(R.id.refuse).performClick();

        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(SPUtils.contains(context, "agree"));
        // The first instance is destroyed so that the relaunch is a fresh screen. That screen must
        // show the policy again, since refusing stored nothing.
        controller.pause().stop().destroy();

        PrivacyActivity next = launch().get();
        assertNull(shadowOf(next).getNextStartedActivity());
        assertTrue(next.findViewById(R.id.privacy).isShown());
    }

    @Test
    public void storedConsentOpensMainAtOnce() {
        // The flag is stored before launch so that the new screen finds it as it starts.
        SPUtils.put(context, "agree", true);

        PrivacyActivity screen = launch().get();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
