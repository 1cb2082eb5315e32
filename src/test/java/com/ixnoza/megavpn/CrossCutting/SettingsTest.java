package com.ixnoza.megavpn.CrossCutting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.util.Pair;

import annotations.ConfigKey;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixnoza.megavpn.L10n.CountryCodeMap;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.common.DefaultSelection;
import app.settings.ConnectionState;
import common.LocaleState;
import config.RemoteConfig;
import settings.RuleType;

// The plain Application: these classes need nothing of the app's start.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTest {
    /**
     * JSON keys are matched to fields through ConfigKey.NAMING rather than the Java field names.
     */
    static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(ConfigKey.NAMING).create();
    private final Map<Field, Object> saved = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();

    // AppConfig is static: keep the other tests' defaults.
    @Before
    public void saveAppConfig() throws Exception {
        // getFields sees only public fields. Final ones are skipped because they cannot be set
        // back.
        for (Field field : AppConfig.class.getFields()) {
            if (!Modifier.isFinal(field.getModifiers())) saved.put(field, field.get(null));
        }
    }

    @After
    public void restoreAppConfig() throws Exception {
        // Static fields, so reflection sets them with a null instance.
        for (Map.Entry<Field, Object> entry : saved.entrySet()) entry.getKey().set(null, entry.getValue());
    }

    @Test
    public void remoteConfigSavedAndLoadedSetsTheFieldsTheAppReads() {
        RemoteConfig remote = GSON.fromJson("{\"appOpenTimesToShowSplashAd\":7,"
                + "\"changeConfigGroupAfterEveryNSelect\":5,\"autoChangeVpnSeverInMillis\":111,"
                + "\"dataHandlerTimeoutInMillis\":222,\"splashTasksHandlerTimeoutInMillis\":333,"
                + "\"waitMillisForChangeLoadingMessage\":444,\"minFakeDelay\":55,"
                + "\"forceFreshDataProviderTasks\":false,\"defaultSelection\":\"Fastest\","
                + "\"appLoadingMessages\":[\"one\",\"two\"],\"dpConfigs\":{\"gh\":{\"delayMillis\":9}},"
                + "\"matchers\":[{\"name\":\"COUNTRY\",\"enable\":false,\"position\":3}]}", RemoteConfig.class);
        // Saving with one instance and loading with a fresh one proves the values go through
        // storage, not through the object itself.
        ConfigPrefs prefs = new ConfigPrefs(app);
        prefs.saveConfig(remote);
        new ConfigPrefs(app).loadConfig();

        assertEquals(7, AppConfig.appOpenTimesToShowSplashAdValue);
        assertEquals(5, AppConfig.changeConfigGroupAfterEveryNSelectValue);
        assertEquals(111, AppConfig.autoChangeVpnSeverInMillisValue);
        assertEquals(222, AppConfig.dataHandlerTimeoutInMillisValue);
        assertEquals(333, AppConfig.splashTasksHandlerTimeoutInMillisValue);
        assertEquals(444, AppConfig.waitMillisForChangeLoadingMessageValue);
        assertEquals(55, AppConfig.minFakeDelayValue);
        assertFalse(AppConfig.forceFreshDataProviderTasksValue);
        assertEquals(DefaultSelection.Fastest, AppConfig.defaultSelectionValue);
        assertEquals(Arrays.asList("one", "two"), AppConfig.appLoadingMessagesValue);
        assertEquals(9, AppConfig.dataProvidersConfigValue.GithubDataProvider.delayMillis);
        // A matcher's name becomes its rule type and its position becomes its priority.
        assertEquals(RuleType.COUNTRY, AppConfig.matchersValue.get(0).getRuleType());
        assertEquals(3, AppConfig.matchersValue.get(0).getPriority());
    }

    @Test
    public void serverSelectionComesBackOrFallsBackToTheDefault() {
        ServerSelectionPrefs prefs = new ServerSelectionPrefs(app);
        // With nothing saved, the selection is Optimal with OPTIMAL_ID.
        Pair<DefaultSelection, UUID> none = prefs.getSelection();
        assertEquals(DefaultSelection.Optimal, none.first);
        assertEquals(ConnectionState.OPTIMAL_ID, none.second);

        // A saved _NEXT_FASTEST reads back as Fastest.
        prefs.saveSelection(DefaultSelection._NEXT_FASTEST, UUID.randomUUID(), true);
        assertEquals(DefaultSelection.Fastest, prefs.getSelection().first);
    }

    @Test
    public void serverEntryGetsItsDisplayName() {
        ConnectionState server = GSON.fromJson("{\"type\":\"V2Ray\",\"country\":\"Germany\","
                + "\"countryCode\":\"de\",\"configuration\":\"vless://x\"}", ConnectionState.class);
        String flag = "\uD83C\uDDE9\uD83C\uDDEA";
        // Java's % keeps the sign, so abs gives 0 to 9999. For example, a hash of -123456 gives
        // -3456, which shows as #3456.
        String number = " #" + Math.abs("vless://x".hashCode() % 10000);

        LocaleState.currentLocale = Locale.ENGLISH;
        assertEquals(flag + " Germany" + number, server.getDisplayName());

        // In the app's primary language the name comes from the bundled country map.
        CountryCodeMap.instance = new CountryCodeMap(app);
        LocaleState.currentLocale = new Locale("fa");
        String name = CountryCodeMap.instance.countries.get("DE").toString();
        assertNotNull(name);
        assertEquals(flag + " " + name + number, server.getDisplayName());
    }
}
