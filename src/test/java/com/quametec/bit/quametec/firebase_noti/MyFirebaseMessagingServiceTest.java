/*
 * Hands push messages straight to the messaging service and checks the notification it posts under
 * id 1000: its title and a pending intent that opens LotteryActivity. The first message carries
 * title, body and kind in its data map. The second has only a notification payload and no kind.
 * The static LotteryActivity.lotteryKind then reads 500 and 1000, so a message without a kind ends
 * at 1000.
 */
package com.quametec.bit.quametec.firebase_noti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.lottery.LotteryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends SignedInTest {

    /** Hands the message to the service and opens the lottery screen from the notification it posts. */
    private LotteryActivity receive(RemoteMessage message, String title) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message);
        Notification shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1000);
        assertEquals(title, shadowOf(shown).getContentTitle().toString());
        // The intent saved inside the pending intent is used to build the activity, so its extras
        // reach the screen as a notification tap would deliver them.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LotteryActivity.class.getName(), opens.getComponent().getClassName());
        return Robolectric.buildActivity(LotteryActivity.class, opens).setup().get();
    }

    @Test
    public void aResultMessageNotifiesAndOpensTheLotteryOfItsKind() throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Draw 119");
        data.put("body", "Results are out");
        data.put("kind", "500_lotteries");
        LotteryActivity opened = receive(new RemoteMessage(data, null), "Draw 119");
        assertEquals(500, LotteryActivity.lotteryKind);
        // The letter field fills asynchronously, so the test waits for any text before comparing
        // it with the expected character.
        await(() -> ((TextView) opened.findViewById(R.id.tv_activity_lottery_alpha2)).length() > 0);
        assertEquals("\u1015", ((TextView) opened.findViewById(R.id.tv_activity_lottery_alpha2)).getText().toString());

        receive(new RemoteMessage(Collections.emptyMap(), new RemoteMessage.Notification("Draw 57", "Results")), "Draw 57");
        assertEquals(1000, LotteryActivity.lotteryKind);
    }
}
