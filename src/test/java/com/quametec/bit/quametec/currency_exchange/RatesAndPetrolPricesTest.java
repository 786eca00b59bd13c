/*
 * Tests the currency rate screen and the petrol station and region screens against the server,
 * whose endpoints come from the links preferences. Each screen's SwipeRefreshLayout is the signal
 * of a finished load: awaitReply waits until it stops refreshing and then lets the main looper
 * run. shown() flattens a list into its texts, and pull() plays a swipe-to-refresh by calling the
 * layout's listener. The tests cover a normal load, a load after an expired token, an offline
 * start with a reconnect, opening a station's regions from the intent alone, and a reply whose
 * body code marks failure.
 */
package com.quametec.bit.quametec.currency_exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.petrol_stations.PetrolStationsActivity;
import com.quametec.bit.quametec.station_region.StationRegionsActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.AppServer;

/**
 * The 2000dp-tall screen lets every row be laid out at once, so shown() sees whole lists rather
 * than only the rows that fit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RatesAndPetrolPricesTest extends SignedInTest {
    /** Lets the replies come in until done, then what they set off settle. */
    private static void awaitSettled(BooleanSupplier done) throws InterruptedException {
        // Waits on done, then idles the looper so the UI work the reply posted can run, and checks
        // that done still holds afterwards.
        await(done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(done.getAsBoolean());
    }

    private static void awaitReply(Activity activity, int spinnerId) throws InterruptedException {
        SwipeRefreshLayout spinner = activity.findViewById(spinnerId);
        awaitSettled(() -> !spinner.isRefreshing());
    }

    /** The texts a view shows, in order, each followed by "|". */
    private static String shown(View view) {
        // A text view adds its own text. A view group adds its children depth first, and any other
        // view adds nothing.
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** What a pull on the list does: the spinner shows and the screen's refresh listener runs. */
    private static void pull(Activity activity, int spinnerId) throws Exception {
        SwipeRefreshLayout spinner = activity.findViewById(spinnerId);
        // The listener is a private field of SwipeRefreshLayout and is read by reflection, so
        // renaming that field in the library breaks this helper.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Setting refreshing first matches a real pull and gives awaitReply a spinner to wait out.
        spinner.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(spinner)).onRefresh();
    }

    /**
     * Two banks' rate tables, each with its time line, a header row and currency rows of buy and
     * sell. The second bank has its own time and its own currencies.
     */
    private static final String RATES = "2026-12-17 09:30|Currency|Buy|Sell|USD|2098|2110|EUR|2275|2302|SGD|1548|1566|"
            + "2026-12-17 09:45|Currency|Buy|Sell|USD|2100|2112|THB|60|62|";

    @Test
    public void ratesShowUnderTheirBankAndAPullAfterAnExpiredTokenLoadsThem() throws Exception {
        Activity activity = Robolectric.buildActivity(CurrencyExchangeActivity.class).setup().get();
        awaitReply(activity, R.id.srl_currency_exchange);
        assertEquals(RATES, shown(activity.findViewById(R.id.rv_currency_exchange)));

        SharedPreferences user = app.getSharedPreferences("sp_user", Context.MODE_PRIVATE);
        // The server never issued this token. The first load shows an empty list, then the app
        // replaces the token, and only a pull after that loads the rates.
        user.edit().putString("token", "not-issued").commit();
        activity = Robolectric.buildActivity(CurrencyExchangeActivity.class).setup().get();
        awaitReply(activity, R.id.srl_currency_exchange);
        assertEquals("", shown(activity.findViewById(R.id.rv_currency_exchange)));
        awaitSettled(() -> !user.getString("token", "").equals("not-issued"));
        pull(activity, R.id.srl_currency_exchange);
        awaitReply(activity, R.id.srl_currency_exchange);
        assertEquals(RATES, shown(activity.findViewById(R.id.rv_currency_exchange)));
    }

    @Test
    public void offlineTheScreenSaysSoAndLoadsTheRatesWhenTheConnectionReturns() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // The device is offline and the banks link points at a port whose server has already
        // stopped, so any request fails.
        connectivity.setActiveNetworkInfo(null);
        AppServer unreachable = AppServer.start(0);
        links.edit().putString("banks", unreachable.base() + "/banks").commit();
        unreachable.stop();

        Activity activity = Robolectric.buildActivity(CurrencyExchangeActivity.class).setup().get();
        awaitReply(activity, R.id.srl_currency_exchange);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_currency_exchange).getVisibility());
        // The offline layout and a snackbar show while the list stays empty.
        assertEquals("No internet connection", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals("", shown(activity.findViewById(R.id.rv_currency_exchange)));

        // The link points back at the running server and the network is restored. Broadcasting the
        // connectivity change then makes the screen load again without a pull.
        links.edit().putString("banks", server.base() + "/banks").commit();
        connectivity.setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The idle delivers the broadcast before the wait for the reply begins.
        shadowOf(Looper.getMainLooper()).idle();
        awaitReply(activity, R.id.srl_currency_exchange);
        assertEquals(View.GONE, activity.findViewById(R.id.ly_currency_exchange).getVisibility());
        assertEquals(RATES, shown(activity.findViewById(R.id.rv_currency_exchange)));
    }

    @Test
    public void aTappedStationOpensThePricesOfItsRegions() throws Exception {
        Activity stations = Robolectric.buildActivity(PetrolStationsActivity.class).setup().get();
        awaitReply(stations, R.id.srl_petrol_stations);
        RecyclerView list = stations.findViewById(R.id.rv_station_list);
        assertEquals("Max Energy|09 400 000 111|No. 12, Main Road|info@max.example|"
                + "Denko|09 400 000 222|No. 7, River Street|info@denko.example|", shown(list));

        // Taps the second station, Denko.
        list.getChildAt(1).performClick();
        Intent chosen = shadowOf(stations).getNextStartedActivity();
        assertEquals(StationRegionsActivity.class.getName(), chosen.getComponent().getClassName());
        PetrolStationsActivity.selectedStationId = 0; // as in a new process, where only the intent is left
        StationRegionsActivity regions = Robolectric.buildActivity(StationRegionsActivity.class, chosen).setup().get();
        awaitReply(regions, R.id.srl_station_regions);
        // The regions screen takes its title and its region list from the intent alone, because
        // the static id was cleared.
        assertEquals("Denko", regions.getSupportActionBar().getTitle().toString());
        assertEquals("Yangon|2026-12-16 18:00|Type|Price|Octane 92|1045|Premium Diesel|1080|",
                shown(regions.findViewById(R.id.rv_station_regions_list)));
    }

    @Test
    public void aReplyWithAnotherCodeStopsTheSpinnerAndShowsNoList() throws Exception {
        // A local server answers every path with HTTP 200 but code 503 in the body, to check that
        // the screens act on the body's code.
        HttpServer busy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        busy.createContext("/", exchange -> {
            byte[] body = "{\"code\":503,\"result\":0,\"message\":\"Busy\"}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        busy.start();
        String link = "http://" + busy.getAddress().getHostString() + ":" + busy.getAddress().getPort() + "/";
        // Both station links point at this server, and the finally block stops it even when an
        // assertion fails.
        links.edit().putString("petrolstations", link).putString("stationregionlist", link).commit();
        try {
            Activity stations = Robolectric.buildActivity(PetrolStationsActivity.class).setup().get();
            awaitReply(stations, R.id.srl_petrol_stations);
            assertEquals("", shown(stations.findViewById(R.id.rv_station_list)));

            Intent intent = new Intent(app, StationRegionsActivity.class).putExtra("name", "Denko").putExtra("id", 2);
            Activity regions = Robolectric.buildActivity(StationRegionsActivity.class, intent).setup().get();
            awaitReply(regions, R.id.srl_station_regions);
            // After the failed reply the regions screen has its ly_station_regions_list layout on
            // screen.
            assertTrue(regions.findViewById(R.id.ly_station_regions_list).isShown());
        } finally {
            busy.stop(0);
        }
    }
}
