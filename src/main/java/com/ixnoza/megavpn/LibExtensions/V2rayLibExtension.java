/*
 * Bridges the app to the v2ray library's MMKV settings storage and config importer.
 * buildV2rayConfig takes either a fixed JSON config or the native guc result for a server URL. It
 * applies text rewrites only to the native result, imports the text as servers, and finds the new
 * server's GUID by diffing the stored server list before and after the import.
 * clearPerAppProxySettings resets the stored per-app proxy preferences.
 */
package com.ixnoza.megavpn.LibExtensions;

import android.content.Context;

import com.v2ray.ang.util.AngConfigManager;
import com.v2ray.ang.util.MmkvManager;

import kotlin.Pair;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class V2rayLibExtension {

    public static final V2rayLibExtension INSTANCE = new V2rayLibExtension();

    /**
     * Always removes the stored app set. With force, it first writes false to both the per-app
     * proxy and bypass switches.
     */
    public static void clearPerAppProxySettings(boolean force) {
        if (force) {
            MmkvManager.INSTANCE.getSettingsStorage().encode("pref_per_app_proxy", false);
            MmkvManager.INSTANCE.getSettingsStorage().encode("pref_bypass_apps", false);
        }

        MmkvManager.INSTANCE.getSettingsStorage().remove("pref_per_app_proxy_set");
    }

    public final String buildV2rayConfig(Context context, String serverUrl, Map rewrites, boolean fallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(serverUrl, "server");

        // With fallback, the fixed JSON is used as it is and guc is never called; otherwise the
        // native method produces the config text for serverUrl.
        String raw = fallback ? "{\"dns\":{\"hosts\":{\"domain:googleapis.cn\":\"googleapis.com\"},\"servers\":[\"1.1.1.1\"]},\"inbounds\":[{\"listen\":\"127.0.0.1\",\"port\":10808,\"protocol\":\"socks\",\"settings\":{\"auth\":\"noauth\",\"udp\":true,\"userLevel\":8},\"sniffing\":{\"destOverride\":[\"http\",\"tls\"],\"enabled\":true},\"tag\":\"socks\"},{\"listen\":\"127.0.0.1\",\"port\":10809,\"protocol\":\"http\",\"settings\":{\"userLevel\":8},\"tag\":\"http\"},{\"listen\":\"127.0.0.1\",\"port\":10853,\"protocol\":\"dokodemo-door\",\"settings\":{\"address\":\"1.1.1.1\",\"network\":\"tcp,udp\",\"port\":53},\"tag\":\"dns-in\"}],\"log\":{\"loglevel\":\"warning\"},\"outbounds\":[{\"mux\":{\"concurrency\":8,\"enabled\":false},\"protocol\":\"vmess\",\"settings\":{\"vnext\":[{\"address\":\"203.0.113.10\",\"port\":443,\"users\":[{\"alterId\":0,\"encryption\":\"\",\"flow\":\"\",\"id\":\"00000000-0000-0000-0000-000000000000\",\"level\":8,\"security\":\"auto\"}]}]},\"streamSettings\":{\"network\":\"ws\",\"security\":\"tls\",\"tlsSettings\":{\"allowInsecure\":false,\"fingerprint\":\"\",\"serverName\":\"1.1.1.1\"},\"wsSettings\":{\"headers\":{\"Host\":\"1.1.1.1\"},\"path\":\"/fflsvws\"}},\"tag\":\"proxy\"},{\"protocol\":\"freedom\",\"settings\":{},\"tag\":\"direct\"},{\"protocol\":\"blackhole\",\"settings\":{\"response\":{\"type\":\"http\"}},\"tag\":\"block\"},{\"protocol\":\"dns\",\"tag\":\"dns-out\"}],\"routing\":{\"domainMatcher\":\"mph\",\"domainStrategy\":\"IPIfNonMatch\",\"rules\":[{\"inboundTag\":[\"dns-in\"],\"outboundTag\":\"dns-out\",\"type\":\"field\"},{\"ip\":[\"1.1.1.1\"],\"outboundTag\":\"proxy\",\"port\":\"53\",\"type\":\"field\"}]}}" : guc(context, serverUrl);

        // Each rewrite replaces every case-sensitive occurrence of its key, in the map's iteration
        // order, so a later entry can rewrite text produced by an earlier one; a null map skips
        // this step.
        if (!fallback && rewrites != null) {
            for (Map.Entry rewrite : (Set<Map.Entry>) rewrites.entrySet()) {
                raw = StringsKt.replace(raw, (String) rewrite.getKey(), (String) rewrite.getValue(), false);
            }
        }

        // The list is read before the import, so GUIDs present afterwards but not here are the
        // ones the import added.
        List knownGuids = MmkvManager.INSTANCE.decodeServerList();
        Pair importResult = AngConfigManager.INSTANCE.importBatchConfig(raw, "", true);

        // The pair's first element is taken as the count of imported servers, and only that count
        // decides whether a GUID is looked up.
        int importedCount = ((Number) importResult.getFirst()).intValue();
        int invalidCount = ((Number) importResult.getSecond()).intValue();

        String selectedServerGuid = "";

        // Returns the GUID the import added to the stored server list; with nothing imported, the
        // result is "".
        if (importedCount > 0) {
            List serverGuids = MmkvManager.INSTANCE.decodeServerList();
            serverGuids.removeAll(knownGuids);

            Intrinsics.checkNotNullParameter(serverGuids, "<this>");
            // If the import added several servers, only the first in stored-list order is
            // returned: new GUIDs A then B give A.
            String firstGuid = (String) (serverGuids.isEmpty() ? null : serverGuids.get(0));

            if (firstGuid != null) {
                selectedServerGuid = firstGuid;
            }
        }

        return selectedServerGuid;
    }

    private final native String guc(Context context, String serverUrl);

}
