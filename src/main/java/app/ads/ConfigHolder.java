package app.ads;

import com.hstechsz.smallgamesdk.model.AdParameter;

/**
 * Holds the game's ad parameters. The game sets adParameter; while it is null no event is reported.
 */
public class ConfigHolder {

    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public volatile AdParameter adParameter;

    private ConfigHolder() {
    }

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }
}
