package app.handlers;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountdownTextTimerTest {
    @Test
    public void showsHoursUpToThreeDaysAndHidesWhenDone() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        RelativeLayout layout = new RelativeLayout(RuntimeEnvironment.getApplication());
        CountdownTextTimer timer = new CountdownTextTimer(90_061_000L, text, layout);
        timer.onTick(90_061_000L);
        assertEquals("Time Left :25:01:01", text.getText().toString());
        timer.onTick(4L * 24 * 3600 * 1000);
        assertEquals("Time Left :04 days left", text.getText().toString());
        timer.start();
        ShadowLooper.idleMainLooper(90_062, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, layout.getVisibility());
    }
}
