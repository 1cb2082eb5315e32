package app.settings;

import android.os.SystemClock;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.L10n.CountryCodeMap;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import annotations.ConfigKey;
import common.LocaleState;
import common.Randoms;
import util.SupportedLocales;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import model.ServerEntry;
import servers.CheckerType;
import servers.ProtocolType;
import servers.ServerType;
import text.StringBuilders;

/**
 * One server entry read from config. Clone copies references, so tags, templateOptions and both
 * tunnel configs are shared with the original.
 */
public class ConnectionState implements ServerEntry, Cloneable {


    /**
     * Fixed ids of the two built-in servers in DEFAULT_SERVERS, recognised by isDefaultId.
     */
    public static final UUID OPTIMAL_ID = UUID.fromString("00000000-0000-0000-0000-000000000001");
    public static final UUID FASTEST_ID = UUID.fromString("00000000-0000-0000-0000-000000000002");

    public static final List DEFAULT_SERVERS;

    static {
        ConnectionState first = new ConnectionState();
        first.id = OPTIMAL_ID;
        ConnectionState second = new ConnectionState();
        second.id = FASTEST_ID;
        // Arrays.asList gives a fixed-size list: set works, but add and remove throw.
        DEFAULT_SERVERS = Arrays.asList(first, second);
    }

    public static boolean isDefaultId(UUID id) {
        // A null id is never a default id.
        return id != null && (id.equals(OPTIMAL_ID) || id.equals(FASTEST_ID));
    }

    /**
     * Unmodifiable. getLatency returns the stored latency for any protocol listed here.
     */
    public static final List SUPPORTED_TYPES
            = Collections.unmodifiableList(Arrays.asList(ProtocolType.V2Ray));
    public static final int DEFAULT_PRIORITY_GROUP;

    static {
        // Assigned last, so the DEFAULT_SERVERS entries keep priority group 0
        DEFAULT_PRIORITY_GROUP = 10;
    }

    public UUID id;
    public ArrayList flags = new ArrayList();

    @ConfigKey("username")
    private String username;

    @ConfigKey("password")
    private String password;

    @ConfigKey("country")
    private String country;

    @ConfigKey("countryCode")
    private String countryCode;

    @ConfigKey("configuration")
    private String configuration;

    @ConfigKey("tags")
    private List<String> tags;

    /**
     * Starts at DEFAULT_PRIORITY_GROUP, 10, unless the config sets "group".
     */
    @ConfigKey("group")
    private int priorityGroup = ConnectionState.DEFAULT_PRIORITY_GROUP;

    @ConfigKey("stunnel")
    private StunnelConfig sTunnel;

    @ConfigKey("sshTunnel")
    private SshTunnelConfig sshTunnel;

    @ConfigKey("type")
    private ServerType type;

    @ConfigKey("checkerType")
    private CheckerType checkerType;

    @ConfigKey("templateOptions")
    private List<Map<String, String>> templateOptions;

    // Not from config
    public long latency;
    public long lastChecked;

    public ConnectionState() {
        // Every instance gets a fresh random id. The built-in servers overwrite theirs.
        id = UUID.randomUUID();
        return;
    }

    @Override
    public ConnectionState clone() {
        try {
            ConnectionState clone = (ConnectionState)super.clone();
            clone.username = username;
            clone.password = password;
            clone.country = country;
            clone.countryCode = countryCode;
            clone.configuration = configuration;
            clone.tags = tags;
            clone.priorityGroup = priorityGroup;
            clone.sTunnel = sTunnel;
            clone.sshTunnel = sshTunnel;
            clone.type = type;
            clone.checkerType = checkerType;
            clone.templateOptions = templateOptions;
            clone.latency = latency;
            clone.lastChecked = this.lastChecked;
            // super.clone shares the list, so the clone gets a list of its own.
            clone.flags = new ArrayList(this.flags);
            return clone;
        } catch (CloneNotSupportedException exception) {
            throw new AssertionError();
        }
    }

    public int getVersion() {
        int result;
        Random random = Randoms.RANDOM;
        // Version 2 for the three ad-server types and 1 for every other type. A null type throws
        // NullPointerException at the switch.
        switch (this.type) {
            case V2RayAdServer:
            case V2RayCustomAdServer:
            case V2RayCustomTemplateAdServer:
                result = 2;
                break;
            default:
                result = 1;
                break;
        }
        return result;
    }

    public CheckerType getCheckerType() {
        return this.checkerType;
    }

    public String getConfiguration() {
        return this.configuration;
    }

    public String getCountry() {
        Random random = Randoms.RANDOM;
        return this.country;
    }

    /**
     * Makes the server look slower to the min-delay selector: with a positive scale factor its delay is
     * rescaled, for example 2000 ms times 1.5 gives 3000 ms, and its start time is reset to now.
     */
    public void markSlow() {
        if (AppConfig.minDelayPolicyBackoffMultiplierValue > 0.0f) {
            this.latency = (long) (getLatency() * AppConfig.minDelayPolicyBackoffMultiplierValue);
            this.lastChecked = SystemClock.elapsedRealtime();
        }
    }

    public long getLatency() {
        long result;
        // The stored latency is returned when it is positive, when interstitials are off, or for
        // protocols in SUPPORTED_TYPES. Otherwise the result is a value drawn between the two
        // AppConfig timeouts.
        if (this.latency > 0L || !AppConfig.showFakeDelayIfNotAvailableValue || SUPPORTED_TYPES.contains(this.getProtocol())) {
            result = this.latency;
        } else {
            result = Randoms.randomBetween(AppConfig.minFakeDelayValue, AppConfig.maxFakeDelayValue);
        }
        return result;
    }

    public String getDisplayName() {
        int v;
        String shortCountry = "Server";
        Random random = Randoms.RANDOM;
        StringBuilder builder = new StringBuilder();
        // A null or blank country keeps the name "Server".
        if (this.country != null && !this.country.trim().isEmpty()) {
            shortCountry = this.country;
            // The name comes from CountryCodeMap only when the device language matches the target
            // language.
            if (LocaleState.currentLocale.getLanguage().equals(SupportedLocales.primary.getLanguage())) {
                try {
                    CountryCodeMap map;
                    synchronized (CountryCodeMap.class) {
                        map = CountryCodeMap.instance;
                        if (map == null) {
                            // CountryCodeMap must be set up before names are built. This throw is
                            // caught below, and the fallback name is used.
                            throw new NullPointerException("should be initialized once before using");
                        }
                    }
                    // A null countryCode also throws here and ends in the fallback name.
                    shortCountry = (String) map.countries.get(this.countryCode.toUpperCase());
                    if (shortCountry == null) {
                        // Codes missing from the map get a fixed fallback name.
                        shortCountry = "سرور";
                    }
                } catch (Exception x) {
                    // Any failure is reported, and a fixed name is used so the display name is
                    // still built.
                    FirebaseCrashlytics.getInstance().recordException(x);
                    shortCountry = "سرور";
                }
            }
            random = Randoms.RANDOM;
        }
        int i = 0;

        if (this.configuration != null && !this.configuration.trim().isEmpty()) {
            // The suffix number is 0 to 9999 and stable per configuration, e.g. hash -123456 %
            // 10000 = -3456, abs 3456. A blank configuration gets a new random number on each
            // call.
            i = this.configuration.hashCode() % 10000;
            v = Math.abs(i);
        } else {
            v = new Random().nextInt(10000);
        }
        String tail = "";

        if (this.type == ServerType.V2RayCustomTemplate || this.type == ServerType.V2RayCustomTemplateAdServer) {
            // Template types append "-" and 0 to 99 from the options hash. templateOptions must be
            // non-null for these types.
            i = this.templateOptions.hashCode() % 100;
            tail = "-" + Math.abs(i);
        }

        String str = this.countryCode;
        int doesCountryEmojiExists = 0;
        String emoji;

        // A flag emoji is built only for codes of exactly two characters.
        if (str != null && str.length() == 2) {
            doesCountryEmojiExists = 1;
        }
        if (doesCountryEmojiExists != 0) {
            // "uk" is replaced by "gb", whose regional indicators form that flag.
            if (this.countryCode.equalsIgnoreCase("uk")) {
                str = "gb";
            } else {
                str = this.countryCode;
            }
            str = str.toUpperCase();
            // Offset from 'A' to the regional indicator symbols that form a flag
            doesCountryEmojiExists = 0x1F1A5;
            StringBuilder cc_sb = new StringBuilder();
            for (int i1 = 0; i1 < str.length(); ++i1) {
                // E.g. "US": 'U' 0x55 + 0x1F1A5 = 0x1F1FA and 'S' 0x53 gives 0x1F1F8.
                cc_sb.appendCodePoint(str.charAt(i1) + doesCountryEmojiExists);
            }
            emoji = cc_sb.toString();
        } else {
            emoji = "";
        }

        // Emoji, a space, the name and " #", followed by the number and the template tail.
        StringBuilders.appendAll(builder, emoji, " ", shortCountry, " #");
        return StringBuilders.finish(builder, v, tail);
    }

    /**
     * The number after "#" in the display name; 0 for a blank configuration.
     */
    public int getNumber() {
        return this.configuration != null && !this.configuration.trim().isEmpty() ? Math.abs(this.configuration.hashCode() % 10000) : 0;
    }

    public int getPriorityGroup() {
        return priorityGroup;
    }

    public ProtocolType getProtocol() {
        Random random = Randoms.RANDOM;
        // All six V2Ray variants map to ProtocolType.V2Ray. Any other type throws with its name,
        // and a null type throws NullPointerException.
        switch (this.type) {
            case OpenVPN:
                return ProtocolType.OpenVPN;
            case StunnelOVPN:
                return ProtocolType.StunnelOVPN;
            case SshTunnelOVPN:
                return  ProtocolType.SshTunnelOVPN;
            case V2RayAdServer:
            case V2RayCustomAdServer:
            case V2RayCustomTemplateAdServer:
            case V2RayCustom:
            case V2RayCustomTemplate:
            case V2Ray:
                return ProtocolType.V2Ray;
            default:
                throw new InvalidParameterException(this.type.name());
        }
    }

    /**
     * Returns the field itself, not a copy, and it may be null.
     */
    public List getTags() {
        return this.tags;
    }

    public List getTemplateOptions() {
        return this.templateOptions;
    }

    public ServerType getType() {
        Random random = Randoms.RANDOM;
        return this.type;
    }

    /**
     * True as soon as one given flag is present. False when called with no flags.
     */
    public boolean hasAnyFlag(StateFlag... flagParams) {
        int count = flagParams.length;
        boolean shouldStateFlagExist, flagExists;

        for (int index = 0;  index < count; index++) {
            StateFlag tc = flagParams[index];
            if (!flags.contains(tc)) {
                shouldStateFlagExist = false;
            } else {
                shouldStateFlagExist = true;
            }
            if (shouldStateFlagExist) {
                flagExists = true;
                return flagExists;
            }
        }
        flagExists = false;
        return flagExists;
    }

    /**
     * A copy whose flags changed is a server of its own: it gets a new id, so its V2Ray profile is
     * imported anew with the flags (the fake flag gives the placeholder config).
     */
    public void updateFlags() {
        id = UUID.randomUUID();
    }

    /**
     * Goes through getVersion, so type must be non-null.
     */
    public boolean matchesVersion(int version) {
        return version == this.getVersion();
    }

    public boolean isTemplate() {
        Random random = Randoms.RANDOM;
        return this.type == ServerType.V2RayCustomTemplate || this.type == ServerType.V2RayCustomTemplateAdServer;
    }

    public void clearChecker() {
        this.checkerType = CheckerType.None;
    }
    /**
     * Replaces any earlier options with a new one-element list rather than appending.
     */
    public void addTemplateOption(Map options) {
        templateOptions = new ArrayList();
        templateOptions.add(options);
    }
}
