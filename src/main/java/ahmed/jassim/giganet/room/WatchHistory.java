/*
 * Room entity that records a played episode; the pair of series id and episode id forms the
 * primary key.
 */
package ahmed.jassim.giganet.room;

import androidx.room.Entity;

/**
 * An episode of a series that was played.
 */
@Entity(tableName = "watch_history", primaryKeys = {"seriesId", "episodeId"})
public class WatchHistory {
    // Together with episodeId, forms the primary key, so the same episode id may appear under
    // different series.
    private int seriesId;
    private int episodeId;

    public WatchHistory(int seriesId, int episodeId) {
        this.seriesId = seriesId;
        this.episodeId = episodeId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public int getEpisodeId() {
        return episodeId;
    }
}
