// Stand-in for the video SDK's video-info request and answer: the vid, format and definitions asked for, and the play URLs the service answers with.
package sdk.media.player.vinfo.getter;

import java.util.ArrayList;
import java.util.List;

public class PlayInfo {
    private final int platform;
    private final int playType;
    private final int appId;
    private final String vid;
    private int format;
    private final List<String> definitions = new ArrayList<>();
    private final List<String> playUrls = new ArrayList<>();

    public PlayInfo(int platform, int playType, int appId, String vid) {
        this.platform = platform;
        this.playType = playType;
        this.appId = appId;
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void addDefinition(String definition) {
        definitions.add(definition);
    }

    public List<String> getPlayUrls() {
        return playUrls;
    }
}
