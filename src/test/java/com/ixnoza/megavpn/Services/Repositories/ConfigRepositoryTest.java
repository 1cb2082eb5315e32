package com.ixnoza.megavpn.Services.Repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.common.DefaultSelection;
import app.di.SingletonComponentImpl;
import app.settings.ConnectionState;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;
import geo.CountryMatchRule;
import hardware.CpuMatchRule;
import entrypoint.ApplicationEntryPoint;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import lookup.EntryPoints;
import model.ParsedConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import policy.SelectPolicy;
import weighting.WeightedRule;
import serverdata.ServerDataService;

// The repository as the app builds it, fetching from the server-data stand-in on 127.0.0.1.
@RunWith(RobolectricTestRunner.class)
public class ConfigRepositoryTest {
    /**
     * Tests set these properties; restore() clears them so the next test does not inherit a
     * provider URL.
     */
    private static final String[] URL_PROPERTIES = {ServerDataService.WEBSERVICE_URL_PROPERTY,
            ServerDataService.GITHUB_URL_PROPERTY, ServerDataService.DROPBOX_URL_PROPERTY};
    private final Map<Field, Object> savedConfig = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Cast to the implementation to reach its provider fields.
     */
    private final SingletonComponentImpl component = (SingletonComponentImpl) EntryPoints.get(app, ApplicationEntryPoint.class);
    private final ConfigRepository repository = component.configRepositoryProvider.get();
    private ServerDataService service;

    @Before
    public void saveAppConfig() throws Exception {
        for (Field field : AppConfig.class.getFields()) {
            if (!Modifier.isFinal(field.getModifiers())) savedConfig.put(field, field.get(null));
        }
    }

    @After
    public void restore() throws Exception {
        for (Map.Entry<Field, Object> entry : savedConfig.entrySet()) entry.getKey().set(null, entry.getValue());
        for (String property : URL_PROPERTIES) System.clearProperty(property);
        if (service != null) service.stop();
    }

    private void serve(String document) throws Exception {
        Path file = Files.createTempFile("document", ".json");
        // The file is removed when the JVM exits, not after the test.
        file.toFile().deleteOnExit();
        Files.writeString(file, document);
        service = ServerDataService.start(file);
        service.pointNativeSettingsHere();
    }

    /**
     * With force set, data is fetched regardless of age. Without it, data still within its
     * validity is handed back as the same object.
     */
    private ParsedConfig fetch(boolean force) throws Exception {
        AtomicBoolean delivered = new AtomicBoolean();
        AtomicReference<ParsedConfig> result = new AtomicReference<>();
        repository.enqueue(config -> {
            result.set(config);
            // The flag is set after the result, so await sees the result once it sees the flag.
            delivered.set(true);
        }, force);
        await(delivered);
        return result.get();
    }

    // The answers come on the main looper, the fetches run on other threads.
    private static void await(AtomicBoolean done) throws Exception {
        // 500 rounds of at least 10 ms, so a result has about 5 s of real time before the
        // assertion fails.
        for (int i = 0; i < 500 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.get());
    }

    /**
     * serverKeys entries are JSON strings holding escaped JSON objects. server("A1", 1) gives a
     * string whose content is a V2Ray entry with country A1, group 1 and configuration A1.
     */
    private static String server(String country, int group) {
        return "\"{\\\"type\\\":\\\"V2Ray\\\",\\\"country\\\":\\\"" + country + "\\\",\\\"group\\\":" + group
                + ",\\\"configuration\\\":\\\"" + country + "\\\"}\"";
    }

    private static List<String> names(List<ConnectionState> servers) {
        List<String> names = new ArrayList<>();
        // Drops the " #nnnn" suffix and the leading space left by an empty flag, so servers
        // compare by country alone.
        for (ConnectionState server : servers) names.add(server.getDisplayName().replaceAll(" #.*", "").trim());
        return names;
    }

    @Test
    public void failingProvidersGiveWayToTheNext() throws Exception {
        serve("{\"serverKeys\":[" + server("Dropbox", 1) + "]}");
        // The web service gets a path that fails and the GitHub URL is cleared, so only the
        // Dropbox provider can deliver.
        System.setProperty(ServerDataService.WEBSERVICE_URL_PROPERTY, service.url() + "/missing");
        System.clearProperty(ServerDataService.GITHUB_URL_PROPERTY);

        assertEquals(Arrays.asList("Dropbox"), names(fetch(true).getServers()));
    }

    @Test
    public void bodyThatDoesNotParseDeliversNull() throws Exception {
        serve("this is no document");

        assertNull(fetch(true));
        // A body that fails to parse leaves no config behind.
        assertNull(repository.config);
    }

    @Test
    public void forcedRefreshClearsTheSavedChoiceAndRebuildsThePoolInPolicyOrder() throws Exception {
        serve("{\"selectPolicy\":\"FIRST_SELECT_GROUPED\",\"changeConfigGroupAfterEveryNSelect\":1,"
                + "\"bypassConfigSelectPolicyByMinDelay\":false,"
                + "\"serverKeys\":[" + server("A1", 1) + "," + server("A2", 1) + "," + server("B1", 2) + "]}");
        ServerSelectionPrefs prefs = component.selectionPrefs();
        // A user choice saved before a forced refresh must give way to defaultSelectionValue.
        prefs.saveSelection(DefaultSelection.UserSelected, UUID.randomUUID(), false);

        fetch(true);

        assertEquals(SelectPolicy.FIRST_SELECT_GROUPED, AppConfig.selectPolicyValue);
        assertEquals(AppConfig.defaultSelectionValue, prefs.getSelection().first);
        List<ConnectionState> order = new ArrayList<>();
        // Grouped selection, switching group after every pick: A1 (group 1), B1 (group 2), A2
        // (group 1), then null once all three have been handed out.
        for (int i = 0; i < 3; i++) order.add(repository.pendingRequest.nextConfig(true));
        assertEquals(Arrays.asList("A1", "B1", "A2"), names(order));
        assertNull(repository.pendingRequest.nextConfig(true));
    }

    @Test
    public void minDelayPolicyHandsOutTheLowestMeasuredDelayFirst() throws Exception {
        serve("{\"selectPolicy\":\"FIRST_SELECT\",\"serverKeys\":[" + server("A", 1) + "," + server("B", 1) + "," + server("C", 1) + "]}");
        List<ConnectionState> servers = fetch(true).getServers();
        // Latencies are set on the delivered objects after the fetch and still decide the order: B
        // at 100, C at 200, A at 300.
        servers.get(0).latency = 300;
        servers.get(1).latency = 100;
        servers.get(2).latency = 200;

        List<ConnectionState> order = new ArrayList<>();
        for (int i = 0; i < 3; i++) order.add(repository.pendingRequest.nextConfig(true));

        assertEquals(Arrays.asList("B", "C", "A"), names(order));
    }

    @Test
    public void dataIsFetchedAgainOnlyOnceOlderThanItsValidity() throws Exception {
        serve("{\"dataMaxValidityInMillis\":60000,\"serverKeys\":[" + server("A1", 1) + "]}");
        ParsedConfig first = fetch(true);

        // Within the 60000 ms validity, a non-forced fetch hands back the same object.
        assertSame(first, fetch(false));
        // One millisecond past the validity makes the saved data stale.
        ShadowSystemClock.advanceBy(Duration.ofMillis(60001));
        ParsedConfig second = fetch(false);

        assertNotSame(first, second);
        assertNotNull(second);
    }

    @Test
    public void enabledMatchersFormTheRuleChainInPositionOrder() throws Exception {
        // ISP is disabled and dropped. CPU, at position 2, comes before COUNTRY, at position 5.
        serve("{\"serverKeys\":[],\"matchers\":["
                + "{\"name\":\"COUNTRY\",\"enable\":true,\"position\":5},{\"name\":\"ISP\",\"enable\":false,\"position\":1},"
                + "{\"name\":\"CPU\",\"enable\":true,\"position\":2}]}");

        fetch(true);

        List<WeightedRule> rules = repository.ruleChain.rules;
        assertEquals(2, rules.size());
        assertTrue(rules.get(0).rule instanceof CpuMatchRule);
        assertTrue(rules.get(1).rule instanceof CountryMatchRule);
    }
}
