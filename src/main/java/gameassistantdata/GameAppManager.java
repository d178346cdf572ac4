/*
 * A process-wide singleton holding the application context and its PackageManager. Added games
 * persist as a string set under "game_apps" in the "game_booster" preferences, each entry being
 * the package name, a slash and the activity name. getGameApps parses these entries back.
 * addGameApp and removeGameApps copy the stored set, change the copy and write it back. Those
 * three methods are synchronized on the instance, so their read-modify-write cycles cannot
 * interleave. getCandidateApps queries the launcher activities and filters out this app, games
 * already added, and duplicates.
 */
package gameassistantdata;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import fancy.lib.gameassistant.model.GameApp;

import logging.Logger2;

/**
 * Keeps the games the user added to the game assistant, as "package/activity" entries in the
 * "game_booster" preferences, and lists the launchable apps that can still be added.
 */
public final class GameAppManager {
    public static final Logger2 logger = Logger2.create(GameAppManager.class);
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile GameAppManager instance;

    public final Context context;
    public final PackageManager packageManager;

    private GameAppManager(Context context) {
        // Keeps the application context, so a passed Activity is not held by the singleton.
        this.context = context.getApplicationContext();
        this.packageManager = this.context.getPackageManager();
    }

    public static GameAppManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GameAppManager.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later calls ignore their argument.
                    instance = new GameAppManager(context);
                }
            }
        }
        return instance;
    }

    /** The launcher icon of an installed app, or null when the app is gone. */
    public android.graphics.drawable.Drawable getAppIcon(String packageName) {
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("game_booster", Context.MODE_PRIVATE);
    }

    /** The added games whose activity still exists, sorted by label. */
    public synchronized ArrayList<GameApp> getGameApps() {
        ArrayList<GameApp> games = new ArrayList<>();
        // An empty default means no games have been added yet.
        for (String entry : prefs().getStringSet("game_apps", Collections.emptySet())) {
            // Each entry must contain a slash, as addGameApp writes it;
            // "com.a.game/com.a.game.Main" splits into package "com.a.game" and activity
            // "com.a.game.Main".
            int slash = entry.indexOf('/');
            GameApp gameApp = new GameApp(entry.substring(0, slash), entry.substring(slash + 1));
            // Entries whose label comes back null are skipped in the result but stay stored.
            if (gameApp.getAppLabel(context) != null) {
                games.add(gameApp);
            }
        }
        // Orders by GameApp's natural ordering.
        Collections.sort(games);
        return games;
    }

    public synchronized void addGameApp(GameApp gameApp) {
        // Copies the set because the instance returned by getStringSet must not be modified, and
        // only a new set is reliably saved.
        Set<String> entries = new HashSet<>(prefs().getStringSet("game_apps", Collections.emptySet()));
        // Adding a game already stored leaves the set unchanged.
        entries.add(gameApp.packageName + "/" + gameApp.activityName);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs().edit().putStringSet("game_apps", entries).apply();
    }

    public synchronized void removeGameApps(Collection<GameApp> gameApps) {
        Set<String> entries = new HashSet<>(prefs().getStringSet("game_apps", Collections.emptySet()));
        for (GameApp gameApp : gameApps) {
            // Games that are not stored are simply ignored.
            entries.remove(gameApp.packageName + "/" + gameApp.activityName);
        }
        prefs().edit().putStringSet("game_apps", entries).apply();
    }

    /** Launchable apps other than this one that are not added yet, sorted by label. */
    public ArrayList<GameApp> getCandidateApps() {
        // This method is not synchronized itself, but the getGameApps call it makes is.
        List<GameApp> added = getGameApps();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<GameApp> apps = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            GameApp gameApp = new GameApp(info.activityInfo.packageName, info.activityInfo.name);
            // contains relies on GameApp.equals; the second check drops a launcher activity equal
            // to one already collected.
            if (!gameApp.packageName.equals(context.getPackageName()) && !added.contains(gameApp) && !apps.contains(gameApp)) {
                gameApp.getAppLabel(context);
                apps.add(gameApp);
            }
        }
        Collections.sort(apps);
        return apps;
    }
}
